/*
 * Flow layout for tag buttons, which are added and read back as MLButton_ForTag wrappers.
 */
package com.cyrerio.smtownnow.androidapp.ui.view;

import android.view.ViewGroup;

import com.cyrelix.lib.android.ml.MLContent;

public class MLFlowLayout_ForTag extends MLFlowLayout
{
    // 생성자 : MLFlowLayout_Style.Default
    public MLFlowLayout_ForTag(MLContent pMLContent)
    {
        this(pMLContent, MLFlowLayout_Style.Default);
    }

    // 생성자
    public MLFlowLayout_ForTag(MLContent pMLContent, MLFlowLayout_Style pStyle)
    {
        super(pMLContent);
        setView(new FlowLayout(getMLActivity()));
        pStyle.mStyle.style(this);
    }

    // getChildAt
    public MLButton_ForTag getChildAt_MLButton_ForTag(int i) { return (MLButton_ForTag) MLButton_ForTag.getContainer(getView().getChildAt(i)); }

    // addView
    public void addView(MLButton_ForTag pView)
    {
        // Each button keeps its natural size.
        addView(pView.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
