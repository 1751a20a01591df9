// Stand-in for Twitter Kit 3.x com.twitter.sdk.android.core.Twitter: no Twitter service here.
package com.twitter.sdk.android.core;

import android.util.Log;

public class Twitter {
    public static void initialize(TwitterConfig config) {
        Log.i("Twitter", "initialize (stand-in)");
    }
}
