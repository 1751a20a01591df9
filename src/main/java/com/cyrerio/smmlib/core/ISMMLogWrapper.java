/*
 * Defines the backend SMMLog forwards to: debug and error lines, caught and uncaught exceptions,
 * delimited reports and a stack dump, plus shared size limits and report-server settings.
 */
package com.cyrerio.smmlib.core;

public interface ISMMLogWrapper {

    public static final int SIZE_ExceptionMessage = 1000;
    public static final int SIZE_StackTrace = 10000;
    public static final String ReportDelimiter_JMMLog = "JMMLog";

    public static final String LogServer_DomainName = "reports.example";
    public static final int LogServer_Port = 4530;

    void d(String text);
    void e(String text);
    void ex(Throwable throwable, String extraMessage);
    void uex(Throwable throwable, String extraMessage);
    void report(String delimiter, String text);
    String getCurrentThreadStackTrace();
}
