// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry here serves: an instance that records nothing.
package com.google.firebase.analytics;

import android.content.Context;

/**
 * Has no event logging methods, unlike the real class.
 */
public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
