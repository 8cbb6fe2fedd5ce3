package com.alranix.citizenchat.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewpager.widget.ViewPager;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.BottomNavigationViewPagerAdapter;
import com.alranix.citizenchat.fragments.FragmentCommunityExplore;
import com.alranix.citizenchat.fragments.FragmentCommunityJoined;
import com.alranix.citizenchat.fragments.FragmentCommunityRequest;
import com.alranix.citizenchat.helpers.PrefManager;
import com.google.android.material.tabs.TabLayout;

/**
 * Communities in three tabs: explore (0), joined (1) and requests (2).
 */
public class CommunityListActivity extends AppCompatActivity {

    PrefManager prefManager;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_community_list);
        viewPager = findViewById(R.id.viewpager_homepage);
        TabLayout tabLayout = findViewById(R.id.tab_homepage);
        BottomNavigationViewPagerAdapter adapter = new BottomNavigationViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new FragmentCommunityExplore(), "Explore");
        adapter.addFragment(new FragmentCommunityJoined(), "Joined");
        adapter.addFragment(new FragmentCommunityRequest(), "Requests");
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
    }

    /**
     * Switches to the tab at the given index; the joined tab's "explore" link passes 0.
     */
    public void onClickFirstFragButton(int position) {
        viewPager.setCurrentItem(position);
    }
}
