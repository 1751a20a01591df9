/*
 * Wraps a FrameLayout with addView overloads that build layout params from a fixed size, or from a
 * layout type plus margins, gravity and an insert index. Every overload that takes a layout type
 * ends in the eight-argument one and fills in defaults along the way: gravity -1 to keep what the
 * type set, zero margins, and the current child count as the index so the view goes last. Size
 * changes of the inner view go to onMLSizeChanged, and the style is applied once the view exists.
 */
package com.cyrerio.smtownnow.androidapp.ui.view;

import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;

public class MLFrameLayout extends MLCommonView<FrameLayout>
{
    // 생성자 : MLFrameLayout_Style.Default
    public MLFrameLayout(MLContent pMLContent)
    {
        this(pMLContent, MLFrameLayout_Style.Default);
    }

    // 생성자
    public MLFrameLayout(MLContent pMLContent, MLFrameLayout_Style pStyle)
    {
        super(pMLContent);
        // The view is set before the style runs below, because styles reach the FrameLayout
        // through getView.
        setView(new FrameLayout(getMLActivity())
        {
            @Override
            protected void onSizeChanged(int pW, int pH, int pOldw, int pOldh)
            {
                super.onSizeChanged(pW, pH, pOldw, pOldh);
                onMLSizeChanged(pW, pH, pOldw, pOldh);
            }
        });
        pStyle.style(this);
    }

    /**
     * Empty hook for subclasses, given the new and old sizes in pixels after each size change.
     */
    protected void onMLSizeChanged(int pW, int pH, int pOldw, int pOldh) { }

    public void addView(View pView)
    {
        getView().addView(pView);
    }

    // 미리 지정된 크기, gravity 를 갖는 View 추가
    public void addView(View pView, float pWidth_DP, float pHeight_DP, int pGravity)
    {
        FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(Tool_App.dp(pWidth_DP), Tool_App.dp(pHeight_DP));
        // A negative pGravity such as -1 keeps the params' default gravity; any value of 0 or more
        // replaces it.
        if(pGravity >= 0)
            llp.gravity = pGravity;
        addView(pView, llp);
    }

    // LayoutType 을 갖는 View 추가
    public void addView(View pView, MLFrameLayout_LayoutType pType)
    {
        addView(pView, pType, -1); // -1 이면 LayoutParams 의 gravity 를 변경하지 않음.
    }

    public void addView(View pView, MLFrameLayout_LayoutType pType, int pGravity)
    {
        // Uses zero margins on all four sides.
        addView(pView, pType, pGravity, 0, 0, 0, 0);
    }

    public void addView(View pView, MLFrameLayout_LayoutType pType, float pMargin_Left_DP, float pMargin_Top_DP, float pMargin_Right_DP, float pMargin_Bottom_DP)
    {
        addView(pView, pType, -1, pMargin_Left_DP, pMargin_Top_DP, pMargin_Right_DP, pMargin_Bottom_DP);
    }

    public void addView(View pView, MLFrameLayout_LayoutType pType, int pGravity, float pMargin_Left_DP, float pMargin_Top_DP, float pMargin_Right_DP, float pMargin_Bottom_DP)
    {
        // Passing the current child count as the index appends the view after every existing
        // child.
        addView(pView, pType, pGravity, getView().getChildCount(), pMargin_Left_DP, pMargin_Top_DP, pMargin_Right_DP, pMargin_Bottom_DP);
    }

    public void addView(View pView, MLFrameLayout_LayoutType pType, int pGravity, int pIndex, float pMargin_Left_DP, float pMargin_Top_DP, float pMargin_Right_DP, float pMargin_Bottom_DP)
    {
        FrameLayout.LayoutParams llp = null;
        // The default label shares AllMatch's branch, so llp is always assigned before setMargins;
        // a null pType throws NullPointerException at the switch.
        switch(pType)
        {
            default:
            case AllMatch:
                llp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                break;

            case HorMatch:
                llp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                break;

            case HorMatchExpand:
                llp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, 1);
                break;

            case VerMatch:
                llp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
                break;

            case VerMatchExpand:
                llp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, 1);
                break;

            case WrapContent:
                llp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                break;

            case WrapContentExpand:
                llp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, 1);
                break;
        }
        llp.setMargins(Tool_App.dp(pMargin_Left_DP), Tool_App.dp(pMargin_Top_DP), Tool_App.dp(pMargin_Right_DP), Tool_App.dp(pMargin_Bottom_DP));
        // Gravity is applied after the type's params are built, so a value of 0 or more overrides
        // what the type set, and -1 keeps it.
        if(pGravity >= 0)
            llp.gravity = pGravity;
        // pIndex must be -1 or lie between 0 and the current child count; -1 appends the view at
        // the end.
        getView().addView(pView, pIndex, llp);
    }

    // View 추가
    public void addView(View pView, FrameLayout.LayoutParams pLayoutParams)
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

    // LayoutType
    public enum MLFrameLayout_LayoutType
    {
        /**
         * Size presets for addView: Match fills the parent on the named axis (All means both
         * axes), and Wrap sizes the view to its content.
         */
        AllMatch
        , HorMatch
        , HorMatchExpand
        , VerMatch
        , VerMatchExpand
        , WrapContent
        , WrapContentExpand
    }

    // Style
    public enum MLFrameLayout_Style implements IMLViewStyle<MLFrameLayout>
    {
        /**
         * Default makes no changes, so the FrameLayout keeps its platform defaults.
         */
        Default
        {
            @Override
            public void style(MLFrameLayout pView)
            {

            }
        };
    }
}
