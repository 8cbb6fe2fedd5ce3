/*
 * Shows a tabbed screen of three pages, calls, connections and jobs, in a ViewPager linked to a
 * TabLayout. onCreate first applies the saved language and night mode, then inflates the layout
 * and binds the views. tabCustomization builds the adapter and gives each tab an inflated custom
 * view that styles the first tab as selected. setupTabIcons then sets an unselected icon on each
 * tab. onCreate also asks the LocationManager for the name of the best location provider.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.fragments.CallsFragment;
import com.alranix.citizenchat.fragments.ConnectionsFragment;
import com.alranix.citizenchat.fragments.JobsFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.User;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ActivityNotifications extends AppCompatActivity {
    private static final String LOGTAG = "ChatListActivity";
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawer;
    @BindView(R.id.tab_notificationpage)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_notificationpage)
    ViewPager viewPager;
    public Typeface tf;
    /**
     * Both icon arrays are indexed by tab position 0 to 2 and must match the page count.
     * getTabView and setupTabIcons index them directly, so a fourth page without a fourth icon
     * throws ArrayIndexOutOfBoundsException.
     */
    private int[] tabIconsUnSelected = {R.drawable.ic_chat_bubble_unselected, R.drawable.ic_suitcase_unselected, R.drawable.ic_nearme_unselected};
    private int[] tabIconsSelected = {R.drawable.ic_phone_call, R.drawable.ic_suitcase, R.drawable.ic_nearme};

    PrefManager prefManager;
    LocationManager mLocationManager;
    ArrayList<User> userArrayList;
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    String provider;
    Location currentLocation;
    static final int LOCATION_SETTINGS_REQUEST = 199;
    ViewPagerAdapter adapter;
    private static final int PERMISSION_REQUEST_CONTACT = 123;
    static final int NEAR_ME_TAB_INDEX = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Runs before setContentView so that the inflated layout and the getString calls in
        // setupViewPager use the selected locale.
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_notifications);
        ButterKnife.bind(this);
        tf = ResourcesCompat.getFont(this, R.font.lucida_grande_regular);
        // The order matters: setupTabIcons fetches tabs 0 to 2, and getTabAt would return null,
        // causing a NullPointerException, if the pager had not yet been given its adapter.
        tabCustomization();
        setupTabIcons();
        mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        // An empty Criteria sets no constraints. With enabledOnly false, the returned provider may
        // be one that is currently switched off.
        provider = mLocationManager.getBestProvider(criteria, false);

    }

    public void applyLanguage() {
        String languageToLoad = prefManager.getSelectedLanguage();
        Locale locale = new Locale(languageToLoad);
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

    }


    @OnClick(R.id.back_previous)
    public void backclicked() {
        // Runs the default back handling, which finishes this activity unless something else
        // handles the back press.
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LocationSettingsStates.fromIntent(data);
    }


    /**
     * setupWithViewPager creates one tab per adapter page, titled from getPageTitle. The loop then
     * replaces each tab's default look with the custom view for the same position, so tab count
     * and adapter positions stay in step.
     */
    private void tabCustomization() {
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);

            tab.setCustomView(adapter.getTabView(tabLayout, i));
        }
    }

    private void setupTabIcons() {
        tabLayout.getTabAt(0).setIcon(tabIconsUnSelected[0]);
        tabLayout.getTabAt(1).setIcon(tabIconsUnSelected[1]);
        tabLayout.getTabAt(2).setIcon(tabIconsUnSelected[2]);

    }

    /**
     * Insertion order fixes tab positions: 0 calls, 1 connections, 2 jobs. These match the indexes
     * of the icon arrays.
     */
    public void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());

        adapter.addFragment(new CallsFragment(), getString(R.string.calls));
        adapter.addFragment(new ConnectionsFragment(), getString(R.string.connections));
        adapter.addFragment(new JobsFragment(), getString(R.string.jobs));

        viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page alive once created, so switching tabs
        // never rebuilds a fragment.
        viewPager.setOffscreenPageLimit(3);
    }


    /**
     * Serves pages in insertion order from two parallel lists. After recreation,
     * FragmentPagerAdapter looks up earlier fragments by position in the fragment manager, so the
     * instances passed to addFragment may not be the ones shown.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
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
         * Fragment and title are added together, so both lists always share length and index.
         * getCount reads only the fragment list.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        /**
         * Inflates custom_video_tab_bar with tabLayout as parent for layout params but does not
         * attach it, since setCustomView adds it. Position 0 gets white text and its selected
         * icon; other positions get unselected icons. Every tab gets 16sp bold text on the view's
         * existing typeface. Nothing here restyles tabs when the selection changes.
         */
        public View getTabView(TabLayout tabLayout, int position) {
            View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.custom_video_tab_bar, tabLayout, false);
            TextView tv = (TextView) v.findViewById(R.id.tabText);
            ImageView iv = (ImageView) v.findViewById(R.id.imageView);
            tv.setText(getPageTitle(position));
            if (position == 0) {
                tv.setTextSize(16);
                tv.setTextColor(getResources().getColor(R.color.white));
                iv.setImageResource(tabIconsSelected[position]);
            } else {
                tv.setTextSize(16);
                iv.setImageResource(tabIconsUnSelected[position]);
            }

            tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
            return v;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            /* Generate title based on item position */
            return mFragmentTitleList.get(position);
        }
    }
}
