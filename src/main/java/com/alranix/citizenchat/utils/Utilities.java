/*
 * Static helpers that keep no state; each formats or checks one value per call. checkPermission
 * alone has a side effect: it may start the system permission dialog. The answer reaches the
 * activity's onRequestPermissionsResult with MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE as the
 * request code, and callers continue from there after a false.
 */
package com.alranix.citizenchat.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utilities {

    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;

    /**
     * True when storage may be read. Before Android M that is always so; otherwise, when it is not
     * yet granted and context is an activity, the permission is asked for and false is returned.
     */
    public static boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Any other context gets no dialog, only false, so the caller must ask on its own.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
        }
        return false;
    }

    /**
     * Epoch milliseconds as the time of day, e.g. "09:05 PM".
     */
    public static String getFormattedTime(long timeInMillis) {
        // hh is the 12-hour clock, so times from midnight to 1 AM show as 12; the AM/PM marker
        // follows the device language.
        return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(timeInMillis));
    }

    /**
     * Epoch milliseconds as day and time, for search results that may be from any day, e.g.
     * "14/11/2023 09:05 PM".
     */
    public static String getFilterFormattedTime(long timeInMillis) {
        return new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault()).format(new Date(timeInMillis));
    }

    /**
     * Seconds as hours, minutes and seconds, e.g. 95 gives "0:01:35" and 3725 "1:02:05".
     */
    public static String convertSecondsToHMmSs(long seconds) {
        long s = seconds % 60;
        long m = (seconds / 60) % 60;
        // Hours are not wrapped into days, e.g. 90000 gives "25:00:00".
        long h = seconds / 3600;
        // Locale.ROOT keeps the digits and layout the same whatever the device language.
        return String.format(Locale.ROOT, "%d:%02d:%02d", h, m, s);
    }

    /**
     * The local part of a JID, e.g. "12345@xmpp.example" gives "12345". A string without "@"
     * comes back whole.
     */
    public static String getUserIDFromJabberID(String jabberID) {
        if (jabberID == null) {
            return null;
        }
        // The first @ splits the string, so anything after the domain goes too, e.g.
        // "12345@host/phone" gives "12345".
        int at = jabberID.indexOf('@');
        return at == -1 ? jabberID : jabberID.substring(0, at);
    }

    /**
     * True exactly when NetworkUtil.getConnectivityStatusString would not give TYPE_NOT_CONNECTED,
     * since both make the same checks.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Whether a service of this class is running in the app.
     */
    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Integer.MAX_VALUE puts no cap on the list, and services match by fully qualified class
        // name. On newer Android versions the system lists only the caller's own services.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True for an http(s) address, the only kind loaded as a picture; null, "", "null" and local
     * paths give false.
     */
    public static boolean isStringFileUrl(String url) {
        if (url == null) {
            return false;
        }
        // Trimmed and lower-cased first, so leading spaces or an upper-case scheme still count.
        String lower = url.trim().toLowerCase(Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * Keeps letters, digits and spaces only, e.g. "Anu 🌸 (dev)!" gives "Anu  dev". Used for
     * XMPP nicknames.
     */
    public static String removeEmojiAndSymbolFromString(String text) {
        if (text == null) {
            return "";
        }
        // Letters and digits of any script and all whitespace, newlines included, stay. Removed
        // characters are not replaced, so the spaces around them remain, as in the doubled space
        // of the example.
        return text.replaceAll("[^\\p{L}\\p{N}\\s]", "");
    }
}
