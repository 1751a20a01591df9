// Stand-in for the OneSignal Android SDK 3.x (com.onesignal.OneSignal): no push service here. The device id is a UUID
// kept in SharedPreferences, tags are kept on the device, the opened handler of the init is kept for whoever plays the
// push service; only the members the app calls.
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.UUID;

public class OneSignal {

    private static Context sContext;
    private static NotificationOpenedHandler sNotificationOpenedHandler;

    public enum OSInFocusDisplayOption { Notification }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    public interface ChangeTagsUpdateHandler {
        void onSuccess(JSONObject tags);
        void onFailure(SendTagsError error);
    }

    public interface GetTagsHandler {
        void tagsAvailable(JSONObject tags);
    }

    public static class SendTagsError {
    }

    public static class Builder {
        private final Context mContext;
        private NotificationOpenedHandler mNotificationOpenedHandler;

        Builder(Context context) {
            mContext = context.getApplicationContext();
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            mNotificationOpenedHandler = handler;
            return this;
        }

        public void init() {
            sContext = mContext;
            sNotificationOpenedHandler = mNotificationOpenedHandler;
        }
    }

    // Not in the SDK: the handler the app's init gave, which the push service calls when a notification is opened;
    // whoever plays the service (a test) hands it the open result.
    public static NotificationOpenedHandler getNotificationOpenedHandler() {
        return sNotificationOpenedHandler;
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    private static SharedPreferences prefs() {
        return sContext.getSharedPreferences("OneSignal", Context.MODE_PRIVATE);
    }

    private static SharedPreferences tagPrefs() {
        return sContext.getSharedPreferences("OneSignal_tags", Context.MODE_PRIVATE);
    }

    public static void idsAvailable(final IdsAvailableHandler handler) {
        String aId = prefs().getString("device_id", null);
        if (aId == null) {
            aId = UUID.randomUUID().toString();
            prefs().edit().putString("device_id", aId).apply();
        }
        final String aDeviceId = aId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Both ids are the device UUID here; the SDK passes the push registration id
                // second, and that can be null.
                handler.idsAvailable(aDeviceId, aDeviceId);
            }
        });
    }

    public static void sendTags(JSONObject keyValues, ChangeTagsUpdateHandler handler) {
        SharedPreferences.Editor aEditor = tagPrefs().edit();
        Iterator<String> aKeys = keyValues.keys();
        while (aKeys.hasNext()) {
            String aKey = aKeys.next();
            aEditor.putString(aKey, keyValues.optString(aKey));
        }
        aEditor.apply();
        // This is told at once, on the caller's thread, with no server round trip.
        handler.onSuccess(keyValues);
    }

    public static void getTags(GetTagsHandler handler) {
        handler.tagsAvailable(new JSONObject(tagPrefs().getAll()));
    }

    public static void sendTag(String key, String value) {
        tagPrefs().edit().putString(key, value).apply();
    }

    public static void deleteTag(String key) {
        tagPrefs().edit().remove(key).apply();
    }
}
