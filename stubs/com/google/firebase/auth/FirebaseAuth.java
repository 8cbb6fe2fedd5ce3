// Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which no registry here serves: phone sign-in checked locally against the code PhoneAuthProvider "sent".
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    /**
     * Needs no FirebaseApp, while the real getInstance throws IllegalStateException without a
     * default app.
     */
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Succeeds when the entered code is the one sent for the credential's verification id. */
    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String sent = PhoneAuthProvider.smsCodeFor(credential.getVerificationId());
        if (sent.equals(credential.getSmsCode())) {
            return Tasks.forResult(new AuthResult() { });
        }
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                "The sms verification code used to create the phone auth credential is invalid."));
    }
}
