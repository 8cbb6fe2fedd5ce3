/*
 * Shows an offer's product description in a TextView that can scroll on its own. Before inflating
 * the layout and binding views, it applies the stored language and then the dark-mode setting, in
 * the same order as the offers list.
 */
package com.alranix.citizenchat.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

public class OffersDetailsActivity extends AppCompatActivity {
    @BindView(R.id.tv_productdescription)
    TextView productdescription;
    private PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefManager = PrefManager.getInstance();
        applyLanguage();

        // Only the exact string "on" turns dark mode on.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);


        }
        setContentView(R.layout.activity_offers_details);
        ButterKnife.bind(this);
        // ScrollingMovementMethod lets the TextView scroll long text itself, without a surrounding
        // ScrollView.
        productdescription.setMovementMethod(new ScrollingMovementMethod());


    }


    /**
     * Same locale routine as the offers list: the stored language code becomes the default Locale
     * and is written into this activity's resource configuration.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        new Configuration().locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }


}
