/*
 * Base_Activity subclass whose only change is using the activity_sub layout.
 */
package com.cyrerio.smtownnow.androidapp.activity;

import com.cyrerio.smtownnow.androidapp.R;

public class Sub_Activity extends Base_Activity
{
    @Override protected int getLayoutResourceId()
    { return R.layout.activity_sub; }
}
