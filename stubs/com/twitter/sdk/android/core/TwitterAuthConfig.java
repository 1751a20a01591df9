// Stand-in for Twitter Kit 3.x com.twitter.sdk.android.core.TwitterAuthConfig (only handed to TwitterConfig.Builder).
package com.twitter.sdk.android.core;

public class TwitterAuthConfig {
    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
    }
}
