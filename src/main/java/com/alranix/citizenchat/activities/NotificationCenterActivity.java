/*
 * Shows a three-tab notification screen for calls, offers and jobs, which the back arrow closes.
 * onCreate first applies the saved language and night mode, then inflates the layout, binds the
 * views and builds the pager. The adapter keeps fragments and tab titles in two parallel lists
 * indexed by page position. Once the tab strip is linked to the pager, it labels its tabs from
 * those titles. Preferences come from the shared PrefManager instance.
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
import com.alranix.citizenchat.fragments.NotificationCallFragment;
import com.alranix.citizenchat.fragments.NotificationJobsFragment;
import com.alranix.citizenchat.fragments.NotificationOfferFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NotificationCenterActivity extends AppCompatActivity {
    @BindView(R.id.tab_homepage)
    TabLayout tabLayout;

    @BindView(R.id.viewpager_homepage)
    ViewPager viewPager;
    ViewPagerAdapter adapter;
    PrefManager prefManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both applyLanguage and the night-mode check read preferences, so prefManager must be
        // assigned before either runs.
        prefManager = PrefManager.getInstance();
        applyLanguage();
        // Night mode is chosen before super.onCreate so the activity is created with that mode
        // already in effect; any value other than "on" selects day mode.
        if(prefManager.getDarkModeStatus().equals("on"))
        {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        }
        else
        {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_center);
        ButterKnife.bind(this);
        // ButterKnife.bind must run first, because tabCustomization uses viewPager and tabLayout,
        // which stay null until bound.
        tabCustomization();

    }
    /**
     * Sets the saved language as the process default locale and writes it into the resources'
     * configuration, so strings loaded afterwards, such as the tab titles, use that language.
     */
    public void applyLanguage()
    {
        Locale locale = new Locale((prefManager.getSelectedLanguage()));
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources res = this.getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    private void tabCustomization() {

        //Adding adapter to pager
        setupViewPager(viewPager);
        // Linking after the adapter is set lets the tab layout create one tab per page, each
        // labelled from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

    }
    //Adding fragments to tab
    public void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Insertion order fixes the page order: calls at 0, offers at 1, jobs at 2.
        adapter.addFragment(new NotificationCallFragment(), getString(R.string.calls));
        adapter.addFragment(new NotificationOfferFragment(), getString(R.string.offers));
        adapter.addFragment(new NotificationJobsFragment(), getString(R.string.jobs));
        viewPager.setAdapter(adapter);
        // With three pages and a limit of 2, every page is within two positions of any other, so
        // all three fragments stay alive while swiping.
        viewPager.setOffscreenPageLimit(2);
    }
    /**
     * getItem returns the instance stored by addFragment, and addFragment appends to both lists
     * together, so one position indexes a fragment and its title alike.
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

    /**
     * The header back arrow closes the activity, just as the system back key does.
     */
    @OnClick(R.id.imgv_backarrow)
    public void gotoHomepage()
    {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
