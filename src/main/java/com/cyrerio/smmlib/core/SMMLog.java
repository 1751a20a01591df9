/*
 * Static logging facade: init stores the tag, debugging flag and backend, and each call forwards
 * to the backend when one is set. Without one, d, e, ex and uex print to the console only while
 * debugging, report does nothing and getCurrentThreadStackTrace returns an empty string.
 */
package com.cyrerio.smmlib.core;

public class SMMLog {

    public static final String LogDelim_CaughtException = "CaughtException";
    public static final String LogDelim_UncaughtException = "UncaughtException";
    private static String sLogTag = null;
    private static ISMMLogWrapper sLogWrapper = null;
    private static boolean sIsDebugging = false;

    public static String getLogTag() {
        return sLogTag;
    }
    public static boolean isDebugging() {
        return sIsDebugging;
    }
    public static void setDebugging(boolean debugging) {
        sIsDebugging = debugging;
    }
    public static void init(String logTag, boolean isDebugging, ISMMLogWrapper logWrapper) {

        sLogWrapper = logWrapper;
        sLogTag = logTag;

        setDebugging(isDebugging);
    }
    public static void setLogWrapper(ISMMLogWrapper logWrapper) {
        sLogWrapper = logWrapper;
    }
    /**
     * Null text is dropped before the backend is consulted, so a backend never receives null from
     * here.
     */
    public static void d(String text) {
        if (text == null) { return; }
        if (sLogWrapper == null) {
            if (!sIsDebugging) { return; }
            System.out.println(text);
        }
        else {
            sLogWrapper.d(text);
        }
    }
    public static void e(String text) {
        if (text == null) { return; }
        if (sLogWrapper == null) {
            if (!sIsDebugging) { return; }
            System.err.println(text);
        }
        else {
            sLogWrapper.e(text);
        }
    }
    public static void e(Throwable throwable) {
        e(getStackTrace(throwable));
    }
    public static void ex(Throwable throwable) {
        ex(throwable, "");
    }
    /**
     * No null check on extraMessage here, unlike d and e, so a backend may receive null.
     */
    public static void ex(Throwable throwable, String extraMessage) {
        if (sLogWrapper == null) {
            if (!sIsDebugging) { return; }
            System.err.println(extraMessage);
            System.err.println(getStackTrace(throwable));
        }
        else {
            sLogWrapper.ex(throwable, extraMessage);
        }
    }
    public static void uex(Throwable throwable) {
        uex(throwable, "");
    }
    /**
     * The console fallback prints only the message, without the stack trace that ex prints.
     */
    public static void uex(Throwable throwable, String extraMessage) {
        if (sLogWrapper == null) {
            if (!sIsDebugging) { return; }
            System.err.println(extraMessage);
        }
        else {
            sLogWrapper.uex(throwable, extraMessage);
        }
    }
    /**
     * Without a backend the report is dropped whatever the debugging flag; null text becomes an
     * empty string.
     */
    public static void report(String delimiter, String text) {
        if (sLogWrapper == null) { return; }
        sLogWrapper.report(delimiter, (text == null) ? "" : text);
    }
    /**
     * Appends one block: a "Caused by:" header with class name and message, then each frame
     * tab-indented, one per line; the outermost throwable is labelled this way too.
     */
    private static void printStackTrace(StringBuilder SB, Throwable throwable) {
        SB.append("Caused by: " + throwable.getClass().getName() + ", " + throwable.getMessage() + "\n");
        StackTraceElement[] elms = throwable.getStackTrace();
        for (int I = 0; I < elms.length; I++) {
            SB.append("\t" + elms[I].toString() + "\n");
        }
    }
    /**
     * Example: a RuntimeException wrapping an IOException yields the RuntimeException block first,
     * then the IOException block, following getCause until it returns null.
     */
    public static String getStackTrace(Throwable throwable) {
        StringBuilder SB = new StringBuilder();
        printStackTrace(SB, throwable);
        Throwable parent_Throwable = throwable;
        while (parent_Throwable.getCause() != null) {
            parent_Throwable = parent_Throwable.getCause();
            printStackTrace(SB, parent_Throwable);
        }
        return SB.toString();
    }
    public static String getCurrentThreadStackTrace() {
        if (sLogWrapper == null) { return ""; }
        return sLogWrapper.getCurrentThreadStackTrace();
    }

    public static void lib(String text) {};
}
