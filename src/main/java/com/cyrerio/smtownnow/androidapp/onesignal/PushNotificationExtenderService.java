/*
 * Intercepts each incoming OneSignal notification, adjusts how its builder is configured for the
 * device's Android version, and then displays it itself.
 */
package com.cyrerio.smtownnow.androidapp.onesignal;

import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

public class PushNotificationExtenderService extends NotificationExtenderService {

    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {
        OverrideSettings overrideSettings = new OverrideSettings();
        overrideSettings.extender = new NotificationCompat.Extender() {
            @Override
            public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
                // On Android 8.0 and later the notification is put on the "default" channel; older
                // versions get high priority instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Android 8.0+ requires a notification channel
                    builder.setChannelId("default");
                } else {
                    builder.setPriority(NotificationCompat.PRIORITY_HIGH);
                }
                return builder;
            }
        };
        displayNotification(overrideSettings);
        // Returning true tells OneSignal the notification was handled here, so it does not display
        // its own copy.
        return true;
    }
}
