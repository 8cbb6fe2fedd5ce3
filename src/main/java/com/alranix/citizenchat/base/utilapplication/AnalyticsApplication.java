/*
 * Static fields, so every screen in the process shares one copy and nothing survives a process
 * restart.
 */
package com.alranix.citizenchat.base.utilapplication;

import android.app.Application;

/**
 * The shop module's application class. It keeps the home page's cached answers, which a logout
 * clears so the home page loads afresh.
 */
public class AnalyticsApplication extends Application {
    public static String productresponse = "";
    public static String categoryresponse = "";
    public static String dealResponse = "";
    public static boolean loadedproducts = false;
    public static boolean loadeddeal = false;
}
