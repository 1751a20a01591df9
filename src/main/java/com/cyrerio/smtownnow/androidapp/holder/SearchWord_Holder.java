/*
 * Shows one recent search word in a list row. Tapping the row asks the RecentSearch_Listener to
 * search that word again, and tapping the delete area asks it to remove the word. Both read mData
 * when tapped, so they act on the word last bound.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.view.View;
import android.widget.TextView;

import com.cyrerio.smtownnow.androidapp.listener.RecentSearch_Listener;

import java.util.UUID;

public class SearchWord_Holder extends Base_Holder<String> {

    private String mRequestTag;

    TextView mTV_Search;
    public View mV_Delete;
    public View mIV_Delete;
    public View mV_BottomLine;

    RecentSearch_Listener mListener;
    String mData;
    View mRoot;

    /**
     * The row click handler is set once here and does nothing until setData has stored a word.
     */
    public SearchWord_Holder(View rootView, RecentSearch_Listener listener) {
        super(rootView);
        mRoot = rootView;
        mListener = listener;

        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mData != null){
                    mListener.searchRecent(mData);
                }
            }
        });

        mRequestTag = UUID.randomUUID().toString();
    }

    @Override
    public void setData(String word) {
        // A null word keeps the previous word and its listeners.
        if (word == null) return;
        mData = word;
        mTV_Search.setText(mData);
        // Each bind replaces the delete listener. This one checks mListener as well as mData
        // before calling out.
        mV_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mData != null && mListener != null){
                    mListener.removeRecent(mData);
                }
            }
        });
        mRoot.requestLayout();
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

}
