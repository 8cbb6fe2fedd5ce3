// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which no registry here serves: nothing is sent; reports go to the log while collection is on.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;
    /**
     * Starts off, so nothing is logged until enabled, while real Crashlytics collects by default.
     */
    private boolean collectionEnabled;

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void log(String message) {
        if (collectionEnabled) {
            Log.i(TAG, message);
        }
    }

    public void recordException(Throwable throwable) {
        if (collectionEnabled) {
            Log.w(TAG, "recorded", throwable);
        }
    }
}
