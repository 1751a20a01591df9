/*
 * Base for RecyclerView holders that bind annotated views in the constructor; subclasses fill
 * their views in setData and expose getRoot.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cyrerio.smmlib.core.SMMLog;

public abstract class Base_Holder<T> extends RecyclerView.ViewHolder
{
    protected void log(String pMessage)
    {
        SMMLog.e(getClass().getSimpleName() + "] " + pMessage);
    }

    public Base_Holder(View pView)
    {
        super(pView);
        // Binding happens here, so a subclass's bound fields are already set when its constructor
        // continues after super.
        ButterKnife.bind(this, pView);
    }

    abstract public void setData(T pData);

    abstract public View getRoot();
}
