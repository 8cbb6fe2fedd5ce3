/*
 * Holds one shared Volley RequestQueue for the app and supplies the URL rewriter that its HTTP
 * stack calls for each request. getInstance creates the singleton from the application context and
 * builds the queue at once. rewriteUrl consults getBaseUrlOverride on every call. If a base is
 * set, it keeps everything from the path onward and replaces what comes before it.
 */
package com.alranix.citizenchat.helpers;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.alranix.citizenchat.app.MyApplication;

/**
 * The one Volley queue of the app. Callers either add to it through addToRequestQueue or take
 * getRequestQueue() and add themselves; both end on the same queue, so both pass the base-URL
 * override below.
 */
public class RequestQueueSingleton {

    /**
     * Name of the one setting that moves the app's requests to another server: a system property,
     * or else a key in the app's "CitizenChat" preferences, holding a base address such as
     * "http://127.0.0.1:8080". When it is set, every http(s) request keeps its path and query and
     * goes to that scheme, host and port instead. Volley (this queue), ApiService (which queues
     * here), RetrofitServiceGenerator and the file uploads and downloads made with OkHttp or
     * URLConnection all read it through rewriteUrl. Unset, nothing changes.
     */
    public static final String BASE_URL_OVERRIDE_KEY = "citizenchat.base_url";

    private static final String PREF_NAME = "CitizenChat";

    /**
     * Created on the first getInstance call, under the class lock.
     */
    private static RequestQueueSingleton mInstance;
    private RequestQueue mRequestQueue;
    private final Context mCtx;

    private RequestQueueSingleton(Context context) {
        // The application context, so the queue does not hold on to an activity.
        mCtx = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Built here already, so the queue exists before getInstance returns.
        mRequestQueue = getRequestQueue();
    }

    /**
     * Only the first caller's context is used; once the instance exists, later contexts are
     * ignored.
     */
    public static synchronized RequestQueueSingleton getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new RequestQueueSingleton(context);
        }
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // HurlStack asks the rewriter for each request's URL just before it connects.
            mRequestQueue = Volley.newRequestQueue(mCtx, new HurlStack(RequestQueueSingleton::rewriteUrl));
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }

    /**
     * The override base address without a trailing "/", or null when none is set.
     */
    public static String getBaseUrlOverride() {
        String base = System.getProperty(BASE_URL_OVERRIDE_KEY);
        // Preferences are read only when the property is absent or empty, and only once
        // MyApplication has a context.
        if ((base == null || base.isEmpty()) && MyApplication.getContext() != null) {
            base = MyApplication.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                    .getString(BASE_URL_OVERRIDE_KEY, null);
        }
        // A value of only whitespace counts as unset.
        if (base == null || base.trim().isEmpty()) {
            return null;
        }
        base = base.trim();
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base;
    }

    /**
     * Swaps the scheme, host and port of an http(s) URL for the override base address. For
     * example, with the base "http://127.0.0.1:8080",
     * "https://backend.example/api/cc-user/getThemeUrl?userID=5" becomes
     * "http://127.0.0.1:8080/api/cc-user/getThemeUrl?userID=5". Without an override, or for other
     * schemes, the URL is returned unchanged.
     */
    public static String rewriteUrl(String url) {
        // Read again on every call, so a changed property or preference applies to the very next
        // request.
        String base = getBaseUrlOverride();
        if (base == null || url == null) {
            return url;
        }
        String lower = url.toLowerCase();
        if (!lower.startsWith("http://") && !lower.startsWith("https://")) {
            return url;
        }
        int hostStart = url.indexOf("://") + 3;
        int pathStart = url.length();
        for (char c : new char[]{'/', '?', '#'}) {
            int index = url.indexOf(c, hostStart);
            if (index != -1 && index < pathStart) {
                pathStart = index;
            }
        }
        return base + url.substring(pathStart);
    }
}
