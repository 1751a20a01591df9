/*
 * Shows one recommended service with a title and an icon. The icon is shown through a
 * WSimpleDraweeView that replaces the layout's image view. Tapping the row opens the store details
 * page for the item's launch value.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;
import com.cyrerio.smtownnow.androidapp.view.wrapper.WSimpleDraweeView;

public class Drawer_RecServ_Holder extends Base_Holder<ModelContainer.ServiceListData>
{

    View mRoot;

    @BindView(R.id.holder_drawer_recserv_tv_title)
    TextView mTvTitle;

    @BindView(R.id.holder_drawer_recserv_iv_icon)
    ImageView mIvIcon;

    WSimpleDraweeView mSDIcon;

    ModelContainer.ServiceListData mData;

    public Drawer_RecServ_Holder(View pView)
    {
        super(pView);
        mRoot = pView;

        mRoot.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Reads mData at tap time, so setData must have bound the row first.
                launchApplication(mData.getLaunchUrl());
            }
        });

        // mIvIcon was already bound by the super constructor, so it can be handed to replaceView
        // here. From then on, images go to mSDIcon and not to mIvIcon.
        mSDIcon = new WSimpleDraweeView(pView.getContext());
        Tool_App.replaceView(mIvIcon, mSDIcon.getView());
    }

    @Override
    public void setData(ModelContainer.ServiceListData pData)
    {
        mData = pData;
        mTvTitle.setText(mData.getName());
        mSDIcon.setAspectRatio(1F, 1F);
        mSDIcon.setPlaceHolderDrawable(new ColorDrawable(Color.parseColor("#fffcfcfc")));
        mSDIcon.setImageURI(mData.getIconUrl());
        mRoot.requestLayout();
    }

    @Override
    public View getRoot()
    {
        return mRoot;
    }


    private void launchApplication(String pAppInstantUrl)
    {

        Intent launchIntent = mRoot.getContext().getPackageManager().getLaunchIntentForPackage(pAppInstantUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent start from the view's context even when that context is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("market://details?id=" + pAppInstantUrl));
        mRoot.getContext().startActivity(intent);
    }

}
