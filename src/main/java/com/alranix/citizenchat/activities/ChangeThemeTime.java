/*
 * Lets the user pick an hour interval and hands it back to the calling screen without storing it.
 * onCreate applies the stored language and dark mode before inflating the layout, and keeps the
 * save button dim until an option is checked. SaveButtonClicked turns the checked label into 1, 2,
 * 6, 12 or 24, and gotoPreviousPage returns that value as the "time" extra with RESULT_OK. The
 * close button exits with no result.
 */
package com.alranix.citizenchat.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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

public class ChangeThemeTime extends AppCompatActivity {
    @BindView(R.id.save_btn)
    Button saveButton;
    @BindView(R.id.fragment_filters)
    ConstraintLayout fragment_filters;
    SnackBarUtil snackBarUtil;
    PrefManager prefManager;
    /**
     * Hours from the last matched label; read only by gotoPreviousPage.
     */
    int time;
    private RadioGroup radioLanguageGroup;
    private RadioButton radioLanguageButton;
    @Override
    protected void onCreate(final Bundle savedInstance) {
        super.onCreate(savedInstance);
        prefManager = PrefManager.getInstance();
        // The locale must be applied before setContentView and before the getString comparisons in
        // SaveButtonClicked, so that labels and reference strings agree.
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        }else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        }
        setContentView(R.layout.activity_change_theme_time);
        ButterKnife.bind(this);
        radioLanguageGroup = (RadioGroup) findViewById(R.id.radioGroup);
        // Dimming does not disable the button, so clicks with no selection still arrive and get
        // the snackbar.
        saveButton.getBackground().setAlpha(60);
        radioLanguageGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                saveButton.getBackground().setAlpha(250);
            }
        });

    }
    private void displaySnackBarUtil(String msg){
        snackBarUtil = new SnackBarUtil(ChangeThemeTime.this,fragment_filters,msg);
    }

    /**
     * Replaces the JVM default locale and this activity's resource configuration with the stored
     * language code.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());

        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;


        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
    @OnClick(R.id.save_btn)
    public void SaveButtonClicked(){
        int selectedId = radioLanguageGroup.getCheckedRadioButtonId();
        // With no checked button the id is -1, and findViewById yields null, so the first branch
        // runs.
        radioLanguageButton = (RadioButton) findViewById(selectedId);

        if (radioLanguageButton==null){
            displaySnackBarUtil("Please select an option");
        }else {
            // For example, the every_12hrs label sets time to 12; text matching none of the five
            // strings falls to the last branch.
            String selectedLanguage = radioLanguageButton.getText().toString();
            if (selectedLanguage.equals(getString(R.string.every_1hr))){
                //intervl in hours
                time = 1;
                gotoPreviousPage();
            }else if (selectedLanguage.equals(getString(R.string.every_2hrs))){
                time = 2;
                gotoPreviousPage();
            }else if (selectedLanguage.equals(getString(R.string.every_6hrs))){
                time = 6;
                gotoPreviousPage();
            }else if (selectedLanguage.equals(getString(R.string.every_12hrs))){
                time = 12;
                gotoPreviousPage();
            }else if (selectedLanguage.equals(getString(R.string.every_24hrs))){
                time = 24;
                gotoPreviousPage();
            }else {
                displaySnackBarUtil("Please select any option");
            }
        }
    }

    /**
     * Unlike the chat variant, nothing is persisted here and no message is shown; the caller
     * receives only the hours.
     */
    public  void gotoPreviousPage(){
        Intent returnIntent = new Intent(ChangeThemeTime.this, ThemeSelectionActivity.class);
        returnIntent.putExtra("time", time);
        setResult(Activity.RESULT_OK,returnIntent);
        finish();
    }
    @OnClick(R.id.close_btn)
    public void closeBtnClicked(){
        // Leaving here sets no result, so the caller sees RESULT_CANCELED.
        super.onBackPressed();
    }
}
