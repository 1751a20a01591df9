// Not a Firebase class: helper of the Firebase stand-ins, which (like the real SDK) are reached without a Context.
// It gives the running Application (ActivityThread.currentApplication), whose resources hold the stand-in settings.
package com.google.firebase;

import android.content.Context;

public class StubApp {
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The string resource {@code name} of the app, null when absent. */
    public static String getString(String name) {
        Context aContext = getContext();
        int aRes = aContext.getResources().getIdentifier(name, "string", aContext.getPackageName());
        return aRes == 0 ? null : aContext.getString(aRes);
    }
}
