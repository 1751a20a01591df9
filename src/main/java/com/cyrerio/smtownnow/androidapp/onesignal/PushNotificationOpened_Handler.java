/*
 * Turns a tapped OneSignal notification into an activity launch. When the app was not in focus it
 * starts the splash screen; otherwise it restarts the main screen. A payload with landingView 1
 * adds landing data to the intent.
 */
package com.cyrerio.smtownnow.androidapp.onesignal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.cyrerio.smtownnow.androidapp.activity.Main_Activity;
import com.cyrerio.smtownnow.androidapp.activity.Splash_Activity;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;

import org.json.JSONObject;

public class PushNotificationOpened_Handler implements OneSignal.NotificationOpenedHandler {

    /**
     * Context passed in through the constructor; used both to build the intents and to start them.
     */
    Context mAppContext;

    public PushNotificationOpened_Handler(Context context)
    {
        mAppContext = context;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        JSONObject data = result.notification.payload.additionalData;
        Intent intent;

        if(!result.notification.isAppInFocus) {
            intent = new Intent(mAppContext, Splash_Activity.class);
            // NEW_TASK is required because the launch comes from a context that is not an
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent = new Intent(mAppContext, Main_Activity.class);
            // CLEAR_TASK together with NEW_TASK ends the activities already in the task, so
            // Main_Activity starts as its root.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        if(data != null) {
            // optInt returns 0 when the key is missing or not numeric. Extras are attached only
            // when landingView is exactly 1; any other value launches with no extras.
            int landingView = data.optInt("landingView");
            if(landingView == 1) {
                Bundle landingBundle = new Bundle();
                ModelContainer.PushLandingData pushData = new ModelContainer.PushLandingData();
                pushData.setLandingView(landingView);
                pushData.setLandingInfo(data.optString("landingInfo"));
                pushData.setShareInfo(data.optString("shareInfo"));
                landingBundle.putSerializable("pushData", pushData);
                // The focus flag is added only alongside pushData, so an intent without landing
                // data carries neither.
                landingBundle.putBoolean("isAppInFocus", result.notification.isAppInFocus);
                intent.putExtras(landingBundle);
            }
        }
        mAppContext.startActivity(intent);
    }
}
