/*
 * Reports an MNS sign-in outcome: the signed-in MnsUser on success, nothing on failure.
 */
package com.cyrerio.smtownnow.androidapp.listener;

import com.cyrerio.smtownnow.androidapp.model.ModelContainer;

public interface MnsSigninCallback {
    public void success( ModelContainer.MnsUser _a_data );
    public void failed();
}
