// Stand-in for OneSignal 3.x com.onesignal.OSNotificationOpenResult: handed to OneSignal.NotificationOpenedHandler.
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification;

    public OSNotificationOpenResult() {
    }
}
