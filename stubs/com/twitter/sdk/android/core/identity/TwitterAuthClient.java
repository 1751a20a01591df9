// Stand-in for Twitter Kit 3.x com.twitter.sdk.android.core.identity.TwitterAuthClient: no Twitter log-in screen here.
// authorize answers at once with a session of the stand-in account of src/main/res/values/stubs.xml
// (stub_twitter_account_id); its token is "twitter-<id>", which the FirebaseAuth stand-in looks up.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        int aRes = activity.getResources().getIdentifier("stub_twitter_account_id", "string", activity.getPackageName());
        String aId = activity.getString(aRes);
        TwitterSession aSession = new TwitterSession(new TwitterAuthToken("twitter-" + aId, "twitter-secret-" + aId));
        callback.success(new Result<>(aSession));
    }

    /**
     * This is empty because authorize has already answered; in the library, the log-in completes
     * here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
