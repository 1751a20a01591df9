// Stand-in for Firebase Auth com.google.firebase.auth.TwitterAuthProvider.
package com.google.firebase.auth;

public class TwitterAuthProvider {
    /**
     * The secret is ignored, unlike Firebase.
     */
    public static AuthCredential getCredential(String token, String secret) {
        return new AuthCredential("twitter.com", token);
    }
}
