/*
 * Shows one photo full screen in a zoomable PhotoDraweeView with its title and date, hides the
 * text while the photo is zoomed, and reports zoom changes to a PhotoZoom_Listener. setData starts
 * a Fresco load. Once the final image arrives, the view gets the image size, a fitted starting
 * scale, and tap and scale listeners. The isZoom flag is shared between those two listeners.
 * Tapping the title opens the item's detail page in a WebViewFragment shown modally in
 * Sub_Activity.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.activity.Base_Activity;
import com.cyrerio.smtownnow.androidapp.activity.Sub_Activity;
import com.cyrerio.smtownnow.androidapp.fragment.WebViewFragment;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.listener.PhotoZoom_Listener;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;

import java.util.UUID;

import me.relex.photodraweeview.OnScaleChangeListener;
import me.relex.photodraweeview.OnViewTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

public class Photo_Popup_Holder extends Base_Holder<ModelContainer.DetailOtherData> {

    private String mRequestTag;
    /**
     * Receives zoom on/off changes; setZoomListener must run before the user taps or scales the
     * photo, because both listeners call it without a null check.
     */
    PhotoZoom_Listener mZoomListener;

    View mRoot;
    ModelContainer.DetailOtherData mData;
    /**
     * True while the text is hidden; the tap listener flips it and the scale listener sets it from
     * the current scale.
     */
    boolean isZoom= false;

    @BindView(R.id.h_photo_popup_pv_image) PhotoDraweeView mPV_Image;
    @BindView(R.id.h_photo_popup_tv_time) TextView mTV_Date;
    @BindView(R.id.h_photo_popup_tv_content) TextView mTV_Content;

    public Photo_Popup_Holder(View rView) {
        super(rView);
        mRoot = rView;

        mPV_Image.setMaximumScale(10.0f);

        mTV_Content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mData is read at click time, so the page follows the item bound last.
                if(mRoot.getContext() instanceof Base_Activity){
                    WebViewFragment lFragment = new WebViewFragment();
                    lFragment.setURL(mData.getDetailInfoUrl());
                    lFragment.setShareURL(mData.getShareUrl());
                    ((Base_Activity)mRoot.getContext()).startActivityModalWithFragment(Sub_Activity.class, lFragment);
                }
            }
        });
        Typeface mFont_L = Typeface.createFromAsset(mRoot.getContext().getAssets(), "CYRERIO(OTF)-Light.otf");
        mTV_Date.setTypeface(mFont_L);

        mRequestTag = UUID.randomUUID().toString();
    }

    public void setZoomListener(PhotoZoom_Listener rListener){
        mZoomListener = rListener;
    }

    @Override
    public void setData(ModelContainer.DetailOtherData rModel) {
        mData = rModel;

        PipelineDraweeControllerBuilder mBuilder = Fresco.newDraweeControllerBuilder();
        // Uri.parse needs a non-null thumbnail URL; passing the old controller lets Fresco reuse
        // the view's previous controller.
        mBuilder.setUri(Uri.parse(mData.getThumbUrl()));
        mBuilder.setOldController(mPV_Image.getController());
        mBuilder.setControllerListener(new BaseControllerListener<ImageInfo>(){
            @Override
            public void onFinalImageSet(String rID, ImageInfo rImageInfo, Animatable rAnimatable){
                super.onFinalImageSet(rID, rImageInfo, rAnimatable);
                // Image info may be null, and mPV_Image is cleared by unbind, so both are checked
                // before use.
                if(rImageInfo != null){
                    if(mPV_Image != null){
                        // update gives the view the decoded image's pixel size before any scale is
                        // applied.
                        mPV_Image.update(rImageInfo.getWidth(), rImageInfo.getHeight());

                        // post defers the scale setup to the view's message queue, after this
                        // callback returns.
                        mPV_Image.post(new Runnable(){
                            @Override
                            public void run(){
                                // The starting scale grows slightly with the width-to-height
                                // ratio: a 1500x1000 image gives 1500/15000 + 0.77 = 0.87, and a
                                // 1000x1000 one about 0.837. It is also set as the minimum, so the
                                // user cannot shrink the photo below it.
                                final float lScale =  (float) rImageInfo.getWidth() / (float)(rImageInfo.getHeight() * 15) + 0.77f;
                                mPV_Image.setMinimumScale(lScale);
                                mPV_Image.setScale(lScale);
                                // Shifts the photo up by one twenty-sixth of the display height,
                                // e.g. 100 px on a 2600 px display.
                                mPV_Image.setY(-Tool_App.getDisplayHeight()/26f);

                                mPV_Image.setOnViewTapListener(new OnViewTapListener() {
                                    @Override
                                    public void onViewTap(View rView, float x, float y) {
                                        // A tap toggles between zoomed (text hidden) and normal
                                        // (text shown) and reports the new state to mZoomListener.
                                        if(isZoom){
                                            isZoom = false;
                                            mZoomListener.setZoom(false);
                                            mTV_Content.setVisibility(View.VISIBLE);
                                            mTV_Date.setVisibility(View.VISIBLE);
                                        }else {
                                            isZoom = true;
                                            mZoomListener.setZoom(true);
                                            mTV_Content.setVisibility(View.GONE);
                                            mTV_Date.setVisibility(View.GONE);
                                        }
                                    }
                                });

                                mPV_Image.setOnScaleChangeListener(new OnScaleChangeListener() {
                                    @Override
                                    public void onScaleChange(float scaleFactor, float focusX, float focusY) {
                                        // Any scale above the starting scale counts as zoomed;
                                        // returning to it shows the text again, keeping isZoom in
                                        // step with pinches.
                                        if(mPV_Image.getScale() > lScale){
                                            isZoom = true;
                                            mZoomListener.setZoom(true);
                                            mTV_Content.setVisibility(View.GONE);
                                            mTV_Date.setVisibility(View.GONE);
                                        }else{
                                            isZoom = false;
                                            mZoomListener.setZoom(false);
                                            mTV_Content.setVisibility(View.VISIBLE);
                                            mTV_Date.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                            }
                        });
                    }
                }
            }
        });
        // Setting the controller starts the load; the title and date below are filled right away
        // and do not wait for the image.
        mPV_Image.setController(mBuilder.build());

        mTV_Content.setText(mData.getTitle());
        mTV_Date.setText(Tool_App.getDateToSnsString("yyyy.MM.dd", mData.getRegisterDate()));

        mRoot.requestLayout();
    }

    @Override
    public View getRoot() {
        return mRoot;
    }
}
