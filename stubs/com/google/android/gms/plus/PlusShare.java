// Stand-in for Google+ (Play services, shut down) com.google.android.gms.plus.PlusShare: the Builder gives a plain
// ACTION_SEND intent with the type and the content url (as its text) set, for any app that shares. Only what CPage calls.
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class PlusShare {

    public static class Builder {
        private final Intent mIntent;

        public Builder(Activity launchingActivity) {
            mIntent = new Intent(Intent.ACTION_SEND);
        }

        public Builder setType(String mimeType) {
            mIntent.setType(mimeType);
            return this;
        }

        public Builder setContentUrl(Uri uri) {
            mIntent.putExtra(Intent.EXTRA_TEXT, uri.toString());
            return this;
        }

        public Intent getIntent() {
            return mIntent;
        }
    }
}
