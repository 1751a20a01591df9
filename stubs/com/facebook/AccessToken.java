// Stand-in for the Facebook SDK com.facebook.AccessToken.
package com.facebook;

public class AccessToken {
    private final String mToken;

    public AccessToken(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }
}
