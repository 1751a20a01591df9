/*
 * Displays detailed search results in a staggered grid and lets the user page in more results
 * through a tappable footer row. A null entry in the list marks that footer: getItemViewType maps
 * it to the loading type, onCreateViewHolder builds a full-span More_Data_Holder for it, and
 * onBindViewHolder wires its click to MoreData_Listener.getMoreData. removeMoreDataItem only
 * removes a null found in the last slot, so the footer must be the final entry for it to be
 * cleared before addList appends the next page.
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
import com.cyrerio.smtownnow.androidapp.holder.Search_Holder;
import com.cyrerio.smtownnow.androidapp.listener.MoreData_Listener;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;

import java.util.ArrayList;

public class Search_RecyclerViewAdapter extends RecyclerView.Adapter<Base_Holder> {

    private Context mContext;
    /**
     * Backing list of results. A null element stands for the load-more footer rather than for
     * data.
     */
    ArrayList<ModelContainer.DetailSearchData> mArrSearch = new ArrayList<>();
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    MoreData_Listener mListener;

    protected void log(String sLog) {
        SMMLog.e(getClass().getSimpleName() + "] " + sLog);
    }

    public Search_RecyclerViewAdapter(Context context, MoreData_Listener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (mArrSearch.get(position) == null) return VIEW_TYPE_LOADING;
        else return VIEW_TYPE_ITEM;
    }

    @NonNull
    @Override
    public Base_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_ITEM) {
            final View view = LayoutInflater.from(mContext).inflate(R.layout.holder_search, parent, false);
            return new Search_Holder(view);

        } else {
            // Full-span layout params make the footer stretch across every column of the staggered
            // grid instead of sitting in a single cell.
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
    public void onBindViewHolder(@NonNull  Base_Holder holder, int position) {
        if( holder instanceof Search_Holder ) {
            holder.setData(mArrSearch.get(position));
        } else {
            // The footer is bound with false, and the click handler rebinds it with true just
            // before asking the listener for the next page.
            holder.setData(false);
            holder.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.setData(true);
                    mListener.getMoreData();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mArrSearch.size();
    }


    public void addList(ModelContainer.SearchData searchData) {

        // The start position is the size before appending. For example, 20 rows plus a page of 10
        // notifies an insert of 10 items at position 20.
        int iTotalCount = mArrSearch.size();
        mArrSearch.addAll(searchData.getSearchInfo().getSearchResult());
        notifyItemRangeInserted(iTotalCount, searchData.getSearchInfo().getSearchResult().size());
    }

    public void addItem(ModelContainer.DetailSearchData detailData) {

        mArrSearch.add(detailData);
        notifyItemInserted(mArrSearch.size() - 1);
    }

    public void removeMoreDataItem() {

        if( mArrSearch != null && mArrSearch.size() > 0 && mArrSearch.get(mArrSearch.size() - 1) == null ) {
            mArrSearch.remove(mArrSearch.size() - 1);
            // After the removal, the size equals the removed footer's old index. With 21 entries,
            // the null at index 20 goes and 20 is the position notified.
            notifyItemRemoved(mArrSearch.size());
        }
    }

    public void removeAll() {

        mArrSearch.clear();
        mArrSearch = new ArrayList<>();
        notifyDataSetChanged();
    }
}
