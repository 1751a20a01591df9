/*
 * Fills one pager page of up to six SNS entries, each with a thumbnail, an SNS icon, a title and a
 * bordered frame. The constructor finds the six slots of each view kind by id, replaces each
 * ImageView with a WSimpleDraweeView and gives each frame a border. setData shows the first six
 * entries and makes the remaining slots invisible. Tapping an entry's image or title opens its
 * detail URL in a WebViewFragment, shown modally in Sub_Activity.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.activity.Base_Activity;
import com.cyrerio.smtownnow.androidapp.activity.Sub_Activity;
import com.cyrerio.smtownnow.androidapp.fragment.WebViewFragment;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;
import com.cyrerio.smtownnow.androidapp.view.wrapper.WSimpleDraweeView;

import java.util.ArrayList;
import java.util.UUID;

public class Home_SNS_ViewPager_Holder extends Base_Holder<ArrayList<ModelContainer.DetailHomeData>> {

    View mRoot;

    /**
     * The four arrays and the two drawee lists run in parallel, with index i meaning slot i from 0
     * to 5.
     */
    ImageView[] mIV_Image = new ImageView[6];
    ImageView[] mIV_Ico = new ImageView[6];
    View[] mV_Border = new View[6];
    TextView[] mTV_Title = new TextView[6];


    ArrayList<WSimpleDraweeView> mSD_Imageview;
    ArrayList<WSimpleDraweeView> mSD_Ico;

    ArrayList<ModelContainer.DetailHomeData> mData;

    private String mRequestTag;

    /**
     * Must run before the constructor loop, which reads these arrays to replace and style the
     * views.
     */
    void bindcontent(View v) {

        mIV_Image[0] = v.findViewById(R.id.h_home_sns_viewpger_iv_image1);
        mIV_Image[1] = v.findViewById(R.id.h_home_sns_viewpger_iv_image2);
        mIV_Image[2] = v.findViewById(R.id.h_home_sns_viewpger_iv_image3);
        mIV_Image[3] = v.findViewById(R.id.h_home_sns_viewpger_iv_image4);
        mIV_Image[4] = v.findViewById(R.id.h_home_sns_viewpger_iv_image5);
        mIV_Image[5] = v.findViewById(R.id.h_home_sns_viewpger_iv_image6);

        mIV_Ico[0] = v.findViewById(R.id.h_home_sns_viewpger_iv_ico1);
        mIV_Ico[1] = v.findViewById(R.id.h_home_sns_viewpger_iv_ico2);
        mIV_Ico[2] = v.findViewById(R.id.h_home_sns_viewpger_iv_ico3);
        mIV_Ico[3] = v.findViewById(R.id.h_home_sns_viewpger_iv_ico4);
        mIV_Ico[4] = v.findViewById(R.id.h_home_sns_viewpger_iv_ico5);
        mIV_Ico[5] = v.findViewById(R.id.h_home_sns_viewpger_iv_ico6);

        mV_Border[0] = v.findViewById(R.id.h_home_sns_viewpger_v_border1);
        mV_Border[1] = v.findViewById(R.id.h_home_sns_viewpger_v_border2);
        mV_Border[2] = v.findViewById(R.id.h_home_sns_viewpger_v_border3);
        mV_Border[3] = v.findViewById(R.id.h_home_sns_viewpger_v_border4);
        mV_Border[4] = v.findViewById(R.id.h_home_sns_viewpger_v_border5);
        mV_Border[5] = v.findViewById(R.id.h_home_sns_viewpger_v_border6);

        mTV_Title[0] = v.findViewById(R.id.h_home_sns_viewpger_tv_title1);
        mTV_Title[1] = v.findViewById(R.id.h_home_sns_viewpger_tv_title2);
        mTV_Title[2] = v.findViewById(R.id.h_home_sns_viewpger_tv_title3);
        mTV_Title[3] = v.findViewById(R.id.h_home_sns_viewpger_tv_title4);
        mTV_Title[4] = v.findViewById(R.id.h_home_sns_viewpger_tv_title5);
        mTV_Title[5] = v.findViewById(R.id.h_home_sns_viewpger_tv_title6);

    }

    public Home_SNS_ViewPager_Holder(View v) {
        super(v);
        this.mRoot = v;

        bindcontent(this.mRoot);

        mSD_Imageview = new ArrayList<>();
        mSD_Ico = new ArrayList<>();

        // Adds the drawees in slot order, so list index i matches array index i.
        for(int i=0; i<6; i++) {
            mSD_Imageview.add(new WSimpleDraweeView(this.mRoot.getContext()));
            mSD_Ico.add(new WSimpleDraweeView(this.mRoot.getContext()));

            Tool_App.replaceView(mIV_Image[i], mSD_Imageview.get(i).getView());
            Tool_App.replaceView(mIV_Ico[i], mSD_Ico.get(i).getView());

            // Each slot's frame gets a border from Tool_App.getBorder in colour 0xffe1e1e1 with
            // width argument 2.
            Tool_App.setBackground(mV_Border[i], Tool_App.getBorder(0xffe1e1e1, 2));
        }

        mRequestTag = UUID.randomUUID().toString();
    }

    @Override
    public void setData(ArrayList<ModelContainer.DetailHomeData> item) {
        this.mData = item;

        // A null list clears mData but leaves the slots showing their earlier content.
        if(mData == null) {
            return;
        }

        for(int i=0; i<6; i++) {
            // This is true when slot i has no entry. With 4 entries, slots 4 and 5 are hidden.
            // INVISIBLE keeps their space, so the other slots do not move.
            if(i+1 > mData.size()) {
                mSD_Imageview.get(i).getView().setVisibility(View.INVISIBLE);
                mSD_Ico.get(i).getView().setVisibility(View.INVISIBLE);
                mTV_Title[i].setVisibility(View.INVISIBLE);
                mV_Border[i].setVisibility(View.INVISIBLE);
            }
            else {
                mSD_Imageview.get(i).getView().setVisibility(View.VISIBLE);
                mSD_Ico.get(i).getView().setVisibility(View.VISIBLE);
                mTV_Title[i].setVisibility(View.VISIBLE);
                mV_Border[i].setVisibility(View.VISIBLE);
                // Unlike the fanbook card, the entry's own width and height are used with no cap
                // on tall images.
                mSD_Imageview.get(i).setAspectRatio(mData.get(i).getWidth(), mData.get(i).getHeight());
                mSD_Imageview.get(i).setImageURI(mData.get(i).getThumbUrl());
                mSD_Imageview.get(i).setPlaceHolderDrawable(new ColorDrawable(Color.parseColor("#fffcfcfc")));
                // Copies the loop index into a final local so both click listeners can capture it.
                final int TempIdx = i;
                mSD_Imageview.get(i).getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openDetailPage(TempIdx);
                    }
                });
                mTV_Title[i].setText(mData.get(i).getTitle());
                mTV_Title[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openDetailPage(TempIdx);
                    }
                });
                // Icons keep their default aspect ratio and get no placeholder.
                mSD_Ico.get(i).setImageURI(mData.get(i).getSnsIconUrl());
                mSD_Imageview.get(i).getView().requestLayout();
                mSD_Ico.get(i).getView().requestLayout();
            }
            // Runs on every pass of the loop, so the root is asked to lay out again six times.
            mRoot.requestLayout();
        }
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    /**
     * Reads mData when clicked, so the index refers to the list from the latest setData. The
     * root's context must be a Base_Activity, because it is cast with no check. Only the detail
     * URL is set; no share URL is passed.
     */
    private void openDetailPage(int idx) {
        WebViewFragment webViewFragment = new WebViewFragment();
        webViewFragment.setURL(mData.get(idx).getDetailInfoUrl());

        ((Base_Activity)mRoot.getContext()).startActivityModalWithFragment(Sub_Activity.class, webViewFragment);
    }

}
