/*
 * Receives a Firebase sign-in task; success and failure both get the same AuthResult task to
 * inspect.
 */
package com.cyrerio.smtownnow.androidapp.listener;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

public interface OAuthCallback {
    public void success( Task<AuthResult> _a_data );
    public void failed( Task<AuthResult> _a_data );
}
