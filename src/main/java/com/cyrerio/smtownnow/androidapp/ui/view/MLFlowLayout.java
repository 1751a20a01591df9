/*
 * Wraps a FlowLayout ViewGroup as the ML view and passes addView and removeAllViews straight to
 * it. Measuring and layout share one walk over the children, place: onMeasure measures the
 * children and runs place without laying anything out to get the size, and onLayout runs it again
 * with the final width to position each child. The style enum's only entry, Default, changes
 * nothing.
 */
package com.cyrerio.smtownnow.androidapp.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;

// lays its children out left to right, starting a new row where the next one does not fit the width
public class MLFlowLayout extends MLCommonView<ViewGroup>
{
    public MLFlowLayout(MLContent pMLContent)
    {
        super(pMLContent);
        setView(new FlowLayout(getMLActivity()));
    }

    public void addView(View pView, ViewGroup.LayoutParams pLayoutParams)
    {
        getView().addView(pView, pLayoutParams);
    }

    public void removeAllViews()
    {
        getView().removeAllViews();
    }

    public static class FlowLayout extends ViewGroup
    {
        public FlowLayout(Context pContext)
        {
            super(pContext);
        }

        @Override
        protected void onMeasure(int pWidthMeasureSpec, int pHeightMeasureSpec)
        {
            // Must run before place, because place reads each child's measured width and height.
            measureChildren(pWidthMeasureSpec, pHeightMeasureSpec);
            // The spec's size is used whatever its mode; with a size of 0 every visible child
            // after the first starts its own row, since a row break only needs lX to be past the
            // left padding.
            int[] lSize = place(MeasureSpec.getSize(pWidthMeasureSpec), false);
            // resolveSize keeps the result within the spec, e.g. AT_MOST 500 with 620 of content
            // gives 500.
            setMeasuredDimension(resolveSize(lSize[0], pWidthMeasureSpec), resolveSize(lSize[1], pHeightMeasureSpec));
        }

        @Override
        protected void onLayout(boolean pChanged, int pLeft, int pTop, int pRight, int pBottom)
        {
            place(pRight - pLeft, true);
        }

        // goes through the measured children row by row within pWidth, laying them out if pLayout; gives the size used
        private int[] place(int pWidth, boolean pLayout)
        {
            int lMaxX = pWidth - getPaddingRight();
            int lX = getPaddingLeft(), lY = getPaddingTop(), lRowHeight = 0, lWidth = 0;
            for (int i = 0; i < getChildCount(); i++)
            {
                View lChild = getChildAt(i);
                if (lChild.getVisibility() == GONE)
                    continue;
                // A child only moves to a new row when the current row already holds something, so
                // a child wider than the whole row sits alone on its row and runs past lMaxX.
                // Example: width 300 with no padding and children 200 and 150 wide: 200 + 150 >
                // 300, so the second child starts at x 0, y equal to the first child's height.
                if (lX > getPaddingLeft() && lX + lChild.getMeasuredWidth() > lMaxX)
                {
                    lX = getPaddingLeft();
                    lY += lRowHeight;
                    lRowHeight = 0;
                }
                if (pLayout)
                    lChild.layout(lX, lY, lX + lChild.getMeasuredWidth(), lY + lChild.getMeasuredHeight());
                lX += lChild.getMeasuredWidth();
                lRowHeight = Math.max(lRowHeight, lChild.getMeasuredHeight());
                // This is the right edge of the widest row, not yet counting the right padding,
                // which the return adds.
                lWidth = Math.max(lWidth, lX);
            }
            // Height is the last row's top plus that row's height plus the bottom padding; with no
            // visible children the size is just the paddings.
            return new int[] { lWidth + getPaddingRight(), lY + lRowHeight + getPaddingBottom() };
        }
    }

    // Style
    public enum MLFlowLayout_Style
    {
        Default(new IMLViewStyle<MLFlowLayout>()
        {
            @Override
            public void style(MLFlowLayout pView)
            {
            }
        });

        IMLViewStyle<MLFlowLayout> mStyle;

        MLFlowLayout_Style(IMLViewStyle<MLFlowLayout> pStyle)
        {
            mStyle = pStyle;
        }
    }
}
