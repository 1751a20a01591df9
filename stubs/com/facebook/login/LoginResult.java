// Stand-in for the Facebook SDK com.facebook.login.LoginResult.
package com.facebook.login;

import com.facebook.AccessToken;

/**
 * Holds only the token, without Facebook's permission sets.
 */
public class LoginResult {
    private final AccessToken mAccessToken;

    public LoginResult(AccessToken accessToken) {
        mAccessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return mAccessToken;
    }
}
