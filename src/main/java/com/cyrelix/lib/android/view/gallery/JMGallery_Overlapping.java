/*
 * Shows a list of bitmaps as a horizontally looping carousel in which two neighbouring images
 * overlap, shrink and fade while the strip moves. The float moveX is the strip offset in pixels,
 * wrapped into the range 0 to count times image width. Touch gestures, a 5.5 second auto-advance
 * timer and a sine-eased gravity thread all change it through setMoveX. Each change runs
 * calculateAndDraw on a worker thread, which sizes, fades and places the visible
 * JMGalleryBitmap_Simple objects and then asks the parent to redraw, after which onDraw paints
 * them in overlap order.
 */
package com.cyrelix.lib.android.view.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;

import java.util.Timer;
import java.util.TimerTask;

public final class JMGallery_Overlapping extends View
{
	/**
	 * Set once by destroy; it stops the timer from scheduling itself again and stops a pending
	 * timer task from acting.
	 */
	private boolean						mIsDestroied			= false;
	/**
	 * Height to width ratio, used for measuring and for image height, so a width of 480 gives a
	 * height of 270.
	 */
	private float						Ratio_Gallery 			= .5625f;
	
	private		JMGalleryBitmap_Simple[]			mBitmaps				= new JMGalleryBitmap_Simple[0];
	
	private Timer						mPeriodicTimer			= null;
	private int							mCenterImageWidth		= 480;
	/**
	 * Strip offset in pixels; a multiple of the image width means one image is fully centred.
	 */
	private		float					moveX								= 0;

	/**
	 * Non-null while a layout calculation runs; setMoveX and calculateAndDraw skip their work
	 * until it clears.
	 */
	private		Thread					mCalculatingThread			= null;
	

	

	public JMGallery_Overlapping(Context context, JMVector<Bitmap> pBitmaps)
	{
		super(context);
		mGestureDetector = new GestureDetector(getContext(), new GalleryGestureDetector());
		
		
		int i;
		mBitmaps				= new JMGalleryBitmap_Simple[pBitmaps.size()];
		for (i = 0;i < mBitmaps.length;i++)
		{
			mBitmaps[i] = new JMGalleryBitmap_Simple(this, pBitmaps.get(i));
		}

		// Auto-advance only makes sense with at least two images.
		if (mBitmaps.length > 1) resetTimer();
	}
	/**
	 * Clearing the gesture detector makes onTouchEvent fall through to the default View handling
	 * from then on.
	 */
	public void destroy()
	{
		stopTimer();
		mGestureDetector = null;
		mIsDestroied = true;
	}
	/**
	 * Only stops the timer; a later touch release calls resetTimer and starts it again.
	 */
	public void close()
	{
		stopTimer();
	}
	private void stopTimer()
	{
		if (mPeriodicTimer != null)
		{
			mPeriodicTimer.cancel();
			mPeriodicTimer = null;
		}	
	}
	/**
	 * Each Timer runs one task after 5.5 seconds, and the task calls resetTimer again, so the
	 * advance repeats until stopTimer or destroy.
	 */
	private void resetTimer()
	{
		stopTimer();
		if (mPeriodicTimer == null && !mIsDestroied)
		{
			mPeriodicTimer = new Timer();
			mPeriodicTimer.schedule(new TimerTask()
			{
				@Override
				public void run()
				{
					if (!mIsDestroied)
					{
						mGravity_StartX		= (int) moveX ;
						// Distance to the next image boundary: with width 480 and moveX 600 this
						// is 480 - 120 = 360, ending at 960.
						mGravity_VectorX	= getCenterImageWidth() - Math.round(moveX % getCenterImageWidth());
						startGravity();
						
						resetTimer();
					}
				}
			}, 5500);
		}
	}
	
	
	
	
	private int		getCenterImageWidth()											{ return mCenterImageWidth;	}
	private int		getCenterImageHeight()										{ return (int) (mCenterImageWidth * Ratio_Gallery);	}
	private float	getMaxX()																{ return mBitmaps.length * getCenterImageWidth();	}
	
