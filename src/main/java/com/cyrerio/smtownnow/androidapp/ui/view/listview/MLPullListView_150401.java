/*
 * Shows a list inside a PullToRefreshListView in pull-down-to-refresh mode, with rows built by
 * registered CMListItemViewWrapper objects through a CMAdapter. After clear, the adapter's items
 * end with a ZZ_MoreData entry. The constructor registers the more-data renderer first, so it
 * holds view type 0 and the caller's renderers come after it. Loads are wrapped in gettingStart
 * and gettingEnd, which disable the pull view and later finish its refresh. Scroll and last-item
 * listeners are handed straight to the pull view.
 */
package com.cyrerio.smtownnow.androidapp.ui.view.listview;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.ui.view.IMLViewStyle;
import com.cyrerio.smtownnow.androidapp.ui.view.MLFrameLayout;

public class MLPullListView_150401 extends MLCommonView<PullToRefreshListView> implements ICMListItemContainer {

	static void log(String pLog) {
	}

	public enum MLPullListView_Style implements IMLViewStyle<MLPullListView_150401> {
		Default {
			@Override
			public void style(MLPullListView_150401 pView) {
			}
		};
	}

	/**
	 * Row renderers, each with its index as its view type. The more-data renderer is at 0.
	 */
	private JMVector<CMListItemViewWrapper<?, ?>> mListItemWrappers = new JMVector<CMListItemViewWrapper<?, ?>>();
	private CMAdapter<Object> mAdapter = null;

	private int mDropDownedPosition = -1;

	private boolean mUseGPlusLikeAnimation = false;

	/**
	 * Sentinel that clear places after the real items. It also holds the no-more-data flag and
	 * height.
	 */
	private CMListItem_ZZ_MoreData.ZZ_MoreData mMoreData = null;

	private boolean mGetting = false;

	public MLPullListView_150401(MLContent pMLContent, MLPullListView_Style pStyle) {

		super(pMLContent);

		// Created first, because every later setup step reaches the ListView through
		// getView().getRefreshableView().
		setView(new PullToRefreshListView(getMLActivity(), PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH));

		mAdapter = new CMAdapter<Object>(getMLContent()) {

			@Override
			public int getViewTypeCount() {

				return mListItemWrappers.size();
			}

			@Override
			public int getItemViewType(int position) {

				// Only real item positions are matched. The trailing sentinel slot falls through
				// to the base type.
				if (position < getItemCount()) {
					log("getItemViewType Position:" + position + " " + mListItemWrappers.size() + ", " + getMLContent());
					// The first wrapper whose getItem returns non-null decides the type, so the
					// order of registration matters.
					for (int i = 0; i < mListItemWrappers.size(); i++) {
						log("getItemViewType return " + mListItemWrappers.get(i));
						if (mListItemWrappers.get(i)
											 .getItem(position) != null) {
							log("getItemViewType return " + i);
							return i;
						}
					}
					// In debug builds, an item that no wrapper accepts throws at once.
					if (JMLog.isDebugging()) throw new IllegalArgumentException("지정안된 ListItem " + position + " " + getItem(position));
					return super.getItemViewType(position);
				} else {
					return super.getItemViewType(position);
				}

			}

			@Override
			public View getView(int position, View v) {

				log("getView Position:" + position + " View:" + v);
				// The view type is used directly as the wrapper index.
				View ret = mListItemWrappers.get(getItemViewType(position))
											.getView(position, v);
				log("getView Position:" + position + " ret:" + ret);

				return ret;
			}
		};

		// Registered before any caller renderer, so the more-data row gets view type 0.
		// addCMListItem does not need mMoreData, which is created further down.
		addCMListItem(new CMListItem_ZZ_MoreData());

		PullToRefreshListView mWebView = getView();
		// The header shows fixed text in gray with its image hidden. Backgrounds are transparent
		// and the indicator is off.
		mWebView.setPullLabel("Pull Down to Update");
		mWebView.setReleaseLabel("Release to Update");
		mWebView.setLastUpdatedLabel(getMLActivity().getString(R.string.pull_to_refresh_refreshing_label));
		mWebView.setLoadingDrawable(new ColorDrawable(0));
		mWebView.getHeaderLayout()
				.getHeaderImage()
				.setVisibility(View.INVISIBLE);
		mWebView.getHeaderLayout()
				.setTextColor(Color.GRAY);
		getView().setBackgroundColor(0);
		getView().getRefreshableView()
				 .setBackgroundColor(0);
		getView().getRefreshableView()
				 .setOverScrollMode(ListView.OVER_SCROLL_NEVER);
		getView().getRefreshableView()
				 .setCacheColorHint(0x00000000);
		getView().getRefreshableView()
				 .setPersistentDrawingCache(ViewGroup.PERSISTENT_SCROLLING_CACHE);
		getView().getRefreshableView()
				 .setScrollingCacheEnabled(false);
		getView().getRefreshableView()
				 .setSelector(new ColorDrawable(0));
		// Fast scroll starts on here; setFastScrollEnabled can change it later.
		getView().getRefreshableView()
				 .setFastScrollEnabled(true);
		getView().getRefreshableView()
				 .setDividerHeight(0);
		getView().setShowIndicator(false);

		mMoreData = new CMListItem_ZZ_MoreData.ZZ_MoreData();

		// The style is applied last so it can override the defaults above.
		pStyle.style(this);
	}

