/*
 * Lays out the home screen as a fixed sequence of sections, one per adapter position, each with
 * its own layout and holder. getItemViewType returns the position itself, so position, view type
 * and the TYPE_ constants line up: position 0 is card news, 1 the first banner, 2 list news, and
 * so on. One HomeData object set through setData feeds every section; most holders receive it
 * whole, while the two banner positions each receive a single banner picked from its list. The
 * list-news and video holders also get the tab-move listener passed to the constructor.
 */
package com.cyrerio.smtownnow.androidapp.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrerio.smmlib.core.SMMLog;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.holder.Base_Holder;
import com.cyrerio.smtownnow.androidapp.holder.Home_Banner_Holder;
import com.cyrerio.smtownnow.androidapp.holder.Home_CardNews_Holder;
import com.cyrerio.smtownnow.androidapp.holder.Home_Fanbook_Holder;
import com.cyrerio.smtownnow.androidapp.holder.Home_ListNews_Holder;
import com.cyrerio.smtownnow.androidapp.holder.Home_SNS_Holder;
import com.cyrerio.smtownnow.androidapp.holder.Home_Theatre_Holder;
import com.cyrerio.smtownnow.androidapp.holder.Home_Video_Holder;
import com.cyrerio.smtownnow.androidapp.listener.OnMoveTabClickListener;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;

public class Home_RecyclerViewAdapter extends RecyclerView.Adapter<Base_Holder> {

    protected void log(String message) {
        SMMLog.e(getClass().getSimpleName() + "] " + message);
    }

    Context mContext;

    /**
     * Each constant is both a view type and the adapter position of its section, because
     * getItemViewType returns the position unchanged.
     */
    final int TYPE_HOME_CARDNEWS = 0;
    final int TYPE_FIRST_BANNER = 1;
    final int TYPE_HOME_LISTNEWS = 2;
    final int TYPE_HOME_VIDEO = 3;
    final int TYPE_SECOND_BANNER = 4;
    final int TYPE_HOME_SNS = 5;
    final int TYPE_HOME_FANBOOK = 6;
    final int TYPE_HOME_THEATRE = 7;

    ModelContainer.HomeData mHomeData;
    OnMoveTabClickListener mListener;

    /**
     * Fixed row count that does not depend on whether HomeData has been set, so the sections exist
     * before data arrives; positions run from 0 to 6.
     */
    static final int BASE_ITEM_COUNT = 7;

    public Home_RecyclerViewAdapter(Context context, OnMoveTabClickListener listener) {
        mListener = listener;
        mContext = context;
    }

    @Override
    public Base_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Base_Holder holder = null;
        switch (viewType) {
            case TYPE_HOME_CARDNEWS:
                View view_card_news = LayoutInflater.from(mContext).inflate(R.layout.holder_home_cardnews, parent, false);
                holder = new Home_CardNews_Holder(view_card_news);
                break;

            // Both banner view types inflate the same holder_home_banner layout; they differ only
            // in which banner the bind step hands over.
            case TYPE_FIRST_BANNER:
                View view_first_banner = LayoutInflater.from(mContext).inflate(R.layout.holder_home_banner, parent, false);
                holder = new Home_Banner_Holder(view_first_banner);
                break;

            case TYPE_HOME_LISTNEWS:
                View view_list_news = LayoutInflater.from(mContext).inflate(R.layout.holder_home_listnews, parent, false);
                holder = new Home_ListNews_Holder(view_list_news, mListener);
                break;

            case TYPE_HOME_VIDEO:
                View view_video = LayoutInflater.from(mContext).inflate(R.layout.holder_home_video, parent, false);
                holder = new Home_Video_Holder(view_video, mListener);
                break;

            case TYPE_SECOND_BANNER:
                View view_second_banner = LayoutInflater.from(mContext).inflate(R.layout.holder_home_banner, parent, false);
                holder = new Home_Banner_Holder(view_second_banner);
                break;

            case TYPE_HOME_SNS:
                View view_sns = LayoutInflater.from(mContext).inflate(R.layout.holder_home_sns, parent, false);
                holder = new Home_SNS_Holder(view_sns);
                break;

            case TYPE_HOME_FANBOOK:
                View view_fanbook = LayoutInflater.from(mContext).inflate(R.layout.holder_home_fanbook, parent, false);
                holder = new Home_Fanbook_Holder(view_fanbook);
                break;

            case TYPE_HOME_THEATRE:
                View view_theatre = LayoutInflater.from(mContext).inflate(R.layout.holder_home_theatre, parent, false);
                holder = new Home_Theatre_Holder(view_theatre);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Base_Holder holder, int position) {
        // Compares the position, not the holder's class, against the TYPE_ constants, which works
        // because view type and position are equal for every row.
        if (position == TYPE_HOME_CARDNEWS) {
            holder.setData(mHomeData);
        } else if (position == TYPE_FIRST_BANNER) {
            // The first banner needs at least one entry in the banner list; if HomeData or its
            // banner list is missing or empty, the holder is not bound here.
            if(mHomeData != null && mHomeData.getBanner() != null && mHomeData.getBanner().size() > 0)
            {
                ModelContainer.HomeBanner homeBannerList = mHomeData.getBanner().get(0);
                holder.setData(homeBannerList);
            }
        } else if (position == TYPE_HOME_LISTNEWS) {
            holder.setData(mHomeData);
        } else if (position == TYPE_HOME_VIDEO) {
            holder.setData(mHomeData);
        } else if (position == TYPE_SECOND_BANNER) {
            // The second banner reads index 1, so it needs at least two banners; with exactly one,
            // only the first banner row gets data.
            if(mHomeData != null && mHomeData.getBanner() != null && mHomeData.getBanner().size() > 1)
            {
                ModelContainer.HomeBanner homeBannerList = mHomeData.getBanner().get(1);
                holder.setData(homeBannerList);
            }
        } else if (position == TYPE_HOME_SNS) {
            holder.setData(mHomeData);
        } else if (position == TYPE_HOME_FANBOOK) {
            holder.setData(mHomeData);
        } else if (position == TYPE_HOME_THEATRE) {
            holder.setData(mHomeData);
        }
    }

    /**
     * Replaces the shared HomeData and redraws every section, since all rows read from this one
     * object.
     */
    public void setData(ModelContainer.HomeData scheduleData) {
        this.mHomeData = scheduleData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return BASE_ITEM_COUNT;
    }

    // Each position has its own view type
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
