/*
 * Untitled dialog with a transparent background that shows the simple progress layout; it is not
 * cancelable, so Back does not close it and the owner must dismiss it.
 */
package com.cyrerio.smtownnow.androidapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.cyrerio.smtownnow.androidapp.R;

public class Simple_Progress_Dialog extends Dialog
{
    public Simple_Progress_Dialog(Context context)
    {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_simple_progress);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
    }
}
