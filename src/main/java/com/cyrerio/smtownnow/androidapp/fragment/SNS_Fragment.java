/*
 * Two-column staggered feed of SNS items with pull-to-refresh, loaded one page at a time. mPage
 * and mLastId together form the paging cursor sent with each request. A refresh resets both and
 * clears the adapter; the adapter's more-data callback advances the page and drops only the
 * more-data item before requesting. Each successful response is appended, followed by a null item
 * when more pages remain, and mLastId moves to the register date of the page's last entry.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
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
import com.cyrerio.smtownnow.androidapp.recyclerview.adapter.SNS_RecyclerViewAdapter;
import com.cyrerio.smtownnow.androidapp.recyclerview.decoration.Common_Decoration;

public class SNS_Fragment extends Base_Fragment
{
    /**
     * SNS_Fragment_ViewBinding assigns these from the layout and sets them back to null on unbind.
     */
    @BindView(R.id.f_sns_rv_recycler) RecyclerView mRecyclerView;
    @BindView(R.id.f_sns_swiperefresh) SwipeRefreshLayout mRefresh;

    SNS_RecyclerViewAdapter mAdapter;
    StaggeredGridLayoutManager mManager;
    MoreData_Listener mListener;

    int mPage = 1;
    /**
     * 0 means there is no cursor yet; otherwise it holds the register date of the last item
     * received.
     */
    long mLastId = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        setRoot(R.layout.fragment_sns, inflater, container, savedInstanceState);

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
                // Advanced before the call, so the request asks for the next page.
                mPage++;
                getMainSns(false, null);
            }
        };

        mAdapter = new SNS_RecyclerViewAdapter(getContext(), mListener);
        mManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.addItemDecoration(new Common_Decoration(Tool_App.getPx(28)));

        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                mPage = 1;
                mLastId = 0;
                getMainSns(true, new Refresh_Listener()
                {
                    @Override
                    public void refreshFinish()
                    {
                        // Stops the pull-to-refresh spinner once any response arrives.
                        mRefresh.setRefreshing(false);
                    }
                });
            }
        });
        mRefresh.setColorSchemeResources(R.color.colorProgressbar, R.color.blue, R.color.green);

        // The first load passes no listener because no swipe spinner is showing.
        getMainSns(true, null);
    }

    @Override
    protected void setLanguage()
    {

    }

    public Bitmap getScreen()
    {
        // Draws the fragment's root view into a bitmap through Tool_App.
        Bitmap tBitmap = Tool_App.getBitmapFromView(mRoot);
        return tBitmap;
    }

    //네트워크
    private void getMainSns(boolean pIsRefresh, @Nullable final Refresh_Listener pListener)
    {
        if(pIsRefresh)
            mAdapter.removeAll();
        else
            mAdapter.removeMoreDataItem();

        // Both cursor values go with every request; on page 1 after a refresh mLastId is 0.
        API tAPI = Manager_API.postMainSns(mPage, mLastId);
        tAPI.setCallback(new API_Callback<ModelContainer.SnsData>()
        {
            @Override
            public void onResult(int pStatusCode, ModelContainer.SnsData pSnsData)
            {
                log("Result:" + pSnsData);

                // Runs before the result is checked, so the spinner also stops on error codes and
                // null responses.
                if(pListener != null)
                    pListener.refreshFinish();

                if(pSnsData != null)
                {
                    if(pSnsData.getCode() == EnumContainer.MessageCode.Success.getCode())
                    {
                        mAdapter.addList(pSnsData);

                        // Example: with 3 pages, pages 1 and 2 end in a null item and page 3 does
                        // not.
                        if(mPage < pSnsData.getSnsInfo().getPages())
                            mAdapter.addItem(null);

                        int size = pSnsData.getSnsInfo().getSns().size();
                        // An empty page leaves mLastId unchanged.
                        if(size > 0)
                            mLastId = pSnsData.getSnsInfo().getSns().get(size-1).getRegisterDate();
                    }
                    else
                    {
                        log("ErrorCode:" + pSnsData.getCode());
                        SMM_Tool_App.toast(pSnsData.getCode() + " Error");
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
