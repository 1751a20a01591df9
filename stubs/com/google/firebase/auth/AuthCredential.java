// Stand-in for Firebase Auth com.google.firebase.auth.AuthCredential: a provider id and its token.
package com.google.firebase.auth;

public class AuthCredential {
    final String mProviderId;
    final String mToken;

    AuthCredential(String providerId, String token) {
        mProviderId = providerId;
        mToken = token;
    }
}
