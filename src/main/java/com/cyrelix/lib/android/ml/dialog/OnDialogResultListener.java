/*
 * Callback that receives the finished dialog typed as its subclass.
 */
package com.cyrelix.lib.android.ml.dialog;

public interface OnDialogResultListener<T extends Dialog__Progenitor<?>>
{
	public void onDialogResult(T pDialog);
}
