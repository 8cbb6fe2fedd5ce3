/*
 * Answers from the system's active network, using the given context to reach the connectivity
 * service.
 */
package com.alranix.citizenchat.ui.networkhandlea_activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection.
 */
public class Ced_ConnectionDetector {
    private final Context context;

    public Ced_ConnectionDetector(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        }
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // No active network gives null and so false; isConnected does not test whether hosts on
        // the internet are reachable.
        return info != null && info.isConnected();
    }
}
