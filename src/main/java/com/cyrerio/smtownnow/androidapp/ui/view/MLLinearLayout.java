/*
 * Wraps a LinearLayout whose orientation comes from the style that the constructor requires. Its
 * addView overloads build layout params from a layout type, or from a fixed size plus margins. The
 * typed overloads all end in the one that takes a weight and four margins, using -1 for "no weight
 * override" and zero margins when the caller gives none. Attach and detach of the inner view are
 * passed to two empty hooks that subclasses can override.
 */
package com.cyrerio.smtownnow.androidapp.ui.view;

import android.view.View;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;

public class MLLinearLayout extends MLCommonView<LinearLayout>
{
    /**
     * Called after the inner LinearLayout is attached to a window; both hooks are empty, so a
     * subclass overrides only the one it needs.
     */
    public void onMLAttachedToWindow() { }
    public void onMLDetachedFromWindow() { }

    // 생성자
    public MLLinearLayout(MLContent pMLContent, MLLinearLayout_Style pStyle)
    {
        super(pMLContent);
        // The view is set before the style runs below, since the style sets orientation through
        // getView.
        setView(new LinearLayout(getMLActivity())
        {
            @Override
            protected void onAttachedToWindow()
            {
                super.onAttachedToWindow();
                onMLAttachedToWindow();
            }

            @Override
            protected void onDetachedFromWindow()
            {
                super.onDetachedFromWindow();
                onMLDetachedFromWindow();
            }
        });

        // No constructor here skips the style, and both styles set an orientation, so every
        // instance gets one explicitly.
        pStyle.mStyle.style(this);
    }

    // 미리 지정된 크기를 갖는 View 추가.
    public void addView(View pView, float pWidth_DP, float pHeight_DP)
    {
        addView(pView, pWidth_DP, pHeight_DP, 0, 0, 0, 0);
    }

    public void addView(View pView, float pWidth_DP, float pHeight_DP, float pMargin_Left_DP, float pMargin_Top_DP, float pMargin_Right_DP, float pMargin_Bottom_DP)
    {
        // Unlike the typed overloads, this one sets no weight.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(Tool_App.dp(pWidth_DP), Tool_App.dp(pHeight_DP));
        llp.setMargins(Tool_App.dp(pMargin_Left_DP), Tool_App.dp(pMargin_Top_DP), Tool_App.dp(pMargin_Right_DP), Tool_App.dp(pMargin_Bottom_DP));
        getView().addView(pView, llp);
    }

    public void addView(View pView)
    {
        getView().addView(pView);
    }

    // LayoutType 을 갖는 View 추가
    public void addView(View pView, MLLinearLayout_LayoutType pType)
    {
        // The int -1 binds to the float pWeight parameter, so here it means no weight override,
        // not a gravity.
        addView(pView, pType, -1);
    }

    public void addView(View pView, MLLinearLayout_LayoutType pType, float pWeight)
    {
        addView(pView, pType, pWeight, 0, 0, 0, 0);
    }

    public void addView(View pView, MLLinearLayout_LayoutType pType, float pMargin_Left_DP, float pMargin_Top_DP, float pMargin_Right_DP, float pMargin_Bottom_DP)
    {
        // Here -1 again goes to pWeight, and a weight of 0 or less leaves the type's own weight in
        // place.
        addView(pView, pType, -1, pMargin_Left_DP, pMargin_Top_DP, pMargin_Right_DP, pMargin_Bottom_DP);
    }

    public void addView(View pView, MLLinearLayout_LayoutType pType, float pWeight, float pMargin_Left_DP, float pMargin_Top_DP, float pMargin_Right_DP, float pMargin_Bottom_DP)
    {
        LinearLayout.LayoutParams llp = null;
        // The default label shares AllMatch's branch, so llp is always assigned; a null pType
        // throws NullPointerException at the switch.
        switch(pType)
        {
            default:
            case AllMatch:
                llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                break;

            case HorMatch:
                llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                break;

            case HorMatchExpand:
                // The Expand types pass weight 1, so they take a share of the leftover space along
                // the orientation.
                llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                break;

            case VerMatch:
                llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                break;

            case VerMatchExpand:
                llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                break;

            case WrapContent:
                llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                break;

            case WrapContentExpand:
                llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                break;
        }
        llp.setMargins(Tool_App.dp(pMargin_Left_DP), Tool_App.dp(pMargin_Top_DP), Tool_App.dp(pMargin_Right_DP), Tool_App.dp(pMargin_Bottom_DP));
        // Only a positive pWeight replaces the type's weight: HorMatchExpand with 2 gets weight 2,
        // with -1 or 0 it stays 1, and HorMatch with -1 stays 0.
        if(pWeight > 0.0f)
            llp.weight = pWeight;
        // Goes to the LinearLayout.LayoutParams overload below, which adds the view at the end.
        addView(pView, llp);
    }

    // View 추가
    public void addView(View pView, LinearLayout.LayoutParams pLayoutParams)
    {
        getView().addView(pView, pLayoutParams);
    }

    // 모든 view 삭제
    public void removeAllViews()
    {
        getView().removeAllViews();
    }

    // 여백 지정
    public void setPadding(float pLeft_DP, float pTop_DP, float pRight_DP, float pBottom_DP)
    {
        getView().setPadding(Tool_App.dp(pLeft_DP), Tool_App.dp(pTop_DP), Tool_App.dp(pRight_DP), Tool_App.dp(pBottom_DP));
    }

    // Style
    public enum MLLinearLayout_Style
    {
        /**
         * Each constant holds the IMLViewStyle that the constructor applies, and each one only
         * sets the orientation.
         */
        Horizontal(new IMLViewStyle<MLLinearLayout>()
        {
            @Override
            public void style(MLLinearLayout pView)
            {
                pView.getView().setOrientation(LinearLayout.HORIZONTAL);
            }
        }),

        Vertical(new IMLViewStyle<MLLinearLayout>()
        {
            @Override
            public void style(MLLinearLayout pView)
            {
                pView.getView().setOrientation(LinearLayout.VERTICAL);
            }
        });

        /**
         * Set once per constant and read by the outer class's constructor.
         */
        private IMLViewStyle<MLLinearLayout> mStyle;

        MLLinearLayout_Style(IMLViewStyle<MLLinearLayout> pStyle)
        {
            mStyle = pStyle;
        }
    }

    // LayoutType
    public enum MLLinearLayout_LayoutType
    {
        /**
         * Size presets: Match fills the parent on the named axis (All means both), Wrap sizes the
         * view to its content, and Expand adds weight 1.
         */
        AllMatch
        , HorMatch
        , HorMatchExpand
        , VerMatch
        , VerMatchExpand
        , WrapContent
        , WrapContentExpand
    }
}
