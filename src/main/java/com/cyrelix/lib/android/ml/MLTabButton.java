/*
 * Makes a tab-style button on a vertical, centred LinearLayout, tracking pressed and checked flags
 * and calling the subclass's onChagneState after each change so it can redraw. While checked,
 * touches are consumed but ignored. Otherwise, a press still inside the view's bounds when
 * released fires the click listener.
 */
package com.cyrelix.lib.android.ml;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public abstract class MLTabButton extends MLCommonView<LinearLayout> implements View.OnTouchListener
{
	private View.OnClickListener mOnClickListener = null;
	protected abstract void onChagneState();
	private boolean mIsPressed = false;
	private boolean mIsChecked;
	
	public MLTabButton(MLContent pActivity) 
	{
		super(pActivity);
		
		this.setView(new LinearLayout(this.getMLActivity()));
		getView().setOrientation(LinearLayout.VERTICAL);
		getView().setGravity(Gravity.CENTER);
		
		// This runs onChagneState during construction, before the subclass's own field
		// initializers and constructor body.
		this.setChecked(false);
		getView().setOnTouchListener(this);
	}
	
	public void setChecked(boolean pIsChecked)
	{
		mIsChecked = pIsChecked;
		onChagneState();
	}
	
	public boolean isPressed()
	{
		return mIsPressed;
	}
	
	public boolean isChecked()
	{
		return mIsChecked;
	}
	
	public void setOnClickListener(View.OnClickListener pOnClickListener)
	{
		mOnClickListener = pOnClickListener;
	}

	@Override
	public boolean onTouch(View v, MotionEvent me)
	{
		if(!mIsChecked)
		{
			switch(me.getAction())
			{
				case MotionEvent.ACTION_DOWN :
				{
					mIsPressed = true;
					onChagneState();
					break;
				}
				case MotionEvent.ACTION_MOVE :
				{
					// Pressed follows whether the pointer lies within [0, width) x [0, height);
					// for example, with width 100, x = 120 clears it.
					if(0 <= me.getX() && me.getX() < getView().getWidth()
						&& 0 <= me.getY() && me.getY() < getView().getHeight())
					{
						if(!mIsPressed)
						{
							mIsPressed = true;
							onChagneState();
						}
					}
					else
					{
						if(mIsPressed)
						{
							mIsPressed = false;
							onChagneState();
						}
					}				
					break;
				}
				case MotionEvent.ACTION_UP :
				{
					// A press dragged outside and released there clears the flag without clicking.
					if(mIsPressed && this.mOnClickListener != null)
					{
						this.mOnClickListener.onClick(this.getView());
					}
					
					mIsPressed = false;
					onChagneState();				
					break;
				}
			}
		}
		// Always returns true so that the view keeps receiving the rest of the gesture.
		return true;
	}
}
