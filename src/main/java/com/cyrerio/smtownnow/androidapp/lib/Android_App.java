/*
 * Sets up shared app services at process start and installs a crash handler. onCreate initialises
 * Tool_App first, then fonts, the Twitter SDK, a stored UUID, Facebook app events, the crash
 * handler, OneSignal and the notification channel. The UUID and the OneSignal registration id are
 * saved in Manager_Preference, where API's constructor reads them for every request. The crash
 * handler relaunches Splash_Activity when Tool_App.isNotInInterval allows it and otherwise passes
 * the crash on to the previous handler.
 */
package com.cyrerio.smtownnow.androidapp.lib;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDexApplication;

import com.facebook.appevents.AppEventsLogger;
import com.neovisionaries.i18n.LocaleCode;
import com.onesignal.OneSignal;
import com.cyrerio.smmlib.core.ISMMProject;
import com.cyrerio.smmlib.core.SMMLog;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.activity.Splash_Activity;
import com.cyrerio.smtownnow.androidapp.manager.Manager_Preference;
import com.cyrerio.smtownnow.androidapp.onesignal.PushNotificationOpened_Handler;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class Android_App extends MultiDexApplication implements ISMMProject {

    /**
     * The handler that was in place before ours is kept, so crashes that are not restarted still
     * reach it.
     */
    private Thread.UncaughtExceptionHandler mSystemUncaughtException;
    long mCaughtTime = 0l;
    /**
     * The restart window is 5 * 60 * 1000 = 300000 ms.
     */
    final long mCaughtInterval = 5 * 60 * 1000l;

    protected static void log(String e) {
        SMMLog.e("Application] " + e);
    }

    public void onCreate() {
        super.onCreate();

        // This runs first because the later steps call Tool_App helpers.
        Tool_App.init(
                this,
                this,
                "NOW_Android",
                false
        );


        Tool_App.getHandler();

        Tool_App.setDefaultFont(
                this,
                "SANS_SERIF",
                "NanumGothic.otf"
        );

        String aKey = getString(R.string.release_twitter_consumer_key);
        String aSecret = getString(R.string.release_twitter_consumer_secret);

        TwitterConfig aConfig = new TwitterConfig.Builder(this)
                .logger(new DefaultLogger(Log.DEBUG))
                .twitterAuthConfig(new TwitterAuthConfig(aKey, aSecret))
                .debug(false)
                .build();

        Twitter.initialize(aConfig);


        // A new UUID is made on each launch but stored only when none, or an empty one, is saved,
        // so the id stays the same across launches.
        String aTempUUID = UUID.randomUUID().toString();

        if (Manager_Preference.NOW_UUID.get() == null || Manager_Preference.NOW_UUID.get().equals("")) {
            Manager_Preference.NOW_UUID.set(aTempUUID);
        }

        log("UUID:" + Manager_Preference.NOW_UUID.get());

        AppEventsLogger.activateApp(this);

        mSystemUncaughtException = Thread.getDefaultUncaughtExceptionHandler();
        // The last restart time is read from preferences, so the window carries over from one
        // process to the next.
        mCaughtTime = Manager_Preference.NOW_CAUGHTTIME.get();

        Thread.setDefaultUncaughtExceptionHandler(_unCaughtExceptionHandler);

        initOneSignal();

        // 26 ( 오레오 ) 부터 NotificationChannel 할당이 필수 입니다.
        createChannel();
    }

    private Thread.UncaughtExceptionHandler _unCaughtExceptionHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(@NonNull Thread paramThread, Throwable paramThrowable) {
            // The restart path runs only when Tool_App.isNotInInterval(mCaughtTime, 300000)
            // returns true; otherwise the crash goes straight to the previous handler below.
            if(Tool_App.isNotInInterval(mCaughtTime, mCaughtInterval)) {
                Manager_Preference.NOW_CAUGHTTIME.set(System.currentTimeMillis());
                PendingIntent intent = PendingIntent.getActivity(getApplicationContext(),
                        192837, new Intent(getApplicationContext(),Splash_Activity.class).putExtra("unCaught", true), PendingIntent.FLAG_ONE_SHOT);

                AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                // The alarm uses time since boot and fires 7000 ms ahead. FLAG_ONE_SHOT lets the
                // intent fire once, and the unCaught extra marks the relaunch.
                manager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 7000, intent); //7초 후 restart
                Tool_App.finishAllAttachedActivity();
                // The process exits here, so the previous handler below runs only when no restart
                // was scheduled.
                System.exit(2);
            }
            mSystemUncaughtException.uncaughtException(paramThread, paramThrowable);
        }
    };

    @Override
    public LocaleCode getLocaleCode() {
        return Tool_App.getLocaleCode();
    }

    @Override
    public String format(String key, Object... params) {
        return String.format(key, params);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public Date parseFromDateTimeFormat(String date) throws Exception {
        // A new formatter is made per call, since SimpleDateFormat must not be shared across
        // threads. Parse errors propagate to the caller.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.parse(date);
    }


    public void initOneSignal() {

        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(new PushNotificationOpened_Handler(getApplicationContext()))
                .init();

        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                // Only a non-null registration id replaces the stored device token.
                if(registrationId != null){
                    log("DEVICE_TOKEN:" + registrationId);
                    Manager_Preference.NOW_DEVICE_TOKEN.set(registrationId);
                }
            }
        });
    }

    private void createChannel(){

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationManager notificationManager =
                    (NotificationManager) this
                            .getSystemService(NOTIFICATION_SERVICE);

            // The channel's id and its user-visible name are both "default", with high importance.
            NotificationChannel mChannel = new NotificationChannel("default", "default" , android.app.NotificationManager.IMPORTANCE_HIGH);

            notificationManager.createNotificationChannel(mChannel);
        }
    }
}
