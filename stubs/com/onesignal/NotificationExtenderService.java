// Stand-in for OneSignal 3.x com.onesignal.NotificationExtenderService: a plain Service. Started with the extras
// "title", "body" and "additionalData" (a JSON string), it hands them to onNotificationProcessing; displayNotification
// builds the notification with the given extender and posts it through NotificationManager.
package com.onesignal;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the title, body and additionalData extras of each start intent into a result for
 * onNotificationProcessing, then stops; displayNotification posts that result, opening the launch
 * activity on tap.
 */
public abstract class NotificationExtenderService extends Service {

    public static class OverrideSettings {
        public NotificationCompat.Extender extender;
    }

    private OSNotificationReceivedResult mResult;

    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mResult = new OSNotificationReceivedResult();
        mResult.payload = new OSNotificationPayload();
        if (intent != null) {
            mResult.payload.title = intent.getStringExtra("title");
            mResult.payload.body = intent.getStringExtra("body");
            String aData = intent.getStringExtra("additionalData");
            if (aData != null) {
                try {
                    mResult.payload.additionalData = new JSONObject(aData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // The return value is dropped: unlike OneSignal, where false lets the SDK show the
        // notification itself, nothing appears here without displayNotification.
        onNotificationProcessing(mResult);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    protected void displayNotification(OverrideSettings overrideSettings) {
        int aIcon = getApplicationInfo().icon;
        NotificationCompat.Builder aBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(aIcon != 0 ? aIcon : android.R.drawable.ic_dialog_info)
                .setContentTitle(mResult.payload.title)
                .setContentText(mResult.payload.body)
                .setAutoCancel(true);

        Intent aLaunch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (aLaunch != null) {
            aBuilder.setContentIntent(PendingIntent.getActivity(this, 0, aLaunch, PendingIntent.FLAG_IMMUTABLE));
        }
        if (overrideSettings.extender != null) {
            aBuilder = overrideSettings.extender.extend(aBuilder);
        }

        NotificationManager aManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        aManager.notify((int) System.currentTimeMillis(), aBuilder.build());
    }
}
