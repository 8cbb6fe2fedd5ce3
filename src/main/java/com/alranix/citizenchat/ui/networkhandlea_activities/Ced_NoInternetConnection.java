/*
 * Shows a no-connection screen whose button re-checks connectivity with Ced_ConnectionDetector.
 * When a connection is present, it restarts the app at Ced_MainActivity in a fresh task. Otherwise
 * it shows a short "still not connected" toast and keeps the user on this screen.
 */
package com.alranix.citizenchat.ui.networkhandlea_activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.base.activity.Ced_MainActivity;
import com.alranix.citizenchat.databinding.MagenativeNointernetconnectionBinding;

public class Ced_NoInternetConnection extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MagenativeNointernetconnectionBinding magenativeNointernetconnectionBinding = DataBindingUtil.setContentView(
                Ced_NoInternetConnection.this, R.layout.magenative_nointernetconnection);
        magenativeNointernetconnectionBinding.conti.setOnClickListener(v -> {
            Ced_ConnectionDetector connectionDetector = new Ced_ConnectionDetector(Ced_NoInternetConnection.this);
            boolean isInternetPresent = connectionDetector.isConnectingToInternet();
            if (isInternetPresent) {
                Intent simpleAct = new Intent(getApplicationContext(), Ced_MainActivity.class);
                // CLEAR_TASK only takes effect together with NEW_TASK. Together they wipe the back
                // stack, including this screen, so Ced_MainActivity becomes the task's root and
                // Back does not return here.
                simpleAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                simpleAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(simpleAct);
                // Applies the app's slide animations instead of the default transition for this
                // switch.
                Ced_NoInternetConnection.this.overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.stillnotconnected), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
