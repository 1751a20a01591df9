/*
 * Wraps an Android ListView in an MLCommonView and drives it through a CMAdapter whose row kinds
 * are registered CMListItemViewWrapper objects, and each row goes to the first wrapper that claims
 * its item. clear() keeps a more-data object as the last adapter row, so item counts, inserts and
 * bottom scrolling all work one row short of the adapter's count. An internal scroll listener
 * reports reaching the end once scrolling stops, and passes every scroll event on to an optional
 * outer listener. gettingStart() and gettingEnd() bracket a load by disabling and re-enabling the
 * list on the UI thread.
 */
package com.cyrerio.smtownnow.androidapp.ui.view.listview;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;

public class MLListView extends MLCommonView<ListView> implements ICMListItemContainer {

    /**
     * A wrapper's index in this vector is its view type, so registration order decides which kind
     * claims a row first.
     */
    private JMVector<CMListItemViewWrapper<?, ?>> mListItemWrappers = new JMVector<CMListItemViewWrapper<?, ?>>();
    private CMAdapter<Object> mAdapter = null;
    /**
     * -1 means no row is dropped down, and clear() restores it.
     */
    private int mDropDownedPosition = -1;
    /**
     * Kept so that wrappers added after setUseGPlusLikeAnimation() still get the animation.
     */
    private boolean mUseGPlusLikeAnimation = false;
    /**
     * Sentinel row that clear() keeps at the end of the adapter; its fields hold the no-more-data
     * flag and height.
     */
    private CMListItem_ZZ_MoreData.ZZ_MoreData mMoreData = null;
    private boolean mGetting = false;
    private PullToRefreshBase.OnLastItemVisibleListener mOnLastItemVisibleListener;
    private AbsListView.OnScrollListener mOnScrollListener;
    /**
     * Written by onScroll only while a last-item listener is set, and read when scrolling goes
     * idle.
     */
    private boolean mLastItemVisible;

    /**
     * Discards its argument, so no log call here produces output, though the message strings are
     * still built.
     */
    static void log(String pLog) {}

    public MLListView(MLContent pMLContent) {
        super(pMLContent);

        this.setView(new ListView(getMLActivity()) {
        });
        this.getView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView pView, int pScrollState) {
                // State 0 is SCROLL_STATE_IDLE, so the listener fires once when the list comes to
                // rest near the end, not on every scroll frame.
                if(pScrollState == 0 && mOnLastItemVisibleListener != null && mLastItemVisible) {
                    mOnLastItemVisibleListener.onLastItemVisible();
                }
                if(mOnScrollListener != null) {
                    mOnScrollListener.onScrollStateChanged(pView, pScrollState);
                }
            }

