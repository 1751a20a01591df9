/*
 * Shows one DetailHomeData item as a card made of a drawee image, a title and a formatted date.
 * The constructor reads mIV_Image right after super(v), so the annotated fields must already be
 * assigned by then, as the matching ViewBinding class does. It then swaps the plain ImageView for
 * a WSimpleDraweeView and sets a light font on the date. setData sizes the image by its aspect
 * ratio, loads the thumbnail and fills both texts.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;
import com.cyrerio.smtownnow.androidapp.view.wrapper.WSimpleDraweeView;

import java.util.UUID;

public class Home_Fanbook_ViewPager_Holder extends Base_Holder<ModelContainer.DetailHomeData> {

    View mRoot;
    @BindView(R.id.h_home_fanbook_viewpager_iv_image)
    ImageView mIV_Image;
    @BindView(R.id.h_home_fanbook_viewpager_tv_content)
    TextView mTV_Content;
    @BindView(R.id.h_home_fanbook_viewpager_tv_date)
    TextView mTV_Date;

    WSimpleDraweeView mSD_Image;

    ModelContainer.DetailHomeData mData;

    private String mRequestTag;

    public Home_Fanbook_ViewPager_Holder(View v) {
        super(v);
        this.mRoot = v;

        // Copies the ImageView's current params so that only horizontal margins of
        // Tool_App.getPx(14) are added. The result is rewrapped as FrameLayout params before being
        // set back.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(mIV_Image.getLayoutParams());
        params.setMargins(Tool_App.getPx(14), 0, Tool_App.getPx(14), 0);
        mIV_Image.setLayoutParams(new FrameLayout.LayoutParams(params));
        mSD_Image = new WSimpleDraweeView(mRoot.getContext());
        // The margins above are set on the ImageView before it is replaced by the drawee's view.
        Tool_App.replaceView(mIV_Image, mSD_Image.getView());

        // The font is loaded from the app assets each time a holder is built.
        Typeface font_light= Typeface.createFromAsset(mRoot.getContext().getAssets(), "CYRERIO(OTF)-Light.otf");
        mTV_Date.setTypeface(font_light);

        mRequestTag = UUID.randomUUID().toString();
    }

    @Override
    public void setData(ModelContainer.DetailHomeData item) {
        this.mData = item;

        // A null item clears mData but leaves the views showing whatever they held before.
        if (mData != null) {

            // Very tall images are capped at a 100:136 ratio
            if ((double)mData.getHeight()/(1.0* (double)mData.getWidth()) > 1.36f) {
                // For example, 100 wide by 200 tall gives 2.0, which is over 1.36, so the image is
                // drawn at 100:136. A width of 0 with a positive height gives Infinity, which also
                // takes this branch.
                mSD_Image.setAspectRatio(100.0F, 136.0F);
            }
            else {
                // For example, 300 wide by 200 tall gives about 0.67, so the real 300:200 ratio is
                // used.
                mSD_Image.setAspectRatio(mData.getWidth(), mData.getHeight());
            }
            mSD_Image.setPlaceHolderDrawable(new ColorDrawable(Color.parseColor("#fffcfcfc")));
            mSD_Image.setImageURI(mData.getThumbUrl());
            mSD_Image.getView().requestLayout();
            mTV_Content.setText(mData.getTitle());
            // The registered date is shown in the pattern year.month.day, such as 2020.01.05.
            mTV_Date.setText(Tool_App.getDateToSnsString("yyyy.MM.dd", mData.getRegisteredDate()));
            mRoot.requestLayout();
        }
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

}
