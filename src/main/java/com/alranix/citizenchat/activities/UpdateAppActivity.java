/*
 * Shows an update message and sends the user to the app's store page. Text from the
 * "update_message" extra replaces the layout's default only when it is non-empty. The back key
 * closes every activity of the task instead of returning to an earlier screen.
 */
package com.alranix.citizenchat.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;

/**
 * Forced update screen, started by NavigationActivity with the "update_message" extra when the
 * remote update_info marks the update as forced. The only way on is the store page; "remind me
 * later" is hidden here because the update cannot be skipped.
 */
public class UpdateAppActivity extends AppCompatActivity {
    @BindView(R.id.update_btn)
    Button updateBtn;
    @BindView(R.id.message_tv)
    TextView updateInfoTv;
    @BindView(R.id.remind_later_tv)
    TextView remindMeLaterTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_app);
        ButterKnife.bind(this);
        String message = getIntent().getStringExtra("update_message");
        // A missing or empty message keeps the text set in the layout.
        if (message != null && message.length() > 0) {
            updateInfoTv.setText(message);
        }
        remindMeLaterTv.setVisibility(View.GONE);
    }

    @OnClick(R.id.update_btn)
    public void updateBtnClicked() {
        final String appPackageName = getPackageName();
        try {
            // Opens the store app through the market scheme. If no app handles that scheme, the
            // catch opens the same page on the web.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    @OnClick(R.id.remind_later_tv)
    public void remindMeLaterClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // A forced update closes the app instead of going back to the home screen.
        finishAffinity();
    }
}
