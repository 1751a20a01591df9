// Stand-in for com.wingsofts.byeburgernavigationview.OnVisibleChangeListener (the project's ByeBurger fork,
// not served here): told when ByeBurgerBehavior shows or hides its view (fragment/WebViewFragment).
package com.wingsofts.byeburgernavigationview;

public interface OnVisibleChangeListener {
    void setShow();

    void setHide();
}
