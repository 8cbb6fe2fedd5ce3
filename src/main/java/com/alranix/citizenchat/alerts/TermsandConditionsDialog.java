/*
 * Shows the terms and conditions in a WebView inside a title-less dialog, with loader views
 * showing until the page finishes. onCreate binds the views, configures the WebView and its
 * client, then starts the load. onPageStarted hides the WebView, and onPageFinished shows it and
 * hides the loader group, spinner and text. The close icon dismisses the dialog.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.SignupActivity;

public class TermsandConditionsDialog extends Dialog {
    @BindView(R.id.imgv_close)
    ImageView imgv_close;

    @BindView(R.id.webView)
    WebView WebViewtxt;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.lodingtext_tv)
    TextView lodingtext_tv;
    @BindView(R.id.loader_group)
    Group loaderGroup;

    SignupActivity signupActivity;

    public TermsandConditionsDialog(Context context, SignupActivity signupActivit1) {
        super(context);
        this.signupActivity = signupActivit1;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.terms_and_conditions);
        ButterKnife.bind(this);
        // JavaScript stays off for the loaded page while zoom is enabled.
        WebViewtxt.getSettings().setJavaScriptEnabled(false);
        WebViewtxt.getSettings().setSupportZoom(true);
        WebViewtxt.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps link navigation inside this
                // WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs for every finished page, including ones reached through links. After
                // the first load the loader views are already hidden, so later loads only toggle
                // the WebView.
                WebViewtxt.setVisibility(View.VISIBLE);
                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                lodingtext_tv.setVisibility(View.GONE);
                spinKitView.clearAnimation();

                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Hiding the WebView while a page loads keeps a half-drawn page off screen.
                WebViewtxt.setVisibility(View.GONE);
                super.onPageStarted(view, url, favicon);
            }

        });
        // The load starts only after the client is set, so the first page also triggers the
        // callbacks above.
        WebViewtxt.loadUrl("http://www.files.example:8080/TERMS_AND_CONDITIONS_CitizenChat.pdf");
    }

    @OnClick(R.id.imgv_close)
    public void oncloseclick() {
        dismiss();
    }
}
