/*
 * Draws a horizontal bar whose coloured fill, mOn, spans mProgress percent of the bar's width.
 * Both setProgress and each size change recompute the fill width as mTotalWidth * mProgress / 100.
 * Because of this, a progress value set before the first layout is shown once the bar gets its
 * width.
 */
package com.cyrerio.smtownnow.androidapp.ui.view;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;

public final class MLProgressBar extends MLCommonView<LinearLayout>
{
    private ImageView mOn;
    private int mProgress;
    /**
     * Width in pixels from the last size change; it is 0 until the first layout, which keeps the
     * fill 0 wide.
     */
    private int mTotalWidth;

    public MLProgressBar(MLContent pMLContent)
    {
        super(pMLContent);

        mOn = null;
        mProgress = 0;
        mTotalWidth = 0;

        setView(new LinearLayout(getMLActivity())
        {
            @Override
            protected void onSizeChanged(int w, int h, int oldw, int oldh)
            {
                // onSizeChanged runs only after layout, and by then mOn below has been created.
                mTotalWidth = w;

                if (mTotalWidth > 0)
                {
                    // Integer math truncates the width: 400 pixels at 25 gives 100, and 333 at 50
                    // gives 166.
                    mOn.setLayoutParams(new LinearLayout.LayoutParams(mTotalWidth * mProgress / 100,
                            LinearLayout.LayoutParams.MATCH_PARENT));

                    getView().requestLayout();
                }


                super.onSizeChanged(w, h, oldw, oldh);
            }
        });

        mOn = new ImageView(getMLActivity());
        mOn.setBackgroundColor(Color.rgb(249, 86, 124));
        mOn.setScaleType(ImageView.ScaleType.FIT_XY);

        getView().addView(mOn, new LinearLayout.LayoutParams(mTotalWidth * mProgress / 100,
                LinearLayout.LayoutParams.MATCH_PARENT));

    }
    public void setProgress(int pProgress)
    {
        mProgress = pProgress;
        JMLog.d("setProgress " + mTotalWidth * mProgress / 100);

        mOn.setLayoutParams(new LinearLayout.LayoutParams(mTotalWidth * mProgress / 100,
                LinearLayout.LayoutParams.MATCH_PARENT));

        getView().requestLayout();
    }
}
