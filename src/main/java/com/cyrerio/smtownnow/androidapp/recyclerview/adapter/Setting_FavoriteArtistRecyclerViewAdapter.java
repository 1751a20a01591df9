/*
 * Lists favourite artists in settings, one Setting_Favorite_Artist_Holder per entry, and hands
 * each one the FavoriteDel_Listener given at construction. addList appends the artists from a
 * FavoriteArtistData and announces the inserted range. removeItem deletes the first artist whose
 * name matches and redraws the whole list.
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
import com.cyrerio.smtownnow.androidapp.holder.Setting_Favorite_Artist_Holder;
import com.cyrerio.smtownnow.androidapp.listener.FavoriteDel_Listener;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;

import java.util.ArrayList;
import java.util.Iterator;

public class Setting_FavoriteArtistRecyclerViewAdapter extends RecyclerView.Adapter<Base_Holder> {

    ArrayList<ModelContainer.FavoriteArtistInfoData> mArrArtist = new ArrayList<>();
    Context mContext;
    FavoriteDel_Listener mListener;

    public Setting_FavoriteArtistRecyclerViewAdapter(Context context,  FavoriteDel_Listener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type, so onCreateViewHolder ignores viewType.
        return 0;
    }

    @NonNull
    @Override
    public Base_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(mContext).inflate(R.layout.holder_setting_favorite_artist, parent, false);
        return new Setting_Favorite_Artist_Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull  Base_Holder holder, int position) {

        if( holder instanceof Setting_Favorite_Artist_Holder) {
            Setting_Favorite_Artist_Holder favoriteArtistHolder = (Setting_Favorite_Artist_Holder) holder;
            // The delete listener is set on every bind, so a recycled holder always carries it
            // whichever artist it now shows.
            favoriteArtistHolder.setData(mArrArtist.get(position));
            favoriteArtistHolder.setDelListener(mListener);
        }
    }

    @Override
    public int getItemCount() {
        return mArrArtist.size();
    }


    public void addList(ModelContainer.FavoriteArtistData favoriteArtistData) {

        // The old size is captured first so it marks where the appended artists begin.
        int iTotalCount = mArrArtist.size();
        mArrArtist.addAll(favoriteArtistData.getFavoriteArtist());
        notifyItemRangeInserted(iTotalCount, favoriteArtistData.getFavoriteArtist().size());
    }

    public void removeItem(String groupName) {

        // index counts the entries before the first name match, and groupName must be non-null
        // because equals is called on it. If no name matches, index ends equal to the list size
        // and remove throws IndexOutOfBoundsException.
        int index = 0;
        Iterator<ModelContainer.FavoriteArtistInfoData> iterator = mArrArtist.iterator();
        while (iterator.hasNext()) {
            if (groupName.equals(iterator.next().getName())) {
                break;
            }
            index++;
        }
        mArrArtist.remove(index);
        notifyDataSetChanged();
    }
}
