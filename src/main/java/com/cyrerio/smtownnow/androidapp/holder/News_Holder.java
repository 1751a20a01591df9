/*
 * Binds one news item to a card: a thumbnail and source icon loaded through drawee wrappers that
 * take the places of the layout's ImageViews, plus a title, source name, date and count row. The
 * constructor swaps the views and sets the border and fonts once. setData then fills the card and
 * installs click listeners that read the shared mData at click time, so each click follows the
 * item bound last. Clicks open either the YouTube app or, through openDetailPage, a
 * WebViewFragment shown modally in Sub_Activity.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.activity.Base_Activity;
import com.cyrerio.smtownnow.androidapp.activity.Sub_Activity;
import com.cyrerio.smtownnow.androidapp.fragment.WebViewFragment;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;
import com.cyrerio.smtownnow.androidapp.view.wrapper.WSimpleDraweeView;

import java.util.UUID;

public class News_Holder extends Base_Holder<ModelContainer.DetailOtherData> {

    private String mRequestTag;

    View mRoot;
    WSimpleDraweeView mSD_Image;
    WSimpleDraweeView mSD_Icon;
    /**
     * Item last passed to setData; the click listeners read it when clicked, not when they are
     * installed.
     */
    ModelContainer.DetailOtherData mData;

    private static final String YOUTUBE_PACKAGE_NAME = "com.google.android.youtube";

    @BindView(R.id.h_news_ll) LinearLayout mLL;
    @BindView(R.id.h_news_iv_image) ImageView mIV_Image;
    @BindView(R.id.h_news_iv_video) ImageView mIV_Video;
    @BindView(R.id.h_news_tv_content) TextView mTV_Content;
    @BindView(R.id.h_news_tv_uploader) TextView mTV_Uploader;
    @BindView(R.id.h_news_iv_uploader) ImageView mIV_Uploader;
    @BindView(R.id.h_news_tv_date) TextView mTV_Date;
    @BindView(R.id.h_news_tv_count) TextView mTV_Count;
    @BindView(R.id.h_news_iv_like) ImageView mIV_Like;
    @BindView(R.id.h_news_iv_view) ImageView mIV_View;

    public News_Holder(View rView) {
        super(rView);
        mRoot = rView;

        // mLL is used right after super, so the bound fields must already be filled when the
        // Base_Holder constructor returns.
        Tool_App.setBackground(mLL, Tool_App.getBorder(0xffe5e5e5, 2));

        mSD_Image = new WSimpleDraweeView(mRoot.getContext());
        mSD_Icon = new WSimpleDraweeView(mRoot.getContext());

        // After the swap, image work goes through mSD_Image and mSD_Icon rather than mIV_Image and
        // mIV_Uploader.
        Tool_App.replaceView(mIV_Image, mSD_Image.getView());
        Tool_App.replaceView(mIV_Uploader, mSD_Icon.getView());

        // Fonts load from the app's assets once per holder; createFromAsset throws if an asset is
        // missing.
        Typeface mFont_R = Typeface.createFromAsset(mRoot.getContext().getAssets(), "CYRERIO(OTF)-Regular.otf");
        Typeface mFont_L = Typeface.createFromAsset(mRoot.getContext().getAssets(), "CYRERIO(OTF)-Light.otf");

        mTV_Date.setTypeface(mFont_L);
        mTV_Count.setTypeface(mFont_L);
        mTV_Uploader.setTypeface(mFont_R);

        mRequestTag = UUID.randomUUID().toString();
    }

    @Override
    public void setData(ModelContainer.DetailOtherData rModel) {
        // A null item leaves the card showing whatever was bound before, including its listeners.
        if(rModel == null){
            return;
        }
        mData = rModel;

        if(mData.getThumbUrl() != null){
            // The aspect ratio comes from the item's width and height, so the image box takes the
            // item's proportions.
            mSD_Image.setAspectRatio(mData.getWidth(), mData.getHeight());
            mSD_Image.setPlaceHolderDrawable(new ColorDrawable(Color.parseColor("#fffcfcfc")));
            mSD_Image.setImageURI(mData.getThumbUrl());
            mSD_Image.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Source type 1 is treated as a video: with YouTube installed it tries the app
                    // with the item's YouTube id and falls back to the detail page when
                    // openYoutubeApp returns false; any other type, or a device without YouTube,
                    // goes to the detail page.
                    if(mData.getSourceType() == 1){
                        if(Tool_App.checkInstalledPackage(YOUTUBE_PACKAGE_NAME)){
                            if(!Tool_App.openYoutubeApp(mData.getYoutubeId(), true)){
                                openDetailPage(mData.getDetailInfoUrl(), mData.getShareUrl());
                            }
                        }else {
                            openDetailPage(mData.getDetailInfoUrl(), mData.getShareUrl());
                        }
                    } else {
                        openDetailPage(mData.getDetailInfoUrl(), mData.getShareUrl());
                    }
                }
            });
            mSD_Icon.setImageURI(mData.getSourceIconUrl());

            mSD_Image.getView().requestLayout();
            mSD_Icon.getView().requestLayout();
        }else {
            // With no thumbnail, the image gets a null URI and its click listener is removed, so a
            // reused holder keeps no handler from an earlier item.
            mSD_Image.setImageURI(mData.getThumbUrl());
            mSD_Image.getView().setOnClickListener(null);
            mSD_Icon.setImageURI(mData.getSourceIconUrl());
        }
        // Type 1 shows the video badge and view count; other types show the like count. Both
        // counts are formatted by Tool_App.parseCount.
        if(mData.getSourceType() == 1){
            mIV_Like.setVisibility(View.GONE);
            mIV_Video.setVisibility(View.VISIBLE);
            mIV_View.setVisibility(View.VISIBLE);
            mTV_Count.setText(Tool_App.parseCount(mData.getViewCount()));
        }else {
            mIV_View.setVisibility(View.GONE);
            mIV_Video.setVisibility(View.GONE);
            mIV_Like.setVisibility(View.VISIBLE);
            mTV_Count.setText(Tool_App.parseCount(mData.getLikeCount()));
        }
        mTV_Count.requestLayout();

        // Whatever the branch above chose, the like icon, count text and view icon end up GONE;
        // only mIV_Video keeps its per-type visibility.
        mIV_Like.setVisibility(View.GONE);
        mTV_Count.setVisibility(View.GONE);
        mIV_View.setVisibility(View.GONE);

        mTV_Content.setText(mData.getTitle());
        mTV_Content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With YouTube installed, type 1 only opens the app; unlike the thumbnail, this
                // handler has no fallback to the detail page.
                if(mData.getSourceType() == 1){
                    if(Tool_App.checkInstalledPackage(YOUTUBE_PACKAGE_NAME)){
                        Tool_App.openYoutubeApp(mData.getYoutubeId(), true);
                    }else{
                        openDetailPage(mData.getDetailInfoUrl(), mData.getShareUrl());
                    }
                }else {
                    openDetailPage(mData.getDetailInfoUrl(), mData.getShareUrl());
                }
            }
        });
        mTV_Uploader.setText(mData.getSourceName());
        mTV_Uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The source's home URL serves as both the page URL and the share URL.
                openDetailPage(mData.getSourceHomeUrl(), mData.getSourceHomeUrl());
            }
        });
        mTV_Date.setText(Tool_App.getDateToSnsString("yyyy.MM.dd", mData.getRegisterDate()));

        mRoot.requestLayout();
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    private void openDetailPage(String rURL, String rShareURL){
        // Only a Base_Activity context can open the page; with any other context the click does
        // nothing.
        if(mRoot.getContext() instanceof Base_Activity){
            WebViewFragment lFragment = new WebViewFragment();
            lFragment.setURL(rURL);
            lFragment.setShareURL(rShareURL);
            ((Base_Activity)mRoot.getContext()).startActivityModalWithFragment(Sub_Activity.class, lFragment);
        }
    }
}
