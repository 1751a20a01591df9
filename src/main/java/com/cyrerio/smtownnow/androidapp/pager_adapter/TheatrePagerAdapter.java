/*
 * Shows a list of home detail items in a ViewPager, about 3.25 pages across. Tapping a page opens
 * that item's detail URL in a modal web-view screen. setData ignores null or empty input, so the
 * last non-empty list stays. POSITION_NONE forces every page to be rebuilt on each refresh, and no
 * pager state is saved.
 */
package com.cyrerio.smtownnow.androidapp.pager_adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.activity.Base_Activity;
import com.cyrerio.smtownnow.androidapp.activity.Sub_Activity;
import com.cyrerio.smtownnow.androidapp.fragment.WebViewFragment;
import com.cyrerio.smtownnow.androidapp.holder.Home_Theatre_ViewPager_Holder;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;

import java.util.ArrayList;

public class TheatrePagerAdapter extends Base_PagerAdapter {

    /**
     * getPageWidth turns this into 1 / 3.25, about 0.31 of the pager width per page.
     */
    private static final float VIEW_PAGE_NUM = 3.25f;
    private LayoutInflater mInflater;
    ArrayList<ModelContainer.DetailHomeData> mArrData;
    /**
     * Holds only the holder of the page created most recently; each call to instantiateItem
     * overwrites it.
     */
    Home_Theatre_ViewPager_Holder mHolder;
    Context mContext;


    public TheatrePagerAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position)
    {
        View holderView = mInflater.inflate(R.layout.holder_home_theatre_viewpager, container, false);
        mHolder = new Home_Theatre_ViewPager_Holder(holderView);
        if(mArrData != null) {
            mHolder.setData(mArrData.get(position));
        }

        // The click handler reads mArrData when the page is clicked, not when the page was built.
        mHolder.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewFragment webViewFragment = new WebViewFragment();
                webViewFragment.setURL(mArrData.get(position).getDetailInfoUrl());
                ((Base_Activity)mContext).startActivityModalWithFragment(Sub_Activity.class, webViewFragment);
            }
        });
        container.addView(holderView);

        return holderView;
    }

    public void setData(ArrayList<ModelContainer.DetailHomeData> data) {
        // Keeps the old list when the input is null or empty. For example, a second call with an
        // empty list leaves the previous pages in place.
        if(data == null || data.size() == 0) return;
        mArrData = data;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // mArrData is only ever non-empty once set, so the count is 0 only before the first
        // accepted setData.
        return mArrData == null ? 0 : mArrData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public float getPageWidth(int position) {
        return (1f / VIEW_PAGE_NUM);
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager saves nothing, which leaves restoreState below with
        // nothing to restore.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop and recreate every page.
        return POSITION_NONE;
    }
}
