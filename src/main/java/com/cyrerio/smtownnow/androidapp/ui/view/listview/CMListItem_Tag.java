/*
 * Shows one tag row with the tag's mKorName text and a background that reflects selection. The
 * mode is chosen in the template's constructor, and the wrapper copies it into each row. Choose
 * mode toggles selection on a row tap and adds a delete button, while ArtistFavorite toggles
 * favorite on a tap and shows a star. Taps change the SNTag's flags and ask the container to
 * redraw, which runs setData again with the changed item.
 */
package com.cyrerio.smtownnow.androidapp.ui.view.listview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.manager.Manager_API;
import com.cyrerio.smtownnow.androidapp.structure.SNTag;

public class CMListItem_Tag extends CMListItemViewParent<SNTag, LinearLayout>
{
	public enum Mode
	{
		Choose, ArtistFavorite,
	}

	@Override
	public Class<SNTag> getDataClass()
	{
		return SNTag.class;
	}

	/**
	 * Public and starting with "a", so CMListItemViewWrapper copies it from the template into
	 * every row it creates; making it private or final, or renaming it, stops the copy.
	 */
	public Mode aMode = Mode.Choose;

	/**
	 * The wrapper creates rows through this constructor, so aMode here is only the default until
	 * the copy.
	 */
	public CMListItem_Tag()
	{
		super();
	}

	public CMListItem_Tag(Mode pMode)
	{
		aMode = pMode;
	}

	private TextView mTV_SongName;
	private ImageView mBTN_Favorite;
	private ImageView mBTN_Delete;

	@Override
	public void createView()
	{
		setView(new LinearLayout(getMLActivity()));
		getView().setOrientation(LinearLayout.HORIZONTAL);
		getView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		getView().setPadding(Tool_App.dp(10), 0, Tool_App.dp(5), 0);

		if (aMode == Mode.Choose)
		{
			getView().setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View pV)
				{
					// The flag change only shows once notifyDataSetChanged re-binds the rows.
					getData().mIsSelected = !getData().mIsSelected;
					getContainer().notifyDataSetChanged();
				}
			});
		}
		else if (aMode == Mode.ArtistFavorite)
		{
			getView().setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View pV)
				{
					getData().mIsFavorite = !getData().mIsFavorite;

					// Favoriting also selects the tag, while unfavoriting leaves the selection
					// unchanged.
					if (getData().mIsFavorite == true)
					{
						getData().mIsSelected = true;
					}

					getContainer().notifyDataSetChanged();
				}
			});
		}

		mTV_SongName = new TextView(getMLActivity());
		mTV_SongName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		mTV_SongName.setSingleLine();
		mTV_SongName.setEllipsize(TextUtils.TruncateAt.END);
		mTV_SongName.setTextColor(Color.BLACK);
		getView().addView(mTV_SongName, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));

		if (aMode == Mode.ArtistFavorite)
		{
			mBTN_Favorite = new ImageView(getMLActivity());
			// Lets the star take on the pressed state of the row.
			mBTN_Favorite.setDuplicateParentStateEnabled(true);
			getView().addView(mBTN_Favorite, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
		}
		else if (aMode == Mode.Choose)
		{
			mBTN_Delete = new ImageView(getMLActivity());
			mBTN_Delete.setImageResource(android.R.drawable.ic_delete);
			mBTN_Delete.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View pV)
				{
					// Custom tags and artist tags go to different API calls; in both cases the
					// item is then removed from the container.
					if (getData().isCustom() == true)
					{
						Manager_API.removeCustomTag(getData());
					}
					else
					{
						// 아티스트 Tag 삭제는 관심아티스트 삭제를 통해서만 이뤄진다.
						Manager_API.removeFavoritedArtistTag(getData());
					}

					getContainer().removeItem(getData());
				}
			});
			getView().addView(mBTN_Delete, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
		}
	}

	@Override
	public void setData(SNTag pData)
	{
		mTV_SongName.setText(pData.mKorName);

		// mBTN_Favorite exists only in ArtistFavorite mode, so this check also keeps the other
		// mode away from a null view.
		if (aMode == Mode.ArtistFavorite)
		{
			if (pData.mIsFavorite == true)
			{
				mBTN_Favorite.setImageResource(android.R.drawable.star_big_on);
			}
			else
			{
				mBTN_Favorite.setImageResource(android.R.drawable.star_big_off);
			}
		}

		if (pData.mIsSelected == true)
		{
			// Selected rows get a blue-grey base and others white, each paired with light grey as
			// the second drawable for Tool_App.createButtonDrawable.
			getView().setBackgroundDrawable(Tool_App.createButtonDrawable(new ColorDrawable(Color.rgb(160, 160, 200)), new ColorDrawable(Color.LTGRAY)));
		}
		else
		{
			getView().setBackgroundDrawable(Tool_App.createButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Color.LTGRAY)));
		}

	}
}
