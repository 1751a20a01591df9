// Stand-in for Google Analytics v4 com.google.android.gms.analytics.Tracker: adds its tracking id and screen name to
// each hit, marks a hit that comes more than the session timeout after the one before as a session start ("&sc"),
// and hands it to GoogleAnalytics, which writes it to the log. Only what manager/Manager_GA calls.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private final GoogleAnalytics mAnalytics;
    private final Map<String, String> mParams = new HashMap<>();
    private long mSessionTimeoutMillis = 30 * 60 * 1000L;
    private long mLastHitMillis;

    Tracker(GoogleAnalytics analytics, String trackingId) {
        mAnalytics = analytics;
        mParams.put("&tid", trackingId);
    }

    public void setScreenName(String screenName) {
        mParams.put("&cd", screenName);
    }

    public void setSessionTimeout(long sessionTimeout) {
        mSessionTimeoutMillis = sessionTimeout * 1000L;
    }

    public void send(Map<String, String> params) {
        Map<String, String> aHit = new HashMap<>(mParams);
        aHit.putAll(params);
        long aNow = System.currentTimeMillis();
        if (mLastHitMillis == 0 || aNow - mLastHitMillis > mSessionTimeoutMillis)
            aHit.put("&sc", "start");
        mLastHitMillis = aNow;
        mAnalytics.send(aHit);
    }
}
