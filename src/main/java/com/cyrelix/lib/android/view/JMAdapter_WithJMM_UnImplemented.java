/*
 * List adapter backed by a JMVector that subclasses complete with a two-argument getView. clear
 * and the add methods change data silently, while setList replaces the vector and notifies. Every
 * notification also calls an optional OnNotifiedListener after the framework's own. Its only
 * constructor takes a JMM subclass and stores it in a package-private field next to a JMM slot; it
 * also declares a result callback type and a two-value result enum.
 */
package com.cyrelix.lib.android.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.util.JMVector;

abstract public class JMAdapter_WithJMM_UnImplemented<T> extends BaseAdapter
{
	/**
	 * Package-private, so classes in this package can read or replace the backing list directly.
	 */
	JMVector<T> mItems = new JMVector<T>();
	
	OnNotifiedListener mOnNotifiedListener = null;
	
	public void clear()
	{
		mItems.clear();
	}
	
	public JMVector<T> getItems()
	{
		return mItems;
	}
	
	public void setList(JMVector<T> pItems)
	{
		mItems = pItems;
		// Keeps the caller's vector by reference and refreshes attached views.
		notifyDataSetChanged();
	}

	public void addItem(T pItem)
	{
		mItems.add(pItem);
	}

	public void addItem(int position, T pItem)
	{
		mItems.add(position, pItem);
	}
	
	@Override
	public int getCount()
	{
		return mItems.size();
	}

	@Override
	public T getItem(int pInd)
	{
		return mItems.get(pInd);
	}

	@Override
	public long getItemId(int position)
	{
		// Every item reports id 0.
		return 0;
	}

	abstract public View getView(int position, View convertView);

	@Override
	public View getView(int position, View v, ViewGroup group)
	{
		// Ignores the parent ViewGroup and forwards to the subclass's two-argument getView.
		return getView(position,v);
	}

	public interface OnNotifiedListener
	{
		void onNotified();
	}
	
	public void setOnNotified(OnNotifiedListener pOnNotifiedListener)
	{
		mOnNotifiedListener = pOnNotifiedListener;
	}
	
	@Override
	public void notifyDataSetChanged()
	{
		super.notifyDataSetChanged();
		if(mOnNotifiedListener != null)
			mOnNotifiedListener.onNotified();
	}
	
		// listener
		public interface OnGetContentsListener
		{
			void onResult(Type_OnGetContentsResult pResult);
		}
		public enum Type_OnGetContentsResult
		{
			FailToGet, NoData;
		}

		Class<? extends JMM> mJMMClass;
		JMM mJMMList;
		public JMAdapter_WithJMM_UnImplemented(Class<? extends JMM> pJMMClass)
		{
			mJMMClass = pJMMClass;
		}
}
