/*
 * A horizontal cover-flow style gallery view that lays out cached bitmaps around a centered item
 * and animates scrolling. Touches feed a GestureDetector whose callbacks change the scroll offset
 * moveX or the target index mCenterViewIDX; releasing the finger then starts a centering thread
 * that eases moveX toward that index. Each moveX change runs recalculate on a background thread,
 * which sets position, size and Y-axis rotation per item and then posts a redraw. onDraw paints
 * items so the center one is drawn last.
 */
package com.cyrelix.lib.android.view.gallery;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMTable;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class JMGallery_iGallery extends View
{
  ArrayBlockingQueue<Runnable> mBlockingQueue = null;
  ThreadPoolExecutor mThreadPool_BitmapLoad = null;
  int mCenterImageWidth = 250;
  int mCenterImageHeight = 250;
  int mCenterViewIDX = 0;
  JMGalleryBitmap_Cache[] mBitmapArray = new JMGalleryBitmap_Cache[0];
  Bitmap mJMView_IGallery_Loading = null;
  Thread mCalculatingThread = null;
  Semaphore mCalculatingSemaphore = new Semaphore(1);
  /**
   * Horizontal scroll offset in pixels; items are spaced half a center width apart, so item i sits
   * centered when moveX equals -i * 0.5 * mCenterImageWidth.
   */
  float moveX;
  /**
   * Value of moveX when the finger went down, used as the base that scroll distances are added to.
   */
  float mTouchMoveX = 0.0F;
  float mTouchStartX = 0.0F;
  private GestureDetector mGestureDetector;
  /**
   * Number of easing steps for the next centering animation; onFling raises it so faster flings
   * settle more slowly.
   */
  int mGravity_Count = Gravity_DefaultCount;
  int mGravity_Index = 0;
  float mGravity_StartX = 0.0F;
  float mGravity_DestX = 0.0F;
  Thread mCenteringThread = null;
  static final int Gravity_DefaultCount = 25;
  private static final float POSITION_OUTER = 0.4F;
  private static final float POSITION_INNER = 0.2F;
  private static final float POSITION_DIFFERENCE_FOR_OUTER = 0.35F;

  public JMGallery_iGallery(Context paramContext)
  {
    super(paramContext);
    init();
  }

  public JMGallery_iGallery(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    init();
  }

  public Bitmap getLoadingBitmap()
  {
    return this.mJMView_IGallery_Loading;
  }

  void init()
  {
    JMLog.lib("init: " + (getContext() instanceof Activity));

    // The pool keeps two core threads and only grows toward five once this 100-slot queue is full.
    this.mBlockingQueue = new ArrayBlockingQueue<Runnable>(100, false);
    this.mThreadPool_BitmapLoad = new ThreadPoolExecutor(2, 5, 20L, TimeUnit.SECONDS, this.mBlockingQueue);
    this.mGestureDetector = new GestureDetector(getContext(), new GalleryGestureDetector());

    this.mJMView_IGallery_Loading = BitmapFactory.decodeResource(getResources(), android.R.drawable.ic_dialog_info);
  }

  private void recycleBitmaps()
  {
    for (int i = 0; i < this.mBitmapArray.length; i++) {
      this.mBitmapArray[i].recycle();
    }
    // Replacing with an empty array stops the draw and layout loops from reaching recycled
    // entries.
    this.mBitmapArray = new JMGalleryBitmap_Cache[0];
  }

  protected void onDetachedFromWindow()
  {
    JMLog.lib("onDetachedFromWindow");

    this.mJMView_IGallery_Loading.recycle();
    recycleBitmaps();
    super.onDetachedFromWindow();
  }

  public void setBitmaps(String pCacheDirID, JMTable<String, String> pBitmaps)
  {
    JMLog.lib("setBitmap : " + pCacheDirID + ", " + pBitmaps.size());

    recycleBitmaps();

    this.mBitmapArray = new JMGalleryBitmap_Cache[pBitmaps.size()];

  }

  protected void onLayout(boolean pChanged, int pLeft, int pTop, int pRight, int pBottom)
  {
    super.onLayout(pChanged, pLeft, pTop, pRight, pBottom);
    recalculate();
  }

  protected void onDraw(Canvas pCanvas)
  {
    // Items left of the center are drawn in ascending order, then the rest from the last item down
    // to the center. The center item is painted last, on top, and each neighbour overlaps the ones
    // farther out.
    for (int i = 0; i < this.mCenterViewIDX; i++)
      this.mBitmapArray[i].draw(pCanvas);
    for (int i = this.mBitmapArray.length - 1; i >= this.mCenterViewIDX; i--)
      this.mBitmapArray[i].draw(pCanvas);
    super.onDraw(pCanvas);
  }

  void setMoveX(float pMoveX)
  {
    // Offsets arriving while a layout pass is still running are dropped, not queued, so only one
    // pass uses moveX at a time.
    if (this.mCalculatingThread == null) {
      this.moveX = pMoveX;
      recalculate();
    }
  }

  void recalculate()
  {
    // Only one calculation thread runs at a time; calls made while it is alive do nothing.
    if (this.mCalculatingThread == null)
    {
      this.mCalculatingThread = new Thread(new Runnable() {
        public void run() {
          for (int i = 0; i < mBitmapArray.length; i++) {
            // Converts the offset into center-width units for item i; e.g. width 250 and moveX
            // -250 give (-250 + 2*125)/250 = 0 for i = 2, which makes item 2 the center.
            float lMoveXUnit = (moveX + i * 0.5F * mCenterImageWidth) / mCenterImageWidth;

            if ((lMoveXUnit > -0.2F) && (lMoveXUnit < 0.2F)) {
              mCenterViewIDX = i;
              break;
            }

          }

          for (int i = 0; i < mBitmapArray.length; i++) {
            // Only items within four positions of the center are switched to draw mode and laid
            // out, but calculateDraw runs for every item.
            if ((i > mCenterViewIDX - 5) && (i < mCenterViewIDX + 5))
            {
              mBitmapArray[i].setDrawMode(JMGalleryBitmap_Cache.DrawMode.Draw);

              float lMoveXUnit = (moveX + i * 0.5F * mCenterImageWidth) / mCenterImageWidth;

              if ((lMoveXUnit > -0.2F) && (lMoveXUnit < 0.2F)) {
                mBitmapArray[i].setPosition(mCenterImageWidth * lMoveXUnit, 0.0F);
                mBitmapArray[i].setDegreeByCenterY(0.0F);
                mBitmapArray[i].setSize(mCenterImageWidth, mCenterImageHeight);
              }
              else if ((lMoveXUnit < -0.4F) || (lMoveXUnit > 0.4F)) {
                if (lMoveXUnit > 0.0F) {
                  mBitmapArray[i].setPosition(mCenterImageWidth * 0.4F + (lMoveXUnit - 0.4F) * mCenterImageWidth * 0.35F, 0.0F);
                  mBitmapArray[i].setDegreeByCenterY(-60.0F);
                } else {
                  mBitmapArray[i].setPosition(-mCenterImageWidth * 0.4F + (lMoveXUnit + 0.4F) * mCenterImageWidth * 0.35F, 0.0F);
                  mBitmapArray[i].setDegreeByCenterY(60.0F);
                }
                mBitmapArray[i].setSize(mCenterImageWidth * 0.8F, mCenterImageHeight * 0.8F);
              }
              else
              {
                // Transition band between 0.2 and 0.4 units: lAngle runs from 0.3 up to about 2.5
                // radians. The cosine-based weight then falls from about -0.04 to about -0.99, so
                // size (w+5)/5 goes from about 0.99 to 0.80 and rotation approaches 60 degrees,
                // meeting the outer band's values.
                float lAngle = (float)((Math.abs(lMoveXUnit) - 0.2F) * 3.141592653589793D / 0.2F) * 0.7F + 0.3F;

                float lWeight = (FloatMath.cos(lAngle) - 1.0F) / 2.0F;

                lWeight = (lWeight + 1.0F) * (lWeight + 1.0F) - 1.0F;

                mBitmapArray[i].setPosition(mCenterImageWidth * lMoveXUnit, 0.0F);
                mBitmapArray[i].setSize(mCenterImageWidth * ((lWeight + 5.0F) / 5.0F), mCenterImageHeight * ((lWeight + 5.0F) / 5.0F));

                if (lMoveXUnit > 0.0F)
                  mBitmapArray[i].setDegreeByCenterY(lWeight * 60.0F);
                else {
                  mBitmapArray[i].setDegreeByCenterY(-lWeight * 60.0F);
                }
              }
            }
            mBitmapArray[i].calculateDraw();
          }
          for (int i = 0; i < mBitmapArray.length; i++) {
            mBitmapArray[i].invalidate();
          }
          // Cleared before postInvalidate so the next setMoveX is accepted; postInvalidate is used
          // because this runs off the UI thread.
          mCalculatingThread = null;
          postInvalidate();
        }
      });
      this.mCalculatingThread.start();
    }
  }

  public boolean onTouchEvent(MotionEvent pMotion)
  {
    // The detector runs before the switch, so tap or fling callbacks have already updated
    // mCenterViewIDX and mGravity_Count when ACTION_UP (1) starts the centering. Action 0 is
    // ACTION_DOWN.
    this.mGestureDetector.onTouchEvent(pMotion);
    switch (pMotion.getAction()) {
    case 0:
      this.mTouchMoveX = this.moveX;
      break;
    case 1:
      startGravity();
      break;
    case 2:
    }

    // Always consuming the event keeps the whole gesture delivered to this view.
    return true;
  }

  private void startGravity()
  {
    // A new release cancels any centering still in progress, so only one animation drives moveX.
    if (this.mCenteringThread != null) {
      this.mCenteringThread.interrupt();
      this.mCenteringThread = null;
    }

    this.mGravity_Index = 0;
    this.mGravity_StartX = this.moveX;

    this.mGravity_DestX = (-(this.mCenterViewIDX * 0.5F * this.mCenterImageWidth));
    this.mCenteringThread = new Thread(new Runnable() {
      public void run() {
        while (true) {
          mGravity_Index += 1;

          // Cubic ease-out: with 25 steps, step 1 leaves (23/25)^3, about 78%, of the distance,
          // and step 24 leaves none. Each step sleeps 30 ms, and a step can be lost if a layout
          // pass is still busy.
          float lRemainUnit = ((float) mGravity_Count - mGravity_Index - 1.0F) / mGravity_Count;

          float lNewX = mGravity_DestX + lRemainUnit * lRemainUnit * lRemainUnit * (mGravity_StartX - mGravity_DestX);
          setMoveX(lNewX);
          try {
            Thread.sleep(30L);

            if (mGravity_Index >= mGravity_Count) {
              mCenteringThread = null;
              break;
            }

            if (Thread.interrupted()) {
              mCenteringThread = null;
              break;
            }
          } catch (InterruptedException localInterruptedException) {
            mCenteringThread = null;
            break;
          }
        }
      }
    });
    this.mCenteringThread.start();
  }

  class GalleryGestureDetector extends GestureDetector.SimpleOnGestureListener
  {
    GalleryGestureDetector()
    {
    }

    public boolean onSingleTapUp(MotionEvent pMotion)
    {
      // Tap position relative to the view's horizontal middle, in center-width units.
      float lDifferenceXUnit = (pMotion.getX() - JMGallery_iGallery.this.getWidth() / 2) / JMGallery_iGallery.this.mCenterImageWidth;

      if (Math.abs(lDifferenceXUnit) > 0.5D) {
        // Taps beyond half a width move the index; e.g. 200 px right with width 250 gives 0.8,
        // (0.3/0.5/0.35) = 1.71, cast to 1, plus 1, so two items forward.
        int lDifferenceViewIDX = (int)((Math.abs(lDifferenceXUnit) - 0.5F) / 0.5F / 0.35F) + 1;

        if (lDifferenceXUnit > 0.0F)
          JMGallery_iGallery.this.mCenterViewIDX += lDifferenceViewIDX;
        else {
          JMGallery_iGallery.this.mCenterViewIDX -= lDifferenceViewIDX;
        }
      }

      // Clamps to the array; with an empty array the second branch sets the index to -1.
      if (JMGallery_iGallery.this.mCenterViewIDX < 0)
        JMGallery_iGallery.this.mCenterViewIDX = 0;
      else if (JMGallery_iGallery.this.mCenterViewIDX > JMGallery_iGallery.this.mBitmapArray.length - 1)
        JMGallery_iGallery.this.mCenterViewIDX = (JMGallery_iGallery.this.mBitmapArray.length - 1);
      JMGallery_iGallery.this.mGravity_Count = Gravity_DefaultCount;
      return true;
    }

    public boolean onScroll(MotionEvent pMotion1, MotionEvent pMotion2, float pDistanceX, float pDistanceY)
    {
      // pMotion1 is the down event, so the offset is the base plus the total finger travel, not
      // the incremental pDistanceX.
      JMGallery_iGallery.this.setMoveX(JMGallery_iGallery.this.mTouchMoveX + pMotion2.getX() - pMotion1.getX());
      JMGallery_iGallery.this.mGravity_Count = Gravity_DefaultCount;
      return true;
    }

    public boolean onFling(MotionEvent pMotion1, MotionEvent pMotion2, float pVelocityX, float pVelocityY) {
      JMLog.lib("a " + Math.abs(pVelocityX / 300.0F));
      // Every 300 px/s of velocity moves one item against the fling direction; -1200 px/s gives
      // +4, and the gravity count becomes 25 + 12 = 37 steps.
      JMGallery_iGallery.this.mCenterViewIDX += (int)(-pVelocityX / 300.0F);
      JMGallery_iGallery.this.mGravity_Count = (int)(Gravity_DefaultCount + Math.abs(pVelocityX / 100.0F));
      if (JMGallery_iGallery.this.mCenterViewIDX < 0)
        JMGallery_iGallery.this.mCenterViewIDX = 0;
      else if (JMGallery_iGallery.this.mCenterViewIDX > JMGallery_iGallery.this.mBitmapArray.length - 1)
        JMGallery_iGallery.this.mCenterViewIDX = (JMGallery_iGallery.this.mBitmapArray.length - 1);
      return true;
    }
  }
}
