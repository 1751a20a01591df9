/*
 * Shows the artwork of a HomeData item in a ViewPager whose FanbookPagerAdapter is created once
 * per holder. setData hands the item to the adapter and sets the pager's offscreen page limit to
 * the artwork count.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;
import com.cyrerio.smtownnow.androidapp.pager_adapter.FanbookPagerAdapter;

public class Home_Fanbook_Holder extends Base_Holder<ModelContainer.HomeData>
{
    View mRoot;

    @BindView(R.id.h_home_fanbook_vp_pager)
    ViewPager mPager;

    ModelContainer.HomeData mData;

    FanbookPagerAdapter mPagerAdapter;
    public Home_Fanbook_Holder(View pView)
    {
        super(pView);
        mRoot = pView;

        mPagerAdapter = new FanbookPagerAdapter(mRoot.getContext());
        mPager.setAdapter(mPagerAdapter);



    }

    @Override
    public void setData(ModelContainer.HomeData pData)
    {
        // A null item or a null artwork list changes nothing.
        if (pData != null)
        {
            if (pData.getArtwork() != null)
            {
                mData = pData;

                mPagerAdapter.setData(mData);


                // Keeps that many pages alive on each side of the current page, so 5 artworks
                // keeps 5. ViewPager raises values under 1, such as an empty list's 0, to 1.
                mPager.setOffscreenPageLimit(mData.getArtwork().size());

                mRoot.requestLayout();
            }

        }
    }



    @Override
    public View getRoot() {
        return mRoot;
    }
}
