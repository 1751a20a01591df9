/*
 * Pages through a list of detail items in a popup, one full-width page per item. Each page is
 * bound to its own holder, which also receives the shared zoom listener. setData replaces the list
 * and refreshes the pager, and the page count follows the list size.
 */
package com.cyrerio.smtownnow.androidapp.pager_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.holder.Photo_Popup_Holder;
import com.cyrerio.smtownnow.androidapp.listener.PhotoZoom_Listener;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;

import java.util.ArrayList;

public class PhotoPopupPagerAdapter extends Base_PagerAdapter {

    private LayoutInflater mInflater;
    ArrayList<ModelContainer.DetailOtherData> mData;
    /**
     * Holds only the holder of the page created most recently; it is replaced each time a page is
     * instantiated.
     */
    Photo_Popup_Holder mHolder;
    Context mContext;
    PhotoZoom_Listener mZoomListener;

    public PhotoPopupPagerAdapter(Context context, PhotoZoom_Listener zoomListener) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mZoomListener = zoomListener;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position)
    {
        View holderView = mInflater.inflate(R.layout.holder_photo_popup, container, false);
        mHolder = new Photo_Popup_Holder(holderView);
        // Positions are bounded by getCount, so they stay inside mData's range while mData is set.
        mHolder.setData(mData.get(position));
        mHolder.setZoomListener(mZoomListener);
        container.addView(holderView);

        return holderView;
    }

    public void setData(ArrayList<ModelContainer.DetailOtherData> data) {
        // Null is accepted and makes getCount return 0, which empties the pager.
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
