/*
 * Shows one service entry in the drawer with a title and an icon loaded from the item's icon
 * address. Tapping the row opens the item's launch address in a WebViewFragment hosted by
 * Sub_Activity.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.activity.Base_Activity;
import com.cyrerio.smtownnow.androidapp.activity.Sub_Activity;
import com.cyrerio.smtownnow.androidapp.fragment.WebViewFragment;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;

public class Drawer_Family_Holder extends Base_Holder<ModelContainer.ServiceListData>
{

    View mRoot;

    @BindView(R.id.holder_drawer_family_text_view)
    TextView mTvTitle;

    @BindView(R.id.holder_drawer_family_simple_drawee)
    SimpleDraweeView mSimpleDraweeView;

    ModelContainer.ServiceListData mData;

    private Context mContext;


    public Drawer_Family_Holder(Context pContext, View pView)
    {
        super(pView);
        mRoot = pView;
        mContext = pContext;

        // The listener is set once per holder and reads mData only at tap time, so it follows
        // whatever setData bound last. setData must run before the first tap.
        mRoot.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                WebViewFragment mWeb = new WebViewFragment();
                // The context passed to the constructor must be a Base_Activity, because it is
                // cast to one to start the page.
                mWeb.setURL(mData.getLaunchUrl());
                ((Base_Activity) mContext).startActivityWithFragment(Sub_Activity.class, mWeb);
            }
        });
    }

    @Override
    public void setData(ModelContainer.ServiceListData pData)
    {
        mData = pData;
        mRoot.requestLayout();

        mTvTitle.setText(mData.getName());
        mSimpleDraweeView.setImageURI(mData.getIconUrl());
        // A ratio of 1 makes the icon's height equal to its width.
        mSimpleDraweeView.setAspectRatio(1F);
    }

    @Override
    public View getRoot()
    {
        return mRoot;
    }
}
