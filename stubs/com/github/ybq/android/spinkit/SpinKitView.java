// Stand-in for com.github.ybq.android.spinkit.SpinKitView (Android-SpinKit, not served here):
// an indeterminate spinner, used only from layout holder_moredata (Context, AttributeSet) and with setVisibility.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
