/*
 * Hosts the first screen of the authentication flow. onCreate applies the saved language and
 * dark-mode preference before inflating the layout. It then shows SelectLanguageFragment in the
 * frame container and subscribes to the default EventBus. While the activity is registered,
 * referral invitation events have their code stored through PrefManager, and onDestroy ends the
 * subscription.
 */
package com.alranix.citizenchat.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.events.ReferralInvitationEvent;
import com.alranix.citizenchat.fragments.SelectLanguageFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AuthenticationActivity extends AppCompatActivity{

    private FragmentManager fragmentManager;
    private SelectLanguageFragment selectLanguageFragment;
    EventBus bus;

    PrefManager prefManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prefManager must be assigned before applyLanguage, which reads the selected language
        // from it.
        prefManager = PrefManager.getInstance();
        applyLanguage();
        // Any stored value other than exactly "on" selects light mode.
        if(prefManager.getDarkModeStatus().equals("on")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else{
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_authentication);
        fragmentManager = getSupportFragmentManager();
        selectLanguageFragment = new SelectLanguageFragment();

        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, so replacing it again would discard its state.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction()
                    .replace(R.id.frameContainer, selectLanguageFragment, "selectLanguageFragment").commit();
        }
        bus = EventBus.getDefault();
        bus.register(this);

    }

    @Override
    protected void onDestroy() {
        // Unregistering only when a subscription is active keeps onDestroy usable even if
        // registration never happened.
        if (bus != null && bus.isRegistered(this)) {
            bus.unregister(this);
        }
        super.onDestroy();
    }


    public void applyLanguage() {

        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());


        // Set the locale as the default locale
        Locale.setDefault(locale);

        Configuration config = new Configuration();

        config.locale=locale;

        Resources standardResources = getResources();
        // Changes the activity's own resource configuration so that text loaded afterwards,
        // including the layout in onCreate, uses the chosen locale.
        Configuration configuration = standardResources.getConfiguration();
        configuration.locale = locale;
        standardResources.updateConfiguration(configuration,
                standardResources.getDisplayMetrics());
    }
    @Subscribe
    public void onEvent(ReferralInvitationEvent event) {
        if(prefManager!=null){
            LoggerHelper.e("REFERRAL","LANGUAGE SELECTION PAGE");
            // Persists the referral code so later steps of the flow can read it from preferences.
            prefManager.setReferralCode(event.getReferralCode());


        }
    }
}
