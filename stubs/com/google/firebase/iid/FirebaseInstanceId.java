// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid): the real library needs a FirebaseApp made from google-services values and Google's push servers to hand out a token, and neither can be had here; this one hands out a random token made once per process.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;
    /**
     * A new id for each process, while the real id persists across launches until the app data is
     * cleared.
     */
    private final String id = UUID.randomUUID().toString();
    private final String token = id + ":" + UUID.randomUUID().toString().replace("-", "");

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /** Completes at once with this instance's id and token. */
    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
