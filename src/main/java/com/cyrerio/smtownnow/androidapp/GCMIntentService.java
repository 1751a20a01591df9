/*
 * Handles GCM push traffic: incoming messages become a system notification plus, when the app is
 * in the foreground, a custom toast, and registration callbacks upload the device's registration
 * id to the server. onMessage checks the Manager_Pref.CUsingPush preference and hands the intent
 * to a NotifyPush thread, which parses the "Argument" extra into an SNPush and builds both
 * displays. onRegistered starts UpdateGCMRegistrationID, which either asks GCM to register or
 * posts the stored id with locale and consent data through Manager_NowAPI. The same CUsingPush
 * value, written by setReceivePush, gates display and is reported as consent.
 */
package com.cyrerio.smtownnow.androidapp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.core.JMLog;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.manager.Manager_NowAPI;
import com.cyrerio.smtownnow.androidapp.manager.Manager_Pref;
import com.cyrerio.smtownnow.androidapp.structure.SNPush;

import java.util.Iterator;

public class GCMIntentService extends GCMBaseIntentService {
    static void log(String pLog) {
        JMLog.d("GCMIntentService] " + pLog);
    }

    /**
     * The same sender id string is passed to GCMRegistrar.register in UpdateGCMRegistrationID, so
     * change both together.
     */
    public GCMIntentService() {
        this("YOUR_GCM_SENDER_ID");
    }

    public GCMIntentService(String pProjectId) {
        super(pProjectId);
    }

    @Override
    protected void onMessage(Context pContext, Intent pIntent) {
        // Any nonzero value shows pushes, but consent is reported only for exactly 1, so a stored
        // 2 displays notifications while telling the server the user has not agreed.
        if (Manager_Pref.CUsingPush.get() != 0) {
            // Parsing and notification building run on a new thread, so this callback returns at
            // once.
            new NotifyPush(pContext, pIntent).start();
        }
    }

    @Override
    protected void onError(Context context, String errorId) {
        log("on_error. errorId : " + errorId);
    }

    @Override
    protected void onRegistered(Context pContext, String regId) {
        log("onRegistered. regId : " + regId);

        // The new id is not passed on; the thread rereads it from GCMRegistrar and uploads it.
        new UpdateGCMRegistrationID(pContext, true).start();
    }

    @Override
    protected void onUnregistered(Context context, String regId) {
        log("onUnregistered. regId : " + regId);
    }

    public static void setReceivePush(Context pContext) {
    }

    /**
     * Storing 0 stops onMessage from showing anything; 1 is sent as agreement on the next
     * registration upload.
     */
    public static void setReceivePush(Context pContext, int pReceive) {
        Manager_Pref.CUsingPush.set(pReceive);
    }

    /**
     * Worker that turns one push intent into a tapped-to-open notification and an optional in-app
     * toast.
     */
    static class NotifyPush extends Thread {
        SNPush mPush;
        final Context mContext;
        private final Intent mIntent;

        NotifyPush(Context pContext, Intent pIntent) {
            mContext = pContext;
            mIntent = pIntent;
        }

