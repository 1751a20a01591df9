// Stand-in for Twitter Kit 3.x com.twitter.sdk.android.core.TwitterException (the stand-in log-in never fails).
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
}
