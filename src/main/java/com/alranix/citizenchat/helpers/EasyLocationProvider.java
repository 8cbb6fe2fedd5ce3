/*
 * Connects a GoogleApiClient when the observed lifecycle starts. It then checks that the device
 * settings can serve a LocationRequest built from the Builder's interval, fastest interval and
 * priority, and only after that requests fused updates on the main thread. A connection or
 * settings failure sets failed and posts an EnableLocationRequestEvent, and
 * initializeOnFailureStatus retries only while that flag is set. The provider must be added as an
 * observer of a Lifecycle, or onStart and onDestroy never run.
 */
package com.alranix.citizenchat.helpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alranix.citizenchat.events.EnableLocationRequestEvent;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

import org.greenrobot.eventbus.EventBus;

/**
 * Periodic location fixes for a screen, tied to its lifecycle: updates start when the lifecycle
 * starts and stop when it is destroyed. Built with Builder; each fix goes to
 * EasyLocationCallback.onLocationUpdated. When the device's location settings can't serve the
 * request, an EnableLocationRequestEvent is posted so the screen can ask the user to turn location
 * on; initializeOnFailureStatus then tries again.
 */
public class EasyLocationProvider implements LifecycleObserver {

    private static final String TAG = "EasyLocationProvider";

    private final Context context;
    private final EasyLocationCallback callback;
    private final long interval;
    private final long fastestInterval;
    private final int priority;

    private GoogleApiClient googleApiClient;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationRequest locationRequest;
    /**
     * True only between a started request and removeUpdates, so removal and
     * onLocationUpdateRemoved happen at most once per request.
     */
    private boolean requestingUpdates = false;
    /**
     * Set by onFailure and cleared when a retry begins or updates start; initializeOnFailureStatus
     * does nothing while it is false.
     */
    private boolean failed = false;
    /**
     * Set on destroy and never cleared, so a settings check that succeeds late can no longer start
     * updates.
     */
    private boolean destroyed = false;

    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(@NonNull LocationResult locationResult) {
            // Only the newest fix in the result is passed on, as latitude and longitude.
            Location location = locationResult.getLastLocation();
            if (location != null && callback != null)
                callback.onLocationUpdated(location.getLatitude(), location.getLongitude());
        }
    };

    private EasyLocationProvider(Builder builder) {
        this.context = builder.context;
        this.callback = builder.callback;
        this.interval = builder.interval;
        this.fastestInterval = builder.fastestInterval;
        this.priority = builder.priority;
    }

    public interface EasyLocationCallback {
        void onGoogleAPIClient(GoogleApiClient googleApiClient, String message);

        void onLocationUpdated(double latitude, double longitude);

        void onLocationUpdateRemoved();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart() {
        // A later ON_START reuses the existing client instead of building another.
        if (googleApiClient == null)
            connectGoogleApiClient();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        destroyed = true;
        // Updates stop only on destroy, not on stop, so fixes keep arriving while the screen is in
        // the background.
        removeUpdates();
    }

    private void connectGoogleApiClient() {
        googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle bundle) {
                        if (callback != null)
                            callback.onGoogleAPIClient(googleApiClient, "Connected");
                        // The settings check runs only after the client connects, and updates are
                        // requested only after that check succeeds.
                        checkSettingsAndRequestUpdates();
                    }

                    @Override
                    public void onConnectionSuspended(int i) {
                        if (callback != null)
                            callback.onGoogleAPIClient(googleApiClient, "Connection Suspended");
                    }
                })
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                        if (callback != null)
                            callback.onGoogleAPIClient(googleApiClient, "Connection Failed: " + connectionResult.getErrorMessage());
                        // A connection failure is handled like a settings failure, so the screen
                        // is asked to get location turned on.
                        onFailure();
                    }
                })
                .build();
        googleApiClient.connect();
    }

    @SuppressWarnings("deprecation")
    private void checkSettingsAndRequestUpdates() {
        // Each check builds the request again from the stored interval, fastest interval and
        // priority.
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(interval);
        locationRequest.setFastestInterval(fastestInterval);
        locationRequest.setPriority(priority);

        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true)
                .build();
        // The check runs asynchronously, so its listeners may fire after onDestroy; the destroyed
        // test covers that case.
        LocationServices.getSettingsClient(context).checkLocationSettings(settingsRequest)
                .addOnSuccessListener(response -> {
                    if (!destroyed)
                        requestLocationUpdates();
                })
                .addOnFailureListener(e -> {
                    LoggerHelper.e(TAG, "Location settings not satisfied: " + e.getMessage());
                    onFailure();
                });
    }

    @SuppressLint("MissingPermission")
    private void requestLocationUpdates() {
        // Clearing failed here means a later initializeOnFailureStatus call is ignored while
        // updates run.
        failed = false;
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        // Fixes are delivered on the main looper, so onLocationUpdated runs on the UI thread.
        // Location permission must already be granted when this runs.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
        requestingUpdates = true;
    }

    private void onFailure() {
        failed = true;
        // The event goes to whatever subscriber is registered on the default bus, and the provider
        // waits until initializeOnFailureStatus is called.
        EventBus.getDefault().post(new EnableLocationRequestEvent());
    }

    /**
     * After a failure (location off, settings declined), starts over: connects again, checks the
     * settings and requests updates.
     */
    public void initializeOnFailureStatus() {
        if (!failed)
            return;
        failed = false;
        // A client that is still connected only needs the settings check again; otherwise a new
        // client replaces the field and connects.
        if (googleApiClient != null && googleApiClient.isConnected())
            checkSettingsAndRequestUpdates();
        else
            connectGoogleApiClient();
    }

    public void removeUpdates() {
        // Both conditions must hold. Calling this before updates start, or calling it twice, skips
        // the removal and the callback.
        if (fusedLocationClient != null && requestingUpdates) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
            requestingUpdates = false;
            if (callback != null)
                callback.onLocationUpdateRemoved();
        }
        // The client disconnects even when no updates were running, e.g. after a failed settings
        // check.
        if (googleApiClient != null && googleApiClient.isConnected())
            googleApiClient.disconnect();
    }

    public static class Builder {
        private final Context context;
        private EasyLocationCallback callback;
        /**
         * Defaults: a fix every 10000 ms, never more often than every 5000 ms, at high accuracy.
         */
        private long interval = 10000;
        private long fastestInterval = 5000;
        private int priority = LocationRequest.PRIORITY_HIGH_ACCURACY;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(EasyLocationCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        public Builder setFastestInterval(long fastestInterval) {
            this.fastestInterval = fastestInterval;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public EasyLocationProvider build() {
            return new EasyLocationProvider(this);
        }
    }
}
