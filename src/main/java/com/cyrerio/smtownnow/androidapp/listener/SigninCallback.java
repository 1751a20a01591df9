/*
 * Reports a sign-in outcome that carries no data, either success or failure.
 */
package com.cyrerio.smtownnow.androidapp.listener;

public interface SigninCallback {
    public void success();
    public void failed();
}
