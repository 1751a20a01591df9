/*
 * Tracks whether the user is signed in and keeps the OAuth tokens in Manager_Pref. checkSignedIn
 * and signOut start asynchronous Manager_NowAPI requests. Their result callbacks update the
 * in-memory sIsLogined flag and call Tool_App.doRefreshContents. setSignOut clears the flag and
 * all four token preferences, and getAccessToken empties the stored token once the current time
 * leaves its saved validity window.
 */
package com.cyrerio.smtownnow.androidapp.manager;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.smtownnow.androidapp.CPage;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.lib.MLDefaultActivity;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;

public class Manager_Login
{
    // ===========================================================
    // Static Methods
    // ===========================================================

    static void log(String pLog)
    {
        JMLog.d("Manager_Login] " + pLog);
    }

    // ===========================================================
    // Static Variable
    // ===========================================================

    private static boolean sIsLogined = false;


    public static boolean isLogined()
    {
        // Reflects only the last server check or sign-out in this process; it starts false and is
        // not read from preferences.
        return sIsLogined;
    }

    public static void checkSignedIn()
    {
        Manager_Login.checkSignedIn(false);
    }

    public static void checkSignedIn(final boolean pForce)
    {
        Manager_NowAPI.getCheckSignIn().setOnListener_Result(new Manager_NowAPI.OnNowAPIListener_Result<Manager_NowAPI.BooleanResult>()
        {
            @Override
            public void onResult(Manager_NowAPI.BooleanResult pResult)
            {
                log("checkSignedIn pResult:" + pResult);

                // A null result counts as a failed check: the state is left alone unless pForce is
                // set, in which case the user is signed out.
                if(pResult == null)
                {
                    if(pForce == true)
                    {
                        setSignOut();
                    }
                }
                else
                {
                    log("checkSignedIn pResult.result:" + pResult.result + " sIsLogined:" + sIsLogined);

                    // Without pForce, contents refresh only when the reported state differs from
                    // the cached one; with pForce they refresh even if nothing changed.
                    if(pForce == true || pResult.result != sIsLogined)
                    {
                        log("checkSignedIn login update");

                        sIsLogined = pResult.result;
                        Tool_App.doRefreshContents(-101);
                    }
                }
            }
        }).start();
    }

    public static void openSignIn(MLDefaultActivity pMLActivity)
    {
        pMLActivity.startContent(new CPage(getSignInUrl(), false, false, true), R.anim.slide_bottom_in, R.anim.stay);
    }

    public static String getSignInUrl()
    {
        return "https://app.example/m/account/signin?authorization_type=password_grant";
    }

    public static void signOut()
    {
        Manager_NowAPI.getSignOut().setOnListener_Result(new Manager_NowAPI.OnNowAPIListener_Result<Manager_NowAPI.BooleanResult>()
        {
            @Override
            public void onResult(Manager_NowAPI.BooleanResult pResult)
            {
                log("getSignOut pResult:" + pResult);

                if(pResult != null)
                {
                    log("getSignOut pResult.result:" + pResult.result);
                }
                // The local sign-out runs whatever the server answered, including a null result.
                setSignOut();
            }
        }).start();
    }

    protected static void setSignOut()
    {
        sIsLogined = false;

        Manager_Pref.COAuth_AccessToken.set("");
        Manager_Pref.COAuth_AccessToken_ExpiredIn.set(0L);
        Manager_Pref.COAuth_AccessToken_UpdateTime.set(0L);
        Manager_Pref.COAuth_RefreshToken.set("");

        Tool_App.doRefreshContents(-101);
    }

    public static boolean hasAccessToken()
    {
        // Goes through getAccessToken, so this check can clear an expired token as a side effect.
        return (Manager_Login.getAccessToken().length() > 0);
    }

    public static String getAccessToken()
    {
        // The token counts as valid only while UpdateTime <= now <= ExpiredIn; outside that
        // window, for example when the device clock is set earlier than the save time, the stored
        // token is emptied.
        if(JMDate.getCurrentTime() < Manager_Pref.COAuth_AccessToken_UpdateTime.get() || Manager_Pref.COAuth_AccessToken_ExpiredIn.get() < JMDate.getCurrentTime())
        {
            Manager_Pref.COAuth_AccessToken.set("");
        }

        return Manager_Pref.COAuth_AccessToken.get();
    }

    public static void setAccessToken(final String accessToken, final String refreshToken, final long expiredIn)
    {
        Manager_Pref.COAuth_AccessToken.set(accessToken);
        // expiredIn is scaled by 1000 and added to the current time. For example, 3600 saved at
        // time t stores expiry t+3,600,000 and start t-3,600,000, so getAccessToken accepts the
        // token from t-3,600,000 to t+3,600,000.
        Manager_Pref.COAuth_AccessToken_ExpiredIn.set(JMDate.getCurrentTime() + expiredIn * 1000L);
        Manager_Pref.COAuth_AccessToken_UpdateTime.set(JMDate.getCurrentTime() - expiredIn * 1000L);
        Manager_Pref.COAuth_RefreshToken.set(refreshToken);
    }
}
