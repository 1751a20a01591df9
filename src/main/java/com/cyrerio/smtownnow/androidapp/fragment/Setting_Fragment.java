/*
 * Shows the settings menu and sends each row to a different screen. The account and push rows
 * check Manager_User.isLogin() and then either open a Sub_Activity hosting the matching fragment
 * or ask the user to log in. The notice, terms and privacy rows open SettingWebView_Fragment with
 * a URL read from Manager_Preference. Row taps reach the OnClick methods through the binding
 * class, which fills the view fields that initLayout then uses. initLayout sets up the title bar,
 * draws the installed version name in a bundled font, and starts versionCheck. versionCheck reads
 * a remote config JSON and, when its build number is higher, shows the new-version icon and makes
 * the version row open the store listing.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.cyrerio.smmlib.android.SMM_Tool_App;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.activity.Base_Activity;
import com.cyrerio.smtownnow.androidapp.activity.Sub_Activity;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.listener.Now_OnClickListener;
import com.cyrerio.smtownnow.androidapp.manager.Manager_Dialog;
import com.cyrerio.smtownnow.androidapp.manager.Manager_Preference;
import com.cyrerio.smtownnow.androidapp.manager.Manager_User;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;
import com.cyrerio.smtownnow.androidapp.view.specific.V_TitleBar;
import com.obletra.android.scalablelayout.ScalableLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class Setting_Fragment extends Base_Fragment
{
    ModelContainer.UserData aUserData; // 회원 데이터

    Manager_Dialog mDialogManager; // 다이얼로그 매니저

    // Version Info
    FirebaseRemoteConfig mFirebaseRemoteConfig;

    V_TitleBar mTitleBar; // 타이틀바

    TextView mTvManageAccount; // 계정관리
    TextView mTvPushSetting; // 푸쉬설정
    TextView mTvNotice; // 공지사항
    TextView mTvServiceInfo; // 서비스 정보
    TextView mTvTermOfUses; // 이용약관
    TextView mTvPrivacyPolicy; // 개인정보
    TextView mTvVersionInfo; // 버전정보
    ImageView mIvNewVersion;          // 업데이트 여부
    TextView mTvVersionNumber; // 버전 번호
    ScalableLayout mSlVersionInfo; // 버전업데이트

    /**
     * Both branches cast getContext() to Base_Activity, so this fragment must be attached to a
     * Base_Activity subclass or the cast throws ClassCastException; logged-out users get
     * Setting_Popup_Fragment, the sign-in choice screen.
     */
    void OnClickSettingManageAccount() // 계졍관리 클릭
    {
        // 로그인 여부에 따라 페이지 표현 다름
        if(Manager_User.getInstance().isLogin())
        {   // 로그인 상태일 때 -> 회원 정보 관리 페이지로 이동
            Setting_Manage_Account_Fragment fragment = new Setting_Manage_Account_Fragment();

            ((Base_Activity)getContext()).startActivityWithFragment(Sub_Activity.class,fragment);
        }
        else
        {   // 로그아웃 상태일 때 -> 로그인 페이지로 이동
            Setting_Popup_Fragment fragment = new Setting_Popup_Fragment();

            ((Base_Activity)getContext()).startActivityWithFragment(Sub_Activity.class,fragment);
        }
    }

    void OnClickSettingPush() // 푸시설정 클릭
    {
        // 로그인 여부에 따라 페이지 표현 다름
        if(Manager_User.getInstance().isLogin())
        {   // 로그인 상태일 때 -> 푸시 설정 페이지로 이동
            Setting_Push_Fragment fragment = new Setting_Push_Fragment();

            ((Base_Activity)getContext()).startActivityWithFragment(Sub_Activity.class,fragment);
        }
        else
        {   // 로그아웃 상태일 때 -> 로그인 필요 알림
            // The callback body is empty, so after the need-login dialog nothing more happens
            // here, and the user is not taken to the sign-in screen as on the account row.
            mDialogManager.showNeedLogin(new Manager_Dialog.OnClickEvent() {
                @Override
                public void onClick() {

                }
            });
        }
    }

    /**
     * Manager_Preference is read on each tap, so the URL shown is the stored value at click time,
     * not at screen creation.
     */
    void OnClickNotice() // 공지사항 클릭
    {
        SettingWebView_Fragment fragment = new SettingWebView_Fragment();
        fragment.setURL(Manager_Preference.NOW_NOTICE.get());

        ((Base_Activity)getContext()).startActivityWithFragment(Sub_Activity.class,fragment);
    }

    /**
     * Same route as OnClickNotice, with the terms URL from NOW_TERM.
     */
    void OnClickTermOfUses() // 이용약관 클릭
    {
        SettingWebView_Fragment fragment = new SettingWebView_Fragment();
        fragment.setURL(Manager_Preference.NOW_TERM.get());

        ((Base_Activity)getContext()).startActivityWithFragment(Sub_Activity.class,fragment);
    }

    /**
     * Same route as OnClickNotice, with the privacy URL from NOW_PRIVACY.
     */
    void OnClickPrivacyPolicy() // 개인정보 보호정책 클릭
    {
        SettingWebView_Fragment fragment = new SettingWebView_Fragment();
        fragment.setURL(Manager_Preference.NOW_PRIVACY.get());

        ((Base_Activity)getContext()).startActivityWithFragment(Sub_Activity.class,fragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The layout is passed to setRoot before super.onCreateView runs, and the view that the
        // superclass returns becomes the fragment's view.
        setRoot(R.layout.fragment_setting, inflater, container, savedInstanceState);

        // Version Info
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initLayout()
    {
        // mDialogManager is created here, so OnClickSettingPush relies on initLayout having run
        // before any row is tapped.
        mDialogManager = new Manager_Dialog(getContext());

        setTitleBar();
        // Version Info 폰트 처리
        Typeface typeface = Typeface.createFromAsset(mRoot.getContext().getAssets(), "CYRERIO(OTF)-Regular.otf");
        // Typeface.createFromAsset throws if the named font file is not in the app assets, which
        // would stop initLayout at this point.
        mTvVersionNumber.setTypeface(typeface);
        mTvVersionNumber.setText(Tool_App.getAppVersionName());
        // Runs last and returns at once; the badge and the row click are set later, in the async
        // callback.
        versionCheck();
    }

    /**
     * Results are cached for 3600 seconds, by both the minimum interval setting and the expiration
     * passed to fetch, so reopening this screen within an hour reuses the last fetched values
     * instead of going to the network. Passing getActivity() ties the listener to that activity,
     * so it is dropped when the activity stops.
     */
    private void versionCheck() {
        // Version Info
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.fetch(3600)
                .addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        // On success the fetched values are activated; on failure a toast is
                        // shown, and the value read below is whatever was active before.
                        if (task.isSuccessful()) {
                            mFirebaseRemoteConfig.activate();
                        } else {
                            SMM_Tool_App.toast("Network Error");
                        }
                        log("Remote config | validate_version:" + mFirebaseRemoteConfig.getString("validate_version"));

                        try {
                            // validate_version must be a JSON object whose build_version is a
                            // digit string. For example, {"build_version":"110000"} gives 110000 >
                            // 109000, so the badge shows and the row becomes a store link, while
                            // "109000" or lower hides the badge. Text that is not JSON, or has no
                            // build_version, throws JSONException, which is caught below and only
                            // printed, so the badge keeps the visibility the layout gave it.
                            JSONObject jsonObject = new JSONObject(mFirebaseRemoteConfig.getString("validate_version"));
                            // 원격 빌드 버전이 현재 빌드(109000)보다 높으면 업데이트 표시
                            if(Integer.valueOf(jsonObject.getString("build_version")) > 109000)
                            {
                                mIvNewVersion.setVisibility(View.VISIBLE);
                                // The listener is attached only when the remote build is higher,
                                // so in the other case this code gives the version row no click
                                // action.
                                mSlVersionInfo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        final Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse("market://details?id="+ getActivity().getApplicationContext().getPackageName()));
                                        startActivity(intent);
                                        getActivity().finish();
                                    }
                                });
                            }
                            else
                            {
                                // INVISIBLE rather than GONE keeps the icon's space, so the row
                                // does not shift.
                                mIvNewVersion.setVisibility(View.INVISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void setLanguage()
    {
        // Each label comes from a string resource. mTvVersionNumber is left out because initLayout
        // fills it with the app version name.
        mTvManageAccount.setText(getString(R.string.now_47));
        mTvPushSetting.setText(getString(R.string.now_48));
        mTvNotice.setText(getString(R.string.now_50));
        mTvServiceInfo.setText(getString(R.string.now_49));
        mTvTermOfUses.setText(getString(R.string.now_51));
        mTvPrivacyPolicy.setText(getString(R.string.now_52));
        mTvVersionInfo.setText(getString(R.string.now_53));
    }

    private void setTitleBar() // 타이틀바 세팅
    {
        // The left button finishes the hosting activity, closing the whole settings screen.
        mTitleBar.setTitleBarLeftBtn(mLeftTitleBar); // 좌측 버튼 이벤트
        mTitleBar.setTitle(getString(R.string.now_46)); // 타이틀
    }

    //아래부터 이벤트 관리
    Now_OnClickListener mLeftTitleBar = new Now_OnClickListener(){
        @Override
        public void onClick() {
            getBase_Activity().finish();
        }
    };



    // 객체 전달 관련
    public void setData(ModelContainer.UserData aUserData) {
        this.aUserData = aUserData;
    }
}
