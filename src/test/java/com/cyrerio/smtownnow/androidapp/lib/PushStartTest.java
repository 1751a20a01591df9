package com.cyrerio.smtownnow.androidapp.lib;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.cyrerio.smtownnow.androidapp.Test_Host;
import com.cyrerio.smtownnow.androidapp.activity.StartTest;
import com.cyrerio.smtownnow.androidapp.manager.Manager_API;
import com.cyrerio.smtownnow.androidapp.manager.Manager_Preference;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Push at the start (Android_App): the `default` channel, and the push service's id as the device token of every API call. */
@RunWith(RobolectricTestRunner.class)
public class PushStartTest {

    @Before
    public void startServer() throws Exception {
        // Started first, because the test makes a real API call and waits for its answer.
        Test_Host.startServer();
    }

    @Test
    public void theStartMakesTheDefaultChannelAndEveryCallSendsTheDeviceToken() throws Exception {
        StartTest.startFromLauncher();

        NotificationChannel aChannel = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)
                .getNotificationChannel("default");
        // getNotificationChannel gives null when no channel has this id, so a start that made none
        // fails here.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, aChannel.getImportance());

        // the push service's registration id of this install is what the app keeps as NOW_DEVICE_TOKEN
        final String[] aRegistrationId = new String[1];
        OneSignal.idsAvailable((aUserId, aId) -> aRegistrationId[0] = aId);
        // idsAvailable answers through a callback, so the test waits until it has run and the kept
        // token equals the id.
        assertTrue(Test_Host.idleUntil(() -> aRegistrationId[0] != null
                && aRegistrationId[0].equals(Manager_Preference.NOW_DEVICE_TOKEN.get())));

        // a call as the app makes it sends it in its body
        final API aCall = Manager_API.postVersionCheck();
        final boolean[] aAnswered = new boolean[1];
        // The body is read from the request once the callback has run, so the call has been sent
        // by then.
        aCall.setCallback((aCode, aData) -> aAnswered[0] = true).start();
        assertTrue(Test_Host.idleUntil(() -> aAnswered[0]));
        Buffer aBody = new Buffer();
        aCall.mRequest.body().writeTo(aBody);
        // deviceToken in the JSON body must be the registration id itself.
        assertEquals(aRegistrationId[0], new JSONObject(aBody.readUtf8()).getString("deviceToken"));
    }
}
