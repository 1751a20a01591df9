/*
 * Small helpers for the library: a debug log line with the library prefix, and a test for whether
 * the caller runs on the main looper.
 */
package com.cyrelix.android.robustdrawable;

import android.os.Looper;

import com.cyrelix.lib.core.JMLog;

final class Tool {
    static void log(String pLog) {
        JMLog.d("RD] " + pLog);
    }

    static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
