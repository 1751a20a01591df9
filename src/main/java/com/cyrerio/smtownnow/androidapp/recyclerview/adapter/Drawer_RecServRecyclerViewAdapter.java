/*
 * Shows a list of service entries in a drawer, with the row layout fixed at construction: the
 * layout id chosen there decides the holder type for every row. setData stores the list without
 * notifying the RecyclerView, so rows appear only after a separate notify call or if data is set
 * before the list is first laid out.
 */
package com.cyrerio.smtownnow.androidapp.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.holder.Base_Holder;
import com.cyrerio.smtownnow.androidapp.holder.Drawer_Family_Holder;
import com.cyrerio.smtownnow.androidapp.holder.Drawer_RecServ_Holder;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;

import java.util.ArrayList;

public class Drawer_RecServRecyclerViewAdapter extends RecyclerView.Adapter<Base_Holder> {

    private Context mContext;
    private int mLayoutId;
    private ArrayList<ModelContainer.ServiceListData> mData;

    public Drawer_RecServRecyclerViewAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }

    public void setData(ArrayList<ModelContainer.ServiceListData> data) {
        mData = data;
    }

    @Override
    public Base_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        if (item != null) {

            // Only holder_drawer_recserv and holder_drawer_family map to a holder; any other
            // layout id falls through to the null return below.
            if (mLayoutId == R.layout.holder_drawer_recserv) {
                return new Drawer_RecServ_Holder(item);
            } else if (mLayoutId == R.layout.holder_drawer_family) {
                return new Drawer_Family_Holder(mContext, item);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull Base_Holder holder, int position) {
        // Both holder kinds are bound with the same list entry; the type checks only skip holders
        // of any other class.
        if (holder instanceof Drawer_RecServ_Holder)
            holder.setData(mData.get(position));
        else if (holder instanceof Drawer_Family_Holder)
            holder.setData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        if (mData != null)
            return mData.size();
        return 0;
    }


}
