/*
 * Shows a details screen after applying the user's saved language and dark-mode choice, both read
 * through the PrefManager singleton.
 */
package com.alranix.citizenchat.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

public class OthersDetails extends AppCompatActivity {
    private PrefManager prefManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences are applied before setContentView, so the locale and night mode are already
        // in place when the others_details layout inflates.
        prefManager = PrefManager.getInstance();
        applyLanguage();
        // Only the exact string "on" selects night mode; any other value selects day mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.others_details);
    }

    /**
     * Builds a Locale from the stored language code, for example "fr". It sets that Locale as the
     * JVM default and writes it into this activity's resource configuration, so later string
     * lookups resolve in that language.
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
}
