// Stand-in for the Facebook SDK com.facebook.login.LoginManager: no Facebook log-in screen here.
// logInWithReadPermissions answers (posted to the main thread, so after registerCallback) the registered callback with
// the token "facebook-<id>" of the stand-in account of src/main/res/values/stubs.xml (stub_facebook_account_id),
// which the FirebaseAuth stand-in looks up.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {

    private static LoginManager sInstance;

    private FacebookCallback<LoginResult> mCallback;

    public static LoginManager getInstance() {
        if (sInstance == null) {
            sInstance = new LoginManager();
        }
        return sInstance;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        int aRes = activity.getResources().getIdentifier("stub_facebook_account_id", "string", activity.getPackageName());
        final LoginResult aResult = new LoginResult(new AccessToken("facebook-" + activity.getString(aRes)));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onSuccess(aResult);
                }
            }
        });
    }

    /**
     * Ignores callbackManager, unlike the SDK, which delivers the result through it from
     * onActivityResult.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        mCallback = callback;
    }

    public void logOut() {
    }
}
