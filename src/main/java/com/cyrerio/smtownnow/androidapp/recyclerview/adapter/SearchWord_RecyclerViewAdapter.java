/*
 * Shows a list of search words in a RecyclerView, with each row inflated from the recent-search
 * layout into a SearchWord_Holder that gets the RecentSearch_Listener passed to the constructor.
 * Callers grow or shrink the backing list through addList, addItem, removeDataItem and removeAll,
 * and each of these posts the matching RecyclerView change notification after changing the list.
 * When the adapter is built with the auto-complete flag, bound rows hide their delete icon and
 * delete view.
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
import com.cyrerio.smtownnow.androidapp.holder.SearchWord_Holder;
import com.cyrerio.smtownnow.androidapp.listener.RecentSearch_Listener;

import java.util.ArrayList;

public class SearchWord_RecyclerViewAdapter extends RecyclerView.Adapter<Base_Holder> {

    private Context mContext;
    ArrayList<String> mArrSearch = new ArrayList<>();
    RecentSearch_Listener mListener;
    boolean mIsAutoComplete;

    protected void log(String sLog) {
        SMMLog.e(getClass().getSimpleName() + "] " + sLog);
    }

    public SearchWord_RecyclerViewAdapter(Context context, RecentSearch_Listener listener, boolean IsAutoComplete) {
        mContext = context;
        mListener = listener;
        mIsAutoComplete = IsAutoComplete;
    }

    @NonNull
    @Override
    public Base_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(mContext).inflate(R.layout.holder_recent_search, parent, false);
        return new SearchWord_Holder(view, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull Base_Holder holder, int position) {

        holder.setData(mArrSearch.get(position));
        // The cast holds because onCreateViewHolder only ever creates SearchWord_Holder instances.
        // In auto-complete mode both delete views are set to GONE, so they take no space in the
        // row.
        if( mIsAutoComplete ) {
            SearchWord_Holder searchHolder = ( SearchWord_Holder ) holder;
            searchHolder.mIV_Delete.setVisibility(View.GONE);
            searchHolder.mV_Delete.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mArrSearch.size();
    }

    public void addList(ArrayList<String> arrData) {

        // The old size is read before addAll so that it becomes the first inserted position. With
        // 3 words and 2 added, positions 3 and 4 are announced.
        int iTotalCount = mArrSearch.size();
        mArrSearch.addAll(arrData);
        notifyItemRangeInserted(iTotalCount, arrData.size());
    }

    public void addItem(String sWord) {

        mArrSearch.add(sWord);
        notifyItemInserted(mArrSearch.size() - 1);
    }

    public void removeDataItem(int iPosition) {

        mArrSearch.remove(iPosition);
        notifyItemRemoved(iPosition);
    }

    public void removeAll() {

        mArrSearch.clear();
        mArrSearch = new ArrayList<>();
        notifyDataSetChanged();
    }
}
