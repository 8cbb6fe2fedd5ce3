/*
 * Shows two swipeable tabs, trending daily moments and trending projects, in a ViewPager tied to a
 * TabLayout. onCreate applies the saved language and dark mode before inflating and binds the
 * views. It reads the Moments_Projects extra before building the pager, because setupViewPager
 * uses that value to choose the starting tab. Tab titles come from the adapter, which keeps
 * fragments and titles in two index-aligned lists.
 */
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
import com.alranix.citizenchat.fragments.TrendingFragment;
import com.alranix.citizenchat.fragments.TrendingProjectsFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MomentsProjectTrendingActivity extends AppCompatActivity {

    @BindView(R.id.tab_trending)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_searchpage)
    ViewPager viewPager;
    ViewPagerAdapter adapter;
    /**
     * Null when the extra is absent; only the exact, case-sensitive values MOMENTS and PROJECTS
     * are recognized.
     */
    String ccMomentsProjects;
    PrefManager prefManager;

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
        setContentView(R.layout.activity_moments_project_trending);
        ButterKnife.bind(this);
        ccMomentsProjects=getIntent().getStringExtra("Moments_Projects");
        tabCustomization();
    }
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    /*TABLAYOUT CUSTOMIZATION*/

    private void tabCustomization() {
        /*ADDING TABS*/
        setupViewPager(viewPager);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
        // already be set, which setupViewPager does first.
        tabLayout.setupWithViewPager(viewPager);
    }

    public void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Insertion order fixes the page positions: 0 is moments and 1 is projects, matching the
        // indices used below.
        adapter.addFragment(new TrendingFragment(), getString(R.string.dailymoments));
        adapter.addFragment(new TrendingProjectsFragment(), getString(R.string.cc_projects));
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of one keeps the other page's fragment alive, so switching
        // tabs does not recreate it.
        viewPager.setOffscreenPageLimit(1);
        // For example, PROJECTS opens on page 1, while MOMENTS, null or any other value such as
        // "projects" opens on page 0.
        if(ccMomentsProjects!=null && ccMomentsProjects.equals("MOMENTS")){
            viewPager.setCurrentItem(0);
        }else if(ccMomentsProjects!=null && ccMomentsProjects.equals("PROJECTS")){
            viewPager.setCurrentItem(1);
        }
        else{
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Pages are fixed at setup; getItem returns the same fragment instance from the list on every
     * call.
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

        /**
         * Appends to both lists together so one position indexes a fragment and its title.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Throws IndexOutOfBoundsException for a position past the last added page.
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Runs standard back handling, which closes this screen and returns to whatever started it.
     */
    @OnClick(R.id.img_backarrow)
    public void gotoHomepage() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
