/*
 * Shows one artist row with a name and a switch. setData copies the item's name and selected flag
 * into the views. A tap on the switch flips it and reports the artist name and the new state to
 * the listener given at construction.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.listener.FavoriteSet_Listener;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;
import com.cyrerio.smtownnow.androidapp.view.specific.V_Switch;

public class DetailAddFavoriteArtistHolder extends Base_Holder<ModelContainer.FavoriteArtistInfoData>
{
    private View mRootView;

    @BindView(R.id.holder_detail_add_favorite_artist_tv_name)
    TextView mTvName;

    @BindView(R.id.holder_detail_add_favorite_artist_switch)
    V_Switch mSwitch;

    @BindView(R.id.holder_detail_add_favorite_artist_v_line)
    View mLine;

    ModelContainer.FavoriteArtistInfoData mData;

    FavoriteSet_Listener mListener;

    @OnClick({
            R.id.holder_detail_add_favorite_artist_switch
    })
    void OnClickSwitchArtist()
    {
        // The flip comes first, so the listener receives the state after the toggle: off becomes
        // on and true is reported.
        mSwitch.setState(!mSwitch.getState());
        mListener.setFavoriteArtist(mData.getName(), mSwitch.getState());
    }

    public DetailAddFavoriteArtistHolder(View pView, FavoriteSet_Listener pListener)
    {
        super(pView);
        mRootView = pView;
        mListener = pListener;
    }

    @Override
    public void setData(ModelContainer.FavoriteArtistInfoData pData)
    {
        mData = pData;
        mTvName.setText(mData.getName());
        // Sets the switch straight from the model without calling the listener, so binding a row
        // reports nothing.
        mSwitch.setState(mData.isSelected());
        mRootView.requestLayout();
    }

    @Override
    public View getRoot()
    {
        return mRootView;
    }
}
