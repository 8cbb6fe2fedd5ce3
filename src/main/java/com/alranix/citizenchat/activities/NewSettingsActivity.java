/*
 * A settings menu made of click handlers that each open another screen: the app's own settings and
 * referral activities, the terms document in a viewer, and the store listing. onCreate applies the
 * saved language and night mode before inflating the layout. That order makes the inflated views
 * use both the chosen strings and the chosen theme.
 */
package com.alranix.citizenchat.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

/**
 * Settings menu opened from the profile's more icon: my settings, relationship, refer the app,
 * privacy policy and rating, each a row that leads elsewhere.
 */
public class NewSettingsActivity extends AppCompatActivity {
    PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Must run before setContentView, or the views would be inflated with the previous
        // locale's strings.
        applyLanguage();
        // Only the exact value "on" turns on night mode; any other stored value means day mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_new_settings);
        // Binding must follow setContentView, since the click handlers are attached to views of
        // that layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.back_btn)
    public void backBtnClicked() {
        // Calls the superclass directly to leave the screen the way the system back key would.
        super.onBackPressed();
    }

    @OnClick(R.id.preference_layout)
    public void MySettings() {
        startActivity(new Intent(this, MobileSettingsActivity.class));
    }

    /**
     * Does nothing yet, like the relationship row of UserProfileSettingsFragment.
     */
    @OnClick(R.id.relationship_layout)
    public void relationshipclicked() {
    }

    @OnClick(R.id.refer_layout)
    public void referClicked() {
        startActivity(new Intent(this, ReferFriendActivity.class));
    }

    @OnClick(R.id.privacypolicy_layout)
    public void privacyClicked() {
        // Nothing catches ActivityNotFoundException here; opening the document relies on a viewer
        // app being installed.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://files.example:8080/TERMS_AND_CONDITIONS.pdf"));
        startActivity(browserIntent);
    }

    @OnClick(R.id.ratingapp_layout)
    public void ratingClicked() {
        final String appPackageName = getPackageName();
        try {
            // The market scheme opens the store app's page for this package, found at runtime
            // through getPackageName.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            // no store app installed, fall back to the web store page
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    public void applyLanguage() {
        // The stored language code, for example "fr", becomes the locale for this activity's
        // resources.
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        // Locale.setDefault changes the default for the whole process, not just this screen.
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
