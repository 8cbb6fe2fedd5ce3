/*
 * Stores the customer's login values in their own private preferences file, apart from the store
 * settings. The private constructor and the synchronized getShredPrefs give one instance per
 * process, built on the application context.
 */
package com.alranix.citizenchat.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * The shop customer's login session.
 */
public class Ced_SessionManagement_login {
    private static final String PREF_NAME = "MageNative_Login";
    private static Ced_SessionManagement_login shredPrefs;
    private final SharedPreferences pref;

    private Ced_SessionManagement_login(Context context) {
        pref = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized Ced_SessionManagement_login getShredPrefs(Context context) {
        if (shredPrefs == null) {
            shredPrefs = new Ced_SessionManagement_login(context);
        }
        return shredPrefs;
    }

    public boolean isLoggedIn() {
        // False until something stores IsLoggedIn, and false again after logoutUser.
        return pref.getBoolean("IsLoggedIn", false);
    }

    public String getName() {
        // Every string getter returns an empty string when its key is absent.
        return pref.getString("name", "");
    }

    public void saveName(String name) {
        pref.edit().putString("name", name).apply();
    }

    public String getCustomerId() {
        return pref.getString("customerId", "");
    }

    public String getHashKey() {
        return pref.getString("hashKey", "");
    }

    public String getGender() {
        return pref.getString("gender", "");
    }

    public String getUserProfilePicUrl() {
        return pref.getString("profilePicUrl", "");
    }

    public void saveUserProfilePicUrl(String url) {
        pref.edit().putString("profilePicUrl", url).apply();
    }

    /** The stored customer details; "Email" is the one the screens read. */
    public HashMap<String, String> getUserDetails() {
        // Builds a new map on each call holding only Email, so changes to the map are not saved.
        HashMap<String, String> user = new HashMap<>();
        user.put("Email", pref.getString("Email", ""));
        return user;
    }

    public void logoutUser() {
        // Clears every key in this file, including the hash key and the profile picture URL; the
        // store settings file is untouched.
        pref.edit().clear().apply();
    }
}
