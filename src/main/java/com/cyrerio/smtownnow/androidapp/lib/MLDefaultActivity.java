/*
 * Extends MLActivity with a sliding side menu. onCreate wraps the activity's content in a
 * SlidingMenu whose menu view is a VSSlideMenu. The other methods open or close that menu, move
 * between screens on MLActivity's content stack, and forward refresh codes to the menu as well as
 * to the screens.
 */
package com.cyrerio.smtownnow.androidapp.lib;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrerio.smtownnow.androidapp.ui.view.specific.VSSlideMenu;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

// the older generation's activity: MLActivity with the slide menu (VSSlideMenu) behind its screens
public class MLDefaultActivity extends MLActivity {
	private SlidingMenu mSlidingMenu;
	private VSSlideMenu mSlideMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mSlideMenu = new VSSlideMenu(this);
		mSlidingMenu = new SlidingMenu(this);
		// SLIDING_CONTENT moves only the content area, not the whole window, when the menu opens.
		mSlidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		mSlidingMenu.setMenu(mSlideMenu);
		mSlidingMenu.setBehindWidth(Tool_App.dp(270));
		// The menu gets the same OnCreate code the screens get, after it is attached and sized.
		mSlideMenu.onRefreshContents(Tool_App.OnCreate);
	}

	//region slide menu
	public void toggleSlideMenu(boolean pAnimate) {
		mSlidingMenu.toggle(pAnimate);
	}

	// closes the menu, then runs pListener once
	public void hideSlideMenu(boolean pAnimate, final SlidingMenu.OnClosedListener pListener) {
		mSlidingMenu.setOnClosedListener(new SlidingMenu.OnClosedListener() {
			@Override
			public void onClosed() {
				// The listener removes itself before calling pListener, so a later close does not
				// run it again and pListener may install its own.
				mSlidingMenu.setOnClosedListener(null);
				if (pListener != null) {
					pListener.onClosed();
				}
			}
		});
		mSlidingMenu.showContent(pAnimate);
	}

	public boolean isMenuShowing() {
		return mSlidingMenu.isMenuShowing();
	}

	public void setSlideMenuShowable(boolean pShowable) {
		mSlidingMenu.setSlidingEnabled(pShowable);
	}
	//endregion

	//region contents
	// back to the first screen (the default MLContent), closing the others and the menu
	public void gotoHome() {
		// Each pass takes the top screen's view off the root and then pops it, so getMLContent
		// still points at that screen when its view is removed; with one screen or none the loop
		// does nothing.
		while (mContentStack.size() > 1) {
			getRoot().removeView(getMLContent().getRootContainer());
			removeLastContent();
		}
		refreshContent();
		mSlidingMenu.showContent(true);
	}

	// startContent with animations: pEnterAnimRes on the new screen, pExitAnimRes on the one it covers
	public void startContent(MLContent pContent, int pEnterAnimRes, int pExitAnimRes) {
		// Read before startContent, since afterwards getMLContent returns the new screen.
		MLContent lCovered = getMLContent();
		startContent(pContent);
		getMLContent().getRootContainer().startAnimation(AnimationUtils.loadAnimation(this, pEnterAnimRes));
		if (lCovered != null && lCovered != getMLContent()) {
			final View lCoveredView = lCovered.getRootContainer();
			Animation lExit = AnimationUtils.loadAnimation(this, pExitAnimRes);
			lExit.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Hidden once the exit animation ends, so the covered screen no longer draws
					// beneath the new one.
					lCoveredView.setVisibility(View.GONE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}
			});
			lCoveredView.setVisibility(View.VISIBLE);
			lCoveredView.startAnimation(lExit);
		}
	}
	//endregion

	@Override
	public void onRefreshContents(int pRefreshContent, Object... pVargs) {
		super.onRefreshContents(pRefreshContent, pVargs);
		mSlideMenu.onRefreshContents(pRefreshContent, pVargs);
	}
}
