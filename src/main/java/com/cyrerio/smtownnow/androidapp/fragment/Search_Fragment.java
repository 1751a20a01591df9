/*
 * Loads search results for the term given through setData from the server one page at a time, and
 * shows them in a two-column staggered grid. The first page is fetched at the end of initLayout;
 * later pages are fetched when the adapter calls the more-data listener, which bumps mPage and
 * reuses getSearchContent. Each response is routed three ways: results are appended to the
 * adapter, a not-found code shows the empty-state block, and any other code or a null result shows
 * a toast. mPage and aSearch are the state shared between the listener, the request and the texts.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.cyrerio.smmlib.android.SMM_Tool_App;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.lib.API;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.listener.API_Callback;
import com.cyrerio.smtownnow.androidapp.listener.MoreData_Listener;
import com.cyrerio.smtownnow.androidapp.listener.Now_OnClickListener;
import com.cyrerio.smtownnow.androidapp.listener.Refresh_Listener;
import com.cyrerio.smtownnow.androidapp.manager.Manager_API;
import com.cyrerio.smtownnow.androidapp.model.EnumContainer;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;
import com.cyrerio.smtownnow.androidapp.recyclerview.adapter.Search_RecyclerViewAdapter;
import com.cyrerio.smtownnow.androidapp.recyclerview.decoration.Search_Decoration;
import com.cyrerio.smtownnow.androidapp.view.specific.V_TitleBar;

public class Search_Fragment extends Base_Fragment {

    @BindView(R.id.f_search_titlebar) V_TitleBar mTitleBar;
    @BindView(R.id.f_search_rv_recycler) RecyclerView mRecyclerView;
    @BindView(R.id.f_search_tv_result) TextView mTV_Result;
    @BindView(R.id.f_search_ll_result) LinearLayout mLL_Result;
    @BindView(R.id.f_search_ll_empty) LinearLayout mLL_Empty;
    @BindView(R.id.f_search_tv_empty_title) TextView mLL_EmptyTitle;
    @BindView(R.id.f_search_tv_empty_description) TextView mTV_EmptyDescription;

    // RECYCLERVIEW (BASIC)
    Search_RecyclerViewAdapter mAdapter;
    StaggeredGridLayoutManager mManager;

    // LOGIC
    int mPage = 1;
    /**
     * Search term passed to every request and into the result and empty-state texts, so setData
     * must be called before the layout is initialised; mPage above starts at 1 and only grows
     * through the more-data listener.
     */
    String aSearch = "";

    // LISTENER

    //================================================================================

    MoreData_Listener mListener;

    //================================================================================

    Now_OnClickListener mLeftTitleBar = new Now_OnClickListener()
    {
        @Override
        public void onClick()
        {
            // The title bar's left button closes the hosting activity, not just this fragment.
            getBase_Activity().finish();
        }
    };

    //================================================================================

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState)
    {
        setRoot(R.layout.fragment_search, pInflater, pContainer, pSavedInstanceState);
        return super.onCreateView(pInflater, pContainer, pSavedInstanceState);
    }

    @Override
    protected void initLayout()
    {
        setTitleBar();

        // Adapter callback for the next page: it advances mPage first so the request asks for the
        // following page, and passes false so existing items are kept.
        mListener = new MoreData_Listener()
        {
            @Override
            public void getMoreData()
            {
                mPage++;
                getSearchContent(false, null);
            }
        };

        mAdapter = new Search_RecyclerViewAdapter(getContext(), mListener);
        // Two columns laid out vertically.
        mManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mManager);
        // Item spacing is the value 28 converted by Tool_App.getPx.
        mRecyclerView.addItemDecoration(new Search_Decoration(Tool_App.getPx(28)));

        // The empty-state block starts hidden and is shown only when the server answers with the
        // not-found code.
        mLL_Empty.setVisibility(View.GONE);

        // The first page is requested as soon as the views are ready, with no refresh listener.
        getSearchContent(true, null);
    }

    @Override
    protected void setLanguage()
    {
        // Wraps the search term in bold, dark-coloured HTML and inserts it into the now_66 text,
        // which Tool_App.fromHtml turns into styled text.
        String lHighlightText = String.format("<b><font color=\"#202020\">%s</font></b>", aSearch);
        mTV_Result.setText(Tool_App.fromHtml(getString(R.string.now_66, lHighlightText)));

        // The empty-state description is four strings joined by newlines, one per line.
        mTV_EmptyDescription.setText(getString(R.string.now_41) + "\n" +
                getString(R.string.now_42) + "\n" + getString(R.string.now_43) + "\n" + getString(R.string.now_44));
    }

    public void setData(String pSearch)
    {
        // Must be called before initLayout runs, since the first request and the texts read this
        // field.
        aSearch = pSearch;
    }

    private void setTitleBar()
    {
        mTitleBar.setTitleBarLeftBtn(mLeftTitleBar);
    }

    private void getSearchContent(final boolean pIsFirst, final Refresh_Listener pListener)
    {
        // A first load clears the list and shows the progress indicator; a next-page load only
        // removes the more-data entry so the new page is appended after the current items.
        if(pIsFirst == true)
        {
            startProgress();
            mAdapter.removeAll();
        }
        else
        {
            mAdapter.removeMoreDataItem();
        }

        // Sends the current page number and term; the request runs only once start is called
        // below, after the callback is attached.
        API mAPI = Manager_API.postSearchContent(mPage, aSearch);
        mAPI.setCallback(new API_Callback<ModelContainer.SearchData>()
        {
            @Override
            public void onResult(int pResultCode, ModelContainer.SearchData pResult)
            {
                log("Result:" + pResult);

                stopProgress();

                if(pResult != null)
                {
                    if (pResult.getCode() == EnumContainer.MessageCode.Success.getCode())
                    {
                        mAdapter.addList(pResult);

                        // A null entry is appended only while more pages remain: with getPages()
                        // of 3, pages 1 and 2 add it and page 3 does not; the next load removes it
                        // again before requesting.
                        if(mPage < pResult.getSearchInfo().getPages())
                        {
                            mAdapter.addItem(null);
                        }

                        // Both calls in this class pass null, so refreshFinish runs only for a
                        // caller that supplies a listener.
                        if(pListener != null)
                        {
                            pListener.refreshFinish();
                        }

                        mTV_Result.setVisibility(View.VISIBLE);
                        mLL_Empty.setVisibility(View.GONE);
                    }
                    else
                    {
                        // Not-found swaps the result line for the empty-state block, with the
                        // searched term put into the empty title.
                        if(pResult.getCode() == EnumContainer.MessageCode.NotFoundResult.getCode())
                        {
                            mLL_EmptyTitle.setText(getString(R.string.now_40, aSearch));
                            mLL_Empty.setVisibility(View.VISIBLE);
                            mTV_Result.setVisibility(View.GONE);
                        }
                        else
                        {
                            log("ErrorCode:" + pResult.getCode());
                            // Any other server code is logged and shown as a toast, and the views
                            // stay as they were.
                            SMM_Tool_App.toast(pResult.getCode() + " Error");
                        }
                    }
                }
                else
                {
                    // A null result means no parsed response; the toast shows the transport result
                    // code instead of a server code.
                    SMM_Tool_App.toast(pResultCode + " Network Error!!");
                    stopProgress();
                }
            }
        });
        mAPI.start();
    }
}
