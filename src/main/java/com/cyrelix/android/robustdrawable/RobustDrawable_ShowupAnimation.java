/*
 * Base for show-up animations; supplies a log helper tagged with the subclass name.
 */
package com.cyrelix.android.robustdrawable;

abstract public class RobustDrawable_ShowupAnimation {
	protected void log(String pLog) { Tool.log("RDSA] Class:"+getClass().getSimpleName()+" Log:"+pLog); }
}
