/*
 * Shows a music picker made of a tab strip over a two-page pager, with a library page and a
 * favourites page. onCreate applies the saved language and dark-mode setting before it inflates
 * the layout, binds the views, and then builds the adapter and links the tabs to the pager. The
 * close button finishes the activity. The adapter keeps its pages and titles in two parallel lists
 * that addFragment grows together, so one index gives both a page and its title.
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
import com.alranix.citizenchat.tiktok.musicfiles.FavouritesFragment;
import com.alranix.citizenchat.tiktok.musicfiles.LibraryFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectMusicActivity extends AppCompatActivity {
    @BindView(R.id.tab_music)
    TabLayout tab_music;
    @BindView(R.id.viewpager_music)
    ViewPager viewpager_music;
    ViewPagerAdapter adapter;
    PrefManager prefManager;
    @BindView(R.id.imgv_musicclose)
    ImageButton imgv_musicclose;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prefManager must be set before applyLanguage, which reads it.
        prefManager=PrefManager.getInstance();
        // The language and night mode are set before setContentView so that the inflated layout
        // and later getString calls use them.
        applyLanguage();
        // Any value other than "on" selects day mode, and setDefaultNightMode applies app-wide
        // rather than only to this screen.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_select_music);
        // ButterKnife.bind must come after setContentView, because it looks the views up in the
        // inflated content.
        ButterKnife.bind(this);
        tabCustomization();
    }
    private void tabCustomization() {
        // The adapter is set before setupWithViewPager so the tabs are created from its page
        // titles.
        setupViewPager(viewpager_music);
        tab_music.setupWithViewPager(viewpager_music);
    }
    private void setupViewPager(ViewPager viewpager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new LibraryFragment(), getString(R.string.library));
        adapter.addFragment(new FavouritesFragment(), getString(R.string.music_favourites));
        viewpager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps the other page built while one is shown.
        viewpager.setOffscreenPageLimit(2);
    }
    /**
     * This pager adapter creates pages by position from the fragments added in order; index 0 is
     * Library and index 1 is Favourites.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // position ranges over 0 to getCount() minus 1; any other value makes the list throw
            // IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Must be called before the adapter is set on the pager, and adds to both lists so their
         * lengths stay equal.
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
    @OnClick(R.id.imgv_musicclose)
    public void oncloseClicked(){
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * @defines apply user select language
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        // Locale.setDefault changes the default for the whole process, not just this activity.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = this.getResources();
        Configuration configuration = resources.getConfiguration();
        // This changes the live Configuration returned by getResources and pushes it back with
        // updateConfiguration, so later resource lookups resolve in the chosen language.
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
