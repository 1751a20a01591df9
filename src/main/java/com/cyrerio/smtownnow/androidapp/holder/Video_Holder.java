/*
 * Binds one video item's data onto a list-row view and routes taps on it. The constructor swaps
 * the bound thumbnail and uploader ImageViews for WSimpleDraweeView wrappers and applies asset
 * fonts. setData then fills the texts and images from a ModelContainer.DetailOtherData and
 * installs the click listeners. Both listeners read the mData field at tap time, so they follow
 * the latest setData call. Either one can end in openDetailPage, which shows a WebViewFragment
 * inside Sub_Activity.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrerio.smtownnow.androidapp.activity.Base_Activity;
import com.cyrerio.smtownnow.androidapp.activity.Sub_Activity;
import com.cyrerio.smtownnow.androidapp.fragment.WebViewFragment;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;
import com.cyrerio.smtownnow.androidapp.view.wrapper.WSimpleDraweeView;

import java.util.UUID;

public class Video_Holder extends Base_Holder<ModelContainer.DetailOtherData> {

    LinearLayout mLL;

    ImageView mIV_Image;

    TextView mTV_Title;

    TextView mTV_Content;

    TextView mTV_Uploader;

    ImageView mIV_Uploader;

    TextView mTV_Time;

    TextView mTV_Date;

    TextView mTV_View;

    WSimpleDraweeView mSD_Image;
    WSimpleDraweeView mSD_Uploader;

    ModelContainer.DetailOtherData mData;
    private static final String YOUTUBE_PACKAGE_NAME = "com.google.android.youtube";
    View mRoot;
    private String mRequestTag;

    public Video_Holder(View aView) {
        super(aView);
        mRoot = aView;

        // mIV_Image and mIV_Uploader must already be bound when super returns, because they are
        // replaced here before any setData call. All later image work goes through the wrappers,
        // not the original ImageViews.
        mSD_Image = new WSimpleDraweeView(aView.getContext());
        Tool_App.replaceView(mIV_Image, mSD_Image.getView());
        // A light grey fill is shown in the thumbnail slot until the image loads.
        mSD_Image.setPlaceHolderDrawable(new ColorDrawable(Color.parseColor("#fffcfcfc")));

        mSD_Uploader = new WSimpleDraweeView(aView.getContext());
        Tool_App.replaceView(mIV_Uploader, mSD_Uploader.getView());

        // Both typefaces are loaded from assets again for every holder that is constructed.
        Typeface aLightFont = Typeface.createFromAsset(mRoot.getContext().getAssets(), "CYRERIO(OTF)-Light.otf");
        Typeface aRegulFont = Typeface.createFromAsset(mRoot.getContext().getAssets(), "CYRERIO(OTF)-Regular.otf");

        mTV_Date.setTypeface(aLightFont);
        mTV_Time.setTypeface(aLightFont);
        mTV_View.setTypeface(aLightFont);
        mTV_Uploader.setTypeface(aRegulFont);


        mRequestTag = UUID.randomUUID().toString();

    }

    @Override
    public void setData(ModelContainer.DetailOtherData aData) {
        // A null item is ignored, so the row keeps whatever it showed before.
        if(aData == null) {
            return;
        }
        mData = aData;
        // The thumbnail ratio, the tap handler and the uploader icon are set only when a thumbnail
        // URL exists.
        if(mData.getThumbUrl() != null) {

            // The box takes the item's own size, so a 1280 by 720 item gets a 16:9 thumbnail.
            mSD_Image.setAspectRatio(mData.getWidth(), mData.getHeight());

            mSD_Image.setImageURI(mData.getThumbUrl());

            mSD_Image.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If the package is installed, the video id goes to that app first. When
                    // openYoutubeApp returns false, or the package is missing, the tap falls back
                    // to the in-app detail page with its share URL.
                    if(Tool_App.checkInstalledPackage(YOUTUBE_PACKAGE_NAME)) {
                        if(!Tool_App.openYoutubeApp(mData.getYoutubeId(), true)) {
                            openDetailPage(mData.getDetailInfoUrl(), mData.getShareUrl());
                        }
                    }else{
                        openDetailPage(mData.getDetailInfoUrl(), mData.getShareUrl());
                    }
                }
            });
            mSD_Image.getView().requestLayout();

            mSD_Uploader.setImageURI(mData.getSourceIconUrl());
            mSD_Uploader.getView().requestLayout();
        }

        mTV_Title.setText(mData.getTitle());
        mTV_Content.setText(mData.getDescription());

        // The text is cleared explicitly, so an item without a running time shows nothing there.
        if(mData.getRunningTime() != null){
            mTV_Time.setText(mData.getRunningTime());
        }else {
            mTV_Time.setText("");
        }

        mTV_Uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The source home URL serves as both the page to open and the URL to share.
                openDetailPage(mData.getSourceHomeUrl(), mData.getSourceHomeUrl());
            }
        });

        mTV_Uploader.setText(mData.getSourceName());
        mTV_View.setText(Tool_App.parseCount(mData.getViewCount()));
        // The date uses the pattern yyyy.MM.dd and gets one leading and two trailing spaces.
        mTV_Date.setText(" " + Tool_App.getDateToSnsString("yyyy.MM.dd", mData.getRegisterDate()) + "  ");

        mTV_View.requestLayout();
        // The view-count text is still filled in, but after this call the field is hidden.
        mTV_View.setVisibility(View.GONE);
        mTV_Date.forceLayout();
        mRoot.requestLayout();
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    private void openDetailPage(String detailUrl, String shareUrl) {

        // Nothing opens unless the row's context is a Base_Activity, because only that type
        // provides startActivityModalWithFragment.
        if(mRoot.getContext() instanceof  Base_Activity) {
            WebViewFragment aWebViewFragment = new WebViewFragment();
            aWebViewFragment.setURL(detailUrl);
            aWebViewFragment.setShareURL(shareUrl);
            ((Base_Activity)mRoot.getContext()).startActivityModalWithFragment(
                    Sub_Activity.class,
                    aWebViewFragment
            );
        }
    }
}
