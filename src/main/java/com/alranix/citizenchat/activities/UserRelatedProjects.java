/*
 * Shows one user's projects by hosting CcProjectsFragment in R.id.frameLayout. onCreate reads
 * "userID" and "userName" from the intent, and setDefaultFragment passes the id on to the fragment
 * together with the loadUserProjects flag.
 */
package com.alranix.citizenchat.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.fragments.CcProjectsFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

/**
 * All projects of one user ("see all posts" on a project card). Hosts CcProjectsFragment with
 * loadUserProjects and the "userID" extra; "userName" becomes the title.
 */
public class UserRelatedProjects extends AppCompatActivity {
    PrefManager prefManager;
    String userID, userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_my_projects);
        userID = getIntent().getStringExtra("userID");
        userName = getIntent().getStringExtra("userName");
        // Without a name, the activity keeps its default title.
        if (userName != null) {
            setTitle(userName);
        }
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        // After a recreation the fragment manager restores the fragment itself; adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            setDefaultFragment(new CcProjectsFragment());
        }
    }

    /**
     * Must run before setContentView so the inflated layout uses the chosen language.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private void setDefaultFragment(Fragment fragment) {
        Bundle bundle = new Bundle();
        // CcProjectsFragment loads this user's projects when loadUserProjects is true.
        bundle.putBoolean("loadUserProjects", true);
        // userID is read in onCreate before this call; a missing extra passes null to the
        // fragment.
        bundle.putString("userID", userID);
        fragment.setArguments(bundle);
        // replace removes whatever is already in frameLayout, so only one projects fragment is
        // shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
    }
}
