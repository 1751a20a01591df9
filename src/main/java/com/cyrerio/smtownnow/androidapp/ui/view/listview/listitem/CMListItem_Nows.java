/*
 * A list row that shows up to aCount "now" tiles side by side. createView builds a horizontal
 * LinearLayout holding one ScalableLayout, then places aCount NowView tiles in it. setData fills
 * those tiles in order from the data's mNows list and hides any tile with no item. Each NowView
 * loads a thumbnail with Glide, overlays a caption band with a content-type icon and artist text,
 * and opens the item's detail page when clicked. createView must run before setData, because
 * setData uses the mNowViews array that createView creates.
 */
package com.cyrerio.smtownnow.androidapp.ui.view.listview.listitem;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obletra.android.scalablelayout.ScalableLayout;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.smtownnow.androidapp.CPage;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.lib.MLDefaultActivity;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.manager.Manager_NowAPI;
import com.cyrerio.smtownnow.androidapp.ui.view.listview.CMListItemViewParent;

public class CMListItem_Nows extends CMListItemViewParent<CMListItem_Nows.CyreRioNowMains, LinearLayout> {

    /**
     * This is the base height of the row, and it is also the horizontal step from one tile to the
     * next.
     */
    public static float TotalHeight = 485;
    /**
     * Side length of each square tile, which is 470 units.
     */
    public static float TotalSize = 440 + 30;
    /**
     * Left inset of the first tile.
     */
    public static float TotalMargin = 15;

    /**
     * Tile count, fixed at construction and read by both createView and setData.
     */
    public int aCount = 2;
    private NowView[] mNowViews;

	public static class CyreRioNowMains extends JMStructure{
        public JMVector<Manager_NowAPI.CyreRioNowMainList> mNows = new JMVector<>(Manager_NowAPI.CyreRioNowMainList.class);
	};

    @Override
    public Class<CyreRioNowMains> getDataClass(){return CyreRioNowMains.class;}

    @Override
    public String toString() {
		return "NowMains";
	}
	
	static void log(String pLog){
		JMLog.d("CMListItem_Nows] " + pLog);
	}

    public CMListItem_Nows(int pCount){
        aCount = pCount;
    }

	public CMListItem_Nows(){
        this(2);
	}

    /**
     * For 2 tiles this gives 2*485+15 = 985. Tile 0 spans x 15 to 485 and tile 1 spans x 500 to
     * 970, which leaves a 15-unit gap between them and 15 units on the right.
     */
    public static float getTotalWidth(int pCount){
        return pCount * TotalHeight + TotalMargin;
    }
	
	@Override
	public void createView() {
		setView(new LinearLayout(this.getMLActivity()));
		getView().setOrientation(LinearLayout.HORIZONTAL);

		getView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		getView().setPadding(0, 0, 0, 0);
		
		// The base height is 485 while tiles are 470 tall and placed at y 0, so 15 units stay
		// blank below the tiles.
		ScalableLayout s = new ScalableLayout(this.getMLActivity(), getTotalWidth(aCount), TotalHeight);

        getView().addView(s, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mNowViews = new NowView[aCount];
        for(int i = 0 ; i < aCount ; i++){
            mNowViews[i] = new NowView(this.getMLActivity());
            s.addView(mNowViews[i], TotalMargin + i * TotalHeight, 0, TotalSize, TotalSize);
        }
	}
	
	@Override
	public void setData(CyreRioNowMains pData){
        // pData must not be null. With aCount 2 and one item, tile 0 shows the item and tile 1
        // gets null and turns invisible. Items beyond aCount are ignored.
        for(int i = 0 ; i < aCount ; i++){
            if(i < pData.mNows.size()){
                mNowViews[i].setData(pData.mNows.get(i));
            }else{
                mNowViews[i].setData(null);
            }
        }
	}

    /**
     * A single tile with two layers: a square ScalableLayout holding the picture, play and "new"
     * images, and a caption ScalableLayout anchored to the bottom.
     */
    private class NowView extends FrameLayout{

        private ScalableLayout mSL_Content;
        private ImageView mIV_Pic;
        private TextView mTV_Pic_Text;
        private ImageView mIV_ContentType;
        private ImageView mIV_play;
        private TextView mTV_ContentType_Text;
        private ImageView mIV_new;

        public NowView(Context pContext) {
            super(pContext);

			setBackgroundColor(Color.TRANSPARENT);

            // This is the pixel size Glide decodes thumbnails to: 150 on tablets, 300 otherwise.
            mSize = Tool_App.isTablet() ? 150 : 300;

            ScalableLayout sl = new ScalableLayout(getContext(), TotalSize, TotalSize);
            addView(sl, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.FILL_HORIZONTAL | Gravity.BOTTOM));

            mIV_Pic = new ImageView(getContext());
            sl.addView(mIV_Pic, new ScalableLayout.LayoutParams(0, 0, TotalSize, TotalSize));

            mIV_play = new ImageView(getContext());
            mIV_play.setImageResource(R.drawable.listitem_nows_btn_play);
            mIV_play.setVisibility(View.GONE);
            // The play image is centered by gravity, and getContentTypeIcon decides whether it is
            // shown.
            ScalableLayout.LayoutParams lSL_play = new ScalableLayout.LayoutParams(0, 0, 150, 150);
            lSL_play.gravity = Gravity.CENTER;
            sl.addView(mIV_play, lSL_play);

            mIV_new = new ImageView(getContext());
            mIV_new.setImageResource(com.cyrerio.smtownnow.androidapp.R.drawable.basic_new);
            // x = 470-10-50 = 410, which keeps the 50-unit badge 10 units in from the top-right
            // corner.
            ScalableLayout.LayoutParams lSL_new = new ScalableLayout.LayoutParams(TotalSize - 10 - 50, 10, 50, 50);
            sl.addView(mIV_new, lSL_new);
            mIV_new.setVisibility(View.GONE);

            // The caption band has a 300 by 45 base and a black background at alpha 100 of 255.
            mSL_Content = new ScalableLayout(getContext(), 300, 45);
            mSL_Content.setBackgroundColor(Color.argb(100, 0, 0, 0));
            addView(mSL_Content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.FILL_HORIZONTAL | Gravity.BOTTOM));

            mTV_Pic_Text = new TextView(getContext());
            mTV_Pic_Text.setTextColor(Color.WHITE);

            mTV_Pic_Text.setMaxLines(3);
            // The caption starts at a 1-unit base height and is set to wrap its content toward the
            // bottom, so up to 3 lines decide its height instead of the base value.
            mSL_Content.addView(mTV_Pic_Text, new ScalableLayout.LayoutParams(8, 6, 300 - 15, 1));
            mSL_Content.setScale_TextSize(mTV_Pic_Text, 25);
            mSL_Content.setTextView_WrapContent(mTV_Pic_Text, ScalableLayout.TextView_WrapContent_Direction.Bottom, true);

            mIV_ContentType = new ImageView(getContext());
            // The icon sits at x 9. The type text starts at 38+9 = 47, just right of the 30-unit
            // icon.
            mSL_Content.addView(mIV_ContentType, 9, 7, 30, 30);

            mTV_ContentType_Text = new TextView(getContext());
            mTV_ContentType_Text.setTextColor(Color.WHITE);
            mTV_ContentType_Text.setSingleLine();
            // A marquee only scrolls while its TextView is selected, so setSelected(true) is
            // needed for long artist names to move.
            mTV_ContentType_Text.setSelected(true);
            mTV_ContentType_Text.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            mSL_Content.addView(mTV_ContentType_Text, new ScalableLayout.LayoutParams(38 + 9, 7, 248, 30));
            mSL_Content.setScale_TextSize(mTV_ContentType_Text, 20);
        }

