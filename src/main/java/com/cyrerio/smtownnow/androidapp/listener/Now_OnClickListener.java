/*
 * Click callback with no arguments, for callers that need no view or position.
 */
package com.cyrerio.smtownnow.androidapp.listener;

public interface Now_OnClickListener {
    void onClick();
}
