/*
 * Drives the home screen's theatre row: a pager of theatre entries under a date label, with left
 * and right controls that step the shown day back or forward. setData shows the list passed in
 * with the current day's label. Each day change rebuilds the label, turns it into a UTC-midnight
 * timestamp and posts a request for that day. The reply swaps the pager's list and also writes it
 * back into the held data. mDay, mIsLoading and requestTag are shared between the click handlers,
 * the request and its callbacks.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.lib.GsonRequest;
import com.cyrerio.smtownnow.androidapp.lib.Strs;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.lib.Volley_RequestQueue;
import com.cyrerio.smtownnow.androidapp.model.EnumContainer;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;
import com.cyrerio.smtownnow.androidapp.pager_adapter.TheatrePagerAdapter;
import com.obletra.android.scalablelayout.ScalableLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class Home_Theatre_Holder extends Base_Holder<ModelContainer.HomeData> {
    @BindView(R.id.h_home_theatre_vp_pager)
    ViewPager mPager;
    @BindView(R.id.h_home_theatre_tv_date)
    TextView mTV_Date;
    @BindView(R.id.h_home_theatre_v_left)
    View mLeft;
    @BindView(R.id.h_home_theatre_v_right)
    View mRight;
    @BindView(R.id.h_home_theatre_sl_vpager)
    ScalableLayout mSL_vpager;
    @BindView(R.id.h_home_theatre_sl_none)
    ScalableLayout mSL_none;
    @BindView(R.id.h_home_theatre_tv_none)
    TextView mTV_None;

    /**
     * Offset in days from today; 0 means today. setPreviousDay never takes it below 0, and nothing
     * caps it going forward.
     */
    int mDay = 0;
    @Nullable
    View mRoot;
    /**
     * True from the moment a request is queued until its success or error callback runs. Only
     * setPreviousDay reads it.
     */
    boolean mIsLoading;

    /**
     * Last data passed to setData. A successful reply overwrites its theatre list, so binding the
     * same object again shows the most recently fetched day.
     */
    @Nullable
    ModelContainer.HomeData mData;

    @OnClick(R.id.h_home_theatre_v_right)
    public void setNextDay() {
        // Does not check mIsLoading; a fast second click still works because getMainHomeTheatre
        // cancels the earlier request by tag.
        mDay++;
        refresh_viewpager();
    }

    @OnClick(R.id.h_home_theatre_v_left)
    public void setPreviousDay() {
        // Blocks moving before today and blocks stepping back while a request is still pending.
        if ((mDay != 0) && !mIsLoading) {
            mDay--;
            refresh_viewpager();
        }
    }

    TheatrePagerAdapter mTheatrePagerAdapter;

    public Home_Theatre_Holder(@NonNull View root) {
        // The bound views are used right after this call, so they must already be set when the
        // base constructor returns.
        super(root);
        mRoot = root;

        mTheatrePagerAdapter = new TheatrePagerAdapter(mRoot.getContext());
        mPager.setAdapter(mTheatrePagerAdapter);

        Typeface typeface = Typeface.createFromAsset(mRoot.getContext().getAssets(), "CYRERIO(OTF)-Regular.otf");
        mTV_Date.setTypeface(typeface);

        mTV_None.setText(mRoot.getContext().getString(R.string.now_65));

        // A random tag per holder, so cancelAll in getMainHomeTheatre cancels only this holder's
        // own requests.
        requestTag = UUID.randomUUID().toString();
    }

    @Override
    public void setData(@Nullable ModelContainer.HomeData data) {
        if ((data != null) && (data.getTheatre() != null)) {
            mData = data;

            // The label always follows mDay, so a holder that is rebound after paging keeps its
            // chosen day instead of resetting to today.
            Calendar calendar = new GregorianCalendar();
            calendar.add(Calendar.DATE, mDay);
            String strDate = Tool_App.getCalendarToString("yyyy.MM.dd", calendar);
            mTV_Date.setText(strDate);
            // An empty list shows the "none" panel in place of the pager. A null list is ignored
            // by the check above, and the views keep their current state.
            if (data.getTheatre().size() == 0) {
                mSL_none.setVisibility(View.VISIBLE);
                mSL_vpager.setVisibility(View.GONE);
            } else {
                mSL_none.setVisibility(View.GONE);
                mSL_vpager.setVisibility(View.VISIBLE);

                mTheatrePagerAdapter.setData(data.getTheatre());
                // Goes back to the first page so a new list never opens partway through.
                mPager.setCurrentItem(0, true);
            }

            mRoot.requestLayout();
        }
    }

    private void refresh_viewpager() {
        Calendar calendar = new GregorianCalendar();
        calendar.add(Calendar.DATE, mDay);

        String strDate = Tool_App.getCalendarToString("yyyy.MM.dd", calendar);
        mTV_Date.setText(strDate);

        // The label is parsed again as a UTC date, so screenDay is that day's midnight in UTC. A
        // label for day D since the epoch gives D × 86,400,000 ms.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date date;
        try {
            date = dateFormat.parse(strDate);
            long screenDay = date.getTime();
            getMainHomeTheatre(screenDay);

        } catch (ParseException e) {
            // If parsing fails, no request is sent and the label already shows the new day.
            e.printStackTrace();
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        return mRoot;
    }

    private void getMainHomeTheatre(long screenDay) {
        // Drops any request still pending from an earlier day, so a stale reply cannot overwrite
        // the newer one.
        Volley_RequestQueue.getInstance().cancelAll(requestTag);
        // Sent empty; the day and language go in the JSON body instead.
        Map<String, String> params = new HashMap<>();
        JSONObject language = new JSONObject();
        try {
            String strLang = Locale.getDefault().getLanguage();
            // Chinese with country TW is sent as "en". Every other locale sends its language code
            // as it is.
            if (strLang.equals("zh")) {
                if (Locale.getDefault().getCountry().equals("TW")) {
                    strLang = "en";
                }
            }
            language.put("languageCode", strLang);
            language.put("screenDay", screenDay);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mIsLoading = true;
        GsonRequest jsObjRequest = new GsonRequest<ModelContainer.HomeDataTheatre>(
                Strs.POST_MAIN_HOME_THEATRE, ModelContainer.HomeDataTheatre.class, params, language,
                new Response.Listener<ModelContainer.HomeDataTheatre>() {
                    @Override
                    public void onResponse(ModelContainer.HomeDataTheatre response) {
                        mIsLoading = false;
                        log("Result:" + response);
                        // Only a reply whose code matches Success changes anything. A null or
                        // non-success reply leaves the views as they were.
                        if ((response != null) && (response.getCode() == EnumContainer.MessageCode.Success.getCode())) {
                            if (mData != null) {
                                mData.setTheatre(response.getTheatre());
                            }
                            if (response.getTheatre().size() == 0) {
                                mSL_none.setVisibility(View.VISIBLE);
                                mSL_vpager.setVisibility(View.GONE);
                            } else {
                                mSL_none.setVisibility(View.GONE);
                                mSL_vpager.setVisibility(View.VISIBLE);

                                mTheatrePagerAdapter.setData(response.getTheatre());
                                mPager.setCurrentItem(0, true);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only clears the loading flag, so the pager keeps its previous list under the new
                // date label.
                mIsLoading = false;
            }
        });

        jsObjRequest.setTag(requestTag);
        Volley_RequestQueue.getInstance().add(jsObjRequest);
    }

    String requestTag;
}
