/*
 * Full-screen photo viewer dialog that pages through the non-null entries of the given list,
 * starting at the given position. Left and right arrow views are shown only when a neighbouring
 * page exists. The adapter's zoom callback passes its flag on to the pager's disableScroll.
 */
package com.cyrerio.smtownnow.androidapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.listener.PhotoZoom_Listener;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;
import com.cyrerio.smtownnow.androidapp.pager_adapter.PhotoPopupPagerAdapter;
import com.cyrerio.smtownnow.androidapp.view.custom.CustomViewPager;

import java.util.ArrayList;

public class Photo_Popup_dialog extends Dialog
{
    CustomViewPager mVP_Photo_popup;
    View mIV_Left;
    View mIV_Right;

    PhotoPopupPagerAdapter mAdapter;
    ArrayList<ModelContainer.DetailOtherData> mArrData = new ArrayList<>();

    public Photo_Popup_dialog(Context context, ArrayList<ModelContainer.DetailOtherData> data, int position)
    {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setContentView(R.layout.dialog_photo_popup);
        // Binding runs before any view field below is touched.
        ButterKnife.bind(this, getWindow().getDecorView());

        // the list can end with the null "more" placeholder
        for(ModelContainer.DetailOtherData aData : data)
            if(aData != null)
                mArrData.add(aData);

        mAdapter = new PhotoPopupPagerAdapter(context, new PhotoZoom_Listener()
        {
            @Override
            public void setZoom(boolean _a_bZoom)
            {
                mVP_Photo_popup.disableScroll(_a_bZoom);
            }
        });
        mAdapter.setData(mArrData);

        mVP_Photo_popup.setAdapter(mAdapter);
        mVP_Photo_popup.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                setArrows(position);
            }
        });
        // position indexes the filtered list, so it matches the caller's list only while null
        // entries come after it.
        mVP_Photo_popup.setCurrentItem(position, false);
        // Called directly because no page-change event fires when the start position is already
        // the current page, as with 0.
        setArrows(position);
    }

    private void setArrows(int position)
    {
        mIV_Left.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        // Example: with 3 photos at position 2 only the left arrow shows; an empty list hides
        // both, since 0 < -1 is false.
        mIV_Right.setVisibility(position < mArrData.size() - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    void clickLeftBtn()
    {
        // A page change fires onPageSelected, which refreshes the arrows; ViewPager clamps an
        // index past either end, so at the first or last page this stays put.
        mVP_Photo_popup.setCurrentItem(mVP_Photo_popup.getCurrentItem() - 1);
    }

    void clickRightBtn()
    {
        mVP_Photo_popup.setCurrentItem(mVP_Photo_popup.getCurrentItem() + 1);
    }

    void close()
    {
        dismiss();
    }
}
