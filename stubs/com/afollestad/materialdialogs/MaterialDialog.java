// Stand-in for com.afollestad.materialdialogs.MaterialDialog (material-dialogs 0.9.x, not served here):
// only the progress dialog activity/Base_Activity builds: a Dialog with an indeterminate spinner and a text.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MaterialDialog extends Dialog {

    MaterialDialog(Builder builder) {
        super(builder.mContext);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(builder.mCancelable);

        int lPad = (int) (24 * builder.mContext.getResources().getDisplayMetrics().density);
        LinearLayout lRoot = new LinearLayout(builder.mContext);
        lRoot.setOrientation(LinearLayout.HORIZONTAL);
        lRoot.setGravity(Gravity.CENTER_VERTICAL);
        lRoot.setPadding(lPad, lPad, lPad, lPad);

        ProgressBar lProgress = new ProgressBar(builder.mContext);
        lProgress.setIndeterminate(true);
        if (builder.mWidgetColor != 0)
            lProgress.getIndeterminateDrawable().setColorFilter(builder.mWidgetColor, PorterDuff.Mode.SRC_IN);
        lRoot.addView(lProgress);

        TextView lContent = new TextView(builder.mContext);
        lContent.setText(builder.mContent);
        lContent.setPadding(lPad, 0, 0, 0);
        lRoot.addView(lContent);

        setContentView(lRoot);
    }

    public static class Builder {
        final Context mContext;
        CharSequence mContent;
        boolean mCancelable = true;
        int mWidgetColor;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder content(CharSequence content) {
            mContent = content;
            return this;
        }

        /** Only the indeterminate form is used (progress(true, 0)); the dialog always shows a spinner. */
        public Builder progress(boolean indeterminate, int max) {
            // Both arguments are ignored here, so no determinate bar is ever built, unlike the
            // library, where progress(false, max) shows a horizontal bar that counts up to max.
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder widgetColor(int color) {
            mWidgetColor = color;
            return this;
        }

        /** Only the circular style is used (progressIndeterminateStyle(false)). */
        public Builder progressIndeterminateStyle(boolean horizontal) {
            // The flag is ignored here, whereas in the library passing true switches the
            // indeterminate spinner to a horizontal bar.
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog lDialog = new MaterialDialog(this);
            lDialog.show();
            return lDialog;
        }
    }
}
