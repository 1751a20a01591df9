/*
 * Lists the user's favourite artists and lets each be removed, using a vertical RecyclerView under
 * a titled bar. initLayout wires the adapter with a delete listener, then fetches the whole list
 * once; the adapter calls back with an artist name, which delArtist sends to the server and, on
 * success, removes from the adapter. A divider line is shown only while the list has entries: the
 * load sets it from the result size and a delete hides it when the adapter becomes empty. Every
 * request shows the progress indicator until its callback runs, and errors are reported as toasts
 * without changing the list.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyrerio.smmlib.android.SMM_Tool_App;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.lib.API;
import com.cyrerio.smtownnow.androidapp.listener.API_Callback;
import com.cyrerio.smtownnow.androidapp.listener.FavoriteDel_Listener;
import com.cyrerio.smtownnow.androidapp.listener.Now_OnClickListener;
import com.cyrerio.smtownnow.androidapp.manager.Manager_API;
import com.cyrerio.smtownnow.androidapp.model.EnumContainer;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;
import com.cyrerio.smtownnow.androidapp.recyclerview.adapter.Setting_FavoriteArtistRecyclerViewAdapter;
import com.cyrerio.smtownnow.androidapp.view.specific.V_TitleBar;

public class Setting_Favorite_Artist_List extends Base_Fragment
{
    //================================================================================
    // VIEW (ACTION)
    @BindView(R.id.f_setting_favorite_artist_list_rv) RecyclerView mRecyclerView;
    @BindView(R.id.f_setting_favorite_artist_list_v_title_bar) V_TitleBar mTitleBar;
    /**
     * Divider that is hidden whenever the list is empty, driven by both the load and the delete
     * callbacks.
     */
    @BindView(R.id.f_setting_favorite_artist_list_view_line) View mLine;

    //================================================================================
    // RECYCLERVIEW (BASIC)
    Setting_FavoriteArtistRecyclerViewAdapter mAdapter;
    LinearLayoutManager mManager;

    //================================================================================
    // LISTENER
    FavoriteDel_Listener mDelListener = new FavoriteDel_Listener() {
        // Called by the adapter with the artist's name, which is both the delete request key and
        // the key used to drop the row on success.
        @Override
        public void delFavoriteArtist(String pArtistName) {
            delArtist(pArtistName);
        }
    };

    //================================================================================

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState)
    {
        setRoot(R.layout.fragment_setting_favorite_artist_list, pInflater, pContainer, pSavedInstanceState);
        return super.onCreateView(pInflater, pContainer, pSavedInstanceState);
    }

    @Override
    protected void initLayout()
    {
        // The adapter gets the delete listener here, so rows can trigger deletes as soon as they
        // are shown.
        mAdapter = new Setting_FavoriteArtistRecyclerViewAdapter(getContext(), mDelListener);
        mManager = new LinearLayoutManager(getContext());
        mManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mManager);

        // mLeftTitleBar is declared at the end of the class, but field initialisers run at
        // construction, so it is already set when the title bar uses it here.
        setTitleBar();

            // The list is fetched once per layout initialisation; there is no paging or refresh.
            getArtistList();
    }


    @Override
    protected void setLanguage()
    {

    }

    private void getArtistList()
    {
        startProgress();

        API mAPI = Manager_API.getSettingFavorite();
        mAPI.setCallback(new API_Callback<ModelContainer.FavoriteArtistData>()
        {
            @Override
            public void onResult(int pResultCode, ModelContainer.FavoriteArtistData pResult)
            {
                // The progress indicator is stopped before the result is checked, so it goes away
                // on success, server error and network error alike.
                stopProgress();

                if(pResult != null)
                {
                    if (pResult.getCode() == EnumContainer.MessageCode.Success.getCode())
                    {
                        mAdapter.addList(pResult);

                        // An empty favourite list hides the divider; any entries show it again,
                        // covering reloads after a previous empty result.
                        if(pResult.getFavoriteArtist().size() == 0)
                        {
                            mLine.setVisibility(View.GONE);
                        }
                        else
                        {
                            mLine.setVisibility(View.VISIBLE);
                        }
                    }
                    else
                    {
                        log("ErrorCode:" + pResult.getCode());
                        SMM_Tool_App.toast(pResult.getCode() + " Error");
                    }
                }
                else
                {
                    // A null result carries no server code, so the toast shows the transport
                    // result code.
                    SMM_Tool_App.toast(pResultCode + " Network Error!!");
                }
            }
        });
        mAPI.start();
    }

    private void delArtist(final String pArtistName)
    {
        startProgress();

        // The row stays in the list until the server confirms; a failed request leaves the adapter
        // unchanged.
        API mAPI = Manager_API.delSettingFavorite(pArtistName);
        mAPI.setCallback(new API_Callback<ModelContainer.FavoriteArtistData>()
        {
            @Override
            public void onResult(int pResultCode, ModelContainer.FavoriteArtistData pResult)
            {
                stopProgress();

                if(pResult != null)
                {
                    if (pResult.getCode() == EnumContainer.MessageCode.Success.getCode())
                    {
                        // The row is removed by the same name that was sent, after the server
                        // confirmed the delete.
                        mAdapter.removeItem(pArtistName);

                        // Only hides the divider; it is shown again only by a later list load with
                        // entries.
                        if(mAdapter.getItemCount() == 0)
                        {
                            mLine.setVisibility(View.GONE);
                        }
                    }
                    else
                    {
                        log("ErrorCode:" + pResult.getCode());
                        SMM_Tool_App.toast(pResult.getCode() + " Error");
                    }
                }
                else
                {
                    SMM_Tool_App.toast(pResultCode + " Network Error!!");
                }
            }
        });
        mAPI.start();
    }

    //================================================================================

    private void setTitleBar()
    {
        // The left button closes the hosting activity and the title is the now_58 string.
        mTitleBar.setTitleBarLeftBtn(mLeftTitleBar);
        mTitleBar.setTitle(getString(R.string.now_58));
    }

    Now_OnClickListener mLeftTitleBar = new Now_OnClickListener()
    {
        @Override
        public void onClick()
        {
            getBase_Activity().finish();
        }
    };
}
