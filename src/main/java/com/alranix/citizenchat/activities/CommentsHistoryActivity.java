package com.alranix.citizenchat.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.fragments.CommentsByOthersFragment;
import com.alranix.citizenchat.fragments.CommentsByYouFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The signed-in user's comment history in two tabs: comments the user wrote, and comments others
 * wrote on the user's posts and profile.
 */
public class CommentsHistoryActivity extends AppCompatActivity {
    @BindView(R.id.results_viewpager)
    ViewPager resultsViewPager;
    @BindView(R.id.comments_tab_layout)
    TabLayout resultsTabLayout;

    PrefManager prefManager;
    ViewPagerAdapter adapter;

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
        setContentView(R.layout.activity_comments_history);
        ButterKnife.bind(this);
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new CommentsByYouFragment(), getString(R.string.comments_by_you));
        adapter.addFragment(new CommentsByOthersFragment(), getString(R.string.comments_by_others));
        resultsViewPager.setAdapter(adapter);
        resultsViewPager.setOffscreenPageLimit(2);
        resultsTabLayout.setupWithViewPager(resultsViewPager);
    }

    @OnClick(R.id.back_btn)
    public void backBtnClicked() {
        super.onBackPressed();
    }

    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Pages and titles in two parallel lists; position i in both is the same tab.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
