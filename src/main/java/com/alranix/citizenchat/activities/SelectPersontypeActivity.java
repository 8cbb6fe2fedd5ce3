/*
 * Asks the user to choose between an individual and a company account, then opens the matching
 * registration screen. The two choice buttons set typeof_user to "USER" or "HR", set
 * isPersonTypeSelected, and move the highlighted background from one button to the other. onCreate
 * preselects the individual option, so the forward arrow finds a choice without any tap. The
 * chosen type is passed to the next activity as the "typeof_user" extra.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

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
import com.mobsandgeeks.saripaar.Validator;

import java.util.Locale;

public class SelectPersontypeActivity  extends AppCompatActivity {
    SnackBarUtil snackBarUtil;
    @BindView(R.id.btn_individual)
    Button btn_individual;
    @BindView(R.id.btn_company)
    Button btn_company;
    Validator validator;
    private View view;
    @BindView(R.id.containerlanguage)
    ConstraintLayout containerlanguage;
    PrefManager prefManager;
    /**
     * Starts false, becomes true when either choice is made, and is never reset in this class.
     */
    Boolean isPersonTypeSelected = false;
    /**
     * The empty value matches neither branch in saveTupeofUserinServer.
     */
    String typeof_user ="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager=PrefManager.getInstance();
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.fragment_select_persontype);
        ButterKnife.bind(this);
        // Keeps the soft keyboard hidden whenever this window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // This is called directly, after bind so that the buttons exist, to preselect the
        // individual option.
        EspanolBtnClicked();
    }
    private void displaySnackBarUtil(String message) {
        // Builds a SnackBarUtil from this activity, containerlanguage and the message, and keeps
        // it in snackBarUtil.
        snackBarUtil = new SnackBarUtil(SelectPersontypeActivity.this, containerlanguage, message);
    }
    @OnClick(R.id.btn_frontArrow2)
    public void gotoLoginPage(){
        // This is false only if no choice was ever made, which the preselection in onCreate
        // prevents; in that case a prompt is shown instead.
        if (isPersonTypeSelected){
            saveTupeofUserinServer();
        }else {
            displaySnackBarUtil(getString(R.string.usertype));
        }
    }
    /**
     * @defines apply user select language
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = this.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
    }
    public void saveTupeofUserinServer(){
        // "HR" opens BusinessRegistrationActivity and "USER" opens UserRegistrationActivity. The
        // values exclude each other, so at most one screen starts, and any other value starts
        // nothing. This activity is not finished, so Back returns here.
        if (typeof_user.equals("HR")){
            Intent intent =new Intent(getApplicationContext(),BusinessRegistrationActivity.class);
            intent.putExtra("typeof_user",typeof_user);
            startActivity(intent);
        }
        if (typeof_user.equals("USER")){
            Intent intent =new Intent(getApplicationContext(),UserRegistrationActivity.class);
            intent.putExtra("typeof_user",typeof_user);
            startActivity(intent);
        }
    }
    @OnClick(R.id.btn_individual)
    public void EspanolBtnClicked() {
        // Highlights the chosen button and resets the other one, so only one shows as selected.
        btn_individual.setBackground(getResources().getDrawable(R.drawable.buttonbackgroundcolor));
        btn_company.setBackground(getResources().getDrawable(R.drawable.rect_button));
        isPersonTypeSelected = true;
        typeof_user ="USER";
    }
    @OnClick(R.id.btn_company)
    public void EnglishBtnClicked() {
        btn_company.setBackground(getResources().getDrawable(R.drawable.buttonbackgroundcolor));
        btn_individual.setBackground(getResources().getDrawable(R.drawable.rect_button));
        isPersonTypeSelected =true;
        typeof_user ="HR";
    }
}