	/**
	 * The offset is shifted by getMaxX so the division stays positive; with 3 images, width 480
	 * and pX 600, (1440 + 600) / 480 = 4.25, giving centre 4 % 3 = 1, left floor 1 and right ceil
	 * 5 % 3 = 2.
	 */
	private int		getViewIDX_Center(float pX)							{ return mBitmaps.length == 0 ? 0 : Math.round((getMaxX() + pX) / getCenterImageWidth()) % mBitmaps.length;
																												}
	private int		getViewIDX_Left(float pX)								{ return mBitmaps.length == 0 ? 0 : (int) Math.floor((getMaxX() + pX) / getCenterImageWidth()) % mBitmaps.length;
																												}
	private int		getViewIDX_Right(float pX)							{ return mBitmaps.length == 0 ? 0 : (int) Math.ceil((getMaxX() + pX) / getCenterImageWidth()) % mBitmaps.length;
																												}

	private void setMoveX(float pMoveX)
	{
		// With no images getMaxX is zero, and the modulo below would give NaN.
		if (getMaxX() <= 0) return;
		if (mCalculatingThread != null) return;
		// Wraps any offset, including negatives from dragging, into 0 to getMaxX; with getMaxX
		// 1440, -120 becomes 1320.
		moveX = (getMaxX() + pMoveX) % getMaxX();
		calculateAndDraw();
	}
	
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		// Each image is laid out at the full view width.
		mCenterImageWidth = w;
		calculateAndDraw();
	}
	
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int lBGWidth;
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		if (widthMode == MeasureSpec.EXACTLY)																		{	lBGWidth	= widthSize;			}
		else																																		{	lBGWidth = widthSize;	if (widthMode == MeasureSpec.AT_MOST)		{	lBGWidth = Math.min(lBGWidth, widthSize);	}	}
		
		int lBGHeight;
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		// Without an exact height, the height follows the width through Ratio_Gallery and is
		// capped by an AT_MOST limit.
		if (heightMode == MeasureSpec.EXACTLY)																	{	lBGHeight	= heightSize;		}
		else																																		{	lBGHeight	= (int) (lBGWidth * Ratio_Gallery);	if (heightMode == MeasureSpec.AT_MOST)		{	lBGHeight = Math.min(lBGHeight, heightSize);		}	}

		super.onMeasure(MeasureSpec.makeMeasureSpec(lBGWidth, widthMode), MeasureSpec.makeMeasureSpec(lBGHeight, heightMode));
		this.setMeasuredDimension( lBGWidth, lBGHeight);
	}
	
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		if (mBitmaps.length > 0)
		{
			
			
			// Offset within the current image; zero means a single centred image is drawn.
			int lMoveX = ((int) moveX + getCenterImageWidth()) % getCenterImageWidth();
			if (lMoveX == 0)
			{
				mBitmaps[getViewIDX_Center(moveX)].draw(canvas);
			}
			else if (lMoveX < getCenterImageWidth() / 2)
			{
				// The image drawn second ends up on top; when the offset is under half a width the
				// left image is the nearer one, so it is drawn last.
				mBitmaps[getViewIDX_Right(moveX)].draw(canvas);
				mBitmaps[getViewIDX_Left(moveX)].draw(canvas);
			}
			else
			{
				mBitmaps[getViewIDX_Left(moveX)].draw(canvas);
				mBitmaps[getViewIDX_Right(moveX)].draw(canvas);
			}
		}
		super.onDraw(canvas);
	}
	
	private void calculateAndDraw()
	{
		if (mCalculatingThread == null && mBitmaps.length > 0)
		{
			mCalculatingThread = new Thread(new Runnable()
			{	public void run()
			{
				// moveX is never negative after setMoveX, so no correction before the modulo is
				// needed here.
				int lMoveX = ((int) moveX) % getCenterImageWidth();
				int centerIDX;
				int leftIDX;
				int rightIDX;
				int leftX;
				int rightX;
				double leftXRadian;
				double rightXRadian;
				float lLeftFactor;
				float lRightFactor;
				if (lMoveX == 0)
				{
					centerIDX = getViewIDX_Center(moveX);
					
					JMLog.lib("calculate " + centerIDX + ", " + mBitmaps.length);
					mBitmaps[centerIDX].setSize(getCenterImageWidth(), getCenterImageHeight());
					mBitmaps[centerIDX].setPosition(0, 0);
					mBitmaps[centerIDX].calculateDraw();
					mBitmaps[centerIDX].invalidate();
				}
				else 
				{
					leftIDX	= getViewIDX_Left(moveX);
					rightIDX	= getViewIDX_Right(moveX);
					// Both values come from (getMaxX - moveX + width) % width; with moveX 600,
					// width 480 and getMaxX 1440 that is 360, so leftX is -120 and rightX is 360.
					leftX		= (int) (((-moveX+getMaxX()+getCenterImageWidth()) % getCenterImageWidth())-getCenterImageWidth());
					leftXRadian	= Math.PI * leftX / getCenterImageWidth();
					rightX			= (int) ((-moveX+getMaxX()+getCenterImageWidth()) % getCenterImageWidth());
					rightXRadian	= Math.PI * rightX / getCenterImageWidth();
					// Scale shrinks with distance from centre: cos(120/480) is about 0.97 and
					// cos(360/480) about 0.73, and opacity uses the square of this.
					lLeftFactor		= (float) Math.cos((double)Math.abs(leftX) / getCenterImageWidth());
					lRightFactor		= (float) Math.cos((double)Math.abs(rightX) / getCenterImageWidth());
					
					mBitmaps[leftIDX].setSize(getCenterImageWidth() * lLeftFactor, getCenterImageHeight() * lLeftFactor);
					mBitmaps[leftIDX].setOpacity(lLeftFactor*lLeftFactor);
					// With leftX -120 the sine of -PI/4 times 240 gives an x of about -170; the
					// right image at 360 gets about +170.
					mBitmaps[leftIDX].setPosition((float)(getCenterImageWidth() * Math.sin(leftXRadian)/2), 0);
					mBitmaps[leftIDX].calculateDraw();

					mBitmaps[rightIDX].setSize(getCenterImageWidth() * lRightFactor, getCenterImageHeight() * lRightFactor);
					mBitmaps[rightIDX].setOpacity(lRightFactor*lRightFactor);
					mBitmaps[rightIDX].setPosition((float)(getCenterImageWidth() * Math.sin(rightXRadian)/2), 0);
					mBitmaps[rightIDX].calculateDraw();
					
					mBitmaps[leftIDX].invalidate();
					mBitmaps[rightIDX].invalidate();
				}
				
				
				
				// Cleared before the redraw request so the next setMoveX can start a new
				// calculation.
				mCalculatingThread = null;
				if ((View)getParent() != null)
				{
					((View)getParent()).postInvalidate();
				}
			}	});
			mCalculatingThread.start();
		}
	}
	
	
	
	
	private float				mTouchStartX					= 0;
	private void stopGravity()
	{
		if (mGravityThread != null)
		{
			mGravityThread.interrupt();
			mGravityThread = null;
		}
	}
	/**
	 * Any running animation is interrupted first, so only one gravity thread moves the strip.
	 */
	private void startGravity()
	{
		stopGravity();
		mGravityThread = new GravityThread(mGravity_VectorX);
		mGravityThread.start();
	}
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		try
		{
			if (mGestureDetector != null && event != null)
			{
				mGestureDetector.onTouchEvent(event);
				
				switch (event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					stopGravity();
					mTouchStartX = moveX;
					mGravity_StartX = (int) moveX;
					// Snap vector to the nearest boundary: moveX 600 rounds to 480, so the vector
					// is -120 and a plain tap eases back to 480.
					mGravity_VectorX = Math.round((float)mGravity_StartX / getCenterImageWidth() ) * getCenterImageWidth() - mGravity_StartX;
					stopTimer();
					break;
				case MotionEvent.ACTION_MOVE:
				case MotionEvent.ACTION_OUTSIDE:
					break;
				// On release the strip eases to the target already set by ACTION_DOWN, onScroll or
				// onFling, and auto-advance restarts.
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					startGravity();
					resetTimer();
					break;
				}
				return true;
			}
		}
		catch (Exception ex)
		{
			JMLog.ex(ex);
		}
		// Reached after destroy or when an exception was logged.
		return super.onTouchEvent(event); 

	}
	
	private AdapterView.OnItemClickListener	mOnItemClickListener 		= null;
	private class GalleryGestureDetector extends GestureDetector.SimpleOnGestureListener
	{
		@Override 
		public boolean onSingleTapUp(MotionEvent e)
		{
			if (mOnItemClickListener != null)
			{
				// Reports the index of the image nearest the centre, with no parent AdapterView
				// and an id of 0.
				mOnItemClickListener.onItemClick(null, JMGallery_Overlapping.this, getViewIDX_Center(moveX), 0);
			}
			
			return true;
		}
		@Override 
		public boolean onScroll(MotionEvent pMotion1, MotionEvent pMotion2, float pDistanceX, float pDistanceY)
		{
			if (mBitmaps.length <= 1) return false;
			
			// Drag is measured from the offset at touch-down and amplified 1.2 times; dragging 100
			// pixels left from 480 gives 600, and this value is not wrapped.
			mGravity_StartX = (int) (mTouchStartX - (pMotion2.getX() - pMotion1.getX())  *1.2f);
			
			setMoveX(mGravity_StartX);

			mGravity_VectorX = Math.round((float)mGravity_StartX / getCenterImageWidth() ) * getCenterImageWidth() - mGravity_StartX;
			return true;
		}
		@Override
		public boolean onFling(MotionEvent pMotion1, MotionEvent pMotion2, float pVelocityX, float pVelocityY)
		{
			if (mBitmaps.length <= 1) return false;
			
			
			mGravity_StartX		= (int) (mTouchStartX - (pMotion2.getX() - pMotion1.getX())  *1.2f);
			setMoveX(mGravity_StartX);
			
			// Half the velocity biases the snap target: from 600 with a velocity of -2000 pixels
			// per second, (600 + 1000) / 480 rounds to 3, so the vector is 840 and the target 1440
			// wraps to 0.
			mGravity_VectorX = Math.round((float)(mGravity_StartX-pVelocityX/2) / getCenterImageWidth() ) * getCenterImageWidth() - mGravity_StartX;
			return true;
		}
	}
	private GestureDetector		mGestureDetector				= null;
	
	
	
	
	
	
	
	private Thread						mGravityThread						= null;
	/**
	 * Start and vector of the gravity animation, written by touch handlers and the timer and read
	 * by the gravity thread at every step.
	 */
	private int								mGravity_StartX						= -1;
	private int								mGravity_VectorX					= -1;
	/**
	 * Animates moveX from mGravity_StartX to mGravity_StartX plus mGravity_VectorX in 25 steps 30
	 * ms apart, about 0.75 seconds.
	 */
	private class GravityThread extends Thread
	{
		private static final int			Gravity_DefaultCount				= 25;
		private int								mGravity_ThreadCount					= Gravity_DefaultCount;
		private int								mGravity_ThreadIndex					= 0;	
		

		public GravityThread(int pVectorX)
		{
			mGravity_ThreadIndex		= 0;
			JMLog.lib("gravity " + mGravity_StartX + " -> " + mGravity_VectorX + " -> " + (mGravity_StartX + mGravity_VectorX));
			
		}

		@Override
		public void run()
		{
			while (true)
			{
				mGravity_ThreadIndex++;
				// eases toward the target along a quarter sine curve
				setMoveX((float)(mGravity_StartX + mGravity_VectorX * Math.sin(Math.PI/2*((float)mGravity_ThreadIndex/Gravity_DefaultCount)) ));
				try
				{
					Thread.sleep(30);
					// After the last step the exact target is set, so rounding in the eased steps
					// leaves no offset.
					if (mGravity_ThreadIndex >= mGravity_ThreadCount)
					{
						setMoveX(mGravity_StartX + mGravity_VectorX);
						mGravityThread = null;
						break;
					}
					else if (interrupted())
					{
						mGravityThread = null;
						break;
					}
				}
				catch (InterruptedException e1)
				{ 
					mGravityThread = null;
					break;
				}
			}
		}
		


	}
	
	
	/**
	 * The listener receives taps through the gesture detector's single-tap callback.
	 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener pOnItemClickListener)
	{
		mOnItemClickListener = pOnItemClickListener;
	}
	
}
