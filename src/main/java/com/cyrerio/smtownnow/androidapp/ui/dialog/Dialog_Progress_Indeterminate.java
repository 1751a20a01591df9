/*
 * Builds a modal dialog that shows only a centred, indeterminate spinner over a heavily dimmed
 * screen. All setup happens in the constructor, and nothing in this class shows or dismisses the
 * dialog.
 */
package com.cyrerio.smtownnow.androidapp.ui.dialog;

import android.graphics.Color;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;

public class Dialog_Progress_Indeterminate extends Dialog__Progenitor<Dialog_Progress_Indeterminate>
{
    private ProgressBar mPB_ProgressBar;

    public Dialog_Progress_Indeterminate(MLContent pMLParentContent)
    {
        super(pMLParentContent, new MLContent(), R.style.Theme_Dialog_Basic);

        getRoot().setBackgroundColor(Color.TRANSPARENT);

        WindowManager.LayoutParams lpWindow = getDialog().getWindow().getAttributes();
        // Assigning flags replaces every flag the window already had, so only the dim remains; at
        // dimAmount 0.88 the content behind is nearly black.
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.88f;
        getDialog().getWindow().setAttributes(lpWindow);

        getRoot().setGravity(Gravity.CENTER);
        getRoot().setBackgroundColor(Color.TRANSPARENT);

        // Back presses and touches outside cannot close it, so whoever shows it must dismiss it
        // when the work ends.
        getDialog().setCancelable(false);

        // Uses the large inverse system spinner style, and being indeterminate it animates without
        // any progress value.
        mPB_ProgressBar = new ProgressBar(getMLActivity(), null, android.R.attr.progressBarStyleLargeInverse);
        mPB_ProgressBar.setIndeterminate(true);
        LinearLayout.LayoutParams lLP_Progress = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lLP_Progress.setMargins(Tool_App.getPixelFromDP(10), Tool_App.getPixelFromDP(3), Tool_App.getPixelFromDP(10), Tool_App.getPixelFromDP(7));
        getRoot().addView(mPB_ProgressBar, lLP_Progress);
    }
}
