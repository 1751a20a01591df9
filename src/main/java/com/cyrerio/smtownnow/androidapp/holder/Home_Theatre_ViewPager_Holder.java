/*
 * Shows one page of the theatre pager: a poster, a start time and a title. The constructor swaps
 * the layout's poster ImageView for an image-loading view. setData then fills the image, sized to
 * the item's width-to-height ratio, and the two text fields.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;
import com.cyrerio.smtownnow.androidapp.view.wrapper.WSimpleDraweeView;

import java.util.UUID;

public class Home_Theatre_ViewPager_Holder extends Base_Holder<ModelContainer.DetailHomeData> {
    @BindView(R.id.h_home_theatre_viewpager_iv_poster)
    ImageView mIV_Poster;
    @BindView(R.id.h_home_theatre_viewpager_tv_time)
    TextView mTV_Time;
    @BindView(R.id.h_home_theatre_viewpager_tv_content)
    TextView mTV_Content;

    @Nullable
    View mRoot;
    @Nullable
    ModelContainer.DetailHomeData mData;
    /**
     * Takes the place of mIV_Poster in the view tree; every image update goes through this object,
     * not the ImageView.
     */
    WSimpleDraweeView mSD_Image;

    public Home_Theatre_ViewPager_Holder(@NonNull View root) {
        super(root);
        mRoot = root;

        mSD_Image = new WSimpleDraweeView(mRoot.getContext());
        // Needs mIV_Poster already bound by the base constructor, or there is nothing to replace.
        Tool_App.replaceView(mIV_Poster, mSD_Image.getView());

        Typeface typeface = Typeface.createFromAsset(mRoot.getContext().getAssets(), "CYRERIO(OTF)-Regular.otf");
        mTV_Time.setTypeface(typeface);

        mRequestTag = UUID.randomUUID().toString();
    }

    private String mRequestTag;

    @Override
    public void setData(@Nullable ModelContainer.DetailHomeData data) {
        // Null is stored too, but it leaves the views showing whatever they showed before.
        mData = data;
        if (mData != null) {
            // Sets the ratio before loading the URL, so the view takes its final height even while
            // the placeholder colour is showing.
            mSD_Image.setAspectRatio(mData.getWidth(), mData.getHeight());
            mSD_Image.setPlaceHolderDrawable(new ColorDrawable(0xFFFCFCFC));
            mSD_Image.setImageURI(mData.getThumbUrl());
            mSD_Image.getView().requestLayout();

            mTV_Content.setText(mData.getTitle());
            mTV_Time.setText(mData.getStartHour());

            mRoot.requestLayout();
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        return mRoot;
    }
}
