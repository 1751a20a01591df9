/*
 * Lays out a horizontal row of bitmaps around a center image and animates that row under touch.
 * The horizontal offset moveX feeds a background recalculation that picks the center index and
 * sets each nearby child's position, size and opacity, then asks for a redraw. Touch events change
 * moveX or the target center index. On finger release a centering thread eases moveX toward the
 * target, then reports the center index to the listener on the UI thread. mCenterViewIDX, moveX
 * and the thread references are shared between the UI thread and these worker threads.
 */
package com.cyrelix.lib.android.view.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.cyrelix.lib.core.structure.util.JMVector;

import java.util.concurrent.Semaphore;

/**
 * A view that shows items in a flow, all the images in front visible with different sizes and opacities.
 */
final class JMGallery_TranslatingFlow extends View {

    /**
     * Number of 30 ms steps in a centering animation by default, about 750 ms in total.
     */
    static final int Gravity_DefaultCount = 25;

    /**
     * Distance, in image widths, within which an image is taken as the center one
     */
    private final static float POSITION_INNER = 0.2f;

    /**
     * Used to turn the distance of a tap from the center into a number of images.
     */
    private final static float POSITION_DIFFERENCE_FOR_OUTER = 1.2f;

    /**
     * Width divided by height for the center image; onSizeChanged applies it.
     */
    private final static float IMAGE_WIDTH_HEIGHT_RATIO = 1.5f;

    int mCenterImageWidth = 225;
    int mCenterImageHeight = 150;

    /**
     * Index of the center image; recalculate, the gesture callbacks and the centering thread all
     * write it.
     */
    int mCenterViewIDX = 0;
    JMGalleryBitmap_Simple[] mChildren = null;
    /**
     * Non-null while a recalculation runs; setMoveX and recalculate do nothing until it is reset
     * to null.
     */
    Thread mCalculatingThread = null;
    Semaphore mCalculatingSemaphore = new Semaphore(1);

    /**
     * Value of moveX when the finger went down; onScroll adds the finger's travel to it.
     */
    float mTouchMoveX = 0f;
    float mTouchStartX = 0f;

    /**
     * Step count for the next centering animation; gestures set it just before ACTION_UP starts
     * the animation.
     */
    int mGravity_Count = Gravity_DefaultCount;
    int mGravity_Index = 0;
    float mGravity_StartX = 0f;
    /**
     * Offset at which the center image sits exactly in the middle (unit position 0).
     */
    float mGravity_DestX = 0f;
    Thread mCenteringThread = null;

    AdapterView.OnItemSelectedListener mItemSelectedListener = null;

    /**
     * Gesture detection
     */
    private GestureDetector mGestureDetector = new GestureDetector(getContext(), new GalleryGestureDetector());

    /**
     * Horizontal offset in pixels; image i sits at (moveX + i * 0.5 * width) / width image widths
     * from the middle.
     */
    float moveX;

    JMGallery_TranslatingFlow(Context context, JMVector<Bitmap> pVideoProps) {
        super(context);
        // Initialization
        mChildren = new JMGalleryBitmap_Simple[pVideoProps.size()];
        for (int i = 0; i < mChildren.length; i++) {
            mChildren[i] = new JMGalleryBitmap_Simple(this, pVideoProps.get(i));
        }

        // Lays out the images once after a 500 ms delay.
        new Thread() {
            public void run() {
                try {
                    Thread.sleep(500);
                    setMoveX(0);
                } catch (InterruptedException e) {
                }
            };
        }.start();
    }

