/*
 * Base for bitmap filters that turn an original bitmap into a new one using the constant state;
 * options are not hard by default.
 */
package com.cyrelix.android.robustdrawable;

import android.graphics.Bitmap;

public abstract class RobustDrawable_FilterOption {
	public abstract Bitmap applyOption(RobustDrawable_ConstantState pConstantState, final Bitmap pOriginal) throws Throwable;
	
	protected void log(String pLog){
		Tool.log("RDFO] Class:"+getClass().getSimpleName()+" Log:"+pLog);
	}
	
	public boolean isHardOption() { return false; }
}
