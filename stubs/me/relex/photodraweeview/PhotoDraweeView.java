// Stand-in for me.relex.photodraweeview.PhotoDraweeView (PhotoDraweeView library, not served here):
// a Fresco SimpleDraweeView whose image can be zoomed by pinch / double tap and panned, with only the members
// holder/Photo_Popup_Holder (and layout holder_photo_popup) use.
package me.relex.photodraweeview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Zooms and pans by drawing the image through a translation and scale kept in fields: pinches and
 * double taps go through zoom, drags shift the translation, and fixTranslation then clamps it so
 * the fitted image stays centred when smaller than the view and covers it edge to edge when
 * larger. A single tap goes to the tap listener, and update resets to unzoomed.
 */
public class PhotoDraweeView extends SimpleDraweeView {

    private float mMinScale = 1f;
    private float mMaxScale = 3f;
    private float mScale = 1f;
    // screen = translation + scale * view point
    private float mTransX;
    private float mTransY;
    private int mImageWidth;
    private int mImageHeight;

    private OnViewTapListener mTapListener;
    private OnScaleChangeListener mScaleListener;

    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // the whole photo is shown; the pan limits below assume it is fitted in the centre
        getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);

        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(mScale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });

        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mTapListener != null)
                    mTapListener.onViewTap(PhotoDraweeView.this, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap switches between the minimum scale and twice it (capped at the
                // maximum), unlike the library, which steps through its medium and maximum scales
                // before going back to the minimum.
                float lZoomed = Math.min(mMinScale * 2f, mMaxScale);
                zoom(mScale < lZoomed ? lZoomed : mMinScale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                mTransX -= distanceX;
                mTransY -= distanceY;
                fixTranslation();
                invalidate();
                return true;
            }
        });
    }

    public void setMaximumScale(float maximumScale) {
        mMaxScale = maximumScale;
    }

    public void setMinimumScale(float minimumScale) {
        mMinScale = minimumScale;
    }

    public float getScale() {
        return mScale;
    }

    public void setScale(float scale) {
        zoom(scale, getWidth() / 2f, getHeight() / 2f);
    }

    /** Tells the view the size of the loaded image (a new image starts unzoomed). */
    public void update(int imageWidth, int imageHeight) {
        mImageWidth = imageWidth;
        mImageHeight = imageHeight;
        mScale = 1f;
        mTransX = 0;
        mTransY = 0;
        fixTranslation();
        invalidate();
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mTapListener = listener;
    }

    public void setOnScaleChangeListener(OnScaleChangeListener listener) {
        mScaleListener = listener;
    }

    private void zoom(float scale, float focusX, float focusY) {
        float lScale = Math.max(mMinScale, Math.min(mMaxScale, scale));
        float lFactor = lScale / mScale;
        mTransX = focusX - (focusX - mTransX) * lFactor;
        mTransY = focusY - (focusY - mTransY) * lFactor;
        mScale = lScale;
        fixTranslation();
        invalidate();
        if (mScaleListener != null)
            mScaleListener.onScaleChange(lFactor, focusX, focusY);
    }

    /** Keeps the zoomed image on screen: centred where it is smaller than the view, edge to edge where larger. */
    private void fixTranslation() {
        float lW = getWidth();
        float lH = getHeight();
        // the fitted (FIT_CENTER) image rectangle inside the view, unzoomed
        float lImageW = lW;
        float lImageH = lH;
        if (mImageWidth > 0 && mImageHeight > 0 && lW > 0 && lH > 0) {
            float lFit = Math.min(lW / mImageWidth, lH / mImageHeight);
            lImageW = mImageWidth * lFit;
            lImageH = mImageHeight * lFit;
        }
        mTransX = fixAxis(mTransX, lW, (lW - lImageW) / 2f, lImageW);
        mTransY = fixAxis(mTransY, lH, (lH - lImageH) / 2f, lImageH);
    }

    private float fixAxis(float translation, float viewSize, float imageStart, float imageSize) {
        float lSize = imageSize * mScale;
        if (lSize <= viewSize)
            return (viewSize - lSize) / 2f - imageStart * mScale;
        float lMax = -imageStart * mScale;
        float lMin = viewSize - (imageStart + imageSize) * mScale;
        return Math.max(lMin, Math.min(lMax, translation));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fixTranslation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int lSave = canvas.save();
        canvas.translate(mTransX, mTransY);
        canvas.scale(mScale, mScale);
        super.onDraw(canvas);
        canvas.restoreToCount(lSave);
    }
}
