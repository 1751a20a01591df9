// Stand-in for Firebase Auth com.google.firebase.auth.AuthResult.
package com.google.firebase.auth;

/**
 * An interface in Firebase.
 */
public class AuthResult {
    private final FirebaseUser mUser;

    AuthResult(FirebaseUser user) {
        mUser = user;
    }

    public FirebaseUser getUser() {
        return mUser;
    }
}
