// Stand-in for the header of handmark's Android-PullToRefresh, com.handmark.pulltorefresh.library.internal.LoadingLayout
// (not served), with getHeaderImage() and setTextColor(int) public as the app's patched fork had them: an image beside a
// label ("pull", "release" or "refreshing" text) over a sub-label (the last-updated text, hidden while empty); the image
// turns while refreshing. Only what PullToRefreshBase and ui/view/listview/MLPullListView_150401 use.
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoadingLayout extends LinearLayout {

    /**
     * This label is fixed English text here; the library takes its labels from its string
     * resources.
     */
    private static final String REFRESHING_LABEL = "Loading\u2026";

    private final ImageView mHeaderImage;
    private final TextView mHeaderText;
    private final TextView mSubHeaderText;
    private CharSequence mPullLabel = "Pull to refresh";
    private CharSequence mReleaseLabel = "Release to refresh";

    public LoadingLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        mHeaderImage = new ImageView(context);
        LayoutParams aImageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        aImageParams.rightMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(mHeaderImage, aImageParams);

        LinearLayout aTexts = new LinearLayout(context);
        aTexts.setOrientation(VERTICAL);
        aTexts.setGravity(Gravity.CENTER_HORIZONTAL);
        mHeaderText = new TextView(context);
        mSubHeaderText = new TextView(context);
        mSubHeaderText.setTextSize(12);
        mSubHeaderText.setVisibility(GONE);
        aTexts.addView(mHeaderText);
        aTexts.addView(mSubHeaderText);
        addView(aTexts);
        reset();
    }

    public ImageView getHeaderImage() {
        return mHeaderImage;
    }

    public void setTextColor(int color) {
        mHeaderText.setTextColor(color);
        mSubHeaderText.setTextColor(color);
    }

    public void setLoadingDrawable(Drawable drawable) {
        mHeaderImage.setImageDrawable(drawable);
    }

    /** The label while the pull is short of the release point; shown from the next pull on. */
    public void setPullLabel(CharSequence label) {
        mPullLabel = label;
    }

    public void setReleaseLabel(CharSequence label) {
        mReleaseLabel = label;
    }

    public void setLastUpdatedLabel(CharSequence label) {
        mSubHeaderText.setText(label);
        mSubHeaderText.setVisibility(TextUtils.isEmpty(label) ? GONE : VISIBLE);
    }

    /** At rest or pulled short of the release point: the pull label, the image still. */
    public void reset() {
        mHeaderImage.clearAnimation();
        mHeaderText.setText(mPullLabel);
    }

    public void releaseToRefresh() {
        mHeaderText.setText(mReleaseLabel);
    }

    public void refreshing() {
        mHeaderText.setText(REFRESHING_LABEL);
        RotateAnimation aTurn = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        aTurn.setDuration(1200);
        aTurn.setInterpolator(new LinearInterpolator());
        aTurn.setRepeatCount(Animation.INFINITE);
        mHeaderImage.startAnimation(aTurn);
    }
}
