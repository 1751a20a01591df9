/*
 * Shows up to five news titles in fixed text slots. Tapping a title opens that item's detail URL
 * and share URL in a WebViewFragment, shown modally in Sub_Activity. Tapping "more" asks the
 * listener to switch to the news tab page. setData clears the unused slots first, then fills and
 * wires the used ones.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.activity.Base_Activity;
import com.cyrerio.smtownnow.androidapp.activity.Sub_Activity;
import com.cyrerio.smtownnow.androidapp.fragment.WebViewFragment;
import com.cyrerio.smtownnow.androidapp.listener.OnMoveTabClickListener;
import com.cyrerio.smtownnow.androidapp.model.EnumContainer;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;

import java.util.UUID;

public class Home_ListNews_Holder extends Base_Holder<ModelContainer.HomeData> {

    View mRoot;
    /**
     * There are always exactly five slots, found by id in the constructor.
     */
    TextView[] mTV_News_List = new TextView[5];

    ModelContainer.HomeData mData;

    OnMoveTabClickListener mListener;

    private String mRequestTag;

    public Home_ListNews_Holder(View v, OnMoveTabClickListener listener) {
        super(v);
        this.mRoot = v;
        this.mListener = listener;

        mTV_News_List[0] = this.mRoot.findViewById(R.id.h_home_tv_listnews_list1);
        mTV_News_List[1] = this.mRoot.findViewById(R.id.h_home_tv_listnews_list2);
        mTV_News_List[2] = this.mRoot.findViewById(R.id.h_home_tv_listnews_list3);
        mTV_News_List[3] = this.mRoot.findViewById(R.id.h_home_tv_listnews_list4);
        mTV_News_List[4] = this.mRoot.findViewById(R.id.h_home_tv_listnews_list5);

        mRequestTag = UUID.randomUUID().toString();
    }

    @OnClick(R.id.h_home_listnews_v_more)
    public void OnMoreClick() {
        // Requires a non-null listener from the constructor, because it is called with no check.
        this.mListener.onClick(EnumContainer.TabPageType.NEWS.getPage());
    }

    @Override
    public void setData(final ModelContainer.HomeData item) {
        // A null item or a null news list leaves mData and every slot as they were.
        if (item != null && item.getListNews() != null) {
            this.mData = item;
            // Clears the slots past the list's end. With 3 items, slots 3 and 4 are emptied and
            // lose their click handlers. With 5 or more items, nothing is cleared.
            for (int i = this.mData.getListNews().size(); i < 5; i++) {
                mTV_News_List[i].setText("");
                mTV_News_List[i].setOnClickListener(null);
            }
            // An empty list has already had all five slots cleared above, so no layout request is
            // made.
            if (this.mData.getListNews().size() != 0) {
                // Only the first five items are shown, even when the list is longer.
                for (int i = 0; i < 5 && i < this.mData.getListNews().size(); i++) {
                    mTV_News_List[i].setText(((ModelContainer.DetailHomeData) mData.getListNews().get(i)).getTitle());
                    // Copies the loop index into a final local so the anonymous listener can
                    // capture it.
                    final int lPosition = i;
                    mTV_News_List[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Reads mData when clicked, not when bound, so a later setData changes
                            // which item a slot opens.
                            openDetailPage(((ModelContainer.DetailHomeData) mData.getListNews().get(lPosition)).getDetailInfoUrl(), ((ModelContainer.DetailHomeData) mData.getListNews().get(lPosition)).getShareUrl());
                        }
                    });
                }
                mRoot.requestLayout();
            }
        }
    }

    private void openDetailPage(String url, String shareURL) {
        // If the root's context is not a Base_Activity, the tap does nothing.
        if (mRoot.getContext() instanceof Base_Activity) {
            WebViewFragment webViewFragment = new WebViewFragment();
            webViewFragment.setURL(url);
            webViewFragment.setShareURL(shareURL);
            ((Base_Activity) mRoot.getContext()).startActivityModalWithFragment(Sub_Activity.class, webViewFragment);
        }
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

}
