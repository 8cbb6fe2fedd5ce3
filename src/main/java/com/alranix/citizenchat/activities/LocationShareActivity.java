package com.alranix.citizenchat.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.EasyLocationProvider;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.google.android.gms.common.api.GoogleApiClient;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.single.PermissionListener;

/**
 * Finds the device's current position and, on send, hands it back to the chat as the doubles
 * "latitude" and "longitude" with RESULT_OK. Without a fix the chat gets (0, 0), which it rejects.
 */
public class LocationShareActivity extends AppCompatActivity {

    PrefManager prefManager;
    EasyLocationProvider easyLocationProvider;
    TextView locationTv;
    double latitude = 0, longitude = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_location_share);
        locationTv = findViewById(R.id.location_tv);
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.send_location_btn).setOnClickListener(this::sendLocationClicked);

        Dexter.withActivity(this).withPermission(Manifest.permission.ACCESS_FINE_LOCATION).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                fetchLocation();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                Toast.makeText(LocationShareActivity.this, getString(R.string.Permission_Denied), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).check();
    }

    private void fetchLocation() {
        easyLocationProvider = new EasyLocationProvider.Builder(this)
                .setListener(new EasyLocationProvider.EasyLocationCallback() {
                    @Override
                    public void onGoogleAPIClient(GoogleApiClient googleApiClient, String message) {
                        LoggerHelper.e("EasyLocationProvider", "onGoogleAPIClient: " + message);
                    }

                    @Override
                    public void onLocationUpdated(double lat, double lon) {
                        latitude = lat;
                        longitude = lon;
                        runOnUiThread(() -> locationTv.setText(lat + ", " + lon));
                    }

                    @Override
                    public void onLocationUpdateRemoved() {
                    }
                }).build();
        getLifecycle().addObserver(easyLocationProvider);
    }

    public void sendLocationClicked(View view) {
        Intent intent = new Intent();
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        setResult(RESULT_OK, intent);
        finish();
    }
}
