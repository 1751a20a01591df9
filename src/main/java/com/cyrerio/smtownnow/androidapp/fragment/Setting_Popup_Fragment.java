/*
 * Offers three sign-in choices and signs the user in with the one tapped. Each button reaches
 * OnClickLogin, which starts the progress indicator, maps the tapped view's id to a SIGNIN_TYPE,
 * and passes that type with a result callback to Manager_User.signinWithSNS. On success the host
 * activity closes and two EventBus events ask subscribers to refresh user info and web views. On
 * failure a toast is shown and the screen stays open.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.activity.Base_Activity;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.listener.Now_OnClickListener;
import com.cyrerio.smtownnow.androidapp.listener.SigninCallback;
import com.cyrerio.smtownnow.androidapp.manager.Manager_Dialog;
import com.cyrerio.smtownnow.androidapp.manager.Manager_User;
import com.cyrerio.smtownnow.androidapp.model.EventModelContainer;
import com.cyrerio.smtownnow.androidapp.view.specific.V_TitleBar;

import org.greenrobot.eventbus.EventBus;

public class Setting_Popup_Fragment extends Base_Fragment
{
    /**
     * Created in initLayout and passed to signinWithSNS, so the login buttons rely on initLayout
     * having run.
     */
    Manager_Dialog mDialogManager; // 다이얼로그 매니저

    V_TitleBar mTitleBar; // 타이틀바

    TextView mTvLoginDescription; // 안내 멘트

    /**
     * vBtn is the tapped view; all three login buttons share this handler and are told apart by
     * their ids.
     */
    public void OnClickLogin(View vBtn) // 로그인 버튼 3종 클릭
    {
        final Base_Activity activity = getBase_Activity();

        //로딩 시작
        activity.startProgress(activity);

        // 로그인 여부 판별
        Manager_User userManager = Manager_User.getInstance();
        // Progress has already started, so every path must stop it: the callback does so in
        // success or failed, and the already-logged-in branch does so at once.
        if(!userManager.isLogin())
        {
            // 로그인 결과 콜백
            SigninCallback signInCallback = new SigninCallback() {
                @Override
                public void success() {
                    // The activity is finished first, and then both refresh events are posted,
                    // each with true, on EventBus's default instance.
                    getBase_Activity().finish();

                    //로딩 중지
                    activity.stopProgress();

                    EventBus.getDefault().post(new EventModelContainer.UserInfoRefresh(true));
                    EventBus.getDefault().post(new EventModelContainer.WebViewRefresh(true));
                }

                @Override
                public void failed() {
                    Tool_App.toast("Login Failed");

                    //로딩 중지
                    activity.stopProgress();
                }
            };

            // 로그인 이벤트에 따라 로그인 타입 설정
            Manager_User.SIGNIN_TYPE loginType = Manager_User.SIGNIN_TYPE.NONE;
            // If the id matches none of the cases, loginType stays NONE and is passed on as is; in
            // this layout only these three views call this method.
            switch (vBtn.getId())
            {
                case R.id.f_setting_popup_v_login_membership:
                    loginType = Manager_User.SIGNIN_TYPE.CYRERIO;
                    break;
                case R.id.f_setting_popup_v_login_facebook:
                    loginType = Manager_User.SIGNIN_TYPE.FACEBOOK;
                    break;
                case R.id.f_setting_popup_v_login_twitter:
                    loginType = Manager_User.SIGNIN_TYPE.TWITTER;
                    break;
            }

            // 선택된 타입의 형식으로 로그인 진행
            userManager.signinWithSNS(loginType, activity, mDialogManager, signInCallback);
        }
        else
        {
            stopProgress();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        setRoot(R.layout.fragment_setting_popup, inflater, container, savedInstanceState);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initLayout()
    {
        settingTitleBar();

        mDialogManager = new Manager_Dialog(getContext());
    }

    @Override
    protected void setLanguage()
    {
        mTvLoginDescription.setText(getString(R.string.now_7));
    }

    private void settingTitleBar() // 타이틀바 설정
    {
        // The only button set is on the right, and it finishes the activity, so the user can leave
        // the popup without signing in.
        mTitleBar.setTitleBarRightBtn(mRightTitleBar);
        // An empty title and a hidden bottom line leave the bar with no title text or divider.
        mTitleBar.setTitle("");
        mTitleBar.setVisibleBottomLine(View.GONE);
    }

    // 이벤트 설정
    Now_OnClickListener mRightTitleBar = new Now_OnClickListener() { // 커스텀 클릭 이벤트
        @Override
        public void onClick() {
            getBase_Activity().finish();
        }
    };
}
