/*
 * A side-menu panel that shows the signed-in account and offers sign-in through three social
 * providers. It also lists recommended services in a five-column grid loaded from the server, and
 * keeps a list of recent searches. The constructor inflates the layout, looks up child views,
 * binds click handlers, sets default texts, builds the search box and adapters, and then sends the
 * service request. Sign-in state is read from the Manager_User singleton; the account area is
 * redrawn after a sign-in callback or an EventBus UserInfoRefresh event. Recent searches are held
 * newest first in mArrRecentSearchList and saved as a JSON string preference, and the search
 * widget decides which list is shown through mSearchListener.
 */
package com.cyrerio.smtownnow.androidapp.view.specific;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyrerio.smmlib.android.SMM_Tool_App;
import com.cyrerio.smmlib.core.SMMLog;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.activity.Base_Activity;
import com.cyrerio.smtownnow.androidapp.activity.Sub_Activity;
import com.cyrerio.smtownnow.androidapp.fragment.Search_Fragment;
import com.cyrerio.smtownnow.androidapp.fragment.Setting_Fragment;
import com.cyrerio.smtownnow.androidapp.lib.API;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.listener.API_Callback;
import com.cyrerio.smtownnow.androidapp.listener.RecentSearch_Listener;
import com.cyrerio.smtownnow.androidapp.listener.Search_Listener;
import com.cyrerio.smtownnow.androidapp.listener.SigninCallback;
import com.cyrerio.smtownnow.androidapp.manager.Manager_API;
import com.cyrerio.smtownnow.androidapp.manager.Manager_Dialog;
import com.cyrerio.smtownnow.androidapp.manager.Manager_Preference;
import com.cyrerio.smtownnow.androidapp.manager.Manager_User;
import com.cyrerio.smtownnow.androidapp.model.EventModelContainer;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;
import com.cyrerio.smtownnow.androidapp.recyclerview.adapter.Drawer_RecServRecyclerViewAdapter;
import com.cyrerio.smtownnow.androidapp.recyclerview.adapter.SearchWord_RecyclerViewAdapter;
import com.obletra.android.scalablelayout.ScalableLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class V_SideMenu extends FrameLayout
{
    /**
     * Logs at error level through SMMLog.e, prefixed with the runtime class's simple name, e.g.
     * "V_SideMenu] USER:...".
     */
    protected void log(String sMsg) { SMMLog.e(this.getClass().getSimpleName() + "] " + sMsg); }

    /**
     * The context given to the constructor; several methods cast it to Base_Activity, so the view
     * must be created inside one.
     */
    Context mContext;

    public V_SideMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        // Registration starts here, before the layout is built, and lasts until unregister() is
        // called.
        EventBus.getDefault().register(this);

        LayoutInflater.from(context).inflate(R.layout.view_sidemenu, this);
        bindcontent();
        ButterKnife.bind(this);
        languageChange();

        intializeLayout();
        setDrawerLayout();
    }


    /**
     * Grid adapter for recommended services; it is given mServiceArrData, which grows with each
     * service response.
     */
    Drawer_RecServRecyclerViewAdapter mAdapter;

    RecyclerView mRecyclerView;
    RecyclerView.LayoutManager mGridLayoutManager;

    ScalableLayout mSlNone;
    RecyclerView mStoredListRecyclerView;
    SearchWord_RecyclerViewAdapter mSearchWordAdapter;
    V_SideMenu_Search mV_SideMenu_Search;

    TextView mTvTwitterLink;
    TextView mTvFacebookLink;
    TextView mTvCyrerioLink;
    TextView mTvNone;
    ImageView mIvLoginIcon;
    TextView mTvUserName;
    LinearLayout mLoginButtonHolder;
    LinearLayout mLlRecyclerHolder;
    ImageView mIvNotLoginButton0, mIvNotLoginButton1;
    TextView mTvNotLoginButton0, mTvNotLoginButton1;
    View mLoginIconHolder;
    LinearLayout mLL_Search;
    Manager_Dialog mDialogManager;
    /**
     * True while the list shows autocomplete suggestions, false while it shows stored recent
     * searches. It controls keyboard hiding on touch and is passed to each new
     * SearchWord_RecyclerViewAdapter.
     */
    boolean isAutoComplete = false;
    Gson mGson = new Gson();
    /**
     * Stays null until getStoredRecentSearchList or inputSearch fills it; index 0 holds the newest
     * word.
     */
    ArrayList<String> mArrRecentSearchList;
    /**
     * Accumulates every service received; setDrawerLayout appends to it and never clears it.
     */
    ArrayList<ModelContainer.ServiceListData> mServiceArrData = new ArrayList<ModelContainer.ServiceListData>();


    /**
     * Looks up child views by id from the inflated layout; calling it before inflation would leave
     * every field null.
     */
    void bindcontent()
    {
        mLL_Search = findViewById(R.id.view_sidemenu_ll_search);
        mTvUserName = findViewById(R.id.view_sidemenu_tv_username);
        mTvNone = findViewById(R.id.view_sidemenu_tv_none);
        mRecyclerView = findViewById(R.id.view_sidemenu_rv_recommend_service);
        mStoredListRecyclerView = findViewById(R.id.view_sidemenu_rv_recentsearch);
        mSlNone = findViewById(R.id.view_sidemenu_sl_none);
        mLoginButtonHolder = findViewById(R.id.view_sidemenu_ll_login_button_holder);
        mLlRecyclerHolder = findViewById(R.id.view_sidemenu_sl_recycler_holder);
        mIvNotLoginButton0 = findViewById(R.id.view_sidemenu_iv_not_login_button_0);
        mIvNotLoginButton1 = findViewById(R.id.view_sidemenu_iv_not_login_button_1);
        mTvNotLoginButton0 = findViewById(R.id.view_sidemenu_tv_not_login_button_0);
        mTvNotLoginButton1 = findViewById(R.id.view_sidemenu_tv_not_login_button_1);
        mIvLoginIcon = findViewById(R.id.view_sidemenu_iv_login_icon);
        mLoginIconHolder = findViewById(R.id.view_sidemenu_sl_login_icon_holder);
        mTvFacebookLink = findViewById(R.id.view_sidemenu_tv_login_facebook_link);
        mTvCyrerioLink = findViewById(R.id.view_sidemenu_tv_login_cyrerio_link);
        mTvTwitterLink = findViewById(R.id.view_sidemenu_tv_login_twitter_link);
    }

    /**
     * Both the join link and the terms link open the same Setting_Fragment inside a Sub_Activity.
     */
    @OnClick({R.id.view_sidemenu_tv_join, R.id.view_sidemenu_tv_terms})
    void OnClickSettingLink() {
        Setting_Fragment setting = new Setting_Fragment();
        ((Base_Activity) getContext()).startActivityWithFragment(Sub_Activity.class, setting);
    }

    /**
     * Maps the tapped view id to a sign-in type; a type stays NONE only for an id outside the
     * three bound here.
     */
    @OnClick({R.id.view_sidemenu_view_login_cyrerio_link, R.id.view_sidemenu_view_login_facebook_link, R.id.view_sidemenu_view_login_twitter_link})
    void OnClickSocialLogin(View view) {
        final Context context = mContext;
        final Base_Activity activity = (Base_Activity) mContext;
        // Progress starts before the login check so that both branches below can end by stopping
        // it.
        activity.startProgress(context);

        // When a user is already signed in, nothing happens except stopping the progress started
        // above.
        if (!Manager_User.getInstance().isLogin()) {
            Manager_User.SIGNIN_TYPE type = Manager_User.SIGNIN_TYPE.NONE;
            switch (view.getId()) {
                case R.id.view_sidemenu_view_login_cyrerio_link:
                    type = Manager_User.SIGNIN_TYPE.CYRERIO;
                    break;
                case R.id.view_sidemenu_view_login_facebook_link:
                    type = Manager_User.SIGNIN_TYPE.FACEBOOK;
                    break;
                case R.id.view_sidemenu_view_login_twitter_link:
                    type = Manager_User.SIGNIN_TYPE.TWITTER;
                    break;
            }
            SigninCallback callback = new SigninCallback() {
                @Override
                public void success ()
                {
                    // Visibility is set first, then the user info, so the icons and alternate
                    // buttons are shown before they are filled in.
                    setLoginButtonHolderVisibility ();
                    setUserInfomation ();
                    activity.stopProgress();
                }

                @Override
                public void failed() {
                    SMM_Tool_App.toast("Login Failed");
                    activity.stopProgress();
                }
            };
            Manager_User.getInstance().signinWithSNS (type, activity, mDialogManager, callback);
        }
        else
            activity.stopProgress();
    }

    /**
     * Delegates through the two-argument constructor to the three-argument one, which already runs
     * bindcontent.
     */
    public V_SideMenu(Context context)
    {
        this(context, null);
        bindcontent();
    }

    /**
     * Delegates to the three-argument constructor with a default style attribute of 0.
     */
    public V_SideMenu(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
        bindcontent();
    }



    /**
     * Signs in with a given provider without checking isLogin first. The alternate provider
     * buttons set up in setUserInfomation use it while a user is already signed in.
     */
    public void Login(Manager_User.SIGNIN_TYPE type)
    {
        final Context context = mContext;
        final Base_Activity activity = (Base_Activity) mContext;
        activity.startProgress(context);

        SigninCallback callback = new SigninCallback() {
            @Override
            public void success ()
            {
                setLoginButtonHolderVisibility ();
                setUserInfomation ();
                activity.stopProgress();
            }

            @Override
            public void failed() {
                Tool_App.toast("Login Failed");
                activity.stopProgress();
            }
        };
        Manager_User.getInstance().signinWithSNS (type, activity, mDialogManager, callback);
    }

    /**
     * Does nothing when no user is signed in or the user data is null, so the default name text
     * from languageChange stays. The account type integer is compared with SIGNIN_TYPE ordinals,
     * so the enum order must match the values stored in the user data. The two alternate buttons
     * always show the two providers other than the current one. For example, a type equal to
     * FACEBOOK.ordinal() gives the Facebook icon, with CYRERIO on button 0 and twitter on button
     * 1.
     */
    private void setUserInfomation ()
    {
        if (Manager_User.getInstance().isLogin())
        {
            ModelContainer.UserData data = Manager_User.getInstance().getUserData();
            log("USER:" + data);
            if (data != null)
            {
                mTvUserName.setText(data.getUser().getName());

                int iSNSType = data.getUser().getAccountType();
                if (Manager_User.SIGNIN_TYPE.CYRERIO.ordinal() == iSNSType)
                {
                    mIvLoginIcon.setImageResource(R.drawable.login_smmembership_icon);
                    mIvNotLoginButton0.setImageResource(R.drawable.not_login_facebook_icon);
                    mTvNotLoginButton0.setText("facebook");
                    mIvNotLoginButton0.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v)
                        {
                            Login (Manager_User.SIGNIN_TYPE.FACEBOOK);
                        }
                    });
                    mIvNotLoginButton1.setImageResource(R.drawable.not_login_twitter_icon);
                    mTvNotLoginButton1.setText("twitter");
                    mIvNotLoginButton1.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v)
                        {
                            Login (Manager_User.SIGNIN_TYPE.TWITTER);
                        }
                    });
                }
                else if (Manager_User.SIGNIN_TYPE.FACEBOOK.ordinal() == iSNSType)
                {
                    mIvLoginIcon.setImageResource(R.drawable.login_facebook_icon);
                    mIvNotLoginButton0.setImageResource(R.drawable.not_login_smmembership_icon);
                    mTvNotLoginButton0.setText("CYRERIO");
                    mIvNotLoginButton0.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v)
                        {
                            Login (Manager_User.SIGNIN_TYPE.CYRERIO);
                        }
                    });
                    mIvNotLoginButton1.setImageResource(R.drawable.not_login_twitter_icon);
                    mTvNotLoginButton1.setText("twitter");
                    mIvNotLoginButton1.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v)
                        {
                            Login (Manager_User.SIGNIN_TYPE.TWITTER);
                        }
                    });
                }
                else if (Manager_User.SIGNIN_TYPE.TWITTER.ordinal() == iSNSType)
                {
                    mIvLoginIcon.setImageResource(R.drawable.login_twitter_icon);
                    mIvNotLoginButton0.setImageResource(R.drawable.not_login_smmembership_icon);
                    mTvNotLoginButton0.setText("CYRERIO");
                    mIvNotLoginButton0.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v)
                        {
                            Login (Manager_User.SIGNIN_TYPE.CYRERIO);
                        }
                    });
                    mIvNotLoginButton1.setImageResource(R.drawable.not_login_facebook_icon);
                    mTvNotLoginButton1.setText("facebook");
                    mIvNotLoginButton1.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v)
                        {
                            Login (Manager_User.SIGNIN_TYPE.FACEBOOK);
                        }
                    });
                }
                else
                {
                    // Any account type outside the three providers throws from here to whoever
                    // called setUserInfomation, including the constructor and the sign-in
                    // callbacks.
                    throw new IllegalArgumentException ("SNS type " + iSNSType + " is now support");
                }
            }
        }
    }

    /**
     * Switches between two mutually exclusive groups: the sign-in links when signed out, and the
     * account icon with the alternate provider buttons when signed in.
     */
    private void setLoginButtonHolderVisibility ()
    {
        if (Manager_User.getInstance().isLogin())
        {
            mLoginButtonHolder.setVisibility(View.GONE);
            mIvNotLoginButton0.setVisibility(View.VISIBLE);
            mIvNotLoginButton1.setVisibility(View.VISIBLE);
            mTvNotLoginButton0.setVisibility(View.VISIBLE);
            mTvNotLoginButton1.setVisibility(View.VISIBLE);
            mLoginIconHolder.setVisibility(View.VISIBLE);
        }
        else
        {
            mLoginButtonHolder.setVisibility(View.VISIBLE);
            mIvNotLoginButton0.setVisibility(View.GONE);
            mIvNotLoginButton1.setVisibility(View.GONE);
            mTvNotLoginButton0.setVisibility(View.GONE);
            mTvNotLoginButton1.setVisibility(View.GONE);
            mLoginIconHolder.setVisibility(View.GONE);
        }
    }

    /**
     * EventBus handler; an event whose isRefresh() is false is ignored.
     */
    @Subscribe
    public void onUserRefresh (EventModelContainer.UserInfoRefresh callback)
    {
        if (callback.isRefresh())
        {
            setLoginButtonHolderVisibility();
            setUserInfomation ();
        }
    }

    private void intializeLayout() {
        // mSearchListener is already set here, because field initializers run before the
        // constructor body that calls this method.
        mV_SideMenu_Search = new V_SideMenu_Search(getContext(), mSearchListener);
        mLL_Search.addView(mV_SideMenu_Search);

        // Created before setUserInfomation and before any sign-in, since signinWithSNS receives
        // this dialog manager.
        mDialogManager = new Manager_Dialog(mContext);

        // The cast assumes the parent layout gives MarginLayoutParams; the margins are 71 units on
        // each side, converted by Tool_App.getPx.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mStoredListRecyclerView.getLayoutParams();
        params.setMargins(Tool_App.getPx(71), 0, Tool_App.getPx(71), 0);
        mStoredListRecyclerView.setLayoutParams(params);

        mAdapter = new Drawer_RecServRecyclerViewAdapter(getContext(), R.layout.holder_drawer_recserv);
        // Five services per row.
        mGridLayoutManager = new GridLayoutManager(getContext(), 5);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mGridLayoutManager);

        ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) mRecyclerView.getLayoutParams();
        params2.setMargins(Tool_App.getPx(41), 0, Tool_App.getPx(41), 0);
        mRecyclerView.setLayoutParams(params2);

        // Hides the keyboard only while autocomplete suggestions are shown; returning false lets
        // the list still scroll and handle taps.
        mStoredListRecyclerView.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (mContext instanceof Base_Activity) {
                    if (isAutoComplete)
                        ((Base_Activity) mContext).hideKeyboard();
                }
                return false;
            }
        });

        // Consumes every touch on the empty-state panel so it does not reach views underneath.
        mSlNone.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        setLoginButtonHolderVisibility();
        setUserInfomation();

        // Consumes every touch on the whole menu so taps do not fall through to content behind it.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Sends the service request. In the callback, services are copied into a new list, appended to
     * mServiceArrData, and only the new range is announced. For example, with 0 items stored and
     * 10 received, the adapter gets notifyItemRangeInserted(0, 10).
     */
    private void setDrawerLayout() {

        API api = Manager_API.postService();
        api.setCallback(new API_Callback<ModelContainer.ServiceListDatas>() {
            @Override
            public void onResult(int iResultCode, ModelContainer.ServiceListDatas data) {
                ArrayList<ModelContainer.ServiceListData> drawerList = new ArrayList<>();
                for (ModelContainer.ServiceListData getData : data.getService()) {
                    drawerList.add(getData);
                }

                int startPosition = mServiceArrData.size();
                mServiceArrData.addAll(drawerList);

                mAdapter.setData(mServiceArrData);
                mAdapter.notifyItemRangeInserted(startPosition, drawerList.size());
            }
        });
        api.start();
    }


    /**
     * Sets default texts, and the name label is reset to the default string each time. After a
     * later call, setUserInfomation must run again to show a signed-in user's name.
     */
    public void languageChange() {
        mTvUserName.setText(mContext.getString(R.string.now_67));
        mTvCyrerioLink.setText(mContext.getString(R.string.now_68, "CYRERIO"));
        mTvFacebookLink.setText(mContext.getString(R.string.now_68, "facebook"));
        mTvTwitterLink.setText(mContext.getString(R.string.now_68, "twitter"));
        mTvNone.setText(mContext.getString(R.string.now_45));
    }


    /**
     * Reloads the saved JSON list and switches to recent-search mode. A null parse result becomes
     * an empty list, which shows the empty-state panel. Otherwise a new adapter is built on each
     * call.
     */
    public void getStoredRecentSearchList() {
        isAutoComplete = false;
        mArrRecentSearchList = mGson.fromJson(Manager_Preference.NOW_RECENTSEARCH.get(), new TypeToken<ArrayList<String>>() {}.getType());
        if (mArrRecentSearchList == null) {
            mArrRecentSearchList = new ArrayList<>();
        }

        if (mArrRecentSearchList.size() == 0) {
            mSlNone.setVisibility(View.VISIBLE);
            mStoredListRecyclerView.setVisibility(View.GONE);
        } else {
            mSlNone.setVisibility(View.GONE);
            mStoredListRecyclerView.setVisibility(View.VISIBLE);

            mStoredListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mSearchWordAdapter = new SearchWord_RecyclerViewAdapter(getContext(), mListener, isAutoComplete);
            mSearchWordAdapter.addList(mArrRecentSearchList);
            mStoredListRecyclerView.setAdapter(mSearchWordAdapter);
        }
    }

    /**
     * Switches to autocomplete mode and always shows the list, even when searchList is empty. The
     * new adapter replaces mSearchWordAdapter, which removeSearch then uses.
     */
    public void getAutoCompleteList(ArrayList<String> searchList) {
        isAutoComplete = true;
        mSlNone.setVisibility(View.GONE);
        mStoredListRecyclerView.setVisibility(View.VISIBLE);

        mStoredListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSearchWordAdapter = new SearchWord_RecyclerViewAdapter(getContext(), mListener, isAutoComplete);
        mSearchWordAdapter.addList(searchList);
        mStoredListRecyclerView.setAdapter(mSearchWordAdapter);
    }

    /**
     * The most recent searches kept by inputSearch.
     */
    static final int MAX_SEARCH = 5;

    /**
     * Moves the word to the front and saves the list; the shown adapter is not refreshed here. For
     * example, "c" on [a,b,c] gives [c,a,b]. Adding "f" to [a,b,c,d,e] gives [f,a,b,c,d,e], and
     * the trim below drops "e".
     */
    public void inputSearch(String word) {
        if (mArrRecentSearchList == null) {
            mArrRecentSearchList = new ArrayList<>();
        }
        if (!mArrRecentSearchList.contains(word)) {
            mArrRecentSearchList.add(0, word);
        } else {
            mArrRecentSearchList.remove(word);
            mArrRecentSearchList.add(0, word);
        }

        // One removal is enough when the list held at most MAX_SEARCH before this call, since each
        // call adds one word at most.
        if (mArrRecentSearchList.size() > MAX_SEARCH) {
            mArrRecentSearchList.remove(MAX_SEARCH);
        }

        Manager_Preference.NOW_RECENTSEARCH.set(mGson.toJson(mArrRecentSearchList));
    }

    /**
     * The index is read before the word is removed, so the adapter row and the list entry stay
     * aligned. For example, removing y from [x,y,z] removes row 1 in both.
     */
    public void removeSearch(String word) {
        if (mArrRecentSearchList != null && mArrRecentSearchList.contains(word)) {
            int removeIndex = mArrRecentSearchList.indexOf(word);
            mSearchWordAdapter.removeDataItem(removeIndex);
            mArrRecentSearchList.remove(word);
            // After the last entry is removed, the empty-state panel replaces the list.
            if (mArrRecentSearchList.size() == 0) {
                mSlNone.setVisibility(View.VISIBLE);
                mStoredListRecyclerView.setVisibility(View.GONE);
            }
            Manager_Preference.NOW_RECENTSEARCH.set(mGson.toJson(mArrRecentSearchList));
        }
    }

    /**
     * Passes the request to the search widget when it exists, clearing its text field focus.
     */
    public void clearText() {
        if (mV_SideMenu_Search != null) {
            mV_SideMenu_Search.clearEditTextFocus();
        }
    }

    /**
     * Must be called when the view is discarded, since the constructor registered it with
     * EventBus.
     */
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }



    /**
     * Given to the recent-search adapter. Removing an entry deletes it from the list and the
     * preference. Tapping one saves it as the newest search, opens the search screen, then clears
     * the search field focus.
     */
    RecentSearch_Listener mListener = new RecentSearch_Listener() {
        @Override
        public void removeRecent(String word) {
            removeSearch(word);
        }

        @Override
        public void searchRecent(String word) {
            inputSearch(word);

            Search_Fragment searchFragment = new Search_Fragment();
            searchFragment.setData(word);
            ((Base_Activity) mContext).startActivityWithFragment(Sub_Activity.class, searchFragment);

            V_SideMenu.this.clearText();
        }
    };

    /**
     * Called by V_SideMenu_Search to run a search or to switch between the empty, recent and
     * autocomplete states of the shared list.
     */
    Search_Listener mSearchListener = new Search_Listener() {
        @Override
        public void performSearch(String word) {

            inputSearch(word);

            Search_Fragment searchFragment = new Search_Fragment();
            searchFragment.setData(word);
            ((Base_Activity) mContext).startActivityWithFragment(Sub_Activity.class, searchFragment);
        }

        @Override
        public void showNone() {
            mSlNone.setVisibility(View.GONE);
            mStoredListRecyclerView.setVisibility(View.GONE);
        }

        @Override
        public void showRecentList() {
            getStoredRecentSearchList();
        }

        @Override
        public void showAutoCompleteList(ArrayList<String> searchList) {
            getAutoCompleteList(searchList);
        }

        @Override
        public void clearText() {
            mStoredListRecyclerView.setVisibility(View.GONE);
        }
    };

}
