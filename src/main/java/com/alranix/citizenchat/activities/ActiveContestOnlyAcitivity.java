/*
 * Shows the active-contests fragment on its own screen with a back button. onCreate sets the
 * layout and reads PrefManager for the saved language and night mode. It then binds the
 * back-button click and adds the fragment into frameContainer only on a fresh start. After
 * recreation the fragment manager restores the earlier fragment itself.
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
import com.alranix.citizenchat.fragments.ActiveContestsFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

public class ActiveContestOnlyAcitivity extends AppCompatActivity {
    PrefManager prefManager;
    FragmentManager fragmentManager;
    ActiveContestsFragment activeContestsFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_contest_only_acitivity);
        prefManager = PrefManager.getInstance();
        applyLanguage();
        // Any value other than exactly "on", including a different letter case, turns night mode
        // off. setDefaultNightMode applies to the whole app, not just this screen.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        activeContestsFragment = new ActiveContestsFragment();
        // A saved state means the system will restore the previous fragment, so replacing here
        // would stack a second copy over it.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().replace(R.id.frameContainer, activeContestsFragment, "activeContestsFragment").commit();
        }
    }

    /**
     * Sets the JVM default locale and rewrites this activity's resources configuration in place.
     * Strings loaded after this call come out in the saved language code.
     */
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


    /**
     * Finishing returns to whatever screen started this activity.
     */
    @OnClick(R.id.back_btn)
    public void backbuttonclicked() {
       finish();
    }
}
