/*
 * Shows the home feed as a vertical list loaded from the server, with pull-to-refresh to load it
 * again. getMainHome runs the request. The first load shows the base class progress indicator,
 * while a refresh passes a Refresh_Listener so only the swipe spinner is stopped. Each successful
 * response builds a new adapter and layout manager and hands them the data. getScreen returns a
 * bitmap of the root view, and MoveToTop smooth-scrolls the list back to its first row.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.cyrerio.smmlib.android.SMM_Tool_App;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.activity.Main_Activity;
import com.cyrerio.smtownnow.androidapp.lib.API;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.listener.API_Callback;
import com.cyrerio.smtownnow.androidapp.listener.Refresh_Listener;
import com.cyrerio.smtownnow.androidapp.manager.Manager_API;
import com.cyrerio.smtownnow.androidapp.model.EnumContainer;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;
import com.cyrerio.smtownnow.androidapp.recyclerview.adapter.Home_RecyclerViewAdapter;

public class Home_Fragment extends Base_Fragment
{
    @BindView(R.id.f_home_rv_recycler) RecyclerView mRecyclerView;
    @BindView(R.id.f_home_swiperefresh) SwipeRefreshLayout mRefresh;

    /**
     * Replaced on every successful load by initAdapter, so it stays null until the first load
     * succeeds.
     */
    Home_RecyclerViewAdapter mAdapter;
    LinearLayoutManager mManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The layout is registered with the base class before calling super, which returns the
        // view for this fragment.
        setRoot(R.layout.fragment_home, inflater, container, savedInstanceState);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initLayout()
    {


        // A refresh passes a listener into getMainHome, so the swipe spinner stops when the result
        // arrives and no full-screen progress is started.
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                getMainHome(new Refresh_Listener()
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

        // A null listener marks the initial load, which makes getMainHome call startProgress.
        getMainHome(null);
    }

    private void initAdapter()
    {
        // The cast means this fragment must be hosted by Main_Activity; the activity's tab
        // listener is passed into each new adapter.
        mAdapter = new Home_RecyclerViewAdapter(getContext(), ((Main_Activity) getActivity()).mMoveTabListener);
        mManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mManager);
    }

    @Override
    protected void setLanguage()
    {

    }

    public Bitmap getScreen()
    {
        // Captures the whole root view, not only the list.
        Bitmap tBitmap = Tool_App.getBitmapFromView(mRoot);
        return tBitmap;
    }

    //API
    private void getMainHome(@Nullable final Refresh_Listener pListener)
    {
        // Progress is shown only for non-refresh loads, but stopProgress below runs on every
        // result.
        if(pListener == null)
            startProgress();

        API tAPI = Manager_API.getMainHome();
        tAPI.setCallback(new API_Callback<ModelContainer.HomeData>()
        {
            @Override
            public void onResult(int pStatusCode, ModelContainer.HomeData pHomeData)
            {
                log("Result:" + pHomeData);

                // This runs before the result is checked, so the spinner stops on errors as well
                // as on success.
                if(pListener != null)
                    pListener.refreshFinish();

                stopProgress();

                if(pHomeData != null)
                {
                    // Only the success code rebuilds the list; any other code shows a toast such
                    // as "404 Error" and leaves the current list as it is.
                    if(pHomeData.getCode() == EnumContainer.MessageCode.Success.getCode())
                    {
                        initAdapter();
                        mAdapter.setData(pHomeData);
                    }
                    else
                    {
                        log("ErrorCode:" + pHomeData.getCode());
                        SMM_Tool_App.toast(pHomeData.getCode() + " Error");
                    }
                }
                else
                {
                    // A null body means no usable response; the HTTP status is shown, e.g. "500
                    // Network Error!!".
                    SMM_Tool_App.toast(pStatusCode + " Network Error!!");
                }
            }
        });
        tAPI.start();
    }

    public void MoveToTop()
    {
        // Needs the layout manager set by initAdapter, so this only works after a load has
        // succeeded.
        LinearLayoutManager layoutManager = (LinearLayoutManager)mRecyclerView.getLayoutManager();
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
            // SNAP_TO_START lines up the top of item 0 with the top of the list, instead of
            // stopping as soon as the item becomes visible.
            @Override protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(0);
        layoutManager.startSmoothScroll(smoothScroller);
    }
}
