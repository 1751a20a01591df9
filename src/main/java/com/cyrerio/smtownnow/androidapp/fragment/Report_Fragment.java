/*
 * Report screen where the user picks a reason from a radio group, typing free text only for the
 * etc reason, and submits a comment report for the id given to setData. A progress indicator
 * covers the request. Success and the report-limit code each show a dialog whose button closes the
 * host activity, while other codes and a missing response only show a toast.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.cyrerio.smmlib.android.SMM_Tool_App;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.lib.API;
import com.cyrerio.smtownnow.androidapp.listener.API_Callback;
import com.cyrerio.smtownnow.androidapp.listener.Now_OnClickListener;
import com.cyrerio.smtownnow.androidapp.manager.Manager_API;
import com.cyrerio.smtownnow.androidapp.manager.Manager_Dialog;
import com.cyrerio.smtownnow.androidapp.model.EnumContainer;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;
import com.cyrerio.smtownnow.androidapp.view.specific.V_TitleBar;

public class Report_Fragment extends Base_Fragment
{
    int aReportId; // 신고 대상

    Manager_Dialog mDialogManager;

    V_TitleBar mTitleBar;
    RadioGroup mRgType; // 신고 사유 (순서 = type)
    EditText mEtEtc; // 기타 사유

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        setRoot(R.layout.fragment_report, inflater, container, savedInstanceState);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initLayout()
    {
        mDialogManager = new Manager_Dialog(getContext());

        mTitleBar = mRoot.findViewById(R.id.f_report_v_titlebar);
        mRgType = mRoot.findViewById(R.id.f_report_rg_type);
        mEtEtc = mRoot.findViewById(R.id.f_report_et_etc);

        // The right title-bar button closes the host activity without sending anything.
        mTitleBar.setTitleBarRightBtn(mRightTitleBar);
        mTitleBar.setTitle("");
        mTitleBar.setVisibleBottomLine(View.GONE);

        mRoot.findViewById(R.id.f_report_tv_submit).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                OnClickSubmit();
            }
        });
    }

    @Override
    protected void setLanguage()
    {

    }

    /**
     * Call before submitting; until then aReportId keeps its default of 0.
     */
    public void setData(int aReportId)
    {
        this.aReportId = aReportId;
    }

    void OnClickSubmit()
    {
        int aCheckedId = mRgType.getCheckedRadioButtonId();
        // The type is the checked button's index among all the group's children plus one, so the
        // third child gives 3. With nothing checked the id is -1, findViewById returns null,
        // indexOfChild gives -1 and the type is 0.
        int aType = mRgType.indexOfChild(mRgType.findViewById(aCheckedId)) + 1;
        String aEtc = "";

        // Only the etc reason needs text; every other reason sends an empty string.
        if(aCheckedId == R.id.f_report_rb_etc)
        {
            aEtc = mEtEtc.getText().toString().trim();

            // Whitespace-only text counts as empty: a notice is shown, its button does nothing,
            // and no request is sent.
            if(aEtc.equals(""))
            {
                mDialogManager.showReportEtcEmpty(new Manager_Dialog.OnClickEvent()
                {
                    @Override
                    public void onClick()
                    {

                    }
                });
                return;
            }
        }

        sendReport(aEtc, aType);
    }

    //네트워크
    private void sendReport(String pEtc, int pType)
    {
        // Progress starts before the request and is stopped first in the callback, so it ends on
        // every outcome.
        startProgress();

        API tAPI = Manager_API.postCommentReport(pEtc, aReportId, pType);
        tAPI.setCallback(new API_Callback<ModelContainer.BaseMessageObject>()
        {
            @Override
            public void onResult(int pStatusCode, ModelContainer.BaseMessageObject pResult)
            {
                stopProgress();

                if(pResult != null)
                {
                    if(pResult.getCode() == EnumContainer.MessageCode.Success.getCode())
                    {
                        mDialogManager.showReportComplete(mFinish);
                    }
                    else if(pResult.getCode() == EnumContainer.MessageCode.ExceedReport.getCode())
                    {
                        mDialogManager.showReportExceed(mFinish);
                    }
                    else
                    {
                        log("ErrorCode:" + pResult.getCode());
                        // Any other code leaves the screen open with the user's entries intact.
                        SMM_Tool_App.toast(pResult.getCode() + " Error");
                    }
                }
                else
                {
                    SMM_Tool_App.toast(pStatusCode + " Network Error!!");
                }
            }
        });
        tAPI.start();
    }

    /**
     * Shared by both result dialogs; it closes the whole host activity, not just this fragment.
     */
    Manager_Dialog.OnClickEvent mFinish = new Manager_Dialog.OnClickEvent()
    {
        @Override
        public void onClick()
        {
            getBase_Activity().finish();
        }
    };

    Now_OnClickListener mRightTitleBar = new Now_OnClickListener()
    {
        @Override
        public void onClick()
        {
            getBase_Activity().finish();
        }
    };
}
