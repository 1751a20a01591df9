// Stand-in for the GCM client library's com.google.android.gcm.GCMRegistrar (gcm.jar; Google Cloud Messaging is shut
// down, so no id is ever handed out): checkDevice and checkManifest check what the real ones check (the Google
// Services Framework package, the app's C2D_MESSAGE permission), getRegistrationId gives the id the app's service was
// last handed (kept in SharedPreferences, "" when none), and register answers the app's GCMIntentService as GCM does
// when it can't register: a registration intent with the error SERVICE_NOT_AVAILABLE. Only what GCMIntentService calls.
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

public final class GCMRegistrar {

    static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    static final String PREF_REG_ID = "regId";

    private GCMRegistrar() {
    }

    static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE);
    }

    public static void checkDevice(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gsf", 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new UnsupportedOperationException("Device does not have package com.google.android.gsf");
        }
    }

    public static void checkManifest(Context context) {
        String aPermission = context.getPackageName() + ".permission.C2D_MESSAGE";
        try {
            context.getPackageManager().getPermissionInfo(aPermission, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Application does not define permission " + aPermission);
        }
    }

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