        private int mSize;

		/**
		 * A null item makes the tile INVISIBLE rather than GONE, so it keeps its slot. An empty or
		 * null PicText hides the whole caption band, and the icon and artist text inside it are
		 * hidden with it.
		 */
		public void setData(final Manager_NowAPI.CyreRioNowMainList pNowItem){
			if(pNowItem == null){
				setVisibility(View.INVISIBLE);
			}else{
				setVisibility(View.VISIBLE);
	            if(pNowItem.PicText == null || pNowItem.PicText.equals("")){
	                mSL_Content.setVisibility(View.INVISIBLE);
	            }else{
	                mSL_Content.setVisibility(View.VISIBLE);
	            }
	            mTV_Pic_Text.setText(pNowItem.PicText);
	            mTV_ContentType_Text.setText(pNowItem.SourceArtist);

	            // The image is decoded at mSize square, center-cropped, and shown over a grey
	            // placeholder with a cross-fade.
	            Glide.with(CMListItem_Nows.this.getMLActivity())
	                    .load(pNowItem.MajorThumbnailURL)
	                    .override(mSize, mSize)
	                    .centerCrop()
	                    .placeholder(new ColorDrawable(Color.parseColor("#d2d2d2")))
	                    .crossFade()
	                    .listener(new RequestListener<String, GlideDrawable>() {
	                        // Both callbacks return false, so Glide goes on with its default
	                        // handling of errors and loaded images.
	                        @Override
	                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
	                            return false;
	                        }

	                        @Override
	                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
	                            return false;
	                        }
	                    })
	                    .into(mIV_Pic);
	            // This call also sets the play image's visibility, so it has to run on every bind.
	            mIV_ContentType.setImageResource(getContentTypeIcon(pNowItem.ContentType));
	
	            // Each bind replaces the click listener with one that captures the current item. A
	            // click opens the page made by appending DetailPageLink to a fixed portal prefix,
	            // with a slide-up animation.
	            setOnClickListener(new OnClickListener() {
	                @Override
	                public void onClick(View v) {
	                    ((MLDefaultActivity) CMListItem_Nows.this.getMLActivity()).startContent(new CPage("http://portal.example" + pNowItem.DetailPageLink, false, false, true), R.anim.slide_bottom_in, R.anim.stay);
	                }
	            });
			}

            // A relayout is requested after the text changes so the wrapped caption height is
            // measured again.
            mSL_Content.requestLayout();
            mTV_Pic_Text.requestLayout();
			requestLayout();
		}
		
		/**
		 * Content type 1 maps to the Facebook icon and 2 to the Twitter icon. Types 4 and 6 map to
		 * the YouTube icon and show the play image. Any other value, for example 3, keeps the
		 * default icon with play hidden.
		 */
		public int getContentTypeIcon(int pContentType){
			int id = R.drawable.listitem_nows_ico_sm;

            // The play image is hidden first so a tile that was last bound to a video does not
            // keep showing it.
            mIV_play.setVisibility(View.GONE);

			switch(pContentType){
			case 1:
				id = R.drawable.listitem_nows_ico_facebook;
				break;
			case 2:
				id = R.drawable.listitem_nows_ico_twitter;
				break;
			case 4:
			case 6:
				id = R.drawable.listitem_nows_ico_youtube;
                mIV_play.setVisibility(View.VISIBLE);
				break;
			}
			return id;
		}
    }
}
