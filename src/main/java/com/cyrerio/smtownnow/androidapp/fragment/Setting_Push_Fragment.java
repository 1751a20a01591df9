/*
 * Push settings screen whose two switches mirror the OneSignal tags favorite and advertisement.
 * When the layout is set up it fetches the current tags and sets both switches, and each switch
 * tap opens a confirmation dialog whose answer writes the matching tag. The push switch changes as
 * soon as its tag is sent, whereas the ad switch and its agree or deny message wait for OneSignal
 * to report success. A third row, once confirmed, opens the favorite-artist list inside
 * Sub_Activity.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.NotificationManagerCompat;

import com.onesignal.OneSignal;
import com.cyrerio.smmlib.android.SMM_Tool_App;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.activity.Base_Activity;
import com.cyrerio.smtownnow.androidapp.activity.Sub_Activity;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.listener.Now_OnClickListener;
import com.cyrerio.smtownnow.androidapp.manager.Manager_Dialog;
import com.cyrerio.smtownnow.androidapp.view.specific.V_Switch;
import com.cyrerio.smtownnow.androidapp.view.specific.V_TitleBar;

import org.json.JSONException;
import org.json.JSONObject;

public class Setting_Push_Fragment extends Base_Fragment
{
    Manager_Dialog mDialogManager; // 다이얼로그 매니저

    V_TitleBar mTitleBar; // 타이틀바
    V_Switch mSwPush; // 푸쉬 수신 (tag favorite)
    V_Switch mSwAd; // 광고 수신 동의 (tag advertisement)

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        setRoot(R.layout.fragment_setting_push, inflater, container, savedInstanceState);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initLayout()
    {
        mDialogManager = new Manager_Dialog(getContext());

        mTitleBar = mRoot.findViewById(R.id.f_setting_push_v_titlebar);
        mSwPush = mRoot.findViewById(R.id.f_setting_push_sw_push);
        mSwAd = mRoot.findViewById(R.id.f_setting_push_sw_ad);

        // The left title-bar button closes the host activity.
        mTitleBar.setTitleBarLeftBtn(mLeftTitleBar);
        mTitleBar.setTitle(getString(R.string.now_48));

        mSwPush.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                OnClickPush();
            }
        });

        mSwAd.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                OnClickAd();
            }
        });

        mRoot.findViewById(R.id.f_setting_push_v_artist).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                OnClickArtist();
            }
        });

        // 현재 태그 값으로 스위치 표시
        OneSignal.getTags(new OneSignal.GetTagsHandler()
        {
            @Override
            public void tagsAvailable(final JSONObject tags)
            {
                // Switch updates are posted through Tool_App's handler instead of running inside
                // the SDK callback.
                Tool_App.getHandler().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Tag values are strings: only an exact "true" turns a switch on, and a
                        // missing tag or null tags leave it off, because optString returns an
                        // empty string for a missing key.
                        mSwPush.setState(tags != null && "true".equals(tags.optString("favorite")));
                        mSwAd.setState(tags != null && "true".equals(tags.optString("advertisement")));
                    }
                });
            }
        });
    }

    @Override
    protected void setLanguage()
    {

    }

    void OnClickPush() // 푸쉬 수신 여부
    {
        mDialogManager.showPushService(new Manager_Dialog.OnClickEventWithCancel()
        {
            @Override
            public void onClickYes()
            {
                // 안드로이드 설정에서 알림이 꺼져 있으면 켤 수 없음
                if(!NotificationManagerCompat.from(getContext()).areNotificationsEnabled())
                {
                    // The notice's button does nothing; the switch and the tag stay as they were.
                    mDialogManager.showNeedAlertSetting(new Manager_Dialog.OnClickEvent()
                    {
                        @Override
                        public void onClick()
                        {

                        }
                    });
                    return;
                }

                setPushTag(true);
            }

            @Override
            public void onClickNo()
            {
                // Declining turns push off whatever the system notification setting is.
                setPushTag(false);
            }
        });
    }

    private void setPushTag(boolean pIsOn)
    {
        // The tag is sent without a result callback, and the switch changes at once rather than
        // after the send.
        OneSignal.sendTag("favorite", String.valueOf(pIsOn));
        mSwPush.setState(pIsOn);
    }

    void OnClickAd() // 광고 수신 동의 / 거부 (날짜 표시)
    {
        // Both answers send a tag; yes records agreement and no records refusal.
        mDialogManager.showADinfo(new Manager_Dialog.OnClickEventWithCancel()
        {
            @Override
            public void onClickYes()
            {
                sendAdTag(true);
            }

            @Override
            public void onClickNo()
            {
                sendAdTag(false);
            }
        });
    }

    private void sendAdTag(final boolean pIsAgree)
    {
        // The object holds the one key with "true" or "false" as a string, which is what the
        // initial read compares against.
        JSONObject tags = new JSONObject();
        try
        {
            tags.put("advertisement", String.valueOf(pIsAgree));
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        OneSignal.sendTags(tags, new OneSignal.ChangeTagsUpdateHandler()
        {
            @Override
            public void onSuccess(JSONObject tags)
            {
                Tool_App.getHandler().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The switch changes here only after OneSignal accepts the tag.
                        mSwAd.setState(pIsAgree);

                        // A no-op listener shared by both messages; closing either message changes
                        // nothing else.
                        Manager_Dialog.OnClickEvent aNone = new Manager_Dialog.OnClickEvent()
                        {
                            @Override
                            public void onClick()
                            {

                            }
                        };

                        if(pIsAgree)
                            mDialogManager.showAdAgreeMessage(aNone);
                        else
                            mDialogManager.showAdDenyMessage(aNone);
                    }
                });
            }

            @Override
            public void onFailure(OneSignal.SendTagsError error)
            {
                // On failure the switch keeps its previous state and only a toast appears.
                SMM_Tool_App.toast(error + " Error");
            }
        });
    }

    void OnClickArtist() // 아티스트별 푸쉬 설정
    {
        mDialogManager.showPushArtistService(new Manager_Dialog.OnClickEventWithCancel()
        {
            // Yes casts the context to Base_Activity, so this fragment has to be hosted in one.
            @Override
            public void onClickYes()
            {
                ((Base_Activity)getContext()).startActivityWithFragment(Sub_Activity.class, new Setting_Favorite_Artist_List());
            }

            // No leaves the screen as it is.
            @Override
            public void onClickNo()
            {

            }
        });
    }

    Now_OnClickListener mLeftTitleBar = new Now_OnClickListener()
    {
        @Override
        public void onClick()
        {
            getBase_Activity().finish();
        }
    };
}
