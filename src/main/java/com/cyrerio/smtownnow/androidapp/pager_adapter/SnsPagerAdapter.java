/*
 * Splits the official SNS list from the home data into pages of up to six entries and binds each
 * chunk to a holder. setData replaces the data. Because getItemPosition returns POSITION_NONE,
 * each refresh recreates every page.
 */
package com.cyrerio.smtownnow.androidapp.pager_adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.holder.Home_SNS_ViewPager_Holder;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;

import java.util.ArrayList;

public class SnsPagerAdapter extends Base_PagerAdapter {

    private LayoutInflater mInflater;
    ModelContainer.HomeData mData;
    Context mContext;
    Home_SNS_ViewPager_Holder mHolder;

    public SnsPagerAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position)
    {

        // Each page gets a new list, so no two pages share one chunk.
        ArrayList<ModelContainer.DetailHomeData> mArrData = new ArrayList<>();
        View holderView = mInflater.inflate(R.layout.holder_home_sns_viewpager, container, false);
        mHolder = new Home_SNS_ViewPager_Holder(holderView);
        if(mData != null && mData.getOfficialSns() != null) {
            // each page shows up to 6 SNS entries
            for(int i = 0; i < 6; i++) {
                // Stops at the end of the list, so the last page can hold fewer than six entries.
                // For example, with 14 entries page 2 reads indices 12 and 13, then breaks at 14.
                if(position * 6 + i == mData.getOfficialSns().size()) break;
                mArrData.add(mData.getOfficialSns().get(position * 6 + i));
            }
            mHolder.setData(mArrData);
        }
        container.addView(holderView);

        return holderView;
    }

    public void setData(ModelContainer.HomeData data) {
        // Null is accepted, and the page count then drops to 0.
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Ceiling division by six: 14 entries give 19 / 6 = 3 pages, 12 give 17 / 6 = 2, and 0
        // give 0.
        return (mData == null || mData.getOfficialSns() == null) ? 0 : ((mData.getOfficialSns().size() + 5) / 6);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
