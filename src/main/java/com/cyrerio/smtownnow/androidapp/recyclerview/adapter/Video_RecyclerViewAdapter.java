/*
 * Displays video entries in a staggered grid with a tappable footer for loading more. A null
 * element in the list stands for that footer: getItemViewType reports it as the loading type,
 * onCreateViewHolder inflates a full-span More_Data_Holder for it, and its click calls
 * MoreData_Listener.getMoreData. Callers add the footer with addItem, clear it with
 * removeMoreDataItem (which only looks at the last slot) and append pages with addList. getItem
 * exposes an entry by position.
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
import com.cyrerio.smtownnow.androidapp.holder.Video_Holder;
import com.cyrerio.smtownnow.androidapp.listener.MoreData_Listener;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;

import java.util.ArrayList;

public class Video_RecyclerViewAdapter extends RecyclerView.Adapter<Base_Holder> {

    private Context mContext;
    /**
     * Each element is either a video entry or null for the footer row.
     */
    ArrayList<ModelContainer.DetailOtherData> mArrArticle = new ArrayList<>();
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    MoreData_Listener mListener;

    protected void log(String sLog) {
        SMMLog.e(getClass().getSimpleName() + "] " + sLog);
    }

    public Video_RecyclerViewAdapter(Context context, MoreData_Listener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Any null element is typed as loading, so a null placed anywhere shows a footer at that
        // position.
        if (mArrArticle.get(position) == null) return VIEW_TYPE_LOADING;
        else return VIEW_TYPE_ITEM;
    }

    @NonNull
    @Override
    public Base_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_ITEM) {

            final View view = LayoutInflater.from(mContext).inflate(R.layout.holder_video, parent, false);
            return new Video_Holder(view);

        } else {

            // setFullSpan keeps the footer as a single row that spans all grid columns.
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(
                    StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                    StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
            layoutParams.setFullSpan(true);

            final View view = LayoutInflater.from(mContext).inflate(R.layout.holder_moredata, parent, false);
            More_Data_Holder holder = new More_Data_Holder(view);
            holder.itemView.setLayoutParams(layoutParams);

            return holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Base_Holder holder, int position) {

        if( holder instanceof Video_Holder ) {
            holder.setData(mArrArticle.get(position));
        } else {
            holder.setData(false);
            holder.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping rebinds the footer with true (it was bound with false) and then asks
                    // the listener for the next page.
                    holder.setData(true);
                    mListener.getMoreData();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mArrArticle.size();
    }


    public void addList(ModelContainer.VideoData videoData) {

        // Insertion starts at the old size. With 12 videos and a page of 6, an insert of 6 items
        // at position 12 is announced.
        int iTotalCount = mArrArticle.size();
        mArrArticle.addAll(videoData.getVideoInfo().getVideo());
        notifyItemRangeInserted(iTotalCount, videoData.getVideoInfo().getVideo().size());
    }


    public void addItem(ModelContainer.DetailOtherData detailData) {

        mArrArticle.add(detailData);
        notifyItemInserted(mArrArticle.size() - 1);
    }

    public void removeMoreDataItem() {

        if( mArrArticle != null && mArrArticle.size() > 0 && mArrArticle.get(mArrArticle.size() - 1) == null ) {
            mArrArticle.remove(mArrArticle.size() - 1);
            // Once the footer is removed, the new size equals its former index, and that is the
            // position reported as removed.
            notifyItemRemoved(mArrArticle.size());
        }
    }

    public void removeAll() {

        // notifyDataSetChanged is used because every row disappears at once.
        mArrArticle.clear();
        mArrArticle = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Returns whatever sits at the position, including null for the footer. An out-of-range
     * position throws from ArrayList.get.
     */
    public ModelContainer.DetailOtherData getItem(int position) {
        return ( mArrArticle.get(position) );
    }
}
