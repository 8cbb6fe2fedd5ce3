/*
 * Shows a two-tab pager of project lists, Projects and Trending, under a TabLayout. Startup
 * applies the stored language and dark-mode setting before the layout is inflated. It then reads
 * the launching intent: the "isFrom" extra decides whether the JSON in "object" becomes a
 * DailyMoment or a NewsFeed. Those values, with isFrom, are kept in fields that the public getters
 * hand to any code holding the activity. The pager's adapter is filled once in setupViewPager and
 * must be set before the tabs are linked, because the tabs take their titles from it.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.FrameLayout;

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
import com.alranix.citizenchat.fragments.CcProjectsFragment;
import com.alranix.citizenchat.fragments.TrendingProjectsFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.DailyMoment;
import com.alranix.citizenchat.models.NewsFeed;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CCArtProjectsActivity extends AppCompatActivity {

    public String getIsFrom() {
        return isFrom;
    }

    public DailyMoment getDailyMoment() {
        return dailyMoment;
    }

    DailyMoment dailyMoment;
    public NewsFeed getNewsFeed() {
        return newsFeed;
    }

    NewsFeed newsFeed;
    public String getNewsID() {
        return newsID;
    }

    String newsID;


    @BindView(R.id.tab_homepage)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_homepage)
    ViewPager viewPager;
    @BindView(R.id.addMoment)
    FrameLayout addMoment;
    /**
     * Created in setupViewPager and keeps the same fragment instances for the life of the
     * activity.
     */
    ViewPagerAdapter adapter;
    PrefManager prefManager;
    String isFrom,storyID;
    boolean data;
    String userID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Runs before setContentView so that strings inflated from the layout resolve in the
        // chosen language. Night mode is set at this point for the same reason.
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on"))
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        else
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_cc_projects);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        Gson gson = new Gson();

        if (bundle != null) {
            isFrom = bundle.getString("isFrom", null);
            // Any other isFrom value, or a missing one, leaves both dailyMoment and newsFeed null,
            // so callers of the getters must handle null.
            if (isFrom !=null && isFrom.equals("MOMENT")) {
                dailyMoment = gson.fromJson(bundle.getString("object"), DailyMoment.class);

            }  else if (isFrom != null && isFrom.equals("NEWS")) {
                newsFeed = gson.fromJson(bundle.getString("object"), NewsFeed.class);

            }


        }


        // Depends on the ButterKnife binding above, because it uses viewPager and tabLayout.
        tabCustomization();

    }

    public void applyLanguage() {
        String text = prefManager.getSelectedLanguage();
        // Builds the locale from the stored language code alone; for example, "fr" gives a French
        // locale with no country.
        Locale locale = new Locale(text);

        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        Resources resources = getResources();
        Configuration configuration2 = resources.getConfiguration();
        configuration2.locale = locale;
        // Changes the shared Resources configuration in place, so later getString calls in this
        // activity use the new locale. Locale.setDefault above also changes the default for the
        // whole process.
        resources.updateConfiguration(configuration2, resources.getDisplayMetrics());

    }
    private void tabCustomization() {
        setupViewPager(viewPager);
        // The tabs are built from the adapter's getPageTitle, so the adapter must already be set
        // on the pager.
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.imgv_backarrow)
    public void gotoHomepage() {

        // Goes back the same way the system back button does.
        super.onBackPressed();

    }


    @Override
    public void onBackPressed(){
        super.onBackPressed();

    }
    @OnClick(R.id.addMoment)
    public void AddMoment() {
        Intent i = new Intent(CCArtProjectsActivity.this, AddDailyMomentActivity.class);
        startActivity(i);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void setupViewPager(ViewPager vp) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The order of the pages sets the order of the tabs: index 0 is Projects and index 1 is
        // Trending.
        adapter.addFragment(new CcProjectsFragment(false), getString(R.string.projects));
        adapter.addFragment(new TrendingProjectsFragment(), getString(R.string.trending));
        vp.setAdapter(adapter);
        vp.setOffscreenPageLimit(3);

        if (isFrom != null && isFrom.equals("NEWS")) {
            vp.setCurrentItem(2);
        }else  if (isFrom != null && isFrom.equals("MOMENT")) {
            vp.setCurrentItem(0);
        } else {
            vp.setCurrentItem(0);
        }
    }

    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * These are parallel lists: addFragment appends to both, so index i in one matches index i
         * in the other. A position outside them throws IndexOutOfBoundsException in getItem or
         * getPageTitle.
         */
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