            @Override
            public void onScroll(AbsListView pView, int pFirstVisibleItem, int pVisibleItemCount, int pTotalItemCount) {
                if(mOnLastItemVisibleListener != null) {
                    // The end counts as reached when the visible rows reach the row before the
                    // last one, which is the more-data row; e.g. first 5, 4 visible, 10 total
                    // gives 9 >= 9, true.
                    mLastItemVisible = pTotalItemCount > 0 && pFirstVisibleItem + pVisibleItemCount >= pTotalItemCount - 1;
                }
                if(mOnScrollListener != null) {
                    mOnScrollListener.onScroll(pView, pFirstVisibleItem, pVisibleItemCount, pTotalItemCount);
                }
            }
        });

        mAdapter = new CMAdapter<Object>(this.getMLContent()) {
            @Override
            public int getViewTypeCount() {
                // ListView reads this count when the adapter is set, which happens in clear(), so
                // every row kind must be added before then.
                return mListItemWrappers.size();
            }

            @Override
            public int getItemViewType(int position) {
                MLListView.log("getItemViewType Position:" + position + " " + mListItemWrappers.size() + ", " + getMLContent());

                // The first wrapper whose getItem is non-null for this position wins, so the
                // more-data wrapper registered in the constructor is tried first.
                for(int i=0;i<mListItemWrappers.size();i++) {
                    MLListView.log("getItemViewType return " + mListItemWrappers.get(i));
                    if(mListItemWrappers.get(i).getItem(position) != null) {
                        MLListView.log("getItemViewType return " + i);
                        return i;
                    }
                }
                // With debugging on, a row that no wrapper claims throws instead of falling back
                // to the base adapter's type.
                if(JMLog.isDebugging()) {
                    throw new IllegalArgumentException("지정안된 ListItem " + position + " " + getItem(position));
                }
                return super.getItemViewType(position);
            }

            @Override
            public View getView(int position, View v) {
            MLListView.log("getView Position:" + position + " View:" + v);
            // Resolves the view type again and hands the recycled view to that wrapper, which
            // builds or rebinds the row.
            View ret = mListItemWrappers.get(getItemViewType(position)).getView(position, v);
            MLListView.log("getView Position:" + position + " ret:" + ret);
                return ret;

            }
        };

        // Registered first, so it is view type 0.
        addCMListItem(new CMListItem_ZZ_MoreData());

        this.getView().setBackgroundColor(Color.TRANSPARENT);
        this.getView().setOverScrollMode(ListView.OVER_SCROLL_NEVER);
        this.getView().setCacheColorHint(Color.TRANSPARENT);
        this.getView().setPersistentDrawingCache(ViewGroup.PERSISTENT_SCROLLING_CACHE);
        this.getView().setScrollingCacheEnabled(false);
        this.getView().setSelector(new ColorDrawable(Color.TRANSPARENT));
        this.getView().setFastScrollEnabled(true);
        this.getView().setDividerHeight(0);

        // The sentinel is not in the adapter yet, and the adapter is not yet on the ListView;
        // clear() does both.
        mMoreData = new CMListItem_ZZ_MoreData.ZZ_MoreData();

    }

    public CMAdapter<Object> getAdapter() {
        return mAdapter;
    }

    public JMVector<Object> getItems() {
        return mAdapter.getItems();
    }

    @Override
    public int getDropDownedPosition() {
        log("getDropDownedPosition " + mDropDownedPosition);
        return mDropDownedPosition;
    }

    @Override
    public void setDropDownedPosition(int pPosition) {
        log("setDropDownedPosition " + pPosition);
        mDropDownedPosition = pPosition;
    }

    public boolean getNoMoreData() {
        return mMoreData.mIsNoMoreData;
    }

    public void setNoMoreData() {
        mMoreData.mIsNoMoreData = true;
    }

    /**
     * Applies the animation to each registered wrapper whose parent opts in, and the flag covers
     * wrappers added later.
     */
    public void setUseGPlusLikeAnimation() {
        for(int i=0;i<mListItemWrappers.size();i++) {
            if(mListItemWrappers.get(i).getListItemViewParent().useGPlusLikeAnimation()) {
                mListItemWrappers.get(i).setUseGPlusLikeAnimation();
            }
        }

        mUseGPlusLikeAnimation = true;
    }

    /**
     * The new wrapper's view type is the number of wrappers registered before it. It gets the
     * animation only if its parent opts in and setUseGPlusLikeAnimation() was already called.
     */
    public <T, Y extends CMListItemViewParent<T, ?>> CMListItemViewWrapper<T, Y> addCMListItem(Y pListItemViewParent) {
        CMListItemViewWrapper<T, Y> ret = new CMListItemViewWrapper<T, Y>(this, pListItemViewParent);
        mListItemWrappers.add(ret);

        if(pListItemViewParent.useGPlusLikeAnimation() && mUseGPlusLikeAnimation) {
            ret.setUseGPlusLikeAnimation();
        }

        return ret;
    }

    public void setOnLastItemVisibleListener(PullToRefreshBase.OnLastItemVisibleListener listener) {
        this.mOnLastItemVisibleListener = listener;
    }

    /**
     * Binds the adapter, resets the no-more-data flag and the dropdown, and empties each wrapper
     * and the adapter. It then re-adds the sentinel, so afterwards getItemCount() returns 0.
     */
    public void clear() {
        getView().setAdapter(mAdapter);
        mMoreData.mIsNoMoreData = false;
        setDropDownedPosition(-1);

        for(CMListItemViewWrapper<?,?> w : mListItemWrappers) {
            w.clear();
        }

        mAdapter.clear();
        mAdapter.addItem(mMoreData);
        mAdapter.notifyDataSetChanged();
    }

    public boolean isGetting() {
        return mGetting;
    }

    /**
     * The flag flips at once on the calling thread; disabling is posted to the UI thread, which
     * re-checks the view.
     */
    public void gettingStart() {
        mGetting = true;

        if(getView() != null) {
            getMLActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getView() != null) {
                        getView().setEnabled(false);
                    }
                }
            });
        }
    }

    /**
     * On the UI thread, refreshes the adapter, then posts a second runnable that calls
     * onRefreshComplete() and re-enables the list that gettingStart() disabled.
     */
    public void gettingEnd() {
        mGetting = false;

        if(getView() != null) {
            getMLActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataSetChanged();
                    getMLActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null) {
                                onRefreshComplete();
                                ((ListView) getView()).setEnabled(true);
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener pListener) {
        // forwarded by the internal scroll listener so last-item detection keeps working
        mOnScrollListener = pListener;
    }

    // CMAdapter
    public void addItem(Object v) {
        // Inserts just before the more-data row; e.g. right after clear() the sentinel is at 0, so
        // the item goes to 0 and pushes it to 1. This depends on clear() having added the
        // sentinel.
        mAdapter.addItem(getItemCount(), v);
    }

    public void addItems(JMVector<?> items) {
        // Each element is inserted before the sentinel in turn, so input order is kept.
        for(int i=0;i<items.size();i++) {
            mAdapter.addItem(getItemCount(), items.get(i));
        }
    }

    @Override
    public int getItemCount() {
        // the trailing more-data row is not counted
        return mAdapter.getCount() - 1;
    }

    @Override
    public void notifyDataSetChanged() {
        // Posted to the UI thread, unlike removeItem(), which refreshes on the calling thread.
        getMLActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    // ListView Methods
    public void setSelection(int i) {
        if (getView() != null) {
            getView().setSelection(i);
        }
    }

    /**
     * Empty hook, called by gettingEnd() on the UI thread just before the list is re-enabled.
     */
    public void onRefreshComplete() {
    }

    @Override
    public Object getItem(int position) {
        return mAdapter.getItem(position);
    }

    @Override
    public void scrollToBottom() {
        // Selects the last real item, not the more-data row after it.
        getView().setSelection(getItemCount() - 1);
    }

    @Override
    public void removeItem(Object data) {
        this.getAdapter().getItems().removeElement(data);
        this.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void requestFocus(CMListItemViewParent<?, ? extends View> pItem) {
        // getGlobalVisibleRect returns only the visible, clipped part, so the checks below add or
        // subtract the item's full height to find hidden parts.
        Rect lRect_ListView = new Rect();
        this.getView().getGlobalVisibleRect(lRect_ListView);

        Rect lRect_Item = new Rect();
        pItem.getView().getGlobalVisibleRect(lRect_Item);

        // Example: list visible bottom 800, item visible top 700, height 200 gives 900 > 800, so
        // the list scrolls until the item's bottom meets the list's bottom.
        if(lRect_Item.top + pItem.getView().getHeight() > lRect_ListView.bottom) {
            // 밑으로 나가는경우
            this.getView().setSelectionFromTop(pItem.getPosition() + 1, this.getView().getHeight() - pItem.getView().getHeight());
        }else if(lRect_Item.bottom - pItem.getView().getHeight() < lRect_ListView.top) {
            // 위로 나가는경우
            this.getView().setSelectionFromTop(pItem.getPosition() + 1, 0);
        }
    }

    @Override
    public void onClick_Item(int pPosition) {

    }

    public void setFastScrollEnabled(boolean pFastScroll) {
        this.getView().setFastScrollEnabled(pFastScroll);
    }

    /**
     * Stored on the sentinel, which clear() reuses without resetting this value, so it survives
     * clears.
     */
    public void setNoMoreDataHeight(int pDp) {
        mMoreData.mHeightOnNoMoreData = pDp;
    }
}
