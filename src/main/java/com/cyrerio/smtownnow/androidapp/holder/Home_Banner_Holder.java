/*
 * Shows one banner image for a DetailHomeData item. At construction, a WSimpleDraweeView takes the
 * place of the layout's image view. Each setData rebuilds the drawee hierarchy, loads the
 * thumbnail and sets a tap that opens the item's detail address, with its share address, in a
 * modal Sub_Activity.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.activity.Base_Activity;
import com.cyrerio.smtownnow.androidapp.activity.Sub_Activity;
import com.cyrerio.smtownnow.androidapp.fragment.WebViewFragment;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;
import com.cyrerio.smtownnow.androidapp.view.wrapper.WSimpleDraweeView;

public class Home_Banner_Holder extends Base_Holder<ModelContainer.DetailHomeData>
{
    View mRoot;

    @BindView(R.id.h_home_banner_iv_image)
    ImageView mIV_Banner;

    ModelContainer.DetailHomeData mData;

    WSimpleDraweeView mSD_Banner;
    public Home_Banner_Holder(View pView)
    {
        super(pView);
        mRoot = pView;

        mSD_Banner = new WSimpleDraweeView(mRoot.getContext());
        Tool_App.replaceView(mIV_Banner, mSD_Banner.getView());
    }

    @Override
    public void setData(ModelContainer.DetailHomeData pData)
    {
        mData = pData;


        // A null item skips every image step, so the image and tap listener from an earlier bind
        // stay in place; only the layout request below still runs.
        if (mData != null)
        {
            // FIT_XY stretches the image to fill the view in both directions, ignoring the image's
            // own aspect ratio.
            mSD_Banner.getView().setHierarchy(new GenericDraweeHierarchyBuilder(mRoot.getContext().getResources())
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .build());


            mSD_Banner.setPlaceHolderDrawable(new ColorDrawable(Color.parseColor("#fffcfcfc")));

            mSD_Banner.setImageURI(mData.getThumbUrl());

            // A new listener is set on each bind. It reads mData when tapped, and the root view's
            // context must be a Base_Activity for the cast.
            mSD_Banner.getView().setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                    WebViewFragment mWeb = new WebViewFragment();
                    mWeb.setURL(mData.getDetailInfoUrl());
                    mWeb.setShareURL(mData.getShareUrl());
                    ((Base_Activity) mRoot.getContext()).startActivityModalWithFragment(Sub_Activity.class, mWeb);
                }
            });
            mSD_Banner.getView().requestLayout();
        }

        mRoot.requestLayout();
    }


    @Override
    public View getRoot()
    {
        return mRoot;
    }
}
