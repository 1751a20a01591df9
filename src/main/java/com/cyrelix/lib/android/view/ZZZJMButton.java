/*
 * Creates a clickable Button from a drawable or drawable resource, used as its background, with
 * zero padding and centred content. Text is set only when it is non-null. The shorter constructors
 * delegate to the three-argument one.
 */
package com.cyrelix.lib.android.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.Button;

public class ZZZJMButton extends Button {
	public ZZZJMButton(Context context, int pResId) {
		this(context, context.getResources().getDrawable(pResId), null);
	}
	public ZZZJMButton(Context context, Drawable pDrawable) {
		this(context, pDrawable, null);
	}
	public ZZZJMButton(Context context, Drawable pDrawable, String pText) {
		super(context);
		setClickable(true);
		setBackgroundDrawable(pDrawable);
		setPadding(0, 0, 0, 0);
		setGravity(Gravity.CENTER);
		if (pText != null) {
			setText(pText);
		}
	}
}
