/*
 * One styling step that is applied to a view wrapper of type T.
 */
package com.cyrerio.smtownnow.androidapp.ui.view;

import com.cyrelix.lib.android.ml.MLCommonView;

public interface IMLViewStyle<T extends MLCommonView<?>>
{
	void style(T pView);
}
