/*
 * Base title bar built on a horizontal LinearLayout that passes its size changes to
 * onMLSizeChanged for subclasses to handle. The menu and showing checks return false and the menu
 * show and hide calls do nothing unless overridden. The layout params default to full width and
 * content height.
 */
package com.cyrelix.lib.android.ml;

import android.widget.LinearLayout;

/**
 * 타이틀바의 구조를 정의한다.
 */
public abstract class MLTitleBar extends MLCommonView<LinearLayout>
{
	public MLTitleBar(MLContent pMLContent)
	{
		super(pMLContent);

		// The anonymous subclass does the forwarding, and its super call keeps the normal View
		// size handling.
		setView(new LinearLayout(getMLActivity()){

			@Override
			protected void onSizeChanged(int w, int h, int oldw, int oldh)
			{
				super.onSizeChanged(w, h, oldw, oldh);
				MLTitleBar.this.onMLSizeChanged(w, h, oldw, oldh);
			}
		});

		getView().setOrientation(LinearLayout.HORIZONTAL);
	}

	protected void onMLSizeChanged(int w, int h, int oldw, int oldh)
	{

	}

	public boolean isMenuExist()
	{
		return false;
	}

	public boolean isShowing()
	{
		return false;
	}

	public void showMenu()
	{
	}

	public void hideMenu()
	{

	}

    private LinearLayout.LayoutParams mTitleBarLLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    public LinearLayout.LayoutParams getLayoutParams()
    {
        return mTitleBarLLP;
    }

    public void setLayoutParams(LinearLayout.LayoutParams pLLP)
    {
        mTitleBarLLP = pLLP;
    }
}
