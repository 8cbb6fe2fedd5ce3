// Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which no registry here serves: the result of a sign-in; the code reads nothing from it.
package com.google.firebase.auth;

/**
 * Empty, unlike the real one with getUser.
 */
public interface AuthResult {
}
