/*
 * Shows a prediction for the options chosen on the previous screen. onCreate applies the stored
 * language and dark-mode preferences before inflating the layout, binds the views, reads the
 * options from the launching intent and posts them to the prediction endpoint. On success the
 * spinner is hidden and the returned message appears in the scroll view. On failure the spinner is
 * hidden and a toast is shown. The retake button, the back arrow and system back all leave through
 * onBackPressed, which sets RESULT_OK.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiseaseResultActivity extends AppCompatActivity {

    @BindView(R.id.spin_kit)SpinKitView spinKitView;
    @BindView(R.id.result_layout)ScrollView resultLayout;
    @BindView(R.id.recomendation_tv)TextView recomendationTv;

    ArrayList<String> optionsList;

    PrefManager prefManager;

    /**
     * Sets both the process default locale and this activity's resource configuration to the
     * stored language code, so strings resolved afterwards use that language; onCreate calls it
     * before setContentView for that reason.
     */
    public void applyLanguage() {

        Locale myLocale = new Locale(prefManager.getSelectedLanguage());

        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = myLocale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        applyLanguage();

        // Chosen before setContentView so the layout inflates with the matching theme; any value
        // other than "on" selects light mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_disease_result);
        ButterKnife.bind(this);
        // Requires the launching intent to carry an "optionsList" string list; it becomes the
        // "options" array of the request.
        optionsList = getIntent().getExtras().getStringArrayList("optionsList");
        getResults();
    }

    public void getResults(){
        String languageId = "";
        // Only this one stored id maps to the English identifier; every other id, including an
        // unrecognised one, sends the Spanish identifier.
        if(PrefManager.getInstance().getLanguageId().equals("84c2613c-81c3-4477-ab38-433aaef74373"))
            languageId = "englishlanguageid";
        else
            languageId = "spanishlanguageid";
        JSONObject input = new JSONObject();
        try {
            input.put("options", new JSONArray(optionsList));
            input.put("languageID", languageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("INPUT",""+input.toString());
        // The posted body looks like {"options":["a","b"],"languageID":"englishlanguageid"}.
        ApiService.getInstance().postRequest(input, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // If "success" is false or parsing throws, nothing changes on screen, so the
                    // spinner keeps running and the result stays hidden.
                    if(response.getBoolean("success")) {
                        spinKitView.setVisibility(View.GONE);
                        spinKitView.clearAnimation();
                        resultLayout.setVisibility(View.VISIBLE);
                        recomendationTv.setText(response.getJSONObject("data").getString("resultMessage"));
                    }
                }catch (Exception e){}
            }

            @Override
            public void onFailure(Exception e) {
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
                Toast.makeText(DiseaseResultActivity.this, "Unable to get results. Please try again.", Toast.LENGTH_LONG).show();
            }
        }, "https://203.0.113.10:8001/doctor/question/predictDisease");

    }

    /**
     * Retake and the back arrow both route through onBackPressed, so the caller gets the same
     * result either way.
     */
    @OnClick(R.id.retake_test)
    public void retakeTestClicked(){
      onBackPressed();
    }

    @OnClick(R.id.contact_details)
    public void contactDetailsClicked(){
        startActivity(new Intent(DiseaseResultActivity.this,HelplineActivity.class));
    }

    @OnClick(R.id.imgv_backarrow)
    public void backBtnClicked(){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // If this screen was started for a result, the caller receives RESULT_OK with an empty
        // intent.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
        super.onBackPressed();
    }
}
