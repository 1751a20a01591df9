// Stand-in for the GCM client library's com.google.android.gcm.GCMRegistrar (gcm.jar; Google Cloud Messaging is shut
// down, so no id is ever handed out): checkDevice and checkManifest pass, getRegistrationId gives the id the app's
// service was last handed (kept in SharedPreferences, "" when none), and register answers the app's GCMIntentService as
// GCM does when it can't register: a registration intent with the error SERVICE_NOT_AVAILABLE. Only what
// GCMIntentService calls.
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public final class GCMRegistrar {

    static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    static final String PREF_REG_ID = "regId";

    private GCMRegistrar() {
    }

    static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE);
    }

    // this stand-in needs neither the Google Services Framework nor a C2D_MESSAGE permission: nothing to check
    public static void checkDevice(Context context) {
    }

    public static void checkManifest(Context context) {
    }

    /**
     * Kept across app updates here; the library drops it when the app's version changes.
     */
    public static String getRegistrationId(Context context) {
        return getPreferences(context).getString(PREF_REG_ID, "");
    }

    public static void register(Context context, String... senderIds) {
        Intent aIntent = new Intent(ACTION_REGISTRATION)
                .setClassName(context, context.getPackageName() + ".GCMIntentService")
                .putExtra("error", "SERVICE_NOT_AVAILABLE");
        context.startService(aIntent);
    }
}
