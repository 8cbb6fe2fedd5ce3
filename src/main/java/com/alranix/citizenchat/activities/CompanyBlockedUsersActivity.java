package com.alranix.citizenchat.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewpager.widget.ViewPager;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.BottomNavigationViewPagerAdapter;
import com.alranix.citizenchat.fragments.CompanyBlockedCompanyListFragment;
import com.alranix.citizenchat.fragments.CompanyBlockedUsersListFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.google.android.material.tabs.TabLayout;

/**
 * The users and the companies that the HR user's company has blocked, in two tabs, on the same
 * screen as BlockedUsersActivity.
 */
public class CompanyBlockedUsersActivity extends AppCompatActivity {

    PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_blocked_users);
        ViewPager viewPager = findViewById(R.id.viewpager_homepage);
        TabLayout tabLayout = findViewById(R.id.tab_homepage);
        BottomNavigationViewPagerAdapter adapter = new BottomNavigationViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new CompanyBlockedUsersListFragment(), "Users");
        adapter.addFragment(new CompanyBlockedCompanyListFragment(), "Companies");
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
    }
}
