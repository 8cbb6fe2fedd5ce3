// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here serves: there is no config server and the code sets no defaults, so fetches bring nothing new and every key reads as unset.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Completes at once: no server answers, so nothing is fetched. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    /** Nothing was fetched, so activating changes nothing. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /** An unset key reads as the empty string. */
    public String getString(String key) {
        return "";
    }
}
