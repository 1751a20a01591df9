/*
 * Positions and sizes children in a base coordinate space that is scaled to the pixel width this
 * layout receives. onMeasure derives the layout's own size and a scale factor, then sizes each
 * child from its scale width, height and text size times that factor. It also adds the growth of
 * wrap-content text children that push their siblings. onLayout first lets FrameLayout place
 * everything, then moves children that have a scale left or top to the scaled spot, shifted down
 * by the growth of pushing children above them. The nested LayoutParams carries these values, and
 * each setter requests a new layout.
 */
package com.obletra.android.scalablelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrerio.smtownnow.androidapp.R;

/**
 * A FrameLayout laid out in base units (scale_base_width x scale_base_height): its width is what the parent gives,
 * its height follows from the base aspect ratio, and the children's scale_left/top/width/height/textsize are scaled
 * by (own width / base width). Children without scale attributes are laid out as in a FrameLayout.
 */
public class ScalableLayout extends FrameLayout {

    /**
     * The base size defaults to 100 x 100 when neither the attributes nor the three-argument
     * constructor supply one. Only the ratio and the width divisor matter, so 360 x 640, for
     * example, describes a portrait layout in design units.
     */
    private float mBaseWidth = 100f;
    private float mBaseHeight = 100f;

    public ScalableLayout(Context context) {
        super(context);
    }

