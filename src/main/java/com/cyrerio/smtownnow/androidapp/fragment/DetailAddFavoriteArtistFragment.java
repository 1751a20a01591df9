/*
 * Shows the favourite-artist list for one detail item and submits the user's choices. The caller
 * sets the item id with setData before the view is created. initLayout then fills the title bar,
 * attaches the adapter and calls getFavorite, whose callback stores the response in mData and
 * hands its list to the adapter. The adapter reports each toggle through mFavoriteSetListener,
 * which flips the matching entry in mData. Submit sends that list to postDetailFavorite and
 * finishes the host activity on success; cancel and the title bar's right button finish it without
 * saving.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrerio.smmlib.android.SMM_Tool_App;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.lib.API;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.listener.API_Callback;
import com.cyrerio.smtownnow.androidapp.listener.FavoriteSet_Listener;
import com.cyrerio.smtownnow.androidapp.listener.Now_OnClickListener;
import com.cyrerio.smtownnow.androidapp.manager.Manager_API;
import com.cyrerio.smtownnow.androidapp.model.EnumContainer;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;
import com.cyrerio.smtownnow.androidapp.recyclerview.adapter.DetailAddFavoriteArtistAdapter;
import com.cyrerio.smtownnow.androidapp.view.specific.V_TitleBar;

import java.util.ArrayList;

public class DetailAddFavoriteArtistFragment extends Base_Fragment
{
    /**
     * The leading "a" lets Base_Fragment's parcel code carry this id, while mData and the view
     * fields are not carried.
     */
    int aDetailInfoId;
    /**
     * Null until a successful fetch; until then submit does nothing.
     */
    ModelContainer.FavoriteArtistData mData;

    @BindView(R.id.f_detail_add_favorite_artist_v_titlebar)
    V_TitleBar mTitleBar;
    @BindView(R.id.f_detail_add_favorite_artist_ll_upper_holder)
    LinearLayout mLlUpperHolder;
    @BindView(R.id.f_detail_add_favorite_artist_ll_lower_holder)
    LinearLayout mLlLowerHolder;
    @BindView(R.id.f_detail_add_favorite_artist_ll_root)
    LinearLayout mLlRootView;
    @BindView(R.id.f_detail_add_favorite_artist_rv_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.f_detail_add_favorite_artist_tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.f_detail_add_favorite_artist_tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.f_detail_add_favorite_artist_tv_title)
    TextView mTvTitle;
    @BindView(R.id.f_detail_add_favorite_artist_tv_contents)
    TextView mTvContents;
    @BindView(R.id.f_detail_add_favorite_artist_tv_notice)
    TextView mTvNotice;
    @BindView(R.id.f_detail_add_favorite_artist_ll_recycler_holder)
    LinearLayout mLlRecyclerHolder;

    private DetailAddFavoriteArtistAdapter mAdapter;
    private LinearLayoutManager mManager;

    /**
     * Marks the first entry whose name equals the given one and stops; with no match nothing
     * changes. Selection is kept in mData's entries, which is the list submit sends.
     */
    FavoriteSet_Listener mFavoriteSetListener = new FavoriteSet_Listener()
    {
        @Override
        public void setFavoriteArtist(String name, boolean isFavorite)
        {
            for(ModelContainer.FavoriteArtistInfoData mDataInfo : mData.getFavoriteArtist())
            {
                if(name.equals(mDataInfo.getName()))
                {
                    mDataInfo.setSelected(isFavorite);
                    break;
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // setRoot must run before super.onCreateView, which binds views against the inflated root.
        setRoot(R.layout.fragment_detail_add_favorite_artist, inflater, container, savedInstanceState);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    Now_OnClickListener mRightTitleBar = new Now_OnClickListener()
    {
        @Override
        public void onClick()
        {
            getBase_Activity().finish();
        }
    };

    @Override
    protected void initLayout()
    {
        setTitleBar();

        mManager = new LinearLayoutManager(getContext());
        mAdapter = new DetailAddFavoriteArtistAdapter(getContext(), mFavoriteSetListener);

        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.setAdapter(mAdapter);
        // Rows scrolled off screen, up to 100 of them, are kept without being rebound.
        mRecyclerView.setItemViewCacheSize(100);

        Tool_App.setBackground(mLlRecyclerHolder, Tool_App.getBorder(-2829100, 3));

        // The id must already be set by setData; otherwise the field's default of 0 is requested.
        getFavorite(aDetailInfoId);
    }

    @Override
    protected void setLanguage()
    {
        mTvContents.setText(getString(R.string.now_76));
        String first = getString(R.string.now_46);
        String second = getString(R.string.now_48);
        String third = getString(R.string.now_62);
        // Example: with the three strings A, B and C, the notice's format argument becomes <font
        // color="#323232">A > B > C</font>, and fromHtml renders the colour.
        String str = String.format("<font color=\"#323232\">%s</font>", first + " > " + second + " > " + third);
        mTvNotice.setText(Tool_App.fromHtml(getString(R.string.now_70, str) ));
        mTvTitle.setText(getString(R.string.now_39));
        mTvSubmit.setText(getString(R.string.now_39));
        mTvCancel.setText(getString(R.string.now_6));
    }

    public void setData(int aDetailInfoId)
    {
        this.aDetailInfoId = aDetailInfoId;
    }

    private void setTitleBar()
    {
        mTitleBar.setTitleBarRightBtn(mRightTitleBar);
        mTitleBar.setTitle("");
        mTitleBar.setVisibleBottomLine(View.GONE);
    }

    @OnClick(R.id.f_detail_add_favorite_artist_tv_submit)
    void OnClickSubmit()
    {
        if (mData == null) return;
        setFavorite(aDetailInfoId, mData.getFavoriteArtist());
    }

    @OnClick(R.id.f_detail_add_favorite_artist_tv_cancel)
    void OnClickCancel()
    {
        getBase_Activity().finish();
    }

    private void getFavorite(final int aDetailInfoId)
    {
        // The progress dialog shown here is closed by the callback before any outcome is handled.
        startProgress();

        API mAPI = Manager_API.getDetailFavorite(aDetailInfoId);

        mAPI.setCallback(new API_Callback<ModelContainer.FavoriteArtistData>()
        {
            @Override
            public void onResult(int code, ModelContainer.FavoriteArtistData mData)
            {
                stopProgress();

                // A null body counts as a network failure and the toast shows the code passed to
                // the callback; a body with a non-success code is logged and toasted with that
                // code.
                if (mData != null)
                {
                    if (mData.getCode() == EnumContainer.MessageCode.Success.getCode())
                    {
                        // The parameter shadows the field, so the qualified name is needed to
                        // store it.
                        DetailAddFavoriteArtistFragment.this.mData = mData;
                        mAdapter.setData(mData.getFavoriteArtist());
                    }
                    else
                    {
                        log("ErrorCode:" + mData.getCode());

                        SMM_Tool_App.toast(mData.getCode() + " Error");
                    }
                }
                else
                {
                    SMM_Tool_App.toast(code +  " Network Error!!");
                }
            }
        });
        mAPI.start();
    }

    /**
     * Sends every entry, selected or not, with its current flag; on success the host activity
     * closes, otherwise the error is shown as in getFavorite and the screen stays open.
     */
    private void setFavorite(final int aDetailInfoId, ArrayList<ModelContainer.FavoriteArtistInfoData> mFavoriteArtist)
    {
        startProgress();

        API mAPI = Manager_API.postDetailFavorite(aDetailInfoId, mFavoriteArtist);

        mAPI.setCallback(new API_Callback<ModelContainer.FavoriteArtistData>()
        {
            @Override
            public void onResult(int code, ModelContainer.FavoriteArtistData mData)
            {
                stopProgress();

                if (mData != null)
                {
                    if (mData.getCode() == EnumContainer.MessageCode.Success.getCode())
                    {
                        getBase_Activity().finish();
                    }
                    else
                    {
                        log("ErrorCode:" + mData.getCode());

                        SMM_Tool_App.toast(mData.getCode() + " Error");
                    }
                }
                else
                {
                    SMM_Tool_App.toast(code +  " Network Error!!");
                }
            }
        });
        mAPI.start();
    }
}
