/*
 * Callback that receives a finished JMM message of type T.
 */
package com.cyrelix.lib.core.structure.message;

public interface OnJMMResultListener<T extends JMM> {
	public void onResult(T pJMM);
}
