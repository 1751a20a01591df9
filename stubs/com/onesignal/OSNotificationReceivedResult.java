// Stand-in for OneSignal 3.x com.onesignal.OSNotificationReceivedResult: handed to
// NotificationExtenderService.onNotificationProcessing.
package com.onesignal;

public class OSNotificationReceivedResult {
    public OSNotificationPayload payload;

    public OSNotificationReceivedResult() {
    }
}