	public void setAdapter(CMAdapter<Object> pAdapter) {

		mAdapter = pAdapter;
		getView().getRefreshableView()
				 .setAdapter(mAdapter);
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

		log("setNoMoreData " + this);
		mMoreData.mIsNoMoreData = true;
	}

	public void setNoMoreDataHeight(int pHeight) {

		mMoreData.mHeightOnNoMoreData = pHeight;
	}

	/**
	 * Turns the animation on for existing wrappers that opt in, and sets the flag so addCMListItem
	 * does the same for later ones.
	 */
	public void setUseGPlusLikeAnimation() {

		for (int i = 0; i < mListItemWrappers.size(); i++) {
			if (mListItemWrappers.get(i)
								 .getListItemViewParent()
								 .useGPlusLikeAnimation()) mListItemWrappers.get(i)
																			.setUseGPlusLikeAnimation();
		}

		mUseGPlusLikeAnimation = true;
	}

	public void setFastScrollEnabled(boolean pBoolean) {

		getView().getRefreshableView()
				 .setFastScrollEnabled(pBoolean);
	}

	public <T, Y extends CMListItemViewParent<T, ?>> CMListItemViewWrapper<T, Y> addCMListItem(Y pListItemViewParent) {

		// The new wrapper's view type is the list size before it is added.
		CMListItemViewWrapper<T, Y> ret = new CMListItemViewWrapper<T, Y>(this, pListItemViewParent);
		mListItemWrappers.add(ret);

		if (pListItemViewParent.useGPlusLikeAnimation() && mUseGPlusLikeAnimation) ret.setUseGPlusLikeAnimation();

		return ret;
	}

	public MLPullListView_150401(MLContent pMLContent) {

		this(pMLContent, MLPullListView_Style.Default);
	}

	/**
	 * Resets the items to just the sentinel, without notifying and without resetting flags or
	 * wrappers.
	 */
	public void clear_WithoutNotify() {

		mAdapter.clear();
		mAdapter.addItem(mMoreData);
	}

	public void clear() {

		// Attaching the adapter again resets recycled views and reads the view type count again.
		getView().getRefreshableView()
				 .setAdapter(mAdapter);
		mMoreData.mIsNoMoreData = false;
		setDropDownedPosition(-1);

		for (CMListItemViewWrapper<?, ?> w : mListItemWrappers)
			w.clear();

		mAdapter.clear();
		mAdapter.addItem(mMoreData);
		mAdapter.notifyDataSetChanged();

		// Puts in a blank MLFrameLayout as the empty view only when none exists, so a view set
		// through setEmptyView survives later clears.
		if (getView().getRefreshableView()
					 .getEmptyView() == null) {
			MLFrameLayout lFL_Empty = new MLFrameLayout(getMLContent());
			getView().setEmptyView(lFL_Empty.getView());
		}
	}

	public void setEmptyView(View pView) {

		// Each call wraps pView, centered and wrap-content, in a new MLFrameLayout that replaces
		// the earlier empty view.
		MLFrameLayout lFL_Empty = new MLFrameLayout(getMLContent());
		getView().setEmptyView(lFL_Empty.getView());
		lFL_Empty.addView(pView, MLFrameLayout.MLFrameLayout_LayoutType.WrapContent, Gravity.CENTER, 0, 0, 0, 0);
	}

