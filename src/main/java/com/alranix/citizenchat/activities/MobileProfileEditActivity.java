/*
 * Shows the profile editing screen as three tabs in a ViewPager, after applying the saved language
 * and dark-mode preference. A loader appears at creation and stays up until the
 * UserProfileViewModel's LiveData delivers a profile. The observer then stores the profile,
 * dismisses the loader and clears the profile-edit flag in PrefManager. The tab strip takes its
 * labels from the pager adapter, which keeps fragments and titles in two parallel lists.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.fragments.MobileMainProfileTabFragment;
import com.alranix.citizenchat.fragments.MobilePersonalInfoTabFragment;
import com.alranix.citizenchat.fragments.MobileResumeTabFragment;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.UserProfile;
import com.alranix.citizenchat.viewmodels.UserProfileViewModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MobileProfileEditActivity extends AppCompatActivity {
    ViewPagerAdapter adapter;
    private UserProfileViewModel userProfileViewModel;
    PrefManager prefManager;
    @BindView(R.id.imgv_profileeditback)
    ImageButton imgv_backarrow;
    CustomLoader customLoader;
    @BindView(R.id.tab_profileedit)
    TabLayout tab_profileedit;
    @BindView(R.id.viewpager_profileedit)
    ViewPager viewpager_profileedit;

    /**
     * Holds the latest profile delivered by the LiveData, and is null until the first emission.
     */
    UserProfile userProfileData = null;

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
        setContentView(R.layout.activity_mobile_profile_edit);
        ButterKnife.bind(this);
        customLoader = new CustomLoader(this, getResources().getString(R.string.profiledata));
        // Shown before observing so it stays up while the profile loads; onChanged dismisses it.
        customLoader.show();
        userProfileViewModel = ViewModelProviders.of(this).get(UserProfileViewModel.class);
        userProfileViewModel.init();
        // The observer is tied to this activity's lifecycle, so it receives values only while the
        // activity is started and is removed when the activity is destroyed. Every emission, not
        // just the first, stores the profile, dismisses the loader and resets the edit flag.
        userProfileViewModel.getUserProfileMutableLiveData().observe(this, new Observer<UserProfile>() {
            @Override
            public void onChanged(UserProfile userProfile) {
                userProfileData = userProfile;
                customLoader.dismiss();
                prefManager.setProfileEditStatus(false);
            }
        });
        tabCustomization();


    }

    private void tabCustomization() {
        // The adapter is set before setupWithViewPager because the TabLayout builds its tabs from
        // the adapter's page titles.
        setupViewPager(viewpager_profileedit);
        tab_profileedit.setupWithViewPager(viewpager_profileedit);
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new MobileMainProfileTabFragment(), getString(R.string.main_profile));
        adapter.addFragment(new MobilePersonalInfoTabFragment(), getString(R.string.personal_info));
        adapter.addFragment(new MobileResumeTabFragment(), getString(R.string.resume));
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every tab fragment alive while switching tabs,
        // since no page is ever more than two positions from the current one.
        viewPager.setOffscreenPageLimit(3);


    }

    @OnClick(R.id.imgv_profileeditback)
    public void gotoHomepage() {

        // Has the same effect as the system back key, since the onBackPressed override below only
        // defers to the superclass.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }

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

    /**
     * Pager adapter whose fragments and titles share an index: position i returns the i-th added
     * fragment and the i-th title. A position outside the lists throws IndexOutOfBoundsException.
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
         * Appends to both lists together so they keep the same length; pages appear in the order
         * of these calls.
         */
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
