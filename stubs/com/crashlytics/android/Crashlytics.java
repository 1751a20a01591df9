// Stand-in for Fabric Crashlytics com.crashlytics.android.Crashlytics (deprecated SDK): a non-fatal exception goes to
// the log only. Only what CPostingLists calls.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "non-fatal exception", throwable);
    }
}
