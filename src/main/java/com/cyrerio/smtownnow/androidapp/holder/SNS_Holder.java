/*
 * Fills one list card with a DetailOtherData item: thumbnail, source icon, a video or SNS marker,
 * title or description, uploader name, formatted date and like count. The constructor replaces two
 * placeholder ImageViews with image-loading views and sets fonts. setData then reads each display
 * value from mData. The click listeners it attaches read mData again when tapped, so they follow
 * whichever item was bound last. Each tap target ends in openDetailPage, which opens a web page in
 * a modal Sub_Activity only when the hosting context is a Base_Activity.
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

public class SNS_Holder extends Base_Holder<ModelContainer.DetailOtherData> {

    private String mRequestTag;

    LinearLayout mLL;
    ImageView mIV_Image;
    ImageView mIV_Video;
    TextView mTV_Content;
    TextView mTV_Uploader;
    ImageView mIV_Uploader;
    TextView mTV_Date;
    TextView mTV_Like;
    ImageView mIV_Like;
    ImageView mIV_View;

    WSimpleDraweeView mSD_Image;
    WSimpleDraweeView mSD_Icon;

    /**
     * Item last passed to setData. The click listeners read it when tapped, not when attached, so
     * a recycled holder opens the links of its current item.
     */
    ModelContainer.DetailOtherData mData;
    View mRoot;

    /**
     * mLL, mIV_Image, mIV_Uploader and the text views are used right after super returns, so they
     * must already be assigned by then or these calls throw.
     */
    public SNS_Holder(View rootView) {
        super(rootView);

        mRoot = rootView;
        // Draws a border in colour 0xffe5e5e5 with the width value 2 behind the card layout.
        Tool_App.setBackground(mLL, Tool_App.getBorder(0xffe5e5e5, 2));

        mSD_Image = new WSimpleDraweeView(mRoot.getContext());
        mSD_Icon = new WSimpleDraweeView(mRoot.getContext());

        // Puts each wrapper's view where the layout's placeholder ImageView stood. From here on,
        // images go through mSD_Image and mSD_Icon, not mIV_Image or mIV_Uploader.
        Tool_App.replaceView(mIV_Image, mSD_Image.getView());
        Tool_App.replaceView(mIV_Uploader, mSD_Icon.getView());

        // Both typefaces are loaded from assets each time a holder is built, so every holder has
        // its own Typeface objects.
        Typeface mTypefaceRegular = Typeface.createFromAsset(mRoot.getContext().getAssets(), "CYRERIO(OTF)-Regular.otf");
        Typeface mTypefaceLight = Typeface.createFromAsset(mRoot.getContext().getAssets(), "CYRERIO(OTF)-Light.otf");

        mTV_Date.setTypeface(mTypefaceLight);
        mTV_Like.setTypeface(mTypefaceLight);
        mTV_Uploader.setTypeface(mTypefaceRegular);

        mRequestTag = UUID.randomUUID().toString();
    }

    @Override
    public void setData(ModelContainer.DetailOtherData data) {
        // A null item leaves the views showing whatever the previous item set.
        if (data == null) return;

        mData = data;
        // Only items with a thumbnail URL show the image and source icon. Otherwise both become
        // GONE, so a recycled holder does not keep the previous item's pictures on screen.
        if(mData.getThumbUrl() != null) {
            mSD_Image.getView().setVisibility(View.VISIBLE);
            mSD_Icon.getView().setVisibility(View.VISIBLE);
            // Passes the item's width and height so the wrapper can size the image box. The
            // placeholder colour shows until the image has loaded.
            mSD_Image.setAspectRatio(mData.getWidth(), mData.getHeight());
            mSD_Image.setPlaceHolderDrawable(new ColorDrawable(Color.parseColor("#fffcfcfc")));
            mSD_Image.setImageURI(mData.getThumbUrl());
            mSD_Image.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openDetailPage(mData.getDetailInfoUrl(), mData.getShareUrl());
                }
            });
            mSD_Icon.setImageURI(mData.getSourceIconUrl());
            // Request Layout
            mSD_Image.getView().requestLayout();
            mSD_Icon.getView().requestLayout();
        } else {
            mSD_Image.getView().setVisibility(View.GONE);
            mSD_Icon.getView().setVisibility(View.GONE);
        }
        // Video or SNS
        if(mData.getSourceType() == 1) {
            mIV_Like.setVisibility(View.GONE);
            mIV_Video.setVisibility(View.VISIBLE);
            mIV_View.setVisibility(View.VISIBLE);
        } else {
            mIV_View.setVisibility(View.GONE);
            mIV_Video.setVisibility(View.GONE);
            mIV_Like.setVisibility(View.VISIBLE);
        }
        // Content
        if(mData.getTitle() != null && !mData.getTitle().trim().equals("")) {
            mTV_Content.setText(mData.getTitle());
        }else {
            mTV_Content.setText(mData.getDescription());
        }
        mTV_Content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDetailPage(mData.getDetailInfoUrl(), mData.getShareUrl());
            }
        });
        // Uploader
        mTV_Uploader.setText(data.getSourceName());
        mTV_Uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The source's home page is used both as the page to load and as the URL to share.
                openDetailPage(mData.getSourceHomeUrl(), mData.getSourceHomeUrl());
            }
        });
        // Date
        mTV_Date.setText(Tool_App.getDateToSnsString("yyyy.MM.dd", data.getRegisterDate()));
        // Like
        mTV_Like.setText(Tool_App.parseCount(data.getLikeCount()));
        // Re-measures the like text, whose width changes with the formatted count.
        mTV_Like.requestLayout();
        mIV_Like.setVisibility(View.GONE);
        mIV_View.setVisibility(View.GONE);

        // Resize
        mRoot.requestLayout();
    }

    @Override
    public View getRoot() {
        return mRoot;
    }


    /**
     * Builds a WebViewFragment holding the page to load and the URL to share, then hands it to the
     * host activity to show modally in Sub_Activity. If the view's context is not a Base_Activity,
     * for example a ContextWrapper around one, the tap does nothing.
     */
    private void openDetailPage(String SubLoadUrl, String SubShareUrl){
        if(mRoot.getContext() instanceof Base_Activity) {
            WebViewFragment mFragment = new WebViewFragment();
            mFragment.setURL(SubLoadUrl);
            mFragment.setShareURL(SubShareUrl);

            ((Base_Activity) mRoot.getContext()).startActivityModalWithFragment(Sub_Activity.class, mFragment);
        }
    }

}
