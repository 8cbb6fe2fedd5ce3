/*
 * Hosts a DailyMomentsOtherUserFragment in one container and forwards the grid toggle button's
 * clicks to it. The saved language and dark-mode preference are applied before the layout is
 * inflated.
 */
package com.alranix.citizenchat.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.fragments.DailyMomentsOtherUserFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

public class MobileOthersPostsGridActivity extends AppCompatActivity {
    private FragmentManager fragmentManager;
    DailyMomentsOtherUserFragment dailyMomentsOtherUserFragment;
    PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Language and night mode are set before setContentView so the layout inflates with the
        // chosen locale and theme.
        applyLanguage();
        // Only the exact string "on" turns night mode on; any other value selects day mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_mobile_others_posts_grid);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        dailyMomentsOtherUserFragment = new DailyMomentsOtherUserFragment();

        // On a fresh start the fragment is added under a tag. After recreation the FragmentManager
        // has already restored it, so the tagged instance is looked up rather than adding a second
        // copy, and the instance made just above is replaced.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction()
                    .replace(R.id.frameContainer, dailyMomentsOtherUserFragment, "dailyMomentsOtherUserFragment")
                    .commit();
        } else {
            dailyMomentsOtherUserFragment = (DailyMomentsOtherUserFragment) fragmentManager.findFragmentByTag("dailyMomentsOtherUserFragment");
        }


    }

    /**
     * Relies on dailyMomentsOtherUserFragment having been set in onCreate, either newly created or
     * found by its tag.
     */
    @OnClick(R.id.swap_to_grid)
    public void onGridBtnClick() {
        dailyMomentsOtherUserFragment.onGridBtnClick();
    }

    /**
     * Builds a Locale from the saved language code, makes it the JVM default and writes it into
     * this activity's Resources configuration, so strings loaded afterwards use that language.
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
