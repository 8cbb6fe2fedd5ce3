/*
 * Shows an unauthorised-request error screen whose button restarts the app at Ced_MainActivity in
 * a cleared task. The user lands on a fresh main screen with no earlier activities behind it.
 */
package com.alranix.citizenchat.ui.networkhandlea_activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.base.activity.Ced_MainActivity;

public class Ced_UnAuthorised_RequestError extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.magenative_activity_un_authourized_request_error);
        TextView btnNavMainActivity = findViewById(R.id.conti);
        btnNavMainActivity.setOnClickListener(v -> {
            Intent simpleAct = new Intent(getApplicationContext(), Ced_MainActivity.class);
            simpleAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            simpleAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(simpleAct);
            Ced_UnAuthorised_RequestError.this.overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
            // The cleared task already removes this activity, so finish is a redundant guard that
            // ends it explicitly.
            finish();
        });
    }
}
