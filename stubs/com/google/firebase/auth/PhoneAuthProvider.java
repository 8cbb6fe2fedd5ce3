// Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which no registry here serves: no SMS goes out; the code "sent" is derived from the verification id (smsCodeFor).
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {

    /** Answers on the main thread with a verification id made from the number, as the SMS service would. */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        final String verificationId = "phone:" + options.phoneNumber;
        final OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Only onCodeSent is ever called; the real provider may also report automatic
                // completion or failure.
                callbacks.onCodeSent(verificationId, new ForceResendingToken());
            }
        });
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The 6-digit code "sent" for a verification id; tests read the code here. */
    public static String smsCodeFor(String verificationId) {
        // floorMod keeps negative hash codes in 0..999999, which %06d pads to six digits.
        return String.format(java.util.Locale.US, "%06d", Math.floorMod(verificationId.hashCode(), 1000000));
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {
    }
}
