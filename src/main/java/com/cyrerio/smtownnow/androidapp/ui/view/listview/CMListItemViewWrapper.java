/*
 * Builds and recycles list rows for a container from one template holder. The constructor records
 * the template's data class and runtime class. getView then either reuses the holder tagged on a
 * recycled view or creates a new one reflectively, copying in the template's public fields whose
 * names start with "a", and binds the item at the position to it. An optional scroll listener
 * measures scroll speed and keeps a record of positions, which clear resets.
 */
package com.cyrerio.smtownnow.androidapp.ui.view.listview;

import android.os.Build;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AbsListView;

import com.cyrelix.lib.core.JMLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class CMListItemViewWrapper<T, Y extends CMListItemViewParent<T, ?>>
{
	public Class<Y> getClass_View()
	{
		return mClass_View;
	}

	private ICMListItemContainer mListView;
	private Class<T> mClass_Data;
	private Class<Y> mClass_View;
	private CMListItemViewParent<T, ?> mListItemViewParent;

	public CMListItemViewParent<T, ?> getListItemViewParent()
	{
		return mListItemViewParent;
	}

	@SuppressWarnings("unchecked")
	public CMListItemViewWrapper(ICMListItemContainer pListView, Y pListItemViewParent)
	{
		mClass_Data = pListItemViewParent.getDataClass();
		// The runtime class is stored rather than Y, so createView instantiates the template's
		// concrete subclass through its public no-argument constructor.
		mClass_View = (Class<Y>) pListItemViewParent.getClass();
		mListItemViewParent = pListItemViewParent;
		mListView = pListView;
	}

	public T getItem(int pPosition)
	{
		log("getItem Position:" + pPosition + " mListView.getItemCount():" + (mListView.getItemCount() + 1));

		if (pPosition >= mListView.getItemCount() + 1)
		{
			return null;
		}

		Object lItem = mListView.getItem(pPosition);

		log("getItem Position:" + pPosition + " Data:" + mClass_Data + " Item:" + lItem.getClass());

		// An item that isn't an instance of the template's data class gives null, so a holder's
		// setData can receive null.
		if (mClass_Data.isAssignableFrom(lItem.getClass()) == false)
		{
			return null;
		}

		return (T) lItem;
	}

	private Y createView()
	{
		try
		{
			log("mClass_View " + mClass_View);

			Y lView = mClass_View.getConstructor().newInstance();
			
			// The container is set before the field copy and createView, because getMLActivity and
			// getMLContent reach it through the holder.
			lView.setListItemContainer(mListView);

			// Copy public plain fields whose names start with "a" from the template item
			for (Field lFieldTarget : lView.getClass().getDeclaredFields())
			{
				if (Modifier.isFinal(lFieldTarget.getModifiers()) == false)
				{
					if (Modifier.isStatic(lFieldTarget.getModifiers()) == false)
					{
						if (Modifier.isAbstract(lFieldTarget.getModifiers()) == false)
						{
							if (Modifier.isInterface(lFieldTarget.getModifiers()) == false)
							{
								if (Modifier.isStrict(lFieldTarget.getModifiers()) == false)
								{
									if (Modifier.isSynchronized(lFieldTarget.getModifiers()) == false)
									{
										if (Modifier.isTransient(lFieldTarget.getModifiers()) == false)
										{
											if (Modifier.isVolatile(lFieldTarget.getModifiers()) == false)
											{
												if (Modifier.isPublic(lFieldTarget.getModifiers()) == true)
												{
													if (lFieldTarget.getName().startsWith("a") == true)
													{
														// Only fields declared on the concrete class itself
														// are seen; for CMListItem_Tag this carries aMode
														// over, so each created row uses the template's
														// mode.
														lFieldTarget.set(lView, lFieldTarget.get(mListItemViewParent));
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}

			lView.createView();

			return lView;
		}
		catch (Throwable e)
		{
			// Any failure, such as a missing public no-argument constructor, is logged and null is
			// returned; getView then returns the convert view it was given.
			JMLog.ex(e);
		}

		return null;
	}

	private GPlusLikeAnimator mGPlusAnimator = null;

	public View getView(int pPosition, View pConvertView)
	{
		log("getView Position:" + pPosition + " View:" + pConvertView);

		Y lView_ListItem = null;

		if (pConvertView == null)
		{
			lView_ListItem = createView();

			if (lView_ListItem != null)
			{
				pConvertView = lView_ListItem.getView();
			}
		}
		else
		{
			log("lView " + lView_ListItem + ", " + pConvertView + " position: " + pPosition);

			lView_ListItem = CMListItemViewParent.getContainer(pConvertView);

			// The recycled holder is reused when its class is the template's class or a superclass
			// of it; otherwise a fresh holder replaces the row.
			if (lView_ListItem.getClass().isAssignableFrom(mClass_View) == true)
			{
				pConvertView = lView_ListItem.getView();
			}
			else
			{
				lView_ListItem = createView();

				if (lView_ListItem != null)
				{
					pConvertView = lView_ListItem.getView();
				}
			}
		}

		if (lView_ListItem != null)
		{
			lView_ListItem.setPosition(pPosition);

			log("lView " + lView_ListItem + ", " + pConvertView + " position: " + pPosition + " " + getItem(pPosition));

			// mData is stored before setData so that getData inside click listeners returns the
			// item bound now instead of re-reading the container by position.
			lView_ListItem.mData = getItem(pPosition);
			lView_ListItem.setData(getItem(pPosition));
		}

		if (pConvertView != null)
		{
			if (mGPlusAnimator != null)
			{
				mGPlusAnimator.startAnimator(pPosition, pConvertView);
			}
		}

		return pConvertView;
	}

	/**
	 * Constructing the animator registers it with the container through setOnScrollListener;
	 * without this call getView skips the animator.
	 */
	public void setUseGPlusLikeAnimation()
	{
		mGPlusAnimator = new GPlusLikeAnimator(this);
	}

	static void log(String pLog)
	{}

	public void clear()
	{
		if (mGPlusAnimator != null)
		{
			mGPlusAnimator.mPositionsMapper.clear();
			mGPlusAnimator.previousPostition = -1;
		}
	}
	
	private static class GPlusLikeAnimator implements AbsListView.OnScrollListener
	{
		private static final long ANIM_DEFAULT_SPEED = 1000L;

		private long timeToScrollOneElement;
		private int previousPostition = -1;

		private long animDuration;
		private long currTime;
		private double mSpeed;

		/**
		 * Records each accepted position, so a position passes startAnimator at most once until
		 * clear.
		 */
		private SparseBooleanArray mPositionsMapper = new SparseBooleanArray();
		private int previousFirstVisibleItem = 0;
		private long previousEventTime = 0;

		public GPlusLikeAnimator(CMListItemViewWrapper<?, ?> pWrapper)
		{
			pWrapper.mListView.setOnScrollListener(this);
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
		{
			if (previousFirstVisibleItem != firstVisibleItem)
			{
				currTime = System.currentTimeMillis();
				// Milliseconds since the first visible item last changed; mSpeed is items per
				// second, so 200 ms gives 5.
				timeToScrollOneElement = currTime - previousEventTime;
				mSpeed = ((double) 1 / (double) timeToScrollOneElement) * 1000;

				previousFirstVisibleItem = firstVisibleItem;
				previousEventTime = currTime;
			}
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState)
		{}

		public void startAnimator(final int pPosition, final View pConvertView)
		{
			if (mPositionsMapper.get(pPosition) == false)
			{
				if (pPosition > previousPostition)
				{
					// 15000 ms divided by the speed, capped at one second: 5 items per second
					// gives 3000, capped to 1000, and 20 gives 750. A speed that truncates to
					// zero, such as more than 1000 ms per item, uses the default 1000.
					animDuration = (int) mSpeed == 0 ? ANIM_DEFAULT_SPEED : (long) ((1 / mSpeed) * 15000);

					if (animDuration >= 0)
					{
						if (animDuration > ANIM_DEFAULT_SPEED)
						{
							animDuration = ANIM_DEFAULT_SPEED;
						}

						previousPostition = pPosition;

						int lSdkVersion = Build.VERSION.SDK_INT;

						mPositionsMapper.put(pPosition, true);
					}
				}
			}
		}
	}
}
