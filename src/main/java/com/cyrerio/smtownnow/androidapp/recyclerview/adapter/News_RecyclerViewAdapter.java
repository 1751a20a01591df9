/*
 * Feeds a RecyclerView with news entries held in one list, where a null entry is drawn as a
 * full-width footer that calls the listener's getMoreData when tapped. getItemViewType picks the
 * row kind from the list, onCreateViewHolder inflates the matching holder, and onBindViewHolder
 * fills it. Callers grow the list through addList or addItem, drop a trailing footer with
 * removeMoreDataItem, and reset it with removeAll. Each change is followed by the matching notify
 * call so the view stays in step with the list.
 */
package com.cyrerio.smtownnow.androidapp.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cyrerio.smmlib.core.SMMLog;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.holder.Base_Holder;
import com.cyrerio.smtownnow.androidapp.holder.More_Data_Holder;
import com.cyrerio.smtownnow.androidapp.holder.News_Holder;
import com.cyrerio.smtownnow.androidapp.listener.MoreData_Listener;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;

import java.util.ArrayList;

public class News_RecyclerViewAdapter extends RecyclerView.Adapter<Base_Holder> {
    protected void log(String message) {
        // Messages go to SMMLog.e, prefixed with the runtime class's simple name and "] ".
        SMMLog.e(getClass().getSimpleName() + "] " + message);
    }

    /**
     * Backing list for every row; getItemCount, getItemViewType and onBindViewHolder all read it
     * by position.
     */
    ArrayList<ModelContainer.DetailOtherData> mArrNews = new ArrayList<>();

    private Context mContext;
    MoreData_Listener mListener;

    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    public News_RecyclerViewAdapter(Context context, MoreData_Listener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public Base_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.holder_news, parent, false);
            return new News_Holder(view);
        } else {
            // Any view type other than VIEW_TYPE_ITEM lands here. Full span makes the footer
            // stretch across every column of a staggered grid instead of filling one cell.
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setFullSpan(true);
            View view =  LayoutInflater.from(mContext).inflate(R.layout.holder_moredata, parent, false);
            More_Data_Holder viewHolder = new More_Data_Holder(view);
            viewHolder.itemView.setLayoutParams(layoutParams);

            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(Base_Holder holder, final int position) {
        if (holder instanceof News_Holder) {
            final News_Holder news_holder = (News_Holder) holder;
            news_holder.setData(mArrNews.get(position));
        }
        else
        {
            // Holders can be reused, so the footer is set back to false on every bind; a tap sets
            // it to true before asking the listener for more data.
            holder.setData(false);
            holder.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.setData(true);
                    mListener.getMoreData();
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mArrNews.size();
    }

    public void addList(ModelContainer.NewsData News) {
        // The old size is the index of the first new row: with 10 rows and 5 fetched news, the
        // range inserted starts at 10 with count 5.
        int curSize = mArrNews.size();
        mArrNews.addAll(News.getNewsInfo().getNews());
        notifyItemRangeInserted(curSize, News.getNewsInfo().getNews().size());
    }

    public void addItem(ModelContainer.DetailOtherData item) {
        // Passing null appends a footer row, because getItemViewType treats null entries as the
        // loading type.
        mArrNews.add(item);
        notifyItemInserted(mArrNews.size()-1);
    }

    public void removeMoreDataItem()
    {
        if(mArrNews != null && mArrNews.size() > 0)
        {
            // Only a null last entry is removed, so calling this when no footer is present leaves
            // the list unchanged.
            if(mArrNews.get(mArrNews.size() - 1) == null)
            {
                mArrNews.remove(mArrNews.size() - 1);
                // After removal the size equals the removed index: with 6 entries ending in null,
                // index 5 is dropped and the size becomes 5.
                notifyItemRemoved(mArrNews.size());
            }
        }
    }

    public void removeAll()
    {
        mArrNews.clear();
        mArrNews = new ArrayList<>();
        // Tells the view that every position may have changed, so all rows are rebound from the
        // now empty list.
        notifyDataSetChanged();
    }

    // A null entry stands for the "more data" footer
    @Override
    public int getItemViewType(int position) {
        return (mArrNews.get(position) == null) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }
}
