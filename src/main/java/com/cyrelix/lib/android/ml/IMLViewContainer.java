/*
 * Gives the views it holds access to their hosting MLActivity.
 */
package com.cyrelix.lib.android.ml;

public interface IMLViewContainer {
	public MLActivity getMLActivity();
}
