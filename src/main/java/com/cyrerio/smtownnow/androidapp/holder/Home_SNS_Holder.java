/*
 * Shows the official SNS entries in a ViewPager fed by SnsPagerAdapter, with a row of dot
 * indicators underneath. setData rebuilds the dots for the number of pages, hands the data to the
 * adapter and returns to the first page. A page listener added in addDots keeps the highlighted
 * dot in step with the selected page. The dots list is shared between addDots and selectDot.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;
import com.cyrerio.smtownnow.androidapp.pager_adapter.SnsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class Home_SNS_Holder extends Base_Holder<ModelContainer.HomeData> {

    ViewPager mPager;
    LinearLayout mLL_dot;

    List<ImageView> dots;

    View mRoot;
    SnsPagerAdapter mSnsPagerAdapter;
    ModelContainer.HomeData mData;

    public Home_SNS_Holder(View v) {
        super(v);
        this.mRoot = v;

        mPager = this.mRoot.findViewById(R.id.h_home_sns_vp_pager);
        mLL_dot = this.mRoot.findViewById(R.id.h_home_sns_ll_dot);

        mSnsPagerAdapter = new SnsPagerAdapter(this.mRoot.getContext());
        mPager.setAdapter(mSnsPagerAdapter);
    }

    @Override
    public void setData(ModelContainer.HomeData item) {
        // A null item or a null SNS list leaves the pager and dots unchanged.
        if (item != null && item.getOfficialSns() != null) {
            this.mData = item;
            // (n + 5) / 6 rounds n / 6 up to a page count. For example, 13 entries give 18 / 6 = 3
            // dots, 6 give 1 and 0 give 0. addDots runs before refresh_viewpager so that
            // selectDot(0) sees the new dots.
            addDots((mData.getOfficialSns().size() + 5) / 6);
            refresh_viewpager();
            mRoot.requestLayout();
        }
    }

    private void refresh_viewpager() {
        mSnsPagerAdapter.setData(mData);
        // ViewPager does not report a page selection when it is already on page 0, so the first
        // dot is selected directly.
        mPager.setCurrentItem(0, true);
        selectDot(0);
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    public void addDots(int count) {
        // The list is replaced before the early return, so a single page leaves an empty list and
        // selectDot changes nothing.
        dots = new ArrayList<ImageView>();

        mLL_dot.removeAllViews();

        if (count == 1) {
            return;
        }
        // For 3 pages the row reads dot, space, dot, space, dot. Each is Tool_App.getPx(20)
        // square, and no space follows the last dot.
        for (int i = 0; i < count; i++) {

            ImageView dot = new ImageView(mRoot.getContext());
            dot.setImageResource(R.drawable.dot_off_button);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    Tool_App.getPx(20),
                    Tool_App.getPx(20)
            );
            mLL_dot.addView(dot, params);
            dots.add(dot);

            if (i!=count-1) {
                View space = new View(mRoot.getContext());
                FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
                        Tool_App.getPx(20),
                        Tool_App.getPx(20)
                );
                mLL_dot.addView(space, params2);
            }
        }

        // Each call with a count other than 1 adds another listener. Each listener reads the dots
        // field when it runs, so it works on the latest list.
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {

                selectDot(arg0);
            }
        });
    }

    public void selectDot(int idx) {
        // An idx outside the list turns every dot off.
        for (int i = 0; i < dots.size(); i++) {
            int drawableId = R.drawable.dot_off_button;
            if (i == idx) {
                drawableId = R.drawable.dot_on_button;
            }
            dots.get(i).setImageResource(drawableId);
        }
    }

}
