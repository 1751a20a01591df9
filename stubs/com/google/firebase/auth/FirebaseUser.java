// Stand-in for Firebase Auth com.google.firebase.auth.FirebaseUser: a signed-in user.
package com.google.firebase.auth;

import java.util.Collections;
import java.util.List;

/**
 * Lacks Firebase's getUid and getEmail.
 */
public class FirebaseUser {
    private final List<UserInfo> mProviderData;

    FirebaseUser(UserInfo providerInfo) {
        mProviderData = Collections.singletonList(providerInfo);
    }

    public List<UserInfo> getProviderData() {
        return mProviderData;
    }
}
