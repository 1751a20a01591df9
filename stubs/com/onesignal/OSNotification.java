// Stand-in for OneSignal 3.x com.onesignal.OSNotification: a received or opened push.
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload;
    public boolean isAppInFocus;

    public OSNotification() {
    }
}
