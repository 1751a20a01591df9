// Stand-in for handmark's Android-PullToRefresh, com.handmark.pulltorefresh.library.PullToRefreshBase (not served), as
// the app's patched fork had it (getHeaderLayout() public): a header (internal.LoadingLayout) above the refreshable view.
// Pulled down while the view is at its top, the header opens with the pull label, past the release point it shows the
// release label, and let go there it stays open with the refreshing label until onRefreshComplete(); let go before
// that point it closes. A small arrow (the indicator) at the top end of the view marks that it can be pulled. Pull
// down is the one mode; no caller sets a refresh listener, so there is none. Only what ui/view/listview's
// MLListView(_150401) and MLPullListView_150401 call.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        PULL_DOWN_TO_REFRESH
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    private static final int STATE_RESET = 0, STATE_PULL = 1, STATE_RELEASE = 2, STATE_REFRESHING = 3;
    private static final float FRICTION = 2f;

    private final LoadingLayout mHeader;
    private final T mRefreshableView;
    private final TextView mIndicator;
    private final int mTouchSlop;
    private final int mRefreshHeight;
    private int mState = STATE_RESET;
    private boolean mShowIndicator = true;
    private boolean mPulling;
    private float mDownX, mDownY;

    public PullToRefreshBase(Context context, Mode mode) {
        super(context);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A fixed 64 dp release point; the library uses the header's measured height.
        mRefreshHeight = (int) (64 * getResources().getDisplayMetrics().density);

        mHeader = new LoadingLayout(context);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        FrameLayout aFrame = new FrameLayout(context);
        mRefreshableView = createRefreshableView(context);
        aFrame.addView(mRefreshableView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new TextView(context);
        // A text arrow stands in for the library's animated image indicator.
        mIndicator.setText("\u2193");
        mIndicator.setPadding(mTouchSlop, 0, mTouchSlop, 0);
        aFrame.addView(mIndicator, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        addView(aFrame, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    protected abstract T createRefreshableView(Context context);

    /** Whether the refreshable view shows its top, so that a pull down opens the header. */
    protected abstract boolean isReadyForPull();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public LoadingLayout getHeaderLayout() {
        return mHeader;
    }

    public void setPullLabel(CharSequence label) {
        mHeader.setPullLabel(label);
    }

    public void setReleaseLabel(CharSequence label) {
        mHeader.setReleaseLabel(label);
    }

    public void setLastUpdatedLabel(CharSequence label) {
        mHeader.setLastUpdatedLabel(label);
    }

    public void setLoadingDrawable(Drawable drawable) {
        mHeader.setLoadingDrawable(drawable);
    }

    public void setShowIndicator(boolean showIndicator) {
        mShowIndicator = showIndicator;
        updateIndicator();
    }

    /** Closes the header after a refresh; nothing happens when none is going on. */
    public void onRefreshComplete() {
        if (mState == STATE_REFRESHING) {
            // Closes at once; the library scrolls the header shut smoothly.
            setHeaderHeight(0);
            setState(STATE_RESET);
        }
    }

    /** The indicator shows while the view can be pulled; subclasses call this when their view has scrolled. */
    protected void updateIndicator() {
        mIndicator.setVisibility(mShowIndicator && mState == STATE_RESET && isReadyForPull() ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return startsPull(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mPulling)
            return startsPull(event) || event.getActionMasked() == MotionEvent.ACTION_DOWN && canPull();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Resized at once with no animation, unlike the library, which scrolls the header
                // in and animates the release.
                int aHeight = (int) Math.max(0, (event.getY() - mDownY) / FRICTION);
                setHeaderHeight(aHeight);
                setState(aHeight >= mRefreshHeight ? STATE_RELEASE : STATE_PULL);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPulling = false;
                boolean aRelease = mState == STATE_RELEASE;
                setHeaderHeight(aRelease ? mRefreshHeight : 0);
                setState(aRelease ? STATE_REFRESHING : STATE_RESET);
                return true;
        }
        return true;
    }

    private boolean canPull() {
        return isEnabled() && mState != STATE_REFRESHING && isReadyForPull();
    }

    /** Notes where a touch goes down, and tells whether a move from there is a pull down (mostly down, past the slop). */
    private boolean startsPull(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
            mPulling = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !mPulling) {
            float aDY = event.getY() - mDownY;
            mPulling = aDY > mTouchSlop && aDY > Math.abs(event.getX() - mDownX) && canPull();
        }
        return mPulling;
    }

    private void setHeaderHeight(int height) {
        mHeader.getLayoutParams().height = height;
        mHeader.requestLayout();
    }

    private void setState(int state) {
        if (mState == state)
            return;
        mState = state;
        if (state == STATE_RELEASE)
            mHeader.releaseToRefresh();
        else if (state == STATE_REFRESHING)
            mHeader.refreshing();
        else
            mHeader.reset();
        updateIndicator();
    }
}
