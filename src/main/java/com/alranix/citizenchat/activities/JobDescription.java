/*
 * Shows a scrollable job description text field after applying the user's saved language and
 * night-mode preference. onCreate sets the locale and night mode before inflating job_description,
 * then ButterKnife fills commenttext, which only then can get its scrolling movement method.
 */
package com.alranix.citizenchat.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

public class JobDescription extends AppCompatActivity {


    PrefManager prefManager;
    @BindView(R.id.tv_briefdesc)
    EditText commenttext;

    
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState );
        prefManager = PrefManager.getInstance();
        // The locale is applied before setContentView so the inflated layout resolves its strings
        // in the chosen language.
        applyLanguage();

        // Only the exact string on selects night mode; any other value, including an empty one,
        // picks day mode, and the setting applies to the whole app.
        if (prefManager.getDarkModeStatus().equals("on")) {
            // if dark mode is on it will change whole app to night mode
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }



        setContentView(R.layout.job_description);
        ButterKnife.bind(this);

        // ScrollingMovementMethod lets the text scroll inside the view's bounds.
        commenttext.setMovementMethod(new ScrollingMovementMethod());




    }
    /**
     * Builds a Locale from the saved language code, makes it the default and writes it into the
     * resources' own configuration so later resource lookups use it.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        Resources resources=getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }


}
