/*
 * Feeds a RecyclerView a list of favorite-artist entries, one row per entry, each inflated from
 * holder_detail_add_favorite_artist. The caller supplies the list through setData, which replaces
 * it and redraws every row, and each row's holder receives the listener given to the constructor.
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
import com.cyrerio.smtownnow.androidapp.holder.DetailAddFavoriteArtistHolder;
import com.cyrerio.smtownnow.androidapp.listener.FavoriteSet_Listener;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;

import java.util.ArrayList;

public class DetailAddFavoriteArtistAdapter extends RecyclerView.Adapter<Base_Holder> {

    private Context mContext;
    private ArrayList<ModelContainer.FavoriteArtistInfoData> mData;
    FavoriteSet_Listener mFavoriteSetListener;

    public DetailAddFavoriteArtistAdapter(Context context, FavoriteSet_Listener favoriteSetListener) {
        mContext = context;
        mFavoriteSetListener = favoriteSetListener;
    }

    /**
     * Keeps the caller's list reference, not a copy, so later changes to that list appear only
     * after another notify call.
     */
    public void setData(ArrayList<ModelContainer.FavoriteArtistInfoData> data)
    {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Base_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.holder_detail_add_favorite_artist, parent, false);
        return new DetailAddFavoriteArtistHolder(view, mFavoriteSetListener);
    }

    @Override
    public void onBindViewHolder(@NonNull Base_Holder holder, int position) {
        // Reached only with a non-null list, since getItemCount reports 0 until setData supplies
        // one.
        holder.setData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        if(mData != null)
            return mData.size();
        return 0;
    }
}
