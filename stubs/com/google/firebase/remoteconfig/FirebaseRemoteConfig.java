// Stand-in for Firebase Remote Config com.google.firebase.remoteconfig.FirebaseRemoteConfig: no Firebase here.
// getString(key) answers the system property stub.remote_config.<key> when set, else the app's string resource
// stub_remote_config_<key> (src/main/res/values/stubs.xml), "" when absent; fetch/activate succeed at once.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StubApp;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig sInstance;

    public static FirebaseRemoteConfig getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseRemoteConfig();
        }
        return sInstance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return new Task<>(null, null);
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return new Task<>(null, null);
    }

    /**
     * Always true here; Firebase gives false when there was no newly fetched config.
     */
    public Task<Boolean> activate() {
        return new Task<>(true, null);
    }

    public String getString(String key) {
        String aValue = System.getProperty("stub.remote_config." + key, StubApp.getString("stub_remote_config_" + key));
        return aValue == null ? "" : aValue;
    }
}
