/*
 * Base adapter for list items that keeps the MLContent given at construction and returns it from
 * getMLContent.
 */
package com.cyrerio.smtownnow.androidapp.ui.view.listview;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.view.JMAdapter;

public abstract class CMAdapter<T> extends JMAdapter<T>
{
	private MLContent mContent;

	public CMAdapter(MLContent pMLContent)
	{
		mContent = pMLContent;
	}

	public MLContent getMLContent()
	{
		return mContent;
	}
}
