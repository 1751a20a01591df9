/*
 * Creates a clickable CompoundButton whose background switches between two drawables with its
 * checked state, through a StateListDrawable, and has zero padding. The resource-id constructor
 * loads both drawables and delegates.
 */
package com.cyrelix.lib.android.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.CompoundButton;

public class ZZZJMToggleButton extends CompoundButton {
	public ZZZJMToggleButton(Context context, int pNormalResId, int pCheckedResId) {
		this(context, context.getResources().getDrawable(pNormalResId), context.getResources().getDrawable(pCheckedResId));
	}
	public ZZZJMToggleButton(Context context, Drawable pNormalDrawable, Drawable pCheckedDrawable) {
		super(context);
		setClickable(true);
		StateListDrawable lBGDrawable = new StateListDrawable();
		lBGDrawable.addState(new int[] {android.R.attr.state_checked}, pCheckedDrawable);
		// The empty state set matches every state, and StateListDrawable uses the first matching
		// entry. It therefore has to come after the checked entry, or the checked drawable would
		// never show.
		lBGDrawable.addState(new int[] {}, pNormalDrawable);
		setBackgroundDrawable(lBGDrawable);
		setPadding(0, 0, 0, 0);
	}
}
