// Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which no registry here serves: raised when a verification code does not match.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {

    /**
     * No error code here, unlike the real exception.
     */
    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
