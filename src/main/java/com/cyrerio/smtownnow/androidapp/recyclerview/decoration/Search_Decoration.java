/*
 * Spaces a staggered search grid. Each item gets full padding on its outer side, half padding on
 * its inner side, and full padding below. No top padding is added, so the first row sits flush
 * with the list's top edge.
 */
package com.cyrerio.smtownnow.androidapp.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 검색 데코레이션
 */

public class Search_Decoration extends RecyclerView.ItemDecoration {

	int mPadding;

	public Search_Decoration (int padding) {

		mPadding = padding;

	}// end Search_Decoration()

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

		int position = parent.getChildAdapterPosition(view);
		// This works only with StaggeredGridLayoutManager. Other layout params would make the cast
		// throw.
		int lane = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();

		if(lane == 0) {
			// Integer division halves odd paddings downward. For example, padding 15 gives 15
			// outside and 7 inside, so the inner gap is 14.
			outRect.right = (outRect.left = mPadding) / 2;
		}// end if
		else {
			outRect.left = (outRect.right = mPadding) / 2;
		}// end else

		outRect.bottom = mPadding;

	}// end getItemOffsets()

}// end Search_Decoration
