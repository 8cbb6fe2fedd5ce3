/*
 * Shows a product description by wrapping HTML passed in the fragment arguments in a styled page
 * and loading it into a WebView. onCreateView first sets WebView force-dark from the session's
 * dark-mode flag. It then picks Arabic or Latin font files by store locale and, where the feature
 * is supported, sets force-dark again from the system night mode, so that later setting wins. The
 * chosen font names go into static fields shared by every instance, and the page's @font-face rule
 * is built from them.
 */
package com.alranix.citizenchat.ui.productsection.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.databinding.MagenativeFragmentLoadDescriptionBinding;
import com.alranix.citizenchat.utils.Ced_SessionManagement;

import java.util.Objects;

public class Ced_LoadDescription extends Fragment {

    /**
     * Static and reassigned on every view creation, so the most recent locale check decides the
     * value for all instances.
     */
    public static String FONT_REGULAR = "CeliasRegular.ttf";
    public Ced_SessionManagement cedSessionManagement;
    public static String FONT_BOLD = "CeliasBold.ttf";


    public Ced_LoadDescription() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        MagenativeFragmentLoadDescriptionBinding magenativeFragmentLoadDescriptionBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.magenative_fragment_load_description, null, false);
        cedSessionManagement = new Ced_SessionManagement(getContext());
        WebView descWebView = magenativeFragmentLoadDescriptionBinding.MageNativeLoaddescriptanddetail;
       try{
           if(cedSessionManagement.iSDarkModeOn()) {
               if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                   WebSettingsCompat.setForceDark(descWebView.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
               }

           }else {
               WebSettingsCompat.setForceDark(descWebView.getSettings(), WebSettingsCompat.FORCE_DARK_OFF);

           }
       }catch (Exception e){
           e.printStackTrace();
       }

        try {
            // This is a substring match: a locale such as "ar_SA" selects the DIN fonts, while
            // "en" selects the Celias ones. A null locale throws here, and the catch below then
            // skips both the font choice and the night-mode block, leaving the previous static
            // values in place.
            if (Objects.requireNonNull(cedSessionManagement.getStoreLocale()).contains("ar")) {
                FONT_BOLD = "DINBold.ttf";
                FONT_REGULAR = "DINRegular.ttf";
            } else {
                FONT_BOLD = "CeliasBold.ttf";
                FONT_REGULAR = "CeliasRegular.ttf";
            }
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {

                // Masks out the night bits of uiMode; an undefined night state is treated the same
                // as light.
                switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                    case Configuration.UI_MODE_NIGHT_UNDEFINED:
                    case Configuration.UI_MODE_NIGHT_NO:
                        // Night mode is not active, we're using the light theme
                        WebSettingsCompat.setForceDark(descWebView.getSettings(), WebSettingsCompat.FORCE_DARK_OFF);
                        break;
                    case Configuration.UI_MODE_NIGHT_YES:
                        // Night mode is active, we're using dark theme
                        WebSettingsCompat.setForceDark(descWebView.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
                        break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        String data = "";

        if (getArguments() != null) {


            String htmlData = getArguments().getString("htmldata");

            // With FONT_REGULAR set to "DINRegular.ttf", the rule declares a family named
            // "DINRegular" loaded from the app's asset fonts folder. Images are capped at the view
            // width with their aspect ratio kept.
            data = "<html><style type='text/css'>@font-face {font-family:" + FONT_REGULAR.replace(".ttf", "").trim() + "; src: url('file:///android_asset/fonts/" + FONT_REGULAR + "'); } body p {color: #000000;font-family: spqr;} img{max-width: 100%; width:auto; height: auto;}</style><body ><p align=justify style=font-size: 50px; font-family: spqr; color: #000000;>" + htmlData + "</p> </body></html>";

        }
        // Loaded with a null base URL; when there are no arguments the empty string is loaded,
        // leaving the view blank.
        descWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);


        return magenativeFragmentLoadDescriptionBinding.getRoot();
    }
}
