/*
 * Shows two swipeable tabs, a visitor list and a like list, each backed by a fragment held in the
 * inner ViewPagerAdapter. tabCustomization builds the adapter, links the TabLayout to the pager,
 * gives every tab a custom text view, and then registers a listener that restyles tabs on
 * selection. The selected tab gets larger white text and an unselected tab gets smaller text in
 * the unselected color. Language and night mode are applied before the layout is inflated.
 */
package com.alranix.citizenchat.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.fragments.LikeListFragment;
import com.alranix.citizenchat.fragments.VisitorslistFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProfileVisitorsActivity extends AppCompatActivity {
    PrefManager prefManager;
    @BindView(R.id.tab_homepage)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_homepage)
    ViewPager viewPager;
    ViewPagerAdapter adapter;

    /**
     * tabPosition is the tab's index, used to find the tab's custom view.
     */
    private TabLayout.OnTabSelectedListener OnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        // The adapter field is read here, so tab events must not arrive before setupViewPager has
        // created it; tabCustomization registers this listener only after that.
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int tabPosition = tab.getPosition();
            adapter.SetOnSelectView(tabLayout, tabPosition);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            int tabPosition = tab.getPosition();
            adapter.SetUnSelectView(tabLayout, tabPosition);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        applyLanguage();
        // Only the exact string "on" selects night mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_profile_visitors);
        ButterKnife.bind(this);
        tabCustomization();
    }

    /**
     * Makes the stored language the default locale and writes it into this activity's Resources
     * configuration before the layout's strings are loaded.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

    }

    private void tabCustomization() {
        // Order matters: setupWithViewPager creates one tab per adapter page, and the custom views
        // must exist before the select and unselect handlers read them through getCustomView,
        // which is why the listener is added last.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // The index stays within 0 to getTabCount()-1, so getTabAt does not return null in
            // this loop.
            tabLayout.getTabAt(i).setCustomView(adapter.getTabView(tabLayout, i));
        }
        tabLayout.addOnTabSelectedListener(OnTabSelectedListener);
    }

    public void setupViewPager(ViewPager viewPager) {
        String visitorListTitle = getString(R.string.visitor_list);
        String likeListTitle = getString(R.string.like_list);
        adapter = new ProfileVisitorsActivity.ViewPagerAdapter(getSupportFragmentManager());
        // Insertion order fixes the tab order: visitors at position 0, likes at position 1.
        adapter.addFragment(new VisitorslistFragment(), visitorListTitle);
        adapter.addFragment(new LikeListFragment(), likeListTitle);
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        viewPager.setOffscreenPageLimit(2);

    }

    @OnClick(R.id.imgv_backarrow)
    public void  gotoHomepage(){
        // Closes this screen directly with finish rather than through onBackPressed.
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Non-static inner class so it can reach the activity's resources and context. addFragment
     * appends to two parallel lists, so index i in both refers to the same page and tab position.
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

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        public View getTabView(TabLayout tabLayout, int position) {
            // Inflated against tabLayout to get layout parameters but not attached; the tab
            // attaches it through setCustomView.
            View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.custom_connections_tab_bar, tabLayout, false);
            TextView textView = v.findViewById(R.id.tabText);
            textView.setText(getPageTitle(position));
            // Position 0 gets the selected style because the pager starts on its first page. Every
            // other tab starts at 14 sp with the layout's default color; setTextSize takes sp
            // units.
            if (position == 0) {
                textView.setTextSize(16);
                textView.setTextColor(getResources().getColor(R.color.white));
            } else {
                textView.setTextSize(14);
            }
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            return v;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        /**
         * Applies the selected style: 16 sp white bold text, the same style getTabView gives
         * position 0.
         */
        public void SetOnSelectView(TabLayout tabLayout, int position) {
            View settingTab = tabLayout.getTabAt(position).getCustomView();
            TextView tabTextView = settingTab.findViewById(R.id.tabText);
            tabTextView.setTextSize(16);
            tabTextView.setTextColor(getResources().getColor(R.color.white));
            tabTextView.setTypeface(tabTextView.getTypeface(), Typeface.BOLD);
        }


        /**
         * Applies the unselected style: 14 sp bold text in the tab_unselected color, set
         * explicitly rather than left to the layout's default.
         */
        public void SetUnSelectView(TabLayout tabLayout, int position) {
            View settingTab = tabLayout.getTabAt(position).getCustomView();
            TextView tabTextView = settingTab.findViewById(R.id.tabText);
            tabTextView.setTextColor(getResources().getColor(R.color.tab_unselected));
            tabTextView.setTextSize(14);
            tabTextView.setTypeface(tabTextView.getTypeface(), Typeface.BOLD);
            ConstraintLayout linearTab = settingTab.findViewById(R.id.linearTab);
        }
    }
}
