/*
 * Holds one list row built around an MLCommonView. A subclass builds the view in createView and
 * binds an item in setData, while the container set through setListItemContainer supplies the
 * items and the MLContent. setView tags the row's Android view with this holder, so the static
 * getContainer(View) can recover it from a recycled row.
 */
package com.cyrerio.smtownnow.androidapp.ui.view.listview;

import android.view.View;
import android.widget.AbsListView;

import com.cyrelix.lib.android.R;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;

public abstract class CMListItemMLCommonViewParent<T, Y extends MLCommonView<?>>
{
	private ICMListItemContainer mContainer;
	private int mPosition = 0;
	private Y mView;

	// Virtual

	public abstract void createView();

	public abstract void setData(T pData);

	// Extends

	public abstract Class<T> getDataClass();

	// Common

	public ICMListItemContainer getContainer()
	{
		return mContainer;
	}

	public void setListItemContainer(ICMListItemContainer pContainer)
	{
		mContainer = pContainer;
	}

	public Y getView()
	{
		return mView;
	}

	public void setView(Y pView)
	{
		mView = pView;
		mView.getView().setTag(R.id.JMCommonView_TagKey, this);
		mView.getView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
	}

	public MLActivity getMLActivity()
	{
		return getMLContent().getMLActivity();
	}

	public MLContent getMLContent()
	{
		// Delegates to the container, so setListItemContainer must run before anything that needs
		// the activity or content, such as createView.
		return mContainer.getMLContent();
	}

	public static <Z extends CMListItemMLCommonViewParent<?, ?>> Z getContainer(View pView)
	{
		return (Z) pView.getTag(R.id.JMCommonView_TagKey);
	}

	public int getPosition()
	{
		return mPosition;
	}

	public void setPosition(int pPosition)
	{
		mPosition = pPosition;
	}

	public T getItem(int pPosition)
	{
		return (T) getContainer().getItem(pPosition);
	}

	public T getData()
	{
		// Nothing is cached here: each call fetches the item from the container at the stored
		// position.
		return getItem(getPosition());
	}
}
