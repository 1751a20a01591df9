package com.cyrelix.android.robustdrawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

abstract public class RobustDrawable_ShowupAnimation {
	protected void log(String pLog) { Tool.log("RDSA] Class:"+getClass().getSimpleName()+" Log:"+pLog); }

	/** Draws pBitmap into pBounds as it shows up, pElapsedMillis after it came in; false, drawing nothing, once over. */
	protected abstract boolean draw(Canvas pCanvas, Bitmap pBitmap, Rect pBounds, Paint pPaint, long pElapsedMillis);
}
