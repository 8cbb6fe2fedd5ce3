/*
 * Shows the news feed screen. onCreate applies the saved language and dark-mode setting, inflates
 * the layout, binds the back arrow, and puts a DailyMomentsNewsFeedFragment into the frame
 * container on first creation. The back arrow and the system back key both end in the default back
 * handling.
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
import com.alranix.citizenchat.fragments.DailyMomentsNewsFeedFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

public class NewsActivity extends AppCompatActivity {
    PrefManager prefManager;
    FragmentManager fragmentManager;

    DailyMomentsNewsFeedFragment dailyMomentsNewsFeedFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preferences are read before setContentView because the locale and night mode must be
        // set before the layout is inflated to affect it.
        prefManager = PrefManager.getInstance();
        applyLanguage();

        // Only the exact string "on" turns night mode on; any other value gives day mode.
        // setDefaultNightMode applies app-wide, not just to this activity.
        if(prefManager.getDarkModeStatus().equals("on")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        }
        else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        }
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();

        dailyMomentsNewsFeedFragment=new DailyMomentsNewsFeedFragment();

        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy. In that case the instance made above goes unused.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction()
                    .replace(R.id.frameContainer, dailyMomentsNewsFeedFragment
                            , "newsFeedFragment")
                    .commit();
        }
    }

    public void applyLanguage() {
        // Locale.setDefault changes the JVM-wide default, and updateConfiguration rewrites this
        // Resources locale so later string lookups use the chosen language.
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

    @OnClick(R.id.img_backarrow)
    public void gotoHomepage(){
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
