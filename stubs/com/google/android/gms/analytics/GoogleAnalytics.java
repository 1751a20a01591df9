// Stand-in for Google Analytics v4 (Play services, sunset) com.google.android.gms.analytics.GoogleAnalytics: hits go to
// the log only, at once (there is no dispatch), and to the Logger set. Only what manager/Manager_GA calls.
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class GoogleAnalytics {

    static final String TAG = "GoogleAnalytics";

    private static GoogleAnalytics sInstance;

    private Logger mLogger;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null)
            sInstance = new GoogleAnalytics();
        return sInstance;
    }

    public void setLocalDispatchPeriod(int dispatchPeriodInSeconds) {
        Log.i(TAG, "local dispatch period " + dispatchPeriodInSeconds + " s: hits are written to the log at once");
    }

    public void setLogger(Logger logger) {
        mLogger = logger;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId);
    }

    void send(Map<String, String> hit) {
        Log.i(TAG, hit.toString());
        if (mLogger != null)
            mLogger.info("Hit sent: " + hit);
    }
}
