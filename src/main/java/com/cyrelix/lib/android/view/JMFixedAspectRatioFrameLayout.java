/*
 * FrameLayout that sizes itself to the largest box with the configured width-to-height ratio that
 * fits the space offered by its parent. The ratio defaults to 1:1. setAspectRatio stores it and
 * queues a redraw and relayout. onMeasure then passes exact dimensions down to FrameLayout.
 */
package com.cyrelix.lib.android.view;

import android.content.Context;
import android.widget.FrameLayout;

public class JMFixedAspectRatioFrameLayout extends FrameLayout
{
	/**
	 * Empty, so onMeasure's message text is built but never written anywhere.
	 */
	private static void log(String pLog)
	{
	}

	public JMFixedAspectRatioFrameLayout(Context context)
	{
		super(context);
	}

	private float mAspectRatioWidth = 1.0f;
	private float mAspectRatioHeight = 1.0f;
	
	public float getAspectRatioWidth()
	{
		return mAspectRatioWidth;
	}

	public float getAspectRatioHeight()
	{
		return mAspectRatioHeight;
	}

	public void setAspectRatio(float pAspectRatioWidth, float pAspectRatioHeight)
	{
		mAspectRatioWidth = pAspectRatioWidth;
		mAspectRatioHeight = pAspectRatioHeight;
		// The redraw and relayout are queued via post, so they run on the UI thread after both
		// fields are set.
		post(new Runnable()
		{
			@Override
			public void run()
			{
				postInvalidate();
				requestLayout();
				forceLayout();
			}
		});
	}
	
	// fits the largest box of the set aspect ratio into the given size
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int originalWidth = MeasureSpec.getSize(widthMeasureSpec);
		int originalHeight = MeasureSpec.getSize(heightMeasureSpec);
		int finalWidth;
		int finalHeight;

		// Height first follows from the full width; for example, width 1000, height 400 and ratio
		// 16:9 give 1000 * 9 / 16 = 562.5, cast to 562.
		int calculatedHeight = (int) (originalWidth * mAspectRatioHeight / mAspectRatioWidth);
		// When that height overflows, height is fixed instead: 562 > 400, so width becomes 400 *
		// 16 / 9 = 711.1, cast to 711, giving 711 x 400.
		if (calculatedHeight > originalHeight) {
			finalWidth = (int) (originalHeight * mAspectRatioWidth / mAspectRatioHeight);
			finalHeight = originalHeight;
		} else {
			finalWidth = originalWidth;
			finalHeight = calculatedHeight;
		}
		log("onMeasure " +
				"("+mAspectRatioWidth+", "+mAspectRatioHeight+") " +
				"(" +finalWidth+", "+finalHeight+")");
		// Both results are passed as EXACTLY specs, so FrameLayout measures itself and its
		// children to exactly this box.
		super.onMeasure(
				MeasureSpec.makeMeasureSpec(finalWidth, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY));
	}
}
