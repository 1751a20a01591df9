// Stand-in for com.wingsofts.byeburgernavigationview.ByeBurgerBehavior (ByeBurger fork, not served here):
// a CoordinatorLayout behavior that slides its view out (by its height) while the content is scrolled on
// and back when it is scrolled back, with only what fragment/WebViewFragment and layout fragment_webview use.
package com.wingsofts.byeburgernavigationview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

public class ByeBurgerBehavior extends CoordinatorLayout.Behavior<View> {

    private View mView;
    private boolean mHidden;
    private OnVisibleChangeListener mListener;

    public ByeBurgerBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static ByeBurgerBehavior from(View view) {
        ByeBurgerBehavior lBehavior = (ByeBurgerBehavior) ((CoordinatorLayout.LayoutParams) view.getLayoutParams()).getBehavior();
        lBehavior.mView = view;
        return lBehavior;
    }

    public void setOnVisibleChangeListener(OnVisibleChangeListener listener) {
        mListener = listener;
    }

    public void show() {
        if (mView == null || !mHidden)
            return;
        mHidden = false;
        mView.animate().translationY(0).setDuration(300);
        if (mListener != null)
            mListener.setShow();
    }

    private void hide() {
        if (mView == null || mHidden)
            return;
        mHidden = true;
        View lParent = (View) mView.getParent();
        // out through the nearer edge: up for a header, down for a bottom bar
        boolean lTop = lParent == null || mView.getTop() < lParent.getHeight() / 2;
        mView.animate().translationY(lTop ? -mView.getHeight() : mView.getHeight()).setDuration(300);
        if (mListener != null)
            mListener.setHide();
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                       @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                  @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        mView = child;
        if (dy > 0)
            hide();
        else if (dy < 0)
            show();
    }
}
