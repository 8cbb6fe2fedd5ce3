/*
 * Previews a chat wallpaper and can apply it as the user's chat background. When the launching
 * intent sets isFromThemes, the image at themeUrl is loaded into the preview and the apply button
 * is shown; otherwise the button is hidden and nothing is loaded. Applying saves the URL and the
 * source tag "STORE" in PrefManager, returns RESULT_OK to the caller and finishes. The language
 * and dark mode are set before the layout is inflated.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

public class ChatWallpaperPreviewActivity extends AppCompatActivity {
    @BindView(R.id.chat_recyclerview2)
    ImageView chatRecyclerview2;
    @BindView(R.id.apply_theme_btn_new)
    TextView applyThemeBtn;
    @BindView(R.id.constraintLayout29)
    ConstraintLayout constraintLayout29;

    PrefManager prefManager;
    /**
     * These defaults stay in place when the intent carries no extras.
     */
    boolean isFromThemes = false;
    String themeUrl = "";
    SnackBarUtil snackBarUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //set and apply language
        prefManager = PrefManager.getInstance();
        // Runs after prefManager is assigned and before setContentView, so the inflated layout
        // uses the saved language.
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_chat_wallpaper_preview);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isFromThemes = bundle.getBoolean("isFromThemes", false);
            themeUrl = bundle.getString("themeUrl");
        }
        // Only previews opened from the theme list load an image and offer the apply button; for
        // any other caller the preview shows whatever the layout itself defines.
        if (isFromThemes) {
            applyThemeBtn.setVisibility(View.VISIBLE);
            GlideApp.with(this)
                    .load(themeUrl)
                    .centerCrop()
                    .into(chatRecyclerview2);

        } else {
            applyThemeBtn.setVisibility(View.GONE);

        }


    }
    private void displaySnackBarUtil(String message) {
        // Builds a SnackBarUtil anchored on constraintLayout29 with the given message and keeps it
        // in snackBarUtil.
        snackBarUtil = new SnackBarUtil(this, constraintLayout29, message);
    }
    //set and apply language
    public void applyLanguage() {
        // Makes the stored language code the default Locale and the resources' locale, so strings
        // read afterwards come from that language.
        Locale myLocale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;

        Resources res = getResources();
        Configuration configuration = res.getConfiguration();
        configuration.locale = myLocale;
        res.updateConfiguration(configuration, res.getDisplayMetrics());
    }

    @OnClick(R.id.back_btn)
    public void onBackBtnClicked() {
        // Gives the on-screen back button the same effect as the system back action.
        super.onBackPressed();
    }


    @OnClick(R.id.apply_theme_btn_new)
    public void applyThemeButtonClicked() {
        // The loader is shown and made non-cancelable before the preferences are written; finish
        // follows at once.
        CustomLoader customLoader = new CustomLoader(ChatWallpaperPreviewActivity.this, getString(R.string.applying_theme));
        customLoader.show();
        customLoader.setCancelable(false);
        // Records the chosen URL together with the source tag "STORE".
        prefManager.setChatWallpaperUrl(themeUrl);
        prefManager.setChatWallFrom("STORE");
        displaySnackBarUtil(getString(R.string.theme_applied_successfully));

        Intent i = new Intent();
        // The empty intent carries no data; RESULT_OK alone tells the caller the theme was
        // applied.
        setResult(RESULT_OK, i);
        finish();
    }
}
