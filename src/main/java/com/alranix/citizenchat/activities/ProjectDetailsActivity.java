/*
 * Opens a project detail screen in one of two ways, chosen by the launching intent. An "object"
 * extra is parsed with Gson into a CCProject kept in friendsCard. Otherwise a "storyID" extra is
 * stored, and a CcProjectsFragment is placed into frame_layout with that id and two true flags as
 * arguments. With neither extra the layout is shown without a fragment.
 */
package com.alranix.citizenchat.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.fragments.CcProjectsFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.CCProject;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

public class ProjectDetailsActivity extends AppCompatActivity {
    PrefManager prefManager;
    CCProject friendsCard;
    String storyID;

    CcProjectsFragment ccProjectsFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        applyLanguage();
        if(prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_project_details);
        ButterKnife.bind(this);
        Gson gson = new Gson();
        // The "object" extra takes precedence when both are present, and in that branch no
        // fragment is added.
        if(getIntent().hasExtra("object")) {
            friendsCard = gson.fromJson(getIntent().getStringExtra("object"), CCProject.class);
        }else if(getIntent().hasExtra("storyID")){
            storyID = getIntent().getStringExtra("storyID");
            ccProjectsFragment = new CcProjectsFragment();
            setDefaultFragment(ccProjectsFragment);
        }
    }

    /**
     * Arguments must be set before the transaction attaches the fragment; replace removes whatever
     * fragment frame_layout held before.
     */
    private void setDefaultFragment(Fragment fragment) {
        Bundle args = new Bundle();
        args.putBoolean("isFromMomentsProjects", true);
        args.putBoolean("isFromStoryDetails", true);
        // storyID is read from the field, so it has to be assigned before this method is called,
        // as onCreate does.
        args.putString("storyID", storyID);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, fragment).commit();
    }

    public void applyLanguage(){
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

    }

    @OnClick(R.id.close_btn)
    public void backButtonClicked(){
        // Closes the screen through the superclass's standard back handling.
        super.onBackPressed();
    }
}
