/*
 * Wraps a ListView in a SwipeRefreshLayout and feeds it through an adapter whose row types come
 * from registered item wrappers. For each position, the first wrapper (in registration order) that
 * returns a non-null item for it is used. After clear or clear_WithoutNotify, a shared "more data"
 * marker is the last adapter entry, so getItemCount reports one less than the adapter count and
 * addItem inserts before the marker. A fetch cycle runs gettingStart, then adds items, then
 * gettingEnd, which refreshes the list and re-enables the pull gesture. A scroll listener reports
 * to an optional listener when the end of the list comes into view.
 */
package com.cyrerio.smtownnow.androidapp.ui.view.listview;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.smtownnow.androidapp.ui.view.IMLViewStyle;

public class MLPullListView extends MLCommonView<SwipeRefreshLayout> implements ICMListItemContainer {
	void log(String pLog) {
	}

	public enum MLPullListView_Style implements IMLViewStyle<MLPullListView> {
		Default {
			@Override
			public void style(MLPullListView pView) {
			}
		};
	}

	/**
	 * Registration order matters, because a wrapper's index here is also its adapter view type.
	 */
	private JMVector<CMListItemViewWrapper<?, ?>> mListItemWrappers = new JMVector<CMListItemViewWrapper<?, ?>>();
	private CMAdapter<Object> mAdapter = null;

	/**
	 * A value of -1 means no row is dropped down; clear resets it to that.
	 */
	private int mDropDownedPosition = -1;

	/**
	 * Remembered so that wrappers added later through addCMListItem also get the animation.
	 */
	private boolean mUseGPlusLikeAnimation = false;

	/**
	 * One instance is kept for the view's lifetime, so its no-more-data flag and height persist
	 * across re-adds after each clear.
	 */
	private CMListItem_ZZ_MoreData.ZZ_MoreData mMoreData = null;

	private boolean mGetting = false;
	private ListView mListView;

