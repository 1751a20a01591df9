/*
 * Shows the signed-in account: the user's name, an icon for the sign-in type, and a logout button
 * that asks for confirmation before Manager_User.signout runs. initLayout reads
 * Manager_User.getUserData() directly, so it expects a logged-in user whose data is present.
 * Setting_Fragment opens this screen only when isLogin() is true.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.listener.Now_OnClickListener;
import com.cyrerio.smtownnow.androidapp.manager.Manager_Dialog;
import com.cyrerio.smtownnow.androidapp.manager.Manager_User;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;
import com.cyrerio.smtownnow.androidapp.view.specific.V_TitleBar;

public class Setting_Manage_Account_Fragment extends Base_Fragment
{
    /**
     * Taken once, when the fragment is created; every login and user-data read below goes through
     * this singleton.
     */
    Manager_User userManager = Manager_User.getInstance(); // 로그인 정보 매니저
    Manager_Dialog dialogManager; // 다이얼로그 관리 매니저

    V_TitleBar mTitleBar; // 타이틀바

    TextView mTvName; // 회원 이름

    View mVBtnline; // 라인
    ImageView mIvLoginIcon; // 아이콘

    TextView mTvLogout; // 로그아웃 버튼

    /**
     * The login check runs again at tap time, so if the user has already signed out, the tap does
     * nothing. Only onClickYes calls signout; onClickNo is empty, so cancelling leaves the user
     * signed in.
     */
    void OnClickLogInLogOut() // 로그아웃 클릭
    {
        // 로그인 상태일 때만 동작
        if(userManager.isLogin())
        {   // 로그인 상태일 때 -> 로그아웃 확정창 알림
            dialogManager.showConfirmLogout(new Manager_Dialog.OnClickEventWithCancel() {
                @Override
                public void onClickYes() {
                    userManager.signout(getActivity());
                }

                @Override
                public void onClickNo() {

                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        setRoot(R.layout.fragment_setting_manage_account, inflater, container, savedInstanceState);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initLayout()
    {
        // dialogManager must exist before OnClickLogInLogOut can run, so it is created first.
        dialogManager = new Manager_Dialog(getContext());

        setTitleBar();

        mTvName.setText(userManager.getUserData().getUser().getName());

        mVBtnline.setBackground(Tool_App.getBorder(Color.parseColor("#e5e5e5"), 3));

        // 로그인 종류에 따라 아이콘 설정
        int loginType = userManager.getUserData().getUser().getAccountType();
        // The stored account type is an int compared with SIGNIN_TYPE ordinals, so reordering that
        // enum would change which icon each saved value gets. For example, a value equal to
        // FACEBOOK.ordinal() shows the Facebook icon. Any other value, including the ordinal of
        // NONE, throws IllegalArgumentException and stops the layout setup.
        if(Manager_User.SIGNIN_TYPE.CYRERIO.ordinal() == loginType)
        {
            mIvLoginIcon.setImageResource(R.drawable.img_sm_icon);
        }
        else if(Manager_User.SIGNIN_TYPE.FACEBOOK.ordinal() == loginType)
        {
            mIvLoginIcon.setImageResource(R.drawable.img_facebook_icon);
        }
        else if(Manager_User.SIGNIN_TYPE.TWITTER.ordinal() == loginType)
        {
            mIvLoginIcon.setImageResource(R.drawable.img_twitter_icon);
        }
        else
        {
            throw new java.lang.IllegalArgumentException("SNS type " + loginType + " is now support");
        }
    }

    @Override
    protected void setLanguage()
    {
        mTvLogout.setText(getString(R.string.now_54));
    }

    private void setTitleBar() // 타이틀바 세팅
    {
        // The left button finishes the hosting activity, leaving the account screen.
        mTitleBar.setTitleBarLeftBtn(mLeftTitleBar); // 좌측 버튼 이벤트
        mTitleBar.setTitle(getString(R.string.now_47)); // 타이틀
    }

    //아래부터 이벤트 관리
    Now_OnClickListener mLeftTitleBar = new Now_OnClickListener(){
        @Override
        public void onClick() {
            getBase_Activity().finish();
        }
    };


    // 객체 전달 관련
    public void setData(ModelContainer.UserData userData)
    {

    }
}
