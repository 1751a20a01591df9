// Stand-in for the Facebook SDK com.facebook.CallbackManager: the handle LoginManager.registerCallback takes; the
// stand-in log-in opens no screen, so no activity result is ever for it.
package com.facebook;

import android.content.Intent;

public class CallbackManager {

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
