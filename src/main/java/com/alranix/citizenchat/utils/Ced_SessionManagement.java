/*
 * Reads and writes one private preferences file through the application context, so no activity is
 * held. getCed_sessionManagement hands out one shared instance. The public constructor can make
 * more, all backed by the same file.
 */
package com.alranix.citizenchat.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The shop's stored settings: store, locale, theme and the category menus kept as JSON.
 */
public class Ced_SessionManagement {
    private static final String PREF_NAME = "MageNative_Store";
    private static Ced_SessionManagement ced_sessionManagement;
    private final SharedPreferences pref;

    public Ced_SessionManagement(Context context) {
        pref = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized Ced_SessionManagement getCed_sessionManagement(Context context) {
        if (ced_sessionManagement == null) {
            ced_sessionManagement = new Ced_SessionManagement(context);
        }
        return ced_sessionManagement;
    }

    public String getStoreId() {
        // The defaults when nothing is stored are store "1", locale "en" and dark mode off.
        return pref.getString("storeId", "1");
    }

    public void saveStoreId(String storeId) {
        // apply writes to disk in the background; reads right after it already see the new value.
        pref.edit().putString("storeId", storeId).apply();
    }

    public String getStoreLocale() {
        return pref.getString("storeLocale", "en");
    }

    public boolean iSDarkModeOn() {
        return pref.getBoolean("darkMode", false);
    }

    /** The main categories as a JSON array text; "[]" when none are stored. */
    public String getCategories() {
        return pref.getString("categories", "[]");
    }

    public String getSpecialCategories() {
        return pref.getString("specialCategories", "[]");
    }

    public void clear() {
        // Removes every key, so each getter falls back to its default.
        pref.edit().clear().apply();
    }
}
