// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid): see FirebaseInstanceId.
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getId();

    String getToken();
}
