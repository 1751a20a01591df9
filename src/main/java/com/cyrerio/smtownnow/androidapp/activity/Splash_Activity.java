/*
 * Launch screen that asks the server for a version check and routes on the answer. An
 * update-required code shows the update dialog and stops there. Success, any other code, or no
 * response all continue to Main_Activity, and on success the notice, terms, privacy and MNS URLs
 * from the response are stored in preferences first. Before leaving, a stored auto-login type
 * other than NONE starts automatic sign-in, and the launching intent's extras are copied onto the
 * Main_Activity intent.
 */
package com.cyrerio.smtownnow.androidapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.cyrerio.smmlib.android.SMM_Tool_App;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.lib.API;
import com.cyrerio.smtownnow.androidapp.listener.API_Callback;
import com.cyrerio.smtownnow.androidapp.manager.Manager_API;
import com.cyrerio.smtownnow.androidapp.manager.Manager_Dialog;
import com.cyrerio.smtownnow.androidapp.manager.Manager_Preference;
import com.cyrerio.smtownnow.androidapp.manager.Manager_User;
import com.cyrerio.smtownnow.androidapp.model.EnumContainer;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;

public class Splash_Activity extends Base_Activity
{
    @Override protected int getLayoutResourceId()
    { return R.layout.activity_splash; }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Base_Activity has already restarted the app
        if(isFinishing())
            return;

        checkVersion();
    }

    //region checkVersion..........................................................................
    private void checkVersion()
    {
        API tAPI = Manager_API.postVersionCheck();
        // The callback is attached before start() is called, the same order every request in these
        // screens uses.
        tAPI.setCallback(new API_Callback<ModelContainer.VersionData>()
        {
            @Override
            public void onResult(int pStatusCode, ModelContainer.VersionData pVersionData)
            {
                log("Result:" + pVersionData);

                // A null body means there is no usable response, so only the status code can be
                // shown.
                if(pVersionData != null)
                {
                    if(pVersionData.getCode() == EnumContainer.MessageCode.NeedUpdate.getCode())
                    {
                        showUpdate();
                        // Returning skips startMain, so the splash stays open until the user
                        // answers the update dialog.
                        return;
                    }
                    else if(pVersionData.getCode() == EnumContainer.MessageCode.Success.getCode())
                    {
                        // Preference.set() stores on its own thread
                        Manager_Preference.NOW_NOTICE.set(pVersionData.getNoticeUrl());
                        Manager_Preference.NOW_TERM.set(pVersionData.getTermUrl());
                        Manager_Preference.NOW_PRIVACY.set(pVersionData.getPrivacyUrl());
                        Manager_Preference.NOW_MNS_URL.set(pVersionData.getMnsUrl());
                    }
                    else
                    {
                        // An unknown code is reported but does not stop the app; control still
                        // falls through to startMain.
                        log("ErrorCode:" + pVersionData.getCode());
                        SMM_Tool_App.toast(pVersionData.getCode() + " Error");
                    }
                }
                else
                {
                    SMM_Tool_App.toast(pStatusCode + " Network Error!!");
                }

                // Reached on success, on any unhandled code and on a null response.
                startMain();
            }
        });
        tAPI.start();
    }

    private void showUpdate()
    {
        new Manager_Dialog(this).showUpdate(new Manager_Dialog.OnClickEventWithCancel()
        {
            @Override
            public void onClickYes()
            {
                Intent aIntent = new Intent(Intent.ACTION_VIEW);
                aIntent.setData(Uri.parse("market://details?id=" + getPackageName()));
                startActivity(aIntent);
                finish();
            }

            @Override
            public void onClickNo()
            {
                // Declining also just closes the splash, so the app does not go on to
                // Main_Activity.
                finish();
            }
        });
    }
    //endregion ===================================================================================

    //region startMain.............................................................................
    private void startMain()
    {
        // The stored value is compared with the ordinal of SIGNIN_TYPE.NONE, so it has to be saved
        // as an ordinal for this check to hold.
        if(Manager_Preference.NOW_AUTO_LOGIN.get() != Manager_User.SIGNIN_TYPE.NONE.ordinal())
            Manager_User.getInstance().proceedAutoSignin();

        // pushData, isAppInFocus, unCaught go on to Main_Activity
        Intent aIntent = new Intent(this, Main_Activity.class);
        aIntent.putExtras(getIntent());
        startActivity(aIntent);
        // Finishing removes the splash from the back stack, so Back from Main_Activity does not
        // return here.
        finish();
    }
    //endregion ===================================================================================
}
