/*
 * Fills the home screen's video row, which has six fixed slots, each with a thumbnail, a title and
 * a date. The constructor finds the slot views by id, swaps each thumbnail ImageView for an
 * image-loading view and applies a light font from assets to the dates. setData clears the slots
 * beyond the list length and fills the rest. Tapping a thumbnail or a title opens the video in the
 * YouTube app if it is installed and accepts the call, and otherwise opens its detail page. The
 * "more" control asks the listener to switch to the video tab.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.activity.Base_Activity;
import com.cyrerio.smtownnow.androidapp.activity.Sub_Activity;
import com.cyrerio.smtownnow.androidapp.fragment.WebViewFragment;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.listener.OnMoveTabClickListener;
import com.cyrerio.smtownnow.androidapp.model.EnumContainer;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;
import com.cyrerio.smtownnow.androidapp.view.wrapper.WSimpleDraweeView;

import java.util.ArrayList;
import java.util.UUID;

public class Home_Video_Holder extends Base_Holder<ModelContainer.HomeData> {
    ModelContainer.HomeData mData;
    @NonNull
    View mRoot;
    /**
     * Size 6 matches the six slot ids looked up in bindcontent. setData never touches an index of
     * 6 or higher.
     */
    ImageView[] mIV_Video_imageview = new ImageView[6];
    TextView[] mTV_Video_title = new TextView[6];
    TextView[] mTV_Video_date = new TextView[6];
    /**
     * Entry i takes the place of mIV_Video_imageview[i] in the layout, so the two lists share
     * indexes.
     */
    ArrayList<WSimpleDraweeView> mSD_videoview;

    OnMoveTabClickListener mListener;

    public Home_Video_Holder(@NonNull View root, OnMoveTabClickListener listener) {
        super(root);
        mRoot = root;
        // Must run before the loop below, which reads the arrays this fills.
        bindcontent(mRoot);
        mListener = listener;

        mSD_videoview = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            mSD_videoview.add(new WSimpleDraweeView(mRoot.getContext()));
            Tool_App.replaceView(mIV_Video_imageview[i], mSD_videoview.get(i).getView());

            // The font is loaded again for each slot; the same asset is used for all six date
            // views.
            Typeface typeface = Typeface.createFromAsset(mRoot.getContext().getAssets(), "CYRERIO(OTF)-Light.otf");
            mTV_Video_date[i].setTypeface(typeface);
        }

        mRequestTag = UUID.randomUUID().toString();
    }

    void bindcontent(View view) {
        mIV_Video_imageview[0] = view.findViewById(R.id.h_home_video_iv_image1);
        mIV_Video_imageview[1] = view.findViewById(R.id.h_home_video_iv_image2);
        mIV_Video_imageview[2] = view.findViewById(R.id.h_home_video_iv_image3);
        mIV_Video_imageview[3] = view.findViewById(R.id.h_home_video_iv_image4);
        mIV_Video_imageview[4] = view.findViewById(R.id.h_home_video_iv_image5);
        mIV_Video_imageview[5] = view.findViewById(R.id.h_home_video_iv_image6);
        mTV_Video_title[0] = view.findViewById(R.id.h_home_video_tv_title1);
        mTV_Video_title[1] = view.findViewById(R.id.h_home_video_tv_title2);
        mTV_Video_title[2] = view.findViewById(R.id.h_home_video_tv_title3);
        mTV_Video_title[3] = view.findViewById(R.id.h_home_video_tv_title4);
        mTV_Video_title[4] = view.findViewById(R.id.h_home_video_tv_title5);
        mTV_Video_title[5] = view.findViewById(R.id.h_home_video_tv_title6);
        mTV_Video_date[0] = view.findViewById(R.id.h_home_video_tv_date1);
        mTV_Video_date[1] = view.findViewById(R.id.h_home_video_tv_date2);
        mTV_Video_date[2] = view.findViewById(R.id.h_home_video_tv_date3);
        mTV_Video_date[3] = view.findViewById(R.id.h_home_video_tv_date4);
        mTV_Video_date[4] = view.findViewById(R.id.h_home_video_tv_date5);
        mTV_Video_date[5] = view.findViewById(R.id.h_home_video_tv_date6);
    }

    @OnClick(R.id.h_home_video_v_more)
    public void OnMoreClick() {
        // Hands the video tab's page value to the listener; the holder does no navigation itself.
        mListener.onClick(EnumContainer.TabPageType.VIDEO.getPage());
    }

    @Override
    public void setData(@Nullable ModelContainer.HomeData data) {
        // A null holder data or a null video list leaves every slot unchanged.
        if ((data != null) && (data.getYoutube() != null)) {
            mData = data;
            // Clears slots from the list length up to 5. For example, 4 videos clears slots 4 and
            // 5, and 6 or more clears none.
            for (int i = mData.getYoutube().size(); i < 6; i++) {
                mSD_videoview.get(i).setImageURI(null);
                mSD_videoview.get(i).getView().setOnClickListener(null);
                mTV_Video_title[i].setText("");
                mTV_Video_title[i].setOnClickListener(null);
                mTV_Video_date[i].setText("");
            }
            // An empty list leaves all six slots blank, and no layout pass is requested.
            if (mData.getYoutube().size() != 0) {
                // Fills at most six slots, so a longer list only shows its first six items.
                for (int i = 0; i < 6 && i < mData.getYoutube().size(); i++) {
                    mSD_videoview.get(i).setAspectRatio(mData.getYoutube().get(i).getWidth(), mData.getYoutube().get(i).getHeight());
                    mSD_videoview.get(i).setPlaceHolderDrawable(new ColorDrawable(0xFFFCFCFC));
                    mSD_videoview.get(i).setImageURI(mData.getYoutube().get(i).getThumbUrl());

                    // Final copy of the index for the click listeners. They read mData when
                    // clicked, so they use whatever data is held at that moment.
                    final int temp_index = i;
                    mSD_videoview.get(i).getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The detail page is the fallback both when the app is not installed
                            // and when openYoutubeApp returns false.
                            if (Tool_App.checkInstalledPackage(YOUTUBE_PACKAGE_NAME)) {
                                if (!Tool_App.openYoutubeApp(mData.getYoutube().get(temp_index).getYoutubeId(), true))
                                    openDetailPage(mData.getYoutube().get(temp_index).getDetailInfoUrl(), mData.getYoutube().get(temp_index).getShareUrl());
                            } else
                                openDetailPage(mData.getYoutube().get(temp_index).getDetailInfoUrl(), mData.getYoutube().get(temp_index).getShareUrl());
                        }
                    });

                    mTV_Video_title[i].setText(mData.getYoutube().get(i).getTitle());
                    // The title gets the same behaviour as the thumbnail, so either one opens the
                    // video.
                    mTV_Video_title[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Tool_App.checkInstalledPackage(YOUTUBE_PACKAGE_NAME)) {
                                if (!Tool_App.openYoutubeApp(mData.getYoutube().get(temp_index).getYoutubeId(), true))
                                    openDetailPage(mData.getYoutube().get(temp_index).getDetailInfoUrl(), mData.getYoutube().get(temp_index).getShareUrl());
                            } else
                                openDetailPage(mData.getYoutube().get(temp_index).getDetailInfoUrl(), mData.getYoutube().get(temp_index).getShareUrl());
                        }
                    });
                    // The date is formatted with the "yyyy.MM.dd" pattern through Tool_App.
                    mTV_Video_date[i].setText(Tool_App.getDateToSnsString("yyyy.MM.dd", mData.getYoutube().get(i).getRegisteredDate()));
                }

                mRoot.requestLayout();
            }
        }
    }

    private void openDetailPage(String detailUrl, String shareUrl) {
        // Only a Base_Activity can start the modal screen, so any other context makes the tap do
        // nothing.
        if (mRoot.getContext() instanceof Base_Activity) {
            WebViewFragment fragment = new WebViewFragment();
            fragment.setURL(detailUrl);
            fragment.setShareURL(shareUrl);
            ((Base_Activity) mRoot.getContext()).startActivityModalWithFragment(Sub_Activity.class, fragment);
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        return mRoot;
    }

    private static final String YOUTUBE_PACKAGE_NAME = "com.google.android.youtube";
    private String mRequestTag;
}
