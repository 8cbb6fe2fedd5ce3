/*
 * Hosts three tabs (moments, trending and news feed) in a ViewPager and opens on the tab that
 * matches the caller. onCreate applies the stored language and night mode, then inflates and binds
 * the layout. It reads an isFrom marker and a JSON "object" extra, decoding the extra into a
 * DailyMoment or a NewsFeed depending on the marker, and exposes the results through public
 * getters. tabCustomization then builds the pager adapter and links the tab strip. The add button
 * opens AddDailyMomentActivity.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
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
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.fragments.DailyMomentsNewsFeedFragment;
import com.alranix.citizenchat.fragments.DailyMomentsUsersFragment;
import com.alranix.citizenchat.fragments.TrendingFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.DailyMoment;
import com.alranix.citizenchat.models.NewsFeed;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DailyMomentsActivity extends AppCompatActivity {

    @BindView(R.id.tab_homepage)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_homepage)
    ViewPager viewPager;
    @BindView(R.id.addMoment)
    FrameLayout addMoment;


    /**
     * Created in setupViewPager; holds the three fragments and their tab titles.
     */
    ViewPagerAdapter adapter;
    boolean data;
    DailyMoment dailyMoment;
    NewsFeed newsFeed;
    String newsID;
    String userID, storyID, isFrom;

    /**
     * Obtained in onCreate before applyLanguage, which reads the stored language from it.
     */
    PrefManager prefManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefManager = PrefManager.getInstance();
        applyLanguage();

        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_daily_moments);
        ButterKnife.bind(this);

        // Extras are absent when the screen is opened without them; then isFrom stays null and the
        // first tab is shown.
        Bundle bundle = getIntent().getExtras();
        Gson gson = new Gson();
        if (bundle != null) {
            isFrom = bundle.getString("isFrom", null);
            // Only "MOMENT" and "NEWS" decode the extra; any other marker leaves both dailyMoment
            // and newsFeed null.
            if (isFrom != null && isFrom.equals("MOMENT")) {
                dailyMoment = gson.fromJson(bundle.getString("object"), DailyMoment.class);
            } else if (isFrom != null && isFrom.equals("NEWS")) {
                newsFeed = gson.fromJson(bundle.getString("object"), NewsFeed.class);
            }
        }

        tabCustomization();
    }

    /**
     * Sets the stored language as the JVM default locale and in the resources' configuration so
     * strings such as the tab titles resolve in that language.
     */
    public void applyLanguage() {

        Locale myLocale = new Locale(prefManager.getSelectedLanguage());

        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = myLocale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    /**
     * The adapter must be set on the pager before setupWithViewPager, because the tabs take their
     * titles from the adapter's getPageTitle.
     */
    private void tabCustomization() {
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
    }

    public String getIsFrom() {
        return isFrom;
    }

    public DailyMoment getDailyMoment() {
        return dailyMoment;
    }

    public NewsFeed getNewsFeed() {
        return newsFeed;
    }

    public String getNewsID() {
        return newsID;
    }

    /**
     * The order of addFragment calls fixes the page indexes: 0 moments, 1 trending, 2 news feed.
     * The setCurrentItem calls below rely on that order. An offscreen limit of 3 exceeds the two
     * neighbours any page can have, so all three fragments stay alive.
     */
    public void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new DailyMomentsUsersFragment(), getString(R.string.moment));
        adapter.addFragment(new TrendingFragment(), getString(R.string.trending));
        adapter.addFragment(new DailyMomentsNewsFeedFragment(), getString(R.string.newsfeed));
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(3);
        // For example, isFrom "NEWS" opens page 2, the news feed; "MOMENT", any other value or
        // null opens page 0.
        if (isFrom != null && isFrom.equals("NEWS")) {
            viewPager.setCurrentItem(2);
        } else if (isFrom != null && isFrom.equals("MOMENT")) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(0);
        }

    }

    @OnClick(R.id.imgv_backarrow)
    public void gotoHomepage(){
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Keeps two parallel lists that addFragment always grows together, so a position indexes both
     * the fragment and its title.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {

            super(manager);
        }

        /**
         * Returns the same fragment instance created up front instead of building a new one per
         * position.
         */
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

    /**
     * Starts the add screen with no extras and without waiting for a result.
     */
    @OnClick(R.id.addMoment)
    public void AddMoment(){
        Intent addMomentIntent = new Intent(this, AddDailyMomentActivity.class);
        startActivity(addMomentIntent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
