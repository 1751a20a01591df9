/*
 * Gives every item of a single-column list equal side and bottom padding, and puts top padding
 * above position 0. The last adapter position gets triple bottom padding, but only when the
 * adapter's item at that index is non-null.
 */
package com.cyrerio.smtownnow.androidapp.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrerio.smtownnow.androidapp.recyclerview.adapter.Video_RecyclerViewAdapter;

/**
 * 비디오 데코레이션
 */

public class Video_Decoration extends RecyclerView.ItemDecoration {

	int						mPadding;
	Video_RecyclerViewAdapter	mAdapter;

	public Video_Decoration(int padding, Video_RecyclerViewAdapter adapter) {
		mPadding = padding;
		mAdapter = adapter;
	}// end Video_Decoration()

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

		int position = parent.getChildAdapterPosition(view);

		if(position == 0) {
			outRect.top = mPadding;
		}// end if

		// The chained assignment sets left and right to the same padding.
		outRect.left = outRect.right = mPadding;
		outRect.bottom = mPadding;

		// Last is measured from the adapter's count, not from the RecyclerView state.
		int lastPosition = mAdapter.getItemCount() - 1;
		if(position == lastPosition && mAdapter.getItem(lastPosition) != null) {
			// For example, padding 10 gives a bottom of 30 here instead of 10.
			outRect.bottom = mPadding * 3;
		}// end if

	}// end getItemOffsets()

}// end Video_Decoration
