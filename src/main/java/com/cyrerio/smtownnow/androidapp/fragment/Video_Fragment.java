/*
 * Single-column vertical list of videos with pull-to-refresh, loaded one page at a time. mPage and
 * mLastId are the cursor each request sends. A refresh resets them to 1 and 0 and empties the
 * adapter; the adapter's more-data callback raises the page and first removes only the more-data
 * item. A successful response appends its videos, adds a trailing null item when mPage is below
 * the reported page count, and sets mLastId to the last video's register date.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.cyrerio.smmlib.android.SMM_Tool_App;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.lib.API;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.listener.API_Callback;
import com.cyrerio.smtownnow.androidapp.listener.MoreData_Listener;
import com.cyrerio.smtownnow.androidapp.listener.Refresh_Listener;
import com.cyrerio.smtownnow.androidapp.manager.Manager_API;
import com.cyrerio.smtownnow.androidapp.model.EnumContainer;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;
import com.cyrerio.smtownnow.androidapp.recyclerview.adapter.Video_RecyclerViewAdapter;
import com.cyrerio.smtownnow.androidapp.recyclerview.decoration.Video_Decoration;

public class Video_Fragment extends Base_Fragment
{
    @BindView(R.id.f_video_rv_recycler) RecyclerView mRecyclerView;
    @BindView(R.id.f_video_swiperefresh) SwipeRefreshLayout mRefresh;

    Video_RecyclerViewAdapter mAdapter;
    LinearLayoutManager mManager;
    MoreData_Listener mListener;

    int mPage = 1;
    /**
     * Register date of the last video received; 0 before any page has arrived.
     */
    long mLastId = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        setRoot(R.layout.fragment_video, inflater, container, savedInstanceState);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initLayout()
    {
        mListener = new MoreData_Listener()
        {
            @Override
            public void getMoreData()
            {
                // Incremented first, so the request below is for the following page.
                mPage++;
                getMainVideo(false, null);
            }
        };

        mAdapter = new Video_RecyclerViewAdapter(getContext(), mListener);
        mManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.addItemDecoration(new Video_Decoration(Tool_App.getPx(28), mAdapter));

        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                mPage = 1;
                mLastId = 0;
                // Only the swipe path passes a listener, and that listener turns the spinner off
                // when the response comes back.
                getMainVideo(true, new Refresh_Listener()
                {
                    @Override
                    public void refreshFinish()
                    {
                        mRefresh.setRefreshing(false);
                    }
                });
            }
        });
        mRefresh.setColorSchemeResources(R.color.colorProgressbar, R.color.blue, R.color.green);

        // The initial load clears the adapter and requests page 1 with cursor 0.
        getMainVideo(true, null);
    }

    @Override
    protected void setLanguage()
    {

    }

    //네트워크
    private void getMainVideo(boolean pIsRefresh, @Nullable final Refresh_Listener pListener)
    {
        // A refresh empties the list; paging removes only the more-data item, so the rows already
        // loaded stay.
        if(pIsRefresh)
            mAdapter.removeAll();
        else
            mAdapter.removeMoreDataItem();

        API tAPI = Manager_API.postMainVideo(mPage, mLastId);
        tAPI.setCallback(new API_Callback<ModelContainer.VideoData>()
        {
            @Override
            public void onResult(int pStatusCode, ModelContainer.VideoData pVideoData)
            {
                log("Result:" + pVideoData);

                // Called ahead of the result checks, so the spinner also stops on failures.
                if(pListener != null)
                    pListener.refreshFinish();

                if(pVideoData != null)
                {
                    if(pVideoData.getCode() == EnumContainer.MessageCode.Success.getCode())
                    {
                        mAdapter.addList(pVideoData);

                        // Example: a getPages() of 2 adds the null item after page 1 but not after
                        // page 2.
                        if(mPage < pVideoData.getVideoInfo().getPages())
                            mAdapter.addItem(null);

                        int size = pVideoData.getVideoInfo().getVideo().size();
                        // When the page holds no videos, the previous cursor is kept.
                        if(size > 0)
                            mLastId = pVideoData.getVideoInfo().getVideo().get(size-1).getRegisterDate();
                    }
                    else
                    {
                        log("ErrorCode:" + pVideoData.getCode());
                        SMM_Tool_App.toast(pVideoData.getCode() + " Error");
                    }
                }
                else
                {
                    SMM_Tool_App.toast(pStatusCode + " Network Error!!");
                }
            }
        });
        tAPI.start();
    }
}