    /**
     * @return the mCenterViewIDX
     */
    int getCenterViewIDX() {
        return mCenterViewIDX;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Leaves a 10 px margin; for example h = 160 gives 150 × 225, the default size.
        mCenterImageHeight = h - 10;
        mCenterImageWidth = (int) (mCenterImageHeight * IMAGE_WIDTH_HEIGHT_RATIO);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mChildren.length > 0 && mCenterViewIDX >= 0) {
            int i;
            // Draws the left-hand images from the farthest in, then the right-hand ones from the
            // farthest down to the center, so nearer images and the center image are painted last
            // and end up on top.
            for (i = Math.max(mCenterViewIDX - 4, 0); i < mCenterViewIDX; i++) {
                mChildren[i].draw(canvas);
            }

            for (i = Math.min(mChildren.length - 1, mCenterViewIDX + 4); i >= mCenterViewIDX; i--) {
                mChildren[i].draw(canvas);
            }
        }
        super.onDraw(canvas);
    }

    /**
     * If a recalculation is still running, the new offset is dropped instead of queued.
     */
    void setMoveX(float pMoveX) {
        if (mCalculatingThread == null) {
            moveX = pMoveX;
            recalculate();
        }
    }

    void recalculate() {
        if (mCalculatingThread == null) {
            mCalculatingThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    int i;
                    float lMoveXUnit;

                    /* Decide which image comes to center */
                    for (i = 0; i < mChildren.length; i++) {
                        // For example, with width 225 and moveX -225, image 2 gets (-225 + 450) /
                        // 225 - wait, image 2 gets (-225 + 0.5 * 2 * 225) / 225 = 0 and becomes
                        // the center. The first image within ±0.2 wins; if none does, the previous
                        // center stays.
                        lMoveXUnit = (moveX + i * 0.5f * mCenterImageWidth) / mCenterImageWidth;
                        if (lMoveXUnit > -POSITION_INNER && lMoveXUnit < POSITION_INNER) {
                            mCenterViewIDX = i;
                            break;
                        }
                    }

                    for (i = 0; i < mChildren.length; i++) {
                        // Only images within three places of the center are repositioned;
                        // calculateDraw still runs for every image.
                        if (i > mCenterViewIDX - 4 && i < mCenterViewIDX + 4) {
                            lMoveXUnit = (moveX + i * 0.5f * mCenterImageWidth) / mCenterImageWidth;

                            // Calculate position and size
                            float lFactor = (float)(1 - Math.abs(lMoveXUnit) / 5.0);
                            mChildren[i].setPosition((float)(mCenterImageWidth * lMoveXUnit * 1.5),
                                    -(mCenterImageHeight * (1 - lFactor)) / 2f);
                            mChildren[i].setSize(mCenterImageWidth * lFactor, mCenterImageHeight * lFactor);
                            // Calculate opacity
                            mChildren[i].setOpacity((float)Math.pow(lFactor, 3));
                        }
                        mChildren[i].calculateDraw();
                    }

                    for (i = 0; i < mChildren.length; i++) {
                        mChildren[i].invalidate();
                    }

                    // Cleared before postInvalidate so that the next setMoveX is accepted again.
                    mCalculatingThread = null;
                    postInvalidate();
                }
            });
            mCalculatingThread.start();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector runs first, so a tap, scroll or fling has already set mCenterViewIDX and
        // mGravity_Count when ACTION_UP starts centering.
        mGestureDetector.onTouchEvent(event);

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            stopGravity();

            // A touch stops any running animation and uses the current offset as the base for
            // scrolling.
            mTouchMoveX = moveX;
            break;

        case MotionEvent.ACTION_UP:

            // centering
            startGravity();
            break;
        }

        return true;
    }

    void stopGravity() {
        if (mCenteringThread != null) {
            mCenteringThread.interrupt();
            mCenteringThread = null;
        }
    }

    private void startGravity() {
        stopGravity();

        mGravity_Index = 0;
        mGravity_StartX = moveX;
        // Negates the term of the position formula, so the chosen center image lands at unit 0.
        mGravity_DestX = -(mCenterViewIDX * 0.5f * mCenterImageWidth);
        mCenteringThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    mGravity_Index++;
                    // Cubic ease-out from the start position to the destination
                    float lMagnitude = ((float)mGravity_Count - mGravity_Index - 1) / mGravity_Count;
                    // Goes through setMoveX, so a step is skipped if a recalculation is still
                    // busy.
                    setMoveX(mGravity_DestX + lMagnitude * lMagnitude * lMagnitude
                            * (mGravity_StartX - mGravity_DestX));

                    try {
                        Thread.sleep(30);

                        if (mGravity_Index >= mGravity_Count) {
                            mCenteringThread = null;
                            if (mItemSelectedListener != null) {
                                // Posted so that the listener runs on the UI thread rather than on
                                // this worker thread.
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mItemSelectedListener.onItemSelected(null, JMGallery_TranslatingFlow.this,
                                                mCenterViewIDX, 0);
                                    }
                                });
                            }
                            break;
                        } else if (Thread.interrupted()) {
                            mCenteringThread = null;
                            break;
                        }
                    } catch (InterruptedException e) {
                        mCenteringThread = null;
                        break;
                    }
                }
            }
        });
        mCenteringThread.start();
    }

    void setOnItemSelectedListener(AdapterView.OnItemSelectedListener pItemSelectedListener) {
        mItemSelectedListener = pItemSelectedListener;
    }

    private class GalleryGestureDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Distance from the view's middle, in center-image widths.
            float lDifferenceXUnit = ((float)e.getX() - JMGallery_TranslatingFlow.this.getWidth() / 2) / mCenterImageWidth;

            if (Math.abs(lDifferenceXUnit) > 0.5) {
                // For example, a tap 300 px right of the middle with width 225 gives 1.33. Then
                // (0.83 / 0.5) / 1.2 ≈ 1.39, truncated to 1, plus 1 gives 2 images to the right.
                // Taps within half a width change nothing.
                int lDifferenceViewIDX = (int)((Math.abs(lDifferenceXUnit) - 0.5f) / 0.5f / POSITION_DIFFERENCE_FOR_OUTER) + 1;
                if (lDifferenceXUnit > 0) {
                    mCenterViewIDX += lDifferenceViewIDX;
                } else {
                    mCenterViewIDX -= lDifferenceViewIDX;
                }
            }

            // Clamps to a valid index.
            if (mCenterViewIDX < 0) {
                mCenterViewIDX = 0;
            } else if (mCenterViewIDX > mChildren.length - 1) {
                mCenterViewIDX = mChildren.length - 1;
            }

            // Duration of the centering animation
            mGravity_Count = (int)(Gravity_DefaultCount * (Math.abs(lDifferenceXUnit) / 2.0f + 0.1));

            return true;
        }

        @Override
        public boolean onScroll(MotionEvent pMotion1, MotionEvent pMotion2, float pDistanceX, float pDistanceY) {
            // Uses the total travel since the finger went down rather than the step pDistanceX.
            setMoveX(mTouchMoveX + pMotion2.getX() - pMotion1.getX());

            float lDifferenceXUnit = ((float)pMotion2.getX() - JMGallery_TranslatingFlow.this.getWidth() / 2)
                    / mCenterImageWidth;

            // Duration of the centering animation
            mGravity_Count = (int)(Gravity_DefaultCount * (Math.abs(lDifferenceXUnit) + 0.34));

            return true;
        }

        @Override
        public boolean onFling(MotionEvent pMotion1, MotionEvent pMotion2, float pVelocityX, float pVelocityY) {
            // Calculate the new center index
            mCenterViewIDX += (int)(-pVelocityX / 300);
            // Duration of the centering animation
            mGravity_Count = (int)(15 + Math.abs(pVelocityX / 100));

            if (mCenterViewIDX < 0) {
                mCenterViewIDX = 0;
            } else if (mCenterViewIDX > mChildren.length - 1) {
                mCenterViewIDX = mChildren.length - 1;
            }

            return true;
        }

    }
}
