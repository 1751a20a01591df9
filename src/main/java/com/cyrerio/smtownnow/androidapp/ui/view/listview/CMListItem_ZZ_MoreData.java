/*
 * A footer row whose state comes from a ZZ_MoreData item. While more data can come, it gets 5 dp
 * padding on every side; once mIsNoMoreData is set, its top padding becomes mHeightOnNoMoreData
 * and the other sides zero. It opts out of the scroll animation by returning false from
 * useGPlusLikeAnimation.
 */
package com.cyrerio.smtownnow.androidapp.ui.view.listview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrerio.smtownnow.androidapp.lib.Tool_App;

public class CMListItem_ZZ_MoreData extends CMListItemViewParent<CMListItem_ZZ_MoreData.ZZ_MoreData, LinearLayout>
{
	private TextView mTV_MoreData;
	private ProgressBar mPB_MoreData;

	@Override
	public String toString()
	{
		return getClass().getSimpleName();
	}

	@Override
	public Class<ZZ_MoreData> getDataClass()
	{
		return ZZ_MoreData.class;
	}

	@Override
	public boolean useGPlusLikeAnimation()
	{
		return false;
	}

	@Override
	public void createView()
	{
		setView(new LinearLayout(getMLActivity()));
	}

	@Override
	public void setData(ZZ_MoreData pData)
	{
		// The wrapper passes null when the item at the position isn't a ZZ_MoreData.
		if (pData == null)
		{
			return;
		}

		if (pData.mIsNoMoreData == false)
		{
			// The text and progress views are toggled only when they have been assigned;
			// createView here adds neither.
			if (mPB_MoreData != null)
			{
				if (mPB_MoreData.getVisibility() == View.GONE)
				{
					mPB_MoreData.setVisibility(View.VISIBLE);
				}
			}

			if (mTV_MoreData != null)
			{
				if (mTV_MoreData.getVisibility() == View.GONE)
				{
					mTV_MoreData.setVisibility(View.VISIBLE);
				}
			}

			getView().setPadding(Tool_App.dp(5), Tool_App.dp(5), Tool_App.dp(5), Tool_App.dp(5));
		}
		else
		{
			// mHeightOnNoMoreData is applied as raw pixels, while the other sides go through
			// Tool_App.dp.
			getView().setPadding(Tool_App.dp(0), pData.mHeightOnNoMoreData, Tool_App.dp(0), Tool_App.dp(0));

			if (mPB_MoreData != null)
			{
				if (mPB_MoreData.getVisibility() == View.VISIBLE)
				{
					mPB_MoreData.setVisibility(View.GONE);
				}
			}

			if (mTV_MoreData != null)
			{
				if (mTV_MoreData.getVisibility() == View.VISIBLE)
				{
					mTV_MoreData.setVisibility(View.GONE);
				}
			}
		}
	}

	public static class ZZ_MoreData
	{
		public boolean mIsNoMoreData = false;
		public int mHeightOnNoMoreData = 0;
	}
}