        public void run() {
            Bundle lBundle = mIntent.getExtras();
            // Every extra is logged, but only the key "Argument" is parsed.
            Iterator< String > iterator = lBundle.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = lBundle.get(key).toString();
                log("onMessage " + key + " : " + value);
                // compareTo returning 0 means an exact, case-sensitive match.
                if (key.compareTo("Argument") == 0) {
                    try {
                        // Kept in a field so the Runnable posted below can read the message after
                        // this loop moves on.
                        mPush = new SNPush();
                        mPush.fromJSON(value);

                        Intent lNewIntent = MLActivity.createIntent_Activity(mContext, new CPostingLists(mPush));
                        // NEW_TASK is required because the activity is started from a non-activity
                        // context.
                        lNewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent, so
                        // each push overwrites the extras and tapping an older notification opens
                        // the latest push.
                        PendingIntent lPendingIntent = PendingIntent.getActivity(
                                mContext, 0, lNewIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                        // Below API 16 the compat builder is used; from 16 on, the framework
                        // builder adds high priority and BigTextStyle, both introduced at that
                        // level.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            NotificationCompat.Builder lBuilder =
                                    new NotificationCompat.Builder(mContext.getApplicationContext())
                                            .setContentTitle("NOW").setContentText(mPush.mMessage).setSmallIcon(
                                                    R.drawable.ic_launcher).setTicker(mPush.mMessage).setAutoCancel(true)
                                            .setContentIntent(lPendingIntent);
                            NotificationManager lNM = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                            // The fixed id 7777 makes each push replace the previous notification
                            // instead of stacking.
                            lNM.notify(7777, lBuilder.build());

                        }
                        else {
                            final Notification.Builder lBuilder =
                                    new Notification.Builder(mContext).setContentTitle("NOW").setContentText(mPush.mMessage).setSmallIcon(
                                            R.drawable.ic_launcher).setTicker(mPush.mMessage).setAutoCancel(true).setPriority(Notification.PRIORITY_HIGH).setContentIntent(lPendingIntent);
                            // BigTextStyle shows the whole message when expanded, with an empty
                            // summary line.
                            Notification lNoti =
                                    new Notification.BigTextStyle(lBuilder).setBigContentTitle("NOW")
                                                                           .bigText(mPush.mMessage)
                                                                           .setSummaryText("").build();
                            NotificationManager lNM = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                            lNM.notify(7777, lNoti);
                        }

                        // A Toast needs a thread with a Looper, which this worker lacks, so
                        // creation is handed to Tool_App.post.
                        Tool_App.post(new Runnable() {
                            @Override
                            public void run() {
                                if (Tool_App.isForeground(mContext)) {
                                    new ToastPushNotification(mContext, Gravity.BOTTOM, "NOW", mPush.mMessage).show();
                                }
                            }
                        });


                    }
                    catch (Throwable e) {
                        // A parse or notification failure is only logged; the loop continues with
                        // the remaining keys.
                        JMLog.ex(e);
                    }
                }
            }
        }
    }

    /**
     * Toast whose view is a translucent full-width bar with the app icon, a bold title and the
     * message text.
     */
    public static class ToastPushNotification extends Toast {
        public ToastPushNotification(Context pContext, int pGravity, String pTitle, String pContent) {
            super(pContext);
            // FILL_HORIZONTAL combined with the caller's vertical gravity stretches the toast to
            // screen width, with zero offsets.
            setGravity(Gravity.FILL_HORIZONTAL | pGravity, 0, 0);

            LinearLayout lLL_Noti = new LinearLayout(pContext);
            lLL_Noti.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            lLL_Noti.setOrientation(LinearLayout.HORIZONTAL);
            // Alpha 180 of 255 gives about 70% opaque black.
            lLL_Noti.setBackgroundColor(Color.argb(180, 0, 0, 0));
            lLL_Noti.setPadding(0, Tool_App.dp(5), 0, Tool_App.dp(5));

            // Image
            LinearLayout lLL_Icon = new LinearLayout(pContext);
            lLL_Icon.setGravity(Gravity.CENTER);
            ImageView lIV_Icon = new ImageView(pContext);
            lIV_Icon.setImageResource(R.drawable.ic_launcher);

            LinearLayout.LayoutParams lLP_Icon_Image = new LinearLayout.LayoutParams(Tool_App.dp(20), Tool_App.dp(20));
            lLP_Icon_Image.gravity = Gravity.CENTER;
            lLL_Icon.addView(lIV_Icon, lLP_Icon_Image);

            // All three children use MATCH_PARENT width, so the 2W overflow on a width W is
            // subtracted by weight: icon 10, texts 2, spacer 10 of 22 give widths 2/22 W, 18/22 W
            // and 2/22 W, so the higher weight here yields the narrower column.
            LinearLayout.LayoutParams lLP_Icon = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 10);
            lLL_Noti.addView(lLL_Icon, lLP_Icon);

            // Text
            LinearLayout lLL_Title = new LinearLayout(pContext);
            lLL_Title.setOrientation(LinearLayout.VERTICAL);

            TextView lTV_Title = new TextView(pContext);
            lTV_Title.setText(pTitle);
            lTV_Title.setTextSize(14f);
            lTV_Title.setTextColor(Color.WHITE);
            lTV_Title.setTypeface(null, Typeface.BOLD);
            lLL_Title.addView(lTV_Title, new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            TextView lTV_Content = new TextView(pContext);
            lTV_Content.setText(pContent);
            lTV_Content.setTextSize(13f);
            lTV_Content.setTextColor(Color.WHITE);
            lLL_Title.addView(lTV_Content, new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

            LinearLayout.LayoutParams lLP_Texts = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 2);
            lLL_Noti.addView(lLL_Title, lLP_Texts);

            // An empty TextView serves only as the right-hand spacer column.
            TextView rightMargin = new TextView(pContext);
            LinearLayout.LayoutParams lLP_Margin = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 10);
            lLL_Noti.addView(rightMargin, lLP_Margin);

            setDuration(Toast.LENGTH_LONG);

            // Replaces the default toast layout with the bar built above.
            setView(lLL_Noti);
        }
    }

    /**
     * Worker that makes sure a GCM registration id exists and reports it to the server with locale
     * and consent data.
     */
    static class UpdateGCMRegistrationID extends Thread {
        private final Context mContext;
        private final boolean mForce;

        UpdateGCMRegistrationID(Context pContext, boolean pForce) {
            mContext = pContext;
            mForce = pForce;
        }

        @Override
        public void run() {
            super.run();

            try {
                // These GCMRegistrar checks throw when the device or manifest does not support
                // GCM; the catch below logs that and ends the thread.
                GCMRegistrar.checkDevice(mContext);
                GCMRegistrar.checkManifest(mContext);

                String lToken = GCMRegistrar.getRegistrationId(mContext);

                log("DeviceRegistrationIDForPush: " + lToken);

                // With no stored id, registration is requested instead; GCM then calls
                // onRegistered, which starts this thread again and reaches the upload branch.
                if (lToken == null || lToken.compareTo("") == 0) {
                    GCMRegistrar.register(mContext, "YOUR_GCM_SENDER_ID");
                }
                else {
                    Manager_NowAPI.Request_Push p = new Manager_NowAPI.Request_Push();

                    p.countryISO = Tool_App.getCountryISO();
                    p.client_PlatformType = "Android";
                    p.deviceDescription = "";
                    p.deviceRegistrationID = lToken;
                    // Consent is true only for a stored value of exactly 1.
                    p.isAgreedForPushNotification = Manager_Pref.CUsingPush.get() == 1;
                    // Debug builds, as reported by JMLog.isDebugging(), mark the device as a QA
                    // test device.
                    p.isQATestDevice = JMLog.isDebugging();
                    p.languageISO = Tool_App.getLanguageISO();

                    // The result listener only logs; a null result is logged without reading its
                    // field.
                    Manager_NowAPI.postPush(p)
                                  .setOnListener_Result(new Manager_NowAPI.OnNowAPIListener_Result< Manager_NowAPI.BooleanResult >() {
                                      @Override
                                      public void onResult(Manager_NowAPI.BooleanResult pResult) {
                                          log("posted 1 " + pResult);
                                          if (pResult != null) {
                                              log("posted 2 " + pResult.result);
                                          }
                                      }
                                  }).start();

                }
            }
            catch (Throwable e) {
                // Any failure, including the check calls above, is logged and the upload is
                // skipped until the next registration callback.
                JMLog.ex(e);
            }

        }
    }
}
