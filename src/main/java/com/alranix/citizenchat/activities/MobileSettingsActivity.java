/*
 * Shows the settings screen as two tabs, preferences and other options, in a ViewPager, after
 * applying the saved language and dark-mode preference. onCreate binds the views, fills the pager
 * through ViewPagerAdapter and links the tab strip to it. The back button leaves the screen
 * through onBackPressed.
 */
package com.alranix.citizenchat.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ImageButton;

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
import com.alranix.citizenchat.fragments.MobileOtherOptionsFragment;
import com.alranix.citizenchat.fragments.MobilePreferenceFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MobileSettingsActivity extends AppCompatActivity {
    ViewPagerAdapter adapter;
    @BindView(R.id.imgv_settingback)
    ImageButton imgv_settingback;
    @BindView(R.id.viewpager_settings)
    ViewPager viewpager_settings;
    @BindView(R.id.tab_settings)
    TabLayout tab_settings;
    PrefManager prefManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Locale and night mode are applied before setContentView so the layout inflates with
        // them. Only the exact value "on" enables night mode.
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_mobile_settings);
        ButterKnife.bind(this);
        tabCustomization();

    }

    private void tabCustomization() {
        setupViewPager(viewpager_settings);
        // Runs after setAdapter so the tabs take their labels from the adapter's titles.
        tab_settings.setupWithViewPager(viewpager_settings);
    }

    private void setupViewPager(ViewPager viewpager_settings) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new MobilePreferenceFragment(), getString(R.string.preference));
        adapter.addFragment(new MobileOtherOptionsFragment(), getString(R.string.other_options));
        viewpager_settings.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both fragments alive when switching tabs.
        viewpager_settings.setOffscreenPageLimit(2);

    }

    @OnClick(R.id.imgv_settingback)
    public void oncloseClicked() {
        // Goes through this class's onBackPressed, which only defers to the superclass.
        onBackPressed();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }

    /**
     * Fragments and titles are kept in parallel lists filled by addFragment, so position i maps to
     * the i-th fragment and the i-th title. getCount follows the fragment list.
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
     * Makes the saved language the default Locale and writes it into this activity's resource
     * configuration, so later string lookups use that language.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        final Configuration configuration = new Configuration();
        configuration.locale = locale;
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());

    }


}
