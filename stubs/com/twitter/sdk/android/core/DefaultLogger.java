// Stand-in for Twitter Kit 3.x com.twitter.sdk.android.core.DefaultLogger (only handed to TwitterConfig.Builder).
package com.twitter.sdk.android.core;

public class DefaultLogger {
    public DefaultLogger(int logLevel) {
    }
}
