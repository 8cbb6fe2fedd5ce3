/*
 * Profile-picture screen with update and remove actions, each of which passes a fixed label to a
 * snackbar helper, plus a back button that behaves like pressing Back. onCreate applies the stored
 * language and dark-mode choice first, then inflates the layout, then lets ButterKnife fill the
 * annotated fields and click methods. That order lets inflation pick up the chosen locale and
 * night mode.
 */
package com.alranix.citizenchat.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

public class UpdateProfileImage extends AppCompatActivity {
    @BindView(R.id.tv_update)
    TextView update;
    @BindView(R.id.tv_remove)
    TextView remove;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    SnackBarUtil snackBarUtil;
    private PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // The locale is applied before setContentView so that strings resolved during inflation
        // come from the selected language.
        applyLanguage();
        // Only the exact stored string "on" selects night mode; any other value, including a
        // different casing, falls back to day mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        setContentView(R.layout.activity_update_profile_image);
        // This must follow setContentView because the bound views are looked up in the inflated
        // layout; it also hooks up the three @OnClick methods.
        ButterKnife.bind(this);
    }

    // Using snackbar
    private void displaySnackBarUtil(String text) {
        // The helper needs constraintlayout, so this works only after bind has run, and each call
        // replaces the held helper with a new one.
        snackBarUtil = new SnackBarUtil(UpdateProfileImage.this, constraintlayout, text);
    }

    @OnClick(R.id.back_btn)
    public void backtoProfileedit() {
        super.onBackPressed();
    }

    @OnClick(R.id.tv_update)
    public void Update() {
        displaySnackBarUtil("Update Pic");
    }

    @OnClick(R.id.tv_remove)
    public void Remove() {
        displaySnackBarUtil("Remove Pic");
    }

    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        // Changes the default locale for the whole process, which also affects formatting done
        // elsewhere in the app.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        // The resources' own configuration is changed in place and then pushed back, so later
        // resource lookups in this activity use the new locale.
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

}
