// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here serves: Google's config server can't be had, so the backend's values are whatever setServerValues was given (none at first); fetch takes them, activate makes them the ones read, and an unset key reads as "".
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    /** The config server's published values. */
    private static Map<String, String> serverValues = new HashMap<>();

    /** Values fetched and not yet activated, or null. */
    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * The backend's side, for a caller outside the app (a test, the start command): publishes the
     * values the server hands out from now on. Clients see them after their next fetch and activate.
     */
    public static synchronized void setServerValues(Map<String, String> values) {
        serverValues = new HashMap<>(values);
    }

    /** Takes the server's current values; they are not read until activate. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        synchronized (FirebaseRemoteConfig.class) {
            // The interval argument is ignored in this stub: every fetch copies the server's
            // current values, whereas Firebase keeps serving cached values until
            // minimumFetchIntervalInSeconds has passed.
            fetched = new HashMap<>(serverValues);
        }
        return Tasks.forResult(null);
    }

    /** Makes the fetched values the active ones; false when there was no new fetch to activate. */
    public Task<Boolean> activate() {
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        active = fetched;
        fetched = null;
        return Tasks.forResult(true);
    }

    /** An unset key reads as the empty string. */
    public String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
