// Stand-in for jfeinstein10's SlidingMenu library, com.jeremyfeinstein.slidingmenu.lib.SlidingMenu (not served): a
// FrameLayout with the menu behind and the activity's content above it; the menu opens and closes by moving the content
// view sideways by the menu's width (animated or at once). No touch-drag. Only what lib.MLDefaultActivity, CPage and
// ui/view/specific/VSSlideMenu use.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    public static final int SLIDING_CONTENT = 1;

    private static final int DURATION = 250;

    public interface OnClosedListener {
        void onClosed();
    }

    private View mMenu;
    private View mContent;
    private int mBehindWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private boolean mMenuShowing;
    private boolean mSlidingEnabled = true;
    private OnClosedListener mOnClosedListener;

    public SlidingMenu(Context context) {
        super(context);
    }

    /** Puts this between the activity's content frame and its content view (SLIDING_CONTENT, the one style here): the content view goes above the menu. */
    public void attachToActivity(Activity activity, int slideStyle) {
        // slideStyle is never read, so the library's SLIDING_WINDOW would be treated like
        // SLIDING_CONTENT here.
        ViewGroup aContentParent = (ViewGroup) activity.findViewById(android.R.id.content);
        mContent = aContentParent.getChildAt(0);
        aContentParent.removeView(mContent);
        aContentParent.addView(this);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mContent.getBackground() == null) {
            // the menu must not show through the content
            TypedArray aAttrs = activity.getTheme().obtainStyledAttributes(new int[] { android.R.attr.windowBackground });
            mContent.setBackgroundResource(aAttrs.getResourceId(0, 0));
            aAttrs.recycle();
        }
    }

    public void setMenu(View menu) {
        if (mMenu != null)
            removeView(mMenu);
        mMenu = menu;
        mMenu.setVisibility(mMenuShowing ? VISIBLE : INVISIBLE);
        addView(mMenu, 0, new LayoutParams(mBehindWidth, LayoutParams.MATCH_PARENT, Gravity.START));
    }

    public void setBehindWidth(int width) {
        mBehindWidth = width;
        if (mMenu != null) {
            mMenu.getLayoutParams().width = width;
            mMenu.requestLayout();
        }
    }

    public void setSlidingEnabled(boolean enabled) {
        mSlidingEnabled = enabled;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        mOnClosedListener = listener;
    }

    public boolean isMenuShowing() {
        return mMenuShowing;
    }

    public void toggle(boolean animate) {
        if (!mSlidingEnabled)
            return;
        if (mMenuShowing) {
            showContent(animate);
        } else {
            mMenuShowing = true;
            mMenu.setVisibility(VISIBLE);
            moveContent(mMenu.getWidth(), animate);
        }
    }

    /** Closes the menu; the OnClosedListener is told once it is closed. Nothing happens when it is closed already. */
    public void showContent(boolean animate) {
        if (!mMenuShowing)
            return;
        mMenuShowing = false;
        moveContent(0, animate);
    }

    private void moveContent(float x, boolean animate) {
        Runnable aEnd = () -> {
            if (mMenuShowing)
                return;
            mMenu.setVisibility(INVISIBLE);
            if (mOnClosedListener != null)
                mOnClosedListener.onClosed();
        };
        mContent.animate().cancel();
        if (animate) {
            mContent.animate().translationX(x).setDuration(DURATION).withEndAction(aEnd);
        } else {
            mContent.setTranslationX(x);
            aEnd.run();
        }
    }
}
