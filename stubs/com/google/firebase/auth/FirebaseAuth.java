// Stand-in for Firebase Auth com.google.firebase.auth.FirebaseAuth: no Firebase here. signInWithCredential accepts the
// token of the stand-in account of src/main/res/values/stubs.xml ("<provider>-<stub_<provider>_account_id>", as the
// Twitter and Facebook stand-ins hand out) and signs in a user from stub_<provider>_account_id/_name/_email.
// The signed-in user is kept in memory until signOut.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StubApp;

public class FirebaseAuth {

    private static FirebaseAuth sInstance;

    private FirebaseUser mCurrentUser;

    public static FirebaseAuth getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseAuth();
        }
        return sInstance;
    }

    public FirebaseUser getCurrentUser() {
        return mCurrentUser;
    }

    /**
     * Completes before returning, unlike Firebase, which signs in off the calling thread.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String aName = credential.mProviderId.substring(0, credential.mProviderId.indexOf('.'));
        String aId = StubApp.getString("stub_" + aName + "_account_id");
        if (aId == null || !credential.mToken.equals(aName + "-" + aId)) {
            return new Task<>(null, new Exception("The supplied auth credential is malformed or has expired."));
        }
        mCurrentUser = new FirebaseUser(new UserInfo(credential.mProviderId, aId,
                StubApp.getString("stub_" + aName + "_account_name"),
                StubApp.getString("stub_" + aName + "_account_email")));
        return new Task<>(new AuthResult(mCurrentUser), null);
    }

    public void signOut() {
        mCurrentUser = null;
    }
}
