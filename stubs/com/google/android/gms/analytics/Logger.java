// Stand-in for Google Analytics v4 com.google.android.gms.analytics.Logger: told of each hit GoogleAnalytics writes.
package com.google.android.gms.analytics;

public interface Logger {
    void verbose(String message);

    void info(String message);

    void warn(String message);

    void error(String message);

    void error(Exception exception);

    void setLogLevel(int level);

    int getLogLevel();
}
