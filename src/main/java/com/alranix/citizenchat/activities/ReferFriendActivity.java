/*
 * Requests the user's referral code by user ID when the screen is created, keeps it in
 * referralCode and shows it. The share button puts the invitation text followed by that code into
 * a plain-text send intent behind a chooser. The two steps share only the referralCode field,
 * which stays empty until the request succeeds.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlobalValues;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "Refer the app": shows the user's own referral code, fetched from the server, and shares the
 * invitation message with it through any app.
 */
public class ReferFriendActivity extends AppCompatActivity {
    PrefManager prefManager;
    TextView referralCodeTv;
    /**
     * Starts empty, so a share tapped before the reply arrives sends the invitation text and a
     * trailing space with no code.
     */
    String referralCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_refer_friend);
        referralCodeTv = findViewById(R.id.referral_code_tv);
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.share_btn).setOnClickListener(v -> shareApp());
        getReferralCode();
    }

    public void getReferralCode() {
        String url = GlobalValues.NEW_GET_REFERRAL_CODE + "?userID=" + prefManager.getUserid();
        ApiService.getInstance().getRequest(url, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // Only a true success flag together with data.referralCode updates the field
                    // and the label. A false flag leaves both as they were, and a missing key is
                    // logged under REFERRAL_CODE.
                    if (response.getBoolean("success")) {
                        referralCode = response.getJSONObject("data").getString("referralCode");
                        referralCodeTv.setText(referralCode);
                    }
                } catch (JSONException e) {
                    LoggerHelper.e("REFERRAL_CODE", e.toString());
                }
            }

            // A failed request leaves the label and referralCode unchanged and shows no message to
            // the user.
            @Override
            public void onFailure(Exception exception) {
            }
        });
    }

    public void shareApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "CitizenChat");
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.invitationmsg) + " " + referralCode);
        // createChooser shows the app picker every time instead of reusing a default sharing app.
        startActivity(Intent.createChooser(shareIntent, getString(R.string.invite_app)));
    }
}
