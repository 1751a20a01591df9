// Stand-in for Firebase Auth com.google.firebase.auth.UserInfo: the profile of a user at one provider.
package com.google.firebase.auth;

/**
 * An interface in Firebase, which also has photo and phone getters.
 */
public class UserInfo {
    private final String mProviderId;
    private final String mUid;
    private final String mDisplayName;
    private final String mEmail;

    UserInfo(String providerId, String uid, String displayName, String email) {
        mProviderId = providerId;
        mUid = uid;
        mDisplayName = displayName;
        mEmail = email;
    }

    public String getProviderId() {
        return mProviderId;
    }

    public String getUid() {
        return mUid;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public String getEmail() {
        return mEmail;
    }
}
