/*
 * Shows one favourite artist's name in a settings list and lets the user remove it. A tap on the
 * delete button reaches OnClickDeleteButton, which opens a confirmation dialog. Only the Yes
 * answer asks the FavoriteDel_Listener to delete the artist, by name. setDelListener and setData
 * must both have run before that tap, since the Yes handler reads mListener and mData directly.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.view.View;
import android.widget.TextView;

import com.cyrerio.smtownnow.androidapp.listener.FavoriteDel_Listener;
import com.cyrerio.smtownnow.androidapp.manager.Manager_Dialog;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;

public class Setting_Favorite_Artist_Holder  extends Base_Holder<ModelContainer.FavoriteArtistInfoData> {

    TextView mTvTitle;
    View mViewDeleteButton;

    FavoriteDel_Listener mListener;

    private View mRoot;
    private ModelContainer.FavoriteArtistInfoData mData;
    Manager_Dialog mDialogManager;

    /**
     * Package-private so the view binding can call it from the delete button's click handler.
     */
    void OnClickDeleteButton() {
        mDialogManager.showDeleteFavoriteArtist(new Manager_Dialog.OnClickEventWithCancel() {
            @Override
            public void onClickYes() {
                // EVENT 삭제 버튼 클릭 이벤트 (Yes)
                mListener.delFavoriteArtist(mData.getName());
            }

            // Choosing No leaves the favourite list untouched.
            @Override
            public void onClickNo() {
                // EVENT 삭제 버튼 클릭 이벤트 (No)
            }
        });
    }


    public Setting_Favorite_Artist_Holder(View rootView) {
        super(rootView);

        mRoot = rootView;
        // One dialog manager per holder, tied to the row's context.
        mDialogManager = new Manager_Dialog(mRoot.getContext());


    }

    @Override
    public void setData(ModelContainer.FavoriteArtistInfoData data) {
        // A null item keeps the previous name and the previous artist for deletion.
        if (data == null) return;

        mData = data;
        mTvTitle.setText(mData.getName());
    }


    public void setDelListener(FavoriteDel_Listener listener){
        mListener = listener;
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

}
