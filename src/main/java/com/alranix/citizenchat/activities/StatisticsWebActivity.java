/*
 * Shows a statistics web page inside a WebView and opens native detail dialogs when the page asks
 * for them. On creation the activity applies the saved app language, inflates its layout and binds
 * views, then loads one of four pages chosen by the dark-mode flag and the translation language.
 * The page calls back through a JavaScript bridge with a string key, and each recognised key opens
 * a StatisticsDialog built with that same key. Links followed inside the page are handed to an
 * outside app instead of loading in the WebView.
 */
package com.alranix.citizenchat.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.alerts.StatisticsDialog;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

public class StatisticsWebActivity extends AppCompatActivity implements StatisticsDialog.StatisticsDetailsListener {
    /**
     * Read on every creation to choose the language and which page to load.
     */
    PrefManager prefManager;
    /**
     * Bound views stay null until ButterKnife.bind runs in onCreate, so nothing may touch them
     * before that call.
     */
    @BindView(R.id.help_webview)
    WebView help_webview;
    @BindView(R.id.resume_reprogressBar)
    ProgressBar resumeprogressbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Runs before setContentView so the layout is inflated with resources for the chosen
        // locale.
        applyLanguage();
        setContentView(R.layout.activity_statistics_web);
        ButterKnife.bind(this);
        help_webview.setBackgroundColor(getResources().getColor(R.color.page_background));
        // JavaScript must be on for the page to reach the bridge object registered below.
        help_webview.getSettings().setJavaScriptEnabled(true);
        help_webview.getSettings().setDomStorageEnabled(true);
        // Exposes the bridge to page scripts as a global named Android, so the page calls
        // Android.nextScreen(key).
        help_webview.addJavascriptInterface(new WebAppInterface(this), "Android");
        // Dark mode "on" picks the dark page and any other value picks the normal page; within
        // each, only the codes "en" and "es" load a page, and for any other code no loadUrl call
        // is made.
        if(prefManager.getDarkModeStatus().equals("on")) {
            if(prefManager.getPreferredTranslationLanguageCode().equals("en")) {
                help_webview.loadUrl("https://app-host.example/statistics-dark/?text=EN");
            }else if(prefManager.getPreferredTranslationLanguageCode().equals("es")) {
                help_webview.loadUrl("https://app-host.example/statistics-dark/?text=ES");
            }
        }else {
            if(prefManager.getPreferredTranslationLanguageCode().equals("en")) {
                help_webview.loadUrl("https://app-host.example/statistics-normal/?text=EN");
            }else if(prefManager.getPreferredTranslationLanguageCode().equals("es")) {
                help_webview.loadUrl("https://app-host.example/statistics-normal/?text=ES");
            }
        }
        help_webview.setWebChromeClient(new WebChromeClient());
        help_webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Once a page finishes, the spinner is removed and the WebView is made visible in
                // its place.
                resumeprogressbar.setVisibility(View.GONE);
                help_webview.setVisibility(View.VISIBLE);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from navigating; the tapped address goes to
                // whichever app handles ACTION_VIEW for it, so the WebView keeps showing the
                // statistics page.
                Intent openWebPageIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(openWebPageIntent);
                return true;
            }
        });
    }
    public void applyLanguage(){
        // Builds the locale from the saved language and makes it the process default as well as
        // the resource locale.
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        // The resources' own configuration is changed and then pushed back through
        // updateConfiguration, so later resource lookups in this activity use the new locale.
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }


    /**
     * Bridge object whose annotated methods page scripts can call.
     */
    public class WebAppInterface {
        Context mContext;
        /** Instantiate the interface and set the context */
        WebAppInterface(Context c) {
            mContext = c;
        }

        /** Opens the details dialog requested by the web page */
        @JavascriptInterface
        public void nextScreen(String details) {
            // Bridge methods run on a WebView thread rather than the main thread, so showing
            // dialogs is moved onto the UI thread; a key that matches none of the branches does
            // nothing.
            runOnUiThread(() -> {
                if(details.equals("populationdescription")){
                    openPopulationDescriptionDialogue();
                }else if(details.equals("birthyeardescription")) {
                    birthyearclicked();
                }else if(details.equals("todaybirthdetails")) {
                    todaybirthyearclicked();
                }else if(details.equals("newspaperdetails")) {
                    newspaperclicked();
                }else if(details.equals("cellularphonedetails")) {
                    cellularphonesclicked();
                }else if(details.equals("internetUsers")) {
                    internetUsers();
                }else if(details.equals("computerssold")) {
                    computerssold();
                }else if(details.equals("forestloss")) {
                    forestloss();
                }else if(details.equals("co2emission")) {
                    co2emission();
                }else if(details.equals("oilleft")) {
                    oilleft();
                }else if(details.equals("waterusage")) {
                    waterclicked();
                }
            });
        }
    }

    @Override
    public void onstaticsdetailsclicked(String details) {

    }
    public void openPopulationDescriptionDialogue(){
        // Each of these helpers passes this activity both as the context and as the listener, plus
        // the same key the page sent as the third argument.
        StatisticsDialog statisticsDialog=new StatisticsDialog(this,this,"populationdescription");
        statisticsDialog.show();
        // A transparent window background replaces the default dialog frame, so only the dialog's
        // own layout is drawn.
        statisticsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    public void birthyearclicked(){
        StatisticsDialog statisticsDialog=new StatisticsDialog(this,this,"birthyeardescription");
        statisticsDialog.show();
        statisticsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }
    public void todaybirthyearclicked(){
        StatisticsDialog statisticsDialog=new StatisticsDialog(this,this,"todaybirthdetails");
        statisticsDialog.show();
        statisticsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }
    public void newspaperclicked(){
        StatisticsDialog statisticsDialog=new StatisticsDialog(this,this,"newspaperdetails");
        statisticsDialog.show();
        statisticsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    public void cellularphonesclicked(){
        StatisticsDialog statisticsDialog=new StatisticsDialog(this,this,"cellularphonedetails");
        statisticsDialog.show();
        statisticsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    public void internetUsers(){
        StatisticsDialog statisticsDialog=new StatisticsDialog(this,this,"internetUsers");
        statisticsDialog.show();
        statisticsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    public void computerssold(){
        StatisticsDialog statisticsDialog=new StatisticsDialog(this,this,"computerssold");
        statisticsDialog.show();
        statisticsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    public void forestloss(){
        StatisticsDialog statisticsDialog=new StatisticsDialog(this,this,"forestloss");
        statisticsDialog.show();
        statisticsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    public void co2emission(){
        StatisticsDialog statisticsDialog=new StatisticsDialog(this,this,"co2emission");
        statisticsDialog.show();
        statisticsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    public void oilleft(){
        StatisticsDialog statisticsDialog=new StatisticsDialog(this,this,"oilleft");
        statisticsDialog.show();
        statisticsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    public void waterclicked(){
        // The page key "waterusage" arrives here and is passed on unchanged, the same pattern as
        // the other helpers.
        StatisticsDialog statisticsDialog=new StatisticsDialog(this,this,"waterusage");
        statisticsDialog.show();
        statisticsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    /**
     * ButterKnife wires this to the back button's click during bind.
     */
    @OnClick(R.id.back_btn)
    public void backButtonClicked(){

        // Runs the default back handling, which closes this screen like the system back key.
        super.onBackPressed();

    }
}