	public MLPullListView(MLContent pMLContent, MLPullListView_Style pStyle) {
		super(pMLContent);
		SwipeRefreshLayout srl = new SwipeRefreshLayout(getMLActivity()) {

			@Override
			public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
				log("SwipeRefreshLayout onMeasure " + widthMeasureSpec + "," + heightMeasureSpec + "] "
						+ getView().getProgressCircleDiameter());
				// Runs after the layout has measured itself, so subclasses overriding onMLMeasure
				// see the final measured size.
				onMLMeasure(widthMeasureSpec, heightMeasureSpec);
			}
		};
		srl.setPadding(0, 0, 0, 0);
		setView(srl);
		getView().setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
		mListView = new ListView(getMLActivity());
		srl.addView(mListView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mAdapter = new CMAdapter<Object>(getMLContent()) {

			@Override
			public int getViewTypeCount() {

				// ListView reads this count when an adapter is set, so wrappers registered later
				// are counted only once the adapter is set again, as clear does.
				return mListItemWrappers.size();
			}

			@Override
			public int getItemViewType(int position) {

				if (position < getItemCount()) {
					log("getItemViewType position:" + position + " wrappers size:"
							+ mListItemWrappers.size() + " content:" + getMLContent());
					for (int i = 0; i < mListItemWrappers.size(); i++) {
						if (mListItemWrappers.get(i).getItem(position) != null) {
							log("getItemViewType position:" + position + " return " + i);
							return i;
						}
					}
					// In debug builds a position no wrapper claims fails loudly; otherwise it
					// falls back to the base view type.
					if (JMLog.isDebugging()) throw new IllegalArgumentException("지정안된 ListItem " + position + " " + getItem(position));
					return super.getItemViewType(position);
				} else {
					return super.getItemViewType(position);
				}

			}

			@Override
			public View getView(int position, View v) {

				log("getView 1 Position:" + position + " View:" + v);
				View ret = null;
				int viewtype = getItemViewType(position);
				log("getView 2 Position:" + position + " View:" + v + " ViewType:" + viewtype);

				// The view type from getItemViewType doubles as the index into mListItemWrappers,
				// so rendering is delegated to the wrapper that claimed the position.
				CMListItemViewWrapper<?, ?> w = mListItemWrappers.get(viewtype);
				log("getView 3 Position:" + position + " View:" + v + " ViewType:" + viewtype + " WrapperViewClassName:" + w.getClass_View()
																												  .getSimpleName());

				ret = w.getView(position, v);
				log("getView 4 Position:" + position + " ret:" + ret);

				return ret;
			}

		};
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			// Remembers the last index already reported, so the callback fires once per distinct
			// value rather than on every scroll event.
			private int mSavedLastVisibleIndex = -1;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
				log("onScroll view:" + view + " firstVisibleItem:" + firstVisibleItem + " visibleItemCount:" + visibleItemCount
						+ " totalItemCount:" + totalItemCount);
				if (mOnLastItemVisibleListener != null) {
					// This is one past the last visible row. For example, first=10 and visible=5
					// give 15; with total=16, 15+1 >= 16, so the listener is notified.
					int lastVisibleItemIndex = firstVisibleItem + visibleItemCount;
					log("onScroll lastVisibleItemIndex:" + lastVisibleItemIndex + " visibleItemCount:" + visibleItemCount + " totalItemCount:"
							+ totalItemCount);
					if (visibleItemCount > 0 && lastVisibleItemIndex + 1 >= totalItemCount) {
						log("onScroll lastVisibleItemIndex:"
								+ lastVisibleItemIndex
								+ " mSavedLastVisibleIndex:"
								+ mSavedLastVisibleIndex);
						if (lastVisibleItemIndex != mSavedLastVisibleIndex) {
							mSavedLastVisibleIndex = lastVisibleItemIndex;
							log("onScroll mSavedLastVisibleIndex:"
									+ mSavedLastVisibleIndex);
							mOnLastItemVisibleListener.onLastItemVisible();
						}
					}
				}
			}

		});
		mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		mListView.setCacheColorHint(0x00000000);
		mListView.setPersistentDrawingCache(ViewGroup.PERSISTENT_SCROLLING_CACHE);
		mListView.setScrollingCacheEnabled(false);
		mListView.setSelector(new ColorDrawable(0));
		mListView.setFastScrollEnabled(false);
		mListView.setDividerHeight(0);

		// MORE DATA AREA
		addCMListItem(new CMListItem_ZZ_MoreData());
		mMoreData = new CMListItem_ZZ_MoreData.ZZ_MoreData();

		// The style runs last, after the views and the marker wrapper exist.
		pStyle.style(this);
	}

	public void setAdapter(CMAdapter<Object> pAdapter) {

		mAdapter = pAdapter;
		// Until this or clear runs, the adapter built in the constructor is not attached to the
		// ListView.
		mListView.setAdapter(mAdapter);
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
	 * Enables the animation on existing wrappers whose item type supports it, and sets the flag
	 * for wrappers added later.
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

	public <T, Y extends CMListItemViewParent<T, ?>> CMListItemViewWrapper<T, Y> addCMListItem(Y pListItemViewParent) {

		CMListItemViewWrapper<T, Y> ret = new CMListItemViewWrapper<T, Y>(this, pListItemViewParent);
		mListItemWrappers.add(ret);

		if (pListItemViewParent.useGPlusLikeAnimation() && mUseGPlusLikeAnimation) ret.setUseGPlusLikeAnimation();

		return ret;
	}

	public ListView getListView() {

		return mListView;
	}

	public MLPullListView(MLContent pMLContent) {

		this(pMLContent, MLPullListView_Style.Default);
	}

	/**
	 * Resets only the adapter contents to just the marker, with no notify and no reset of the
	 * flags, drop-down position or wrappers.
	 */
	public void clear_WithoutNotify() {

		mAdapter.clear();
		mAdapter.addItem(mMoreData);
	}

	/**
	 * Re-setting the adapter makes the ListView re-read the view type count. After the state
	 * reset, the list holds only the marker, and the change is notified.
	 */
	public void clear() {

		mListView.setAdapter(mAdapter);
		mMoreData.mIsNoMoreData = false;
		setDropDownedPosition(-1);

		for (CMListItemViewWrapper<?, ?> w : mListItemWrappers)
			w.clear();

		mAdapter.clear();
		mAdapter.addItem(mMoreData);
		mAdapter.notifyDataSetChanged();
	}

	public boolean isGetting() {

		return mGetting;
	}

	/**
	 * The flag is set at once on the caller's thread, while disabling the pull gesture is posted
	 * to the UI thread.
	 */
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
			// With no more data and at most the marker left, the marker is removed too, so an
			// empty result shows an empty list and not a trailing row.
			if (mMoreData.mIsNoMoreData && mAdapter.getCount() <= 1) {
				mAdapter.clear();
			}
			mAdapter.notifyDataSetChanged();
			getMLActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {

					if (getView() != null) {
						onRefreshComplete();
						getView().setEnabled(true);
					}
				}
			});
		}
	}

	public void addItem(Object v) {
		// getItemCount() excludes the marker, so the new item goes just before it.
		addItem(getItemCount(), v);
	}

	public void addItem(int position, Object v) {

		// Clamps to [0, adapter count], so out-of-range positions append or prepend rather than
		// throw. For example, position -3 becomes 0.
		mAdapter.addItem(Math.max(0, Math.min(mAdapter.getCount(), position)), v);
	}

	public void addAllItems(JMVector<?> items) {

		for (int i = 0; i < items.size(); i++) {
			addItem(getItemCount(), items.get(i));
		}
	}

	/**
	 * Subtracts the marker entry. Clamping at 0 covers an adapter emptied by gettingEnd.
	 */
	public int getItemCount() {

		return Math.max(0, mAdapter.getCount() - 1);
	}

	public void notifyDataSetChanged() {

		getMLActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {

				if (mAdapter != null) {
					mAdapter.notifyDataSetChanged();
				}
			}
		});
	}

	public void onRefreshComplete() {
		log("onRefreshComplete");

		getView().setRefreshing(false);
	}

	public Object getItem(int position) {
		return mAdapter.getItem(position);
	}

	@Override
	public void scrollToBottom() {

		// Targets the last real item, not the marker. With no items this passes -1.
		mListView.setSelection(getItemCount() - 1);
	}

	public void removeItem(Object data) {
		mAdapter.getItems()
				.removeElement(data);
		mAdapter.notifyDataSetChanged();
	}

	protected void onMLMeasure(int widthMeasureSpec, int heightMeasureSpec) {

	}

	/**
	 * Scrolls only when the item is partly outside the list's visible area. An item overflowing
	 * the bottom is placed so its bottom meets the layout's bottom. One cut off at the top is
	 * pinned to the top.
	 */
	public void requestFocus(final CMListItemViewParent<?, ? extends View> pItem) {

		Rect lRect_ListView = new Rect();
		mListView.getGlobalVisibleRect(lRect_ListView);

		Rect lRect_Item = new Rect();
		pItem.getView()
			 .getGlobalVisibleRect(lRect_Item);

		if (lRect_Item.top + pItem.getView()
								  .getHeight() > lRect_ListView.bottom) {
			mListView.setSelectionFromTop(pItem.getPosition() + 1, getView().getHeight() - pItem.getView()
																								 .getHeight());
		} else if (lRect_Item.bottom - pItem.getView()
											  .getHeight() < lRect_ListView.top) {
			mListView.setSelectionFromTop(pItem.getPosition() + 1, 0);
		}
	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener pListener) {

	}

	@Override
	public void onClick_Item(int pPosition) {

	}

	public interface OnLastItemVisibleListener {
		void onLastItemVisible();
	}

	private OnLastItemVisibleListener mOnLastItemVisibleListener = null;

	/**
	 * Used by the scroll listener set up in the constructor. Passing null turns the end-of-list
	 * callback off.
	 */
	public void setOnLastItemVisibleListener(OnLastItemVisibleListener onLastItemVisibleListener) {
		this.mOnLastItemVisibleListener = onLastItemVisibleListener;
	}

}
