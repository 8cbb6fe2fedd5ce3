/*
 * Runs a three-step job-posting flow in a single frame and passes one CreateJob between the steps
 * as a JSON string argument. onCreate builds that object from the "jobData" extra when "isEditJob"
 * is present, or else creates an empty one, and then shows AddJobFragment. The fragments call back
 * through CreateJobListener. onNextClicked adds the profile details from PrefManager and moves to
 * JobDescriptionInputFragment, and onFinishClicked moves to JobCompanyDetailsInputFragment. Every
 * step is pushed on the back stack, so back returns to the previous step and finishes the activity
 * from the first one.
 */
package com.alranix.citizenchat.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.fragments.AddJobFragment;
import com.alranix.citizenchat.fragments.JobCompanyDetailsInputFragment;
import com.alranix.citizenchat.fragments.JobDescriptionInputFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.interfaces.CreateJobListener;
import com.alranix.citizenchat.models.CreateJob;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

public class AddJobActivity extends AppCompatActivity implements CreateJobListener {
    FragmentManager fragmentManager;
    PrefManager prefManager;
    CreateJob createJob;
    /**
     * Set to true whenever the launching intent has an "isEditJob" key; the key's value is never
     * read.
     */
    Boolean isJobEdit = false;
    Gson gson;
    Bundle bundle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Language and night mode are set before setContentView, so the layout is inflated with
        // the chosen locale and theme.
        applyLanguage();

        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        setContentView(R.layout.add_job);
        ButterKnife.bind(this);
        bundle = getIntent().getExtras();
        // Only the key's presence decides edit mode. If "jobData" is absent, Gson receives null
        // and returns null, so createJob starts as null.
        if (bundle != null && bundle.containsKey("isEditJob")) {
            isJobEdit = true;
            gson = new Gson();
            String job = bundle.getString("jobData");
            createJob= gson.fromJson(job, CreateJob.class);


        } else {
            createJob= new CreateJob();
        }
        setDefaultFragment(new AddJobFragment(this));
    }

    public void applyLanguage() {
        // The stored language string is used as the locale code. It becomes the JVM default and is
        // written into the live Resources configuration, so later string lookups use that
        // language.
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private void setDefaultFragment(Fragment fragment) {
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        bundle.putString("createJob", gson.toJson(createJob));
        fragment.setArguments(bundle);
        replaceFragment(fragment);
    }

    public void replaceFragment(Fragment fragment) {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, fragment);
        // Every step is added to the back stack, including the first. That is why onBackPressed
        // treats a count of 1 as the first screen.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onNextClicked(CreateJob createJob) {
        this.createJob = createJob;
        // Company ID, name, user type and logo are always taken from the signed-in profile in
        // PrefManager, which overwrites whatever the fragment set.
        this.createJob.setCompanyID(prefManager.getCompanyId());
        this.createJob.setCompanyName(prefManager.getName());
        this.createJob.setTypeof_user(prefManager.getUserType());
        this.createJob.setCompanylogo(prefManager.getUser_profile_pic());

        JobDescriptionInputFragment jobDescriptionInputFragment = new JobDescriptionInputFragment(this);
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        bundle.putString("createJob", gson.toJson(createJob));
        jobDescriptionInputFragment.setArguments(bundle);
        replaceFragment(jobDescriptionInputFragment);
    }

    @Override
    public void onBackPressed() {
        // fragmentManager is assigned in replaceFragment, which onCreate always reaches. With
        // three steps stacked (count 3), back pops to the second. At count 1 the activity finishes
        // instead of leaving the frame empty.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onFinishClicked(CreateJob createJob) {
        // Keeps the object returned by the description step and forwards it as JSON, as the
        // earlier steps do.
        this.createJob = createJob;
        JobCompanyDetailsInputFragment jobCompanyDetailsInputFragment = new JobCompanyDetailsInputFragment();
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        bundle.putString("createJob", gson.toJson(createJob));
        jobCompanyDetailsInputFragment.setArguments(bundle);
        replaceFragment(jobCompanyDetailsInputFragment);
    }
}
