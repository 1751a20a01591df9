// Stand-in for the GCM client library's com.google.android.gcm.GCMBaseIntentService (gcm.jar; Google Cloud Messaging
// is shut down): an IntentService that hands what it is started with to the app's callbacks, as the real one does.
// A registration intent carries "registration_id" (kept for GCMRegistrar.getRegistrationId, onRegistered),
// "unregistered" (onUnregistered) or "error" (onError); any other intent is a received message (onMessage, its extras
// being the message). Only what GCMIntentService uses.
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

    protected GCMBaseIntentService(String senderId) {
        super("GCMIntentService-" + senderId);
    }

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onError(Context context, String errorId);

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    @Override
    protected final void onHandleIntent(Intent intent) {
        if (intent == null)
            return;
        if (!GCMRegistrar.ACTION_REGISTRATION.equals(intent.getAction())) {
            onMessage(this, intent);
            return;
        }
        String aId = intent.getStringExtra("registration_id");
        String aUnregistered = intent.getStringExtra("unregistered");
        if (aId != null) {
            GCMRegistrar.getPreferences(this).edit().putString(GCMRegistrar.PREF_REG_ID, aId).apply();
            onRegistered(this, aId);
        } else if (aUnregistered != null) {
            String aOld = GCMRegistrar.getRegistrationId(this);
            GCMRegistrar.getPreferences(this).edit().remove(GCMRegistrar.PREF_REG_ID).apply();
            onUnregistered(this, aOld);
        } else {
            // Every error goes straight to onError; the library first retries
            // SERVICE_NOT_AVAILABLE with backoff via onRecoverableError.
            onError(this, intent.getStringExtra("error"));
        }
    }
}
