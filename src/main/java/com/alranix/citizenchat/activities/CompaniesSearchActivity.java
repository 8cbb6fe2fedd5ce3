package com.alranix.citizenchat.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.fragments.GlobalCompanies;
import com.alranix.citizenchat.fragments.NearmeCompaniesFragment;
import com.alranix.citizenchat.helpers.PrefManager;

/**
 * Company search on its own screen: the near-me list when "isFromNearMe" is true, otherwise the
 * global list. Each list has its own search field.
 */
public class CompaniesSearchActivity extends AppCompatActivity {
    PrefManager prefManager;
    boolean isFromNearMe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_companies_search);
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        isFromNearMe = getIntent().getBooleanExtra("isFromNearMe", false);
        if (savedInstanceState == null) {
            Fragment fragment = isFromNearMe ? new NearmeCompaniesFragment() : new GlobalCompanies();
            getSupportFragmentManager().beginTransaction().replace(R.id.frameContainer, fragment).commit();
        }
    }
}