	public void setEmptyText(String pText) {

	}

	public boolean isGetting() {

		return mGetting;
	}

	public void gettingStart() {

		log("gettingStart: " + this);
		mGetting = true;

		if (getView() != null) {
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

	public void gettingEnd() {

		log("gettingEnd: " + this);
		mGetting = false;

		if (getView() != null) {
			// Both the adapter change and the refresh completion run on the UI thread. The inner
			// post finishes the pull animation after the data change.
			getMLActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {

					// With no more data and a count of 1 (only the sentinel), the sentinel is
					// removed too, so the empty view can show.
					if (mMoreData.mIsNoMoreData && mAdapter.getCount() <= 1) {
						mAdapter.clear();
					}
					mAdapter.notifyDataSetChanged();
					getMLActivity().runOnUiThread(new Runnable() {

						@Override
						public void run() {

							if (getView() != null) {
								getView().onRefreshComplete();
								getView().setEnabled(true);
							}
						}
					});
				}
			});
		}
	}

	public void addItem(Object v) {
		// Adds the item at the sentinel's index, which pushes the sentinel one slot later.
		addItem(getItemCount(), v);
	}

	public void addItem(int position, Object v) {

		// Clamps the position to 0..count. A position equal to count places the item after the
		// sentinel.
		mAdapter.addItem(Math.max(0, Math.min(mAdapter.getCount(), position)), v);
	}

	public void addAllItems(JMVector<?> items) {

		for (int i = 0; i < items.size(); i++) {
			addItem(getItemCount(), items.get(i));
		}
	}

	public int getItemCount() {

		// Leaves out the trailing sentinel, with a floor of zero.
		return Math.max(0, mAdapter.getCount() - 1);
	}

	public void notifyDataSetChanged() {

		// Posted to the UI thread so background code can call it.
		getMLActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {

				if (mAdapter != null) {
					mAdapter.notifyDataSetChanged();
				}
			}
		});
	}

	public void setSelection(int i) {

		// Ignored when no view is set yet.
		if (getView() != null) {
			getView().getRefreshableView()
					 .setSelection(i);
		}
	}

	public void onRefreshComplete() {
		getView().onRefreshComplete();
	}

	public Object getItem(int position) {
		return mAdapter.getItem(position);
	}

	@Override
	public void scrollToBottom() {

		// Selects the last real item. With no items, this passes -1.
		getView().getRefreshableView()
				 .setSelection(getItemCount() - 1);
	}

	public void removeItem(Object data) {
		getAdapter().getItems()
					.removeElement(data);
		getAdapter().notifyDataSetChanged();
	}

	/**
	 * Scrolls only when the item's view sticks out below the list's bottom or above its top, using
	 * list index getPosition() + 1.
	 */
	public void requestFocus(final CMListItemViewParent<?, ? extends View> pItem) {

		Rect lRect_ListView = new Rect();
		getView().getRefreshableView()
				 .getGlobalVisibleRect(lRect_ListView);

		Rect lRect_Item = new Rect();
		pItem.getView()
			 .getGlobalVisibleRect(lRect_Item);

		if (lRect_Item.top + pItem.getView()
								  .getHeight() > lRect_ListView.bottom) {
			// The offset of the container height minus the item height puts the item's bottom at
			// the container's bottom.
			getView().getRefreshableView()
					 .setSelectionFromTop(pItem.getPosition() + 1, getView().getHeight() - pItem.getView()
																								 .getHeight());
		} else if (lRect_Item.bottom - pItem.getView()
											  .getHeight() < lRect_ListView.top) {
			getView().getRefreshableView()
					 .setSelectionFromTop(pItem.getPosition() + 1, 0);
		}
	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener pListener) {

		// Passed to the pull view, which owns the ListView's scroll events.
		getView().setOnScrollListener(pListener);
	}

	public void setOnLastItemVisibleListener(PullToRefreshBase.OnLastItemVisibleListener listener) {

		// Detecting the end of the list is left to PullToRefreshBase.
		getView().setOnLastItemVisibleListener(listener);
	}

	@Override
	public void onClick_Item(int pPosition) {

	}
}
