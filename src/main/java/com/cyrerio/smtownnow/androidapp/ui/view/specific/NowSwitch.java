/*
 * Draws an on/off switch as a wide sliding image under a fixed cover image, both placed in a 210
 * by 97 scale area. A click flips the state through setChecked with animation. The state changes
 * and the listener is told at once, and a MoveAnimation then drives setProgress from 0 to 1, which
 * slides the image from its old resting place to the new one. While the animation runs,
 * mIsAnimating makes further clicks do nothing.
 */
package com.cyrerio.smtownnow.androidapp.ui.view.specific;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.obletra.android.scalablelayout.ScalableLayout;
import com.cyrerio.smtownnow.androidapp.R;

public class NowSwitch extends ScalableLayout implements View.OnClickListener {
	static void log(String pLog) {
	}

	public static interface OnNowSwitchChangedListener {
		public void onChanged(NowSwitch pView, boolean pIsChecked);
	}

	private OnNowSwitchChangedListener mListener;

	public void setOnChangedListener(OnNowSwitchChangedListener pListener) {
		this.mListener = pListener;
	}

	/**
	 * Reached only from setChecked when the state actually changes, and before any animation
	 * starts.
	 */
	private void onChanged(boolean pIsChecked) {
		if (this.mListener != null) {
			this.mListener.onChanged(this, pIsChecked);
		}
	}

	private ImageView mIV_Switch;
	private boolean mIsChecked = false;
	private boolean mIsAnimating = false;

	public NowSwitch(Context pContext) {
		this(pContext, null);
	}

	private static final float Switch_Width = 210f;
	private static final float Switch_Height = 97f;
	private static final float SwitchImage_Width = 312f;
	private static final float SwitchImage_Height = 73f;

	public NowSwitch(Context pContext, AttributeSet pAttributeSet) {
		super(pContext, pAttributeSet);

		this.setClickable(true);
		this.setOnClickListener(this);

		super.setScaleWidth(Switch_Width);
		super.setScaleHeight(Switch_Height);
		this.mIV_Switch = new ImageView(this.getContext());
		this.mIV_Switch.setImageResource(R.drawable.nowswitch_btn_onoff);
		// The 312-unit-wide image is wider than the 210-unit frame, so only part of it shows;
		// setProgress moves it sideways. The cover is added after it at full frame size.
		this.addView(this.mIV_Switch, 0f, 0f, SwitchImage_Width, SwitchImage_Height);
		ImageView lIV_Cover = new ImageView(this.getContext());
		lIV_Cover.setImageResource(R.drawable.nowswitch_btn_onoff_cover);
		this.addView(lIV_Cover, 0f, 0f, Switch_Width, Switch_Height);
	}

	public boolean isChecked() {
		return this.mIsChecked;
	}

	public void setChecked(boolean pChecked) {
		this.setChecked(pChecked, false);
	}

	public void setChecked(boolean pChecked, boolean pAnimate) {
		// Snaps the image to the resting place of the state held before any change.
		this.setProgress(1.0f);

		if (this.mIsChecked != pChecked) {
			this.mIsChecked = pChecked;
			this.onChanged(this.mIsChecked);
			if (pAnimate) {
				this.mIsAnimating = true;
				// Because mIsChecked is already flipped, the first frames, at progress near 0,
				// show the old position.
				MoveAnimation lAnim = new MoveAnimation();
				lAnim.setDuration(500);
				lAnim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						NowSwitch.this.setProgress(1.0f);
						NowSwitch.this.mIsAnimating = false;
					}
				});

				this.startAnimation(lAnim);
			} else {
				this.setProgress(1.0f);
			}
		}
	}

	private float mProgress = 1.0f;

	/**
	 * Progress is clamped to 0..1. When checked, x = -122 * (1 - p) + 10, so p = 0 gives -112 and
	 * p = 1 gives 10; when unchecked, the formula runs the other way. At rest, checked sits at x =
	 * 10 and unchecked at -112, with y always 12.
	 */
	private void setProgress(float pProgress) {
		log("setProgress " + pProgress);
		this.mProgress = pProgress;
		if (this.mProgress < 0) {
			this.mProgress = 0;
		}
		if (this.mProgress > 1) {
			this.mProgress = 1;
		}
		if (this.mIsChecked) {
			this.moveChildView(this.mIV_Switch, (-122f * (1.0f - this.mProgress)) + 10f, 12f);
		} else {
			this.moveChildView(this.mIV_Switch, (-122f * this.mProgress) + 10f, 12f);
		}
		this.requestLayout();
	}

	@Override
	public void onClick(View pView) {
		log("onClick " + this.mIsAnimating);
		// Clicks during an animation are ignored; onAnimationEnd clears the flag after snapping to
		// progress 1.
		if (!this.mIsAnimating) {
			this.setChecked(!this.mIsChecked, true);
		}
	}

	private class MoveAnimation extends Animation {
		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			NowSwitch.this.setProgress(interpolatedTime);
		}
	}

}
