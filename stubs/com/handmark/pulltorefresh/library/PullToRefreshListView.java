// Stand-in for handmark's Android-PullToRefresh, com.handmark.pulltorefresh.library.PullToRefreshListView (not served):
// PullToRefreshBase around a ListView. It can be pulled while the list shows its top; the OnLastItemVisibleListener is
// told when the list's last item comes into sight (again once more items have come); an empty view takes the list's
// place while its adapter is empty; a set OnScrollListener is handed the list's scroll events. Only what
// ui/view/listview/MLPullListView_150401 calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    private AbsListView.OnScrollListener mOnScrollListener;
    private OnLastItemVisibleListener mOnLastItemVisibleListener;
    /** The item count at which the last-item listener was last told; -1 while the last item is out of sight. */
    private int mLastItemToldAt = -1;

    public PullToRefreshListView(Context context, Mode mode) {
        super(context, mode);
        getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mOnScrollListener != null)
                    mOnScrollListener.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (totalItemCount == 0 || firstVisibleItem + visibleItemCount < totalItemCount) {
                    mLastItemToldAt = -1;
                } else if (mOnLastItemVisibleListener != null && mLastItemToldAt != totalItemCount) {
                    mLastItemToldAt = totalItemCount;
                    mOnLastItemVisibleListener.onLastItemVisible();
                }
                updateIndicator();
                if (mOnScrollListener != null)
                    mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });
    }

    @Override
    protected ListView createRefreshableView(Context context) {
        return new ListView(context);
    }

    @Override
    protected boolean isReadyForPull() {
        ListView aList = getRefreshableView();
        View aFirst = aList.getChildAt(0);
        return aFirst == null || aList.getFirstVisiblePosition() == 0 && aFirst.getTop() >= aList.getPaddingTop();
    }

    /** Puts the view in the list's place, above it; the list shows it instead of itself while its adapter is empty. */
    public void setEmptyView(View emptyView) {
        ListView aList = getRefreshableView();
        ViewGroup aFrame = (ViewGroup) aList.getParent();
        if (aList.getEmptyView() != null && aList.getEmptyView().getParent() == aFrame)
            aFrame.removeView(aList.getEmptyView());
        if (emptyView != null && emptyView.getParent() == null)
            aFrame.addView(emptyView, 1, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        aList.setEmptyView(emptyView);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        mOnLastItemVisibleListener = listener;
    }
}
