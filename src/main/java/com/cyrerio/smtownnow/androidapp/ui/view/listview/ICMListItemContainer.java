/*
 * A list must meet this contract to host CMListItemViewParent rows: it supplies items by position,
 * the item count and its MLContent, accepts a scroll listener, and handles the removal and redraw
 * requests that rows make from click handlers.
 */
package com.cyrerio.smtownnow.androidapp.ui.view.listview;

import android.view.View;
import android.widget.AbsListView;

import com.cyrelix.lib.android.ml.MLContent;

public interface ICMListItemContainer
{
	Object getItem(int pPosition);

	int getItemCount();

	MLContent getMLContent();

	void scrollToBottom();

	int getDropDownedPosition();

	void setDropDownedPosition(int pPosition);

	void setOnScrollListener(AbsListView.OnScrollListener pOnScrollListener);

	void removeItem(Object pData);

	void notifyDataSetChanged();

	void onClick_Item(int pPosition);

	void requestFocus(CMListItemViewParent<?, ? extends View> pListItem);
}
