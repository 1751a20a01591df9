/*
 * Shows one photo thumbnail: the constructor replaces the layout's ImageView with a drawee wrapper
 * view, and setData loads the item's thumbnail URL into it, shaped by the item's width and height.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;
import com.cyrerio.smtownnow.androidapp.view.wrapper.WSimpleDraweeView;

import java.util.UUID;

public class Photo_Holder extends Base_Holder<ModelContainer.DetailOtherData> {

    private String mRequestTag;

    View mRoot;
    WSimpleDraweeView mSD_Image;
    ModelContainer.DetailOtherData mData;

    @BindView(R.id.h_photo_iv_image) ImageView mIV_Image;

    public Photo_Holder(View rView) {
        super(rView);
        mRoot = rView;

        mSD_Image = new WSimpleDraweeView(mRoot.getContext());
        Tool_App.replaceView(mIV_Image, mSD_Image.getView());

        mRequestTag = UUID.randomUUID().toString();
    }

    @Override
    public void setData(ModelContainer.DetailOtherData rModel) {
        // A null item or a null thumbnail URL skips loading, so the image bound before stays; the
        // root layout is requested either way.
        mData = rModel;
        if(mData != null){
            if(mData.getThumbUrl() != null){
                mSD_Image.setAspectRatio(mData.getWidth(), mData.getHeight());
                // A solid ColorDrawable placeholder fills the space until the image arrives.
                mSD_Image.setPlaceHolderDrawable(new ColorDrawable(Color.parseColor("#fffcfcfc")));
                mSD_Image.setImageURI(mData.getThumbUrl());
                mSD_Image.getView().requestLayout();
            }
        }
        mRoot.requestLayout();
    }

    @Override
    public View getRoot() {
        return mRoot;
    }
}
