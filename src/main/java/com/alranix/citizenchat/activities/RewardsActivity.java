/*
 * Hosts a RewardsFragment in the frameContainer of activity_rewards. Before inflating, it applies
 * the stored language and then the stored night-mode choice. The fragment is committed only on
 * first creation; after a recreation the fragment manager restores the one it already holds.
 */
package com.alranix.citizenchat.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.fragments.RewardsFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

public class RewardsActivity extends AppCompatActivity {
    FragmentManager fragmentManager;
    RewardsFragment rewardsFragment;

    PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        applyLanguage();

        // Any value other than "on" selects day mode.
        if(prefManager.getDarkModeStatus().equals("on"))
        {

            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        }
        else
        {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_rewards);
        ButterKnife.bind(this);
        fragmentManager=getSupportFragmentManager();
        rewardsFragment = new RewardsFragment();
        // A new RewardsFragment is built on every onCreate but committed only when there is no
        // saved state, so after recreation the restored fragment tagged "rewardsFragment" is the
        // one shown.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().replace(R.id.frameContainer, rewardsFragment, "rewardsFragment").commit();
        }
    }
    /**
     * Sets the JVM default locale and updates the app resources' configuration in place, so
     * strings inflated afterwards use the stored language.
     */
    public void applyLanguage() {
        String languageSelected = prefManager.getSelectedLanguage();


        Locale locale = new Locale(languageSelected);
        LoggerHelper.e("SELELCTED_LANGUAGE",  prefManager.getSelectedLanguage());

        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configs = resources.getConfiguration();
        configs.locale = locale;
        resources.updateConfiguration(configs, resources.getDisplayMetrics());

    }

}
