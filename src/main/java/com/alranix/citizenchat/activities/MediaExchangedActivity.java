package com.alranix.citizenchat.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewpager.widget.ViewPager;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.BottomNavigationViewPagerAdapter;
import com.alranix.citizenchat.fragments.DocumentsListFragment;
import com.alranix.citizenchat.fragments.MediaGridFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.google.android.material.tabs.TabLayout;

/**
 * Media and documents exchanged in one chat, in two tabs. The chat is the one PrefManager reports
 * as currently opened; the fragments read it themselves.
 */
public class MediaExchangedActivity extends AppCompatActivity {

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
        setContentView(R.layout.activity_media_exchanged);
        ViewPager viewPager = findViewById(R.id.viewpager_homepage);
        TabLayout tabLayout = findViewById(R.id.tab_homepage);
        BottomNavigationViewPagerAdapter adapter = new BottomNavigationViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new MediaGridFragment(), "Media");
        adapter.addFragment(new DocumentsListFragment(), "Documents");
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
    }
}