    public ScalableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the base width and height from XML, keeping the defaults for missing attributes,
        // and recycles the TypedArray.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScalableLayout);
        mBaseWidth = a.getFloat(R.styleable.ScalableLayout_scale_base_width, mBaseWidth);
        mBaseHeight = a.getFloat(R.styleable.ScalableLayout_scale_base_height, mBaseHeight);
        a.recycle();
    }

    public ScalableLayout(Context context, float baseWidth, float baseHeight) {
        super(context);
        mBaseWidth = baseWidth;
        mBaseHeight = baseHeight;
    }

    //region add children..........................................................................
    public ImageView addNewImageView(Drawable drawable, float left, float top, float width, float height) {
        return addNewImageView(drawable, left, top, width, height, false);
    }

    public ImageView addNewImageView(int resId, float left, float top, float width, float height) {
        ImageView aImageView = new ImageView(getContext());
        aImageView.setImageResource(resId);
        // The child gets LayoutParams that carry its position and size in base units, so the scale
        // fields alone place and size it.
        addView(aImageView, new LayoutParams(left, top, width, height));
        return aImageView;
    }

    /** duplicateParentState: the view shows this layout's state (pressed, enabled) through a state-list drawable. */
    public ImageView addNewImageView(Drawable drawable, float left, float top, float width, float height, boolean duplicateParentState) {
        ImageView aImageView = new ImageView(getContext());
        aImageView.setImageDrawable(drawable);
        aImageView.setDuplicateParentStateEnabled(duplicateParentState);
        addView(aImageView, new LayoutParams(left, top, width, height));
        return aImageView;
    }

    /** textSize in base units; duplicateParentState: the text shows this layout's state through a color state list. */
    public TextView addNewTextView(String text, float textSize, float left, float top, float width, float height, boolean duplicateParentState) {
        TextView aTextView = new TextView(getContext());
        aTextView.setText(text);
        aTextView.setDuplicateParentStateEnabled(duplicateParentState);
        LayoutParams aParams = new LayoutParams(left, top, width, height);
        // Stored in base units. onMeasure converts it to pixels with the current scale and applies
        // it to the TextView, so a different size set directly on the view is overwritten.
        aParams.scaleTextSize = textSize;
        addView(aTextView, aParams);
        return aTextView;
    }

    public void addView(View child, float left, float top, float width, float height) {
        addView(child, new LayoutParams(left, top, width, height));
    }
    //endregion ===================================================================================

    //region base size / children's place.........................................................
    public float getScaleWidth() {
        return mBaseWidth;
    }

    public float getScaleHeight() {
        return mBaseHeight;
    }

    /**
     * A new base dimension changes the aspect ratio and the scale, so a new layout pass is
     * requested.
     */
    public void setScaleWidth(float width) {
        mBaseWidth = width;
        requestLayout();
    }

    public void setScaleHeight(float height) {
        mBaseHeight = height;
        requestLayout();
    }

    /** Moves a child of this layout to left/top (base units), its size kept. */
    public void moveChildView(View child, float left, float top) {
        // The cast requires the child's params to be this class's LayoutParams, which holds for
        // any child added to this layout. The child's width and height stay as they were.
        LayoutParams aParams = (LayoutParams) child.getLayoutParams();
        aParams.scaleLeft = left;
        aParams.scaleTop = top;
        requestLayout();
    }

    public void moveChildView(View child, float left, float top, float width, float height) {
        LayoutParams aParams = (LayoutParams) child.getLayoutParams();
        aParams.scaleWidth = width;
        aParams.scaleHeight = height;
        moveChildView(child, left, top);
    }

    public void setScale_TextSize(TextView child, float textSize) {
        ((LayoutParams) child.getLayoutParams()).scaleTextSize = textSize;
        requestLayout();
    }

    /** The side a wrap-content text view grows to from its place: its top stays, its height follows its text. */
    public enum TextView_WrapContent_Direction {
        /**
         * Only one direction exists; the measure and layout code test only whether a direction is
         * set, not which one.
         */
        Bottom
    }

    /**
     * The child's height follows its text (its scale_height is the height it has in the base size). moveSiblings: the
     * children placed at or below its base bottom move down by what it grew, and this layout grows as much.
     */
    public void setTextView_WrapContent(TextView child, TextView_WrapContent_Direction direction, boolean moveSiblings) {
        // Setting a direction makes onMeasure measure the child with an unspecified height.
        // moveSiblings is what getWrapContentGrowth reads to shift the children below.
        LayoutParams aParams = (LayoutParams) child.getLayoutParams();
        aParams.wrapContentDirection = direction;
        aParams.wrapContentMoveSiblings = moveSiblings;
        requestLayout();
    }

    /** Pixels the measured wrap-content children (moveSiblings) whose base bottom is at or above top grew by. */
    private int getWrapContentGrowth(float top, float scale) {
        // Sums each child's measured height minus its base height in pixels, so the result is
        // meaningful only after the children are measured. Text shorter than its base height gives
        // a negative amount and pulls siblings up. A child without scale_height never counts,
        // because any comparison with NaN is false. For example, at scale 7.2 a child at top 10
        // with height 10 has a base height of 72 px; if its text measures 100 px, it adds 28 for
        // any top of 20 or more.
        int aGrowth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View aChild = getChildAt(i);
            LayoutParams aParams = (LayoutParams) aChild.getLayoutParams();
            if (aChild.getVisibility() != GONE && aParams.wrapContentMoveSiblings && aParams.scaleTop + aParams.scaleHeight <= top)
                aGrowth += aChild.getMeasuredHeight() - Math.round(aParams.scaleHeight * scale);
        }
        return aGrowth;
    }
    //endregion ===================================================================================

    //region measure / layout......................................................................
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int aWidth;
        int aHeight;
        // The width decides whenever the parent constrains it, with EXACTLY or AT_MOST alike, and
        // the height follows the base ratio: a 100 x 50 base at 720 px wide gives 360 px high. The
        // height yields the width only when the width is unspecified. With both unspecified, the
        // base numbers are used as pixels.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            aWidth = MeasureSpec.getSize(widthMeasureSpec);
            aHeight = Math.round(aWidth * mBaseHeight / mBaseWidth);
        } else if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            aHeight = MeasureSpec.getSize(heightMeasureSpec);
            aWidth = Math.round(aHeight * mBaseWidth / mBaseHeight);
        } else {
            aWidth = Math.round(mBaseWidth);
            aHeight = Math.round(mBaseHeight);
        }
        // Pixels per base unit, taken from the width; 720 px over a base width of 100 gives 7.2.
        float aScale = aWidth / mBaseWidth;

        int aWidthSpec = MeasureSpec.makeMeasureSpec(aWidth, MeasureSpec.EXACTLY);
        int aHeightSpec = MeasureSpec.makeMeasureSpec(aHeight, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View aChild = getChildAt(i);
            if (aChild.getVisibility() == GONE)
                continue;

            LayoutParams aParams = (LayoutParams) aChild.getLayoutParams();
            if (!Float.isNaN(aParams.scaleTextSize) && aChild instanceof TextView) {
                float aTextSize = aParams.scaleTextSize * aScale;
                // The 0.5 px tolerance avoids calling setTextSize on every measure pass, since a
                // changed text size makes the TextView request another layout. For example,
                // scale_textsize 5 at scale 7.2 sets 36 px.
                if (Math.abs(((TextView) aChild).getTextSize() - aTextSize) > 0.5f)
                    ((TextView) aChild).setTextSize(TypedValue.COMPLEX_UNIT_PX, aTextSize);
            }

            // A child without scale_width is measured the FrameLayout way, from its own width and
            // margins against the layout's exact width. With scale_width, the width is exact: 20
            // base units at scale 7.2 give 144 px. The height follows the same rule.
            int aChildWidthSpec = Float.isNaN(aParams.scaleWidth)
                    ? getChildMeasureSpec(aWidthSpec, aParams.leftMargin + aParams.rightMargin, aParams.width)
                    : MeasureSpec.makeMeasureSpec(Math.round(aParams.scaleWidth * aScale), MeasureSpec.EXACTLY);
            int aChildHeightSpec = Float.isNaN(aParams.scaleHeight)
                    ? getChildMeasureSpec(aHeightSpec, aParams.topMargin + aParams.bottomMargin, aParams.height)
                    : MeasureSpec.makeMeasureSpec(Math.round(aParams.scaleHeight * aScale), MeasureSpec.EXACTLY);
            // Wrap-content text children get an unspecified height, so their measured height is
            // the text's own height whatever scale_height says.
            if (aParams.wrapContentDirection != null)
                aChildHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            aChild.measure(aChildWidthSpec, aChildHeightSpec);
        }
        // Infinity as the threshold counts every pushing child, so the layout grows by their total
        // growth and keeps room for the siblings moved down.
        aHeight += getWrapContentGrowth(Float.POSITIVE_INFINITY, aScale);
        setMeasuredDimension(aWidth, aHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // FrameLayout places every child first. That position is final for children with neither
        // scale_left nor scale_top, and it supplies the missing coordinate for children that have
        // only one.
        super.onLayout(changed, left, top, right, bottom);

        float aScale = getMeasuredWidth() / mBaseWidth;
        for (int i = 0; i < getChildCount(); i++) {
            View aChild = getChildAt(i);
            LayoutParams aParams = (LayoutParams) aChild.getLayoutParams();
            if (aChild.getVisibility() == GONE || (Float.isNaN(aParams.scaleLeft) && Float.isNaN(aParams.scaleTop)))
                continue;

            int aLeft = Float.isNaN(aParams.scaleLeft) ? aChild.getLeft() : Math.round(aParams.scaleLeft * aScale);
            int aTop = Float.isNaN(aParams.scaleTop) ? aChild.getTop() : Math.round(aParams.scaleTop * aScale);
            // Only children with a scale_top are shifted, by the growth of the pushing children
            // whose base bottom is at or above that top. A child placed only by gravity keeps
            // FrameLayout's top.
            if (!Float.isNaN(aParams.scaleTop))
                aTop += getWrapContentGrowth(aParams.scaleTop, aScale);
            aChild.layout(aLeft, aTop, aLeft + aChild.getMeasuredWidth(), aTop + aChild.getMeasuredHeight());
        }
    }
    //endregion ===================================================================================

    //region LayoutParams..........................................................................
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Returning false for any other params type makes ViewGroup convert them through
        // generateLayoutParams(ViewGroup.LayoutParams), which keeps the casts in this class valid.
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the layout, as in a FrameLayout, with no scale fields
        // set.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    /** Child position/size/text size in base units; NaN = not set. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        /**
         * NaN marks an unset value, so code must test with Float.isNaN; a comparison such as ==
         * NaN is always false.
         */
        public float scaleLeft = Float.NaN;
        public float scaleTop = Float.NaN;
        public float scaleWidth = Float.NaN;
        public float scaleHeight = Float.NaN;
        public float scaleTextSize = Float.NaN;
        /**
         * Set only through setTextView_WrapContent, since XML attributes do not carry these. A
         * null direction means the child's height comes from scale_height or from its layout
         * height.
         */
        private TextView_WrapContent_Direction wrapContentDirection;
        private boolean wrapContentMoveSiblings;

        /**
         * Reads the child's scale attributes from XML, with NaN for any that are absent. The
         * superclass reads the standard layout width, height and margins.
         */
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.ScalableLayout);
            scaleLeft = a.getFloat(R.styleable.ScalableLayout_scale_left, Float.NaN);
            scaleTop = a.getFloat(R.styleable.ScalableLayout_scale_top, Float.NaN);
            scaleWidth = a.getFloat(R.styleable.ScalableLayout_scale_width, Float.NaN);
            scaleHeight = a.getFloat(R.styleable.ScalableLayout_scale_height, Float.NaN);
            scaleTextSize = a.getFloat(R.styleable.ScalableLayout_scale_textsize, Float.NaN);
            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(float left, float top, float width, float height) {
            // WRAP_CONTENT matters only for a dimension left NaN. A child built this way has all
            // four scale values, so they alone size and place it.
            super(WRAP_CONTENT, WRAP_CONTENT);
            scaleLeft = left;
            scaleTop = top;
            scaleWidth = width;
            scaleHeight = height;
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            // Keeps the margins and gravity and, from params of this class, the scale values. A
            // view moved here from another FrameLayout, or from this layout, therefore keeps its
            // placement.
            if (source instanceof MarginLayoutParams) {
                MarginLayoutParams aMargins = (MarginLayoutParams) source;
                setMargins(aMargins.leftMargin, aMargins.topMargin, aMargins.rightMargin, aMargins.bottomMargin);
            }
            if (source instanceof FrameLayout.LayoutParams)
                gravity = ((FrameLayout.LayoutParams) source).gravity;
            if (source instanceof LayoutParams) {
                LayoutParams aSource = (LayoutParams) source;
                scaleLeft = aSource.scaleLeft;
                scaleTop = aSource.scaleTop;
                scaleWidth = aSource.scaleWidth;
                scaleHeight = aSource.scaleHeight;
                scaleTextSize = aSource.scaleTextSize;
            }
        }
    }
    //endregion ===================================================================================
}
