/*
 * Job listings screen that applies the saved language and dark-mode setting before inflating its
 * layout, then binds its back arrow through ButterKnife.
 */
package com.alranix.citizenchat.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

public class CitizenJobsActivity extends AppCompatActivity {

    PrefManager prefManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // This runs before setContentView so inflated text uses the saved language code; for
        // example, "de" yields Locale("de").
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        else{
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        setContentView(R.layout.activity_citizen_jobs);
        // bind must follow setContentView because it looks up R.id.pd_btnLeftArrow in the inflated
        // layout. The returned Unbinder is discarded, so the bindings last as long as the
        // activity.
        ButterKnife.bind(this);
    }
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
    /**
     * Calls the superclass back handling directly, which finishes this activity when nothing else
     * takes the back press.
     */
    @OnClick(R.id.pd_btnLeftArrow)
    public void backBtnClicked(){
        super.onBackPressed();
    }
}
