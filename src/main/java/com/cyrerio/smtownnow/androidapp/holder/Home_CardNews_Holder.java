/*
 * Shows up to six card news items, each as an image and a title, and both open the item's detail
 * page. The constructor looks up the six image views and the six text views and puts a
 * WSimpleDraweeView in place of each image view. setData then clears unused slots and fills used
 * ones from the card news list. Taps go through openDetailPage, which starts a modal Sub_Activity
 * with a WebViewFragment only when the view's context is a Base_Activity.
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

public class Home_CardNews_Holder extends Base_Holder<ModelContainer.HomeData>
{
    View mRoot;

    ModelContainer.HomeData mData;

    private String mRequestTag;

    /**
     * Slot i of both arrays and of mSD_cardview belongs to the same card. The count of six is
     * repeated in the loops below, so every place must change together.
     */
    ImageView mIV_News_image[] = new ImageView[6];
    TextView mTV_News_content[] = new TextView[6];

    ArrayList<WSimpleDraweeView> mSD_cardview;
    public Home_CardNews_Holder(View pView)
    {
        super(pView);
        mRoot = pView;

        // Must run before the loop below, which reads mIV_News_image. The arrays already exist
        // here because field initializers run right after super.
        bindcontent(mRoot);

        mSD_cardview = new ArrayList<>();

        for(int i = 0; i < 6; i++)
        {
            mSD_cardview.add(new WSimpleDraweeView(mRoot.getContext()));
            Tool_App.replaceView(mIV_News_image[i], mSD_cardview.get(i).getView());

        }
        mRequestTag = UUID.randomUUID().toString();


    }

    /**
     * Looks the views up through itemView, which the ViewHolder constructor set to the same view
     * as pView.
     */
    void bindcontent(View pView)
    {
        mIV_News_image[0] = (ImageView) itemView.findViewById(R.id.h_home_iv_cardnews_image1);
        mIV_News_image[1] = (ImageView) itemView.findViewById(R.id.h_home_iv_cardnews_image2);
        mIV_News_image[2] = (ImageView) itemView.findViewById(R.id.h_home_iv_cardnews_image3);
        mIV_News_image[3] = (ImageView) itemView.findViewById(R.id.h_home_iv_cardnews_image4);
        mIV_News_image[4] = (ImageView) itemView.findViewById(R.id.h_home_iv_cardnews_image5);
        mIV_News_image[5] = (ImageView) itemView.findViewById(R.id.h_home_iv_cardnews_image6);

        mTV_News_content[0] = (TextView) itemView.findViewById(R.id.h_home_tv_cardnews_content1);
        mTV_News_content[1] = (TextView) itemView.findViewById(R.id.h_home_tv_cardnews_content2);
        mTV_News_content[2] = (TextView) itemView.findViewById(R.id.h_home_tv_cardnews_content3);
        mTV_News_content[3] = (TextView) itemView.findViewById(R.id.h_home_tv_cardnews_content4);
        mTV_News_content[4] = (TextView) itemView.findViewById(R.id.h_home_tv_cardnews_content5);
        mTV_News_content[5] = (TextView) itemView.findViewById(R.id.h_home_tv_cardnews_content6);

    }

    @Override
    public void setData(ModelContainer.HomeData pData)
    {
        // A null item or a null card list leaves every slot as the last bind left it.
        if (pData != null)
            if ( pData.getCardNews() != null )
            {

                mData = pData;
                // Clears the slots past the end of the list: 4 cards clears slots 4 and 5, 0 cards
                // clears all six, and 6 or more clears none.
                for(int i = mData.getCardNews().size(); i < 6; i++)
                {
                    mSD_cardview.get(i).setImageURI(null);
                    mSD_cardview.get(i).getView().setOnClickListener(null);
                    mTV_News_content[i].setText("");
                    mTV_News_content[i].setOnClickListener(null);
                }
                // An empty list stops here, after all slots are cleared, and skips the layout
                // request at the end.
                if(mData.getCardNews().size() == 0)
                    return;

                // Fills at most six slots, so cards past the sixth are not shown.
                for(int i = 0; i < Math.min(6, mData.getCardNews().size()); i++)
                {
                    mSD_cardview.get(i).setAspectRatio(1F, 1F);
                    mSD_cardview.get(i).setPlaceHolderDrawable(new ColorDrawable(Color.parseColor("#fffcfcfc")));
                    mSD_cardview.get(i).setImageURI(mData.getCardNews().get(i).getThumbUrl());
                    // The listeners use this final copy of i and read mData at tap time, so a tap
                    // uses the card at this index in the most recently bound list.
                    final int lPosition = i;
                    mSD_cardview.get(i).getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openDetailPage(mData.getCardNews().get(lPosition).getDetailInfoUrl(), mData.getCardNews().get(lPosition).getShareUrl());
                        }
                    });
                    mTV_News_content[i].setText(mData.getCardNews().get(i).getTitle());
                    mTV_News_content[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openDetailPage(mData.getCardNews().get(lPosition).getDetailInfoUrl(), mData.getCardNews().get(lPosition).getShareUrl());
                        }
                    });
                    mSD_cardview.get(i).getView().requestLayout();


                }

                mRoot.requestLayout();

            }
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    /**
     * Does nothing when the root view's context is not a Base_Activity.
     */
    private void openDetailPage(String pDetailInfoUrl, String pShareUrl)
    {
        if (mRoot.getContext() instanceof Base_Activity)
        {
            WebViewFragment mWeb = new WebViewFragment();
            mWeb.setURL(pDetailInfoUrl);
            mWeb.setShareURL(pShareUrl);
            ((Base_Activity) mRoot.getContext()).startActivityModalWithFragment(Sub_Activity.class, mWeb);

        }
    }
}
