/*
 * Routes SMMLog output to android.util.Log under SMMLog's tag; d, e, ex and uex write only while
 * SMMLog's debugging flag is on. Debug lines gain a caller prefix read from a fixed stack depth,
 * and ex and uex both log the message, then the formatted cause chain, as error lines.
 */
package com.cyrerio.smmlib.android;

import android.util.Log;

import com.cyrerio.smmlib.core.ISMMLogWrapper;
import com.cyrerio.smmlib.core.SMMLog;

final class SMMLogWrapper_AndroidApp implements ISMMLogWrapper {

    /**
     * Assumed depth of the original caller's frame; adding a call layer before d shifts which
     * frame is reported.
     */
    private static final int StackElementIndex = 4;

    @Override public void d(String text) {
        if (SMMLog.isDebugging()) {
            String callerClassName = Thread.currentThread().getStackTrace()[StackElementIndex].getClassName();
            // Prefix like MainActivity.onCreate:42, padded to 40 characters, then " - " and the
            // text.
            Log.d(SMMLog.getLogTag(), String.format("%-40s - %s", String.format("%s.%s:%d",
                    callerClassName.substring(callerClassName.lastIndexOf(".") + 1),
                    Thread.currentThread().getStackTrace()[StackElementIndex].getMethodName(),
                    Thread.currentThread().getStackTrace()[StackElementIndex].getLineNumber()), text));
        }
    }

    @Override public void e(String text) {
        if (SMMLog.isDebugging()) {
            Log.e(SMMLog.getLogTag(), text);
        }
    }

    @Override public void ex(Throwable throwable, String extraMessage) {
        if (SMMLog.isDebugging()) {
            e(extraMessage);
            e(SMMLog.getStackTrace(throwable));
        }
    }

    @Override public void uex(Throwable throwable, String extraMessage) {
        if (SMMLog.isDebugging()) {
            e(extraMessage);
            e(SMMLog.getStackTrace(throwable));
        }
    }

    @Override public void report(String delimiter, String text) {
    }

    @Override public String getCurrentThreadStackTrace() {
        StringBuilder SB = new StringBuilder();
        for(int I = 0; I < Thread.currentThread().getStackTrace().length; I++) {
            SB.append(Thread.currentThread().getStackTrace()[I].toString() + "\n");
        }
        return SB.toString();
    }
}
