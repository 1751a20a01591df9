/*
 * Common base for the pager adapters, adding a log helper whose messages are prefixed with the
 * concrete subclass name.
 */
package com.cyrerio.smtownnow.androidapp.pager_adapter;

import androidx.viewpager.widget.PagerAdapter;

import com.cyrerio.smmlib.core.SMMLog;

public abstract class Base_PagerAdapter extends PagerAdapter {

    protected void log(String text)
    {
        SMMLog.e(getClass().getSimpleName() + "] " + text);
    }
}
