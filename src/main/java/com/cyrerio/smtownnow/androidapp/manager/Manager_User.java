/*
 * Keeps the app's single signed-in user and drives sign-in through three routes: an in-app web
 * view or a stored MNS token for CYRERIO, and the Twitter and Facebook SDKs, whose tokens are
 * exchanged for a Firebase Auth session. Every route ends by posting the account's social id,
 * email and name to the app server with Manager_API.postSignin. The returned UserData goes to
 * setUser, which persists the account type and bearer token in Manager_Preference and tags the
 * OneSignal device. The type and state fields track each attempt: WAITING while it runs, SIGNIN
 * after server success, NONE after most failures. The Facebook callback manager and the MNS
 * callback are kept in fields and exposed by getters, because the flows that use them finish
 * outside this class.
 */
package com.cyrerio.smtownnow.androidapp.manager;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.TwitterAuthProvider;
import com.google.firebase.auth.UserInfo;
import com.onesignal.OneSignal;
import com.cyrerio.smmlib.android.SMM_Tool_App;
import com.cyrerio.smmlib.core.SMMLog;
import com.cyrerio.smtownnow.androidapp.activity.Base_Activity;
import com.cyrerio.smtownnow.androidapp.activity.Splash_Activity;
import com.cyrerio.smtownnow.androidapp.activity.Sub_Activity;
import com.cyrerio.smtownnow.androidapp.fragment.MnsWebViewFragment;
import com.cyrerio.smtownnow.androidapp.lib.API;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.listener.API_Callback;
import com.cyrerio.smtownnow.androidapp.listener.MnsSigninCallback;
import com.cyrerio.smtownnow.androidapp.listener.OAuthCallback;
import com.cyrerio.smtownnow.androidapp.listener.SigninCallback;
import com.cyrerio.smtownnow.androidapp.model.EnumContainer;
import com.cyrerio.smtownnow.androidapp.model.EventModelContainer;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class Manager_User
{
    /**
     * Logs at error level through SMMLog, prefixed with the runtime class's simple name so every
     * line from this manager is easy to pick out.
     */
    protected void log(String sLog) { SMMLog.e(this.getClass().getSimpleName() + "] " + sLog); }

    /**
     * Created on the first getInstance call and reused after that, so every caller shares the same
     * user, sign-in state, Firebase handle and SDK clients.
     */
    private static Manager_User instance = null;

    public static Manager_User getInstance()
    {
        if ( instance == null )
        {
            instance = new Manager_User();
        }

        return instance;
    }

    // MEMBER
    private ModelContainer.UserData mUser = null;

    /**
     * Both fields start at NONE and normally change together through setUserState, so type and
     * state describe the same attempt.
     */
    private SIGNIN_TYPE     mSigninType     = SIGNIN_TYPE.NONE;
    private SIGNIN_STATE    mSigninState    = SIGNIN_STATE.NONE;

    /**
     * Fetched once when the singleton is built and used by every Firebase sign-in and sign-out in
     * this class.
     */
    private FirebaseAuth        mAuth = FirebaseAuth.getInstance();
    private TwitterAuthClient   mTwitterAuthClient = new TwitterAuthClient();
    /**
     * Stays null until signWithFacebook gets past the Firebase reuse check; each Facebook attempt
     * replaces it with a fresh manager.
     */
    private CallbackManager     mCallbackManager;

    /**
     * Set by signinWithCYRERIO just before the web view opens, and read back through
     * getMnsSigninCallback; nothing in this class invokes it.
     */
    private MnsSigninCallback mMnsSigninCallback;


    // CONSTRUCTOR
    private Manager_User()
    {

    }


    // ENUM
    public enum SIGNIN_TYPE
    {
        /**
         * Order matters: signin sends ordinal() to the server, and onProcessLogin maps account
         * types 1, 2 and 3 back to CYRERIO, FACEBOOK and TWITTER. checkAutoLogin and setUser(null)
         * also treat 0 as NONE, so reordering these constants changes the stored and transmitted
         * values.
         */
        NONE,
        CYRERIO,
        FACEBOOK,
        TWITTER
    }

    /**
     * WAITING is set at the start of each sign-in route, and SIGNIN only once the server answers
     * with the success code, except on the Firebase reuse path.
     */
    public enum SIGNIN_STATE
    {
        NONE,
        WAITING,
        SIGNIN
    }


    /**
     * Writes type and state together so no reader sees a new type paired with a stale state.
     */
    private void setUserState(final SIGNIN_TYPE signinType, final SIGNIN_STATE signinState)
    {
        mSigninType = signinType;
        mSigninState = signinState;
    }

    /**
     * Posts the account details to the server and starts the request. On a success code it stores
     * the user with setUser; on any other code it logs and toasts the code. In every case,
     * including a null result, it hands messageCode and result to callback, so callers must still
     * check the result themselves. Several callers call setUser again on success, so the
     * preferences and OneSignal tag are written twice.
     */
    private void signin( final SIGNIN_TYPE signinType,
                         String sSocialCode, String sAccountEmail, String sAccountName, API_Callback callback)
    {
        // postSignin takes email, social code, name and type ordinal in that order, which differs
        // from this method's own parameter order.
        API api = Manager_API.postSignin(sAccountEmail, sSocialCode, sAccountName, signinType.ordinal());
        api.setCallback(new API_Callback<ModelContainer.UserData>()
        {
            @Override
            public void onResult(int messageCode, ModelContainer.UserData result)
            {
                if(result != null)
                {

                    if (result.getCode() == EnumContainer.MessageCode.Success.getCode())
                    {
                        setUser(result);
                    }
                    else
                    {
                        log("ErrorCode:" + result.getCode());
                        SMM_Tool_App.toast(result.getCode() + " Error");
                    }
                }

                // Runs outside the null check, so a network failure still reaches the caller,
                // which then sees a null result.
                callback.onResult(messageCode, result);
            }
        });

        // Started only after the callback is attached, so the response always has a listener.
        api.start();
    }


    /**
     * Returns true when any provider linked to the Firebase user matches the requested type. Only
     * twitter.com and facebook.com are recognised, so CYRERIO or NONE always gives false. A null
     * user or provider id raises NullPointerException, which is caught and also gives false.
     */
    private boolean checkAssertTypeAndCurrentUser(FirebaseUser currentUser, final SIGNIN_TYPE _signinType)
    {
        boolean bStatus = false;
        try
        {
            for (UserInfo profile : currentUser.getProviderData())
            {
                if(profile.getProviderId().equals("twitter.com"))
                {
                    if(_signinType == SIGNIN_TYPE.TWITTER)
                        bStatus = true;
                }
                else if(profile.getProviderId().equals("facebook.com"))
                {
                    if(_signinType == SIGNIN_TYPE.FACEBOOK)
                        bStatus = true;
                }
            }
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
            return false;
        }

        return bStatus;
    }

    /**
     * When Firebase still holds a user linked to the requested provider, reuses that profile
     * instead of opening the SDK login again. Returns true as soon as the server sign-in has
     * started, so true means the outcome will arrive later through callback. False means there is
     * no matching Firebase user and the caller must run the full SDK flow.
     */
    private boolean checkSigninFirebase( final SIGNIN_TYPE signinType, final Manager_Dialog managerDialog, final SigninCallback callback)
    {
        if (mAuth.getCurrentUser() != null)
        {

            FirebaseUser currentUser = mAuth.getCurrentUser();

            if(!checkAssertTypeAndCurrentUser(currentUser, signinType))
                return false;

            // Types other than FACEBOOK and TWITTER cannot get here, because
            // checkAssertTypeAndCurrentUser already returned false for them.
            String sProviderId = "";
            if (signinType == SIGNIN_TYPE.FACEBOOK)
            {
                sProviderId = "facebook.com";
            }
            else if (signinType == SIGNIN_TYPE.TWITTER)
            {
                sProviderId = "twitter.com";
            }

            String sName = "", sEmail = "", sUid = "";
            // When several linked profiles match the provider id, the last one wins, because each
            // match overwrites the previous values.
            for (UserInfo profile : currentUser.getProviderData())
            {
                if (profile.getProviderId().equals(sProviderId))
                {
                    sName = profile.getDisplayName();
                    sEmail = profile.getEmail();
                    sUid = profile.getUid();
                }
            }

            // On success the user is stored and the state becomes SIGNIN before the first-login
            // dialog runs. Any failure resets type and state to NONE and reports failed, without
            // signing out of Firebase.
            signin( signinType, sUid, sEmail, sName, new API_Callback<ModelContainer.UserData>()
            {
                @Override
                public void onResult(int messageCode, ModelContainer.UserData result)
                {
                    if(result != null)
                    {
                        if (result.getCode() == EnumContainer.MessageCode.Success.getCode())
                        {
                            setUser(result);
                            setUserState(signinType, SIGNIN_STATE.SIGNIN);
                            checkUserFirstLogin(managerDialog, callback);
                        }
                        else
                        {
                            log("ErrorCode:" + result.getCode());
                            SMM_Tool_App.toast(result.getCode() + " Error");
                            setUserState(SIGNIN_TYPE.NONE, SIGNIN_STATE.NONE);
                            callback.failed();
                        }
                    }
                    else
                    {
                        setUserState(SIGNIN_TYPE.NONE, SIGNIN_STATE.NONE);
                        callback.failed();
                    }

                }
            });

            // Returned before the server replies. The callers set SIGNIN at once, and the async
            // callback may later reset it to NONE if the server refuses.
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Runs after every successful social or web-view sign-in. On the first login ever, it asks for
     * advertising consent, sends OneSignal tags advertisement and favorite set to "true" or
     * "false", and shows a confirmation message. callback.success runs only once the user
     * dismisses that message. A failure to send the tags still ends in success.
     */
    private void checkUserFirstLogin(final Manager_Dialog managerDialog, final SigninCallback callback )
    {
        log("checkUserFirstLogin:FirstLogin");

        if ( Manager_Preference.NOW_FIRSTLOGIN.get() )
        {
            // Cleared before the dialog is shown, so the consent question is asked only once even
            // if the user leaves the app without answering.
            Manager_Preference.NOW_FIRSTLOGIN.set( false );

            managerDialog.showADinfo(new Manager_Dialog.OnClickEventWithCancel()
            {
                @Override public void onClickYes()
                {
                    JSONObject tags = new JSONObject();
                    try
                    {
                        tags.put("advertisement", "true");
                        tags.put("favorite", "true");

                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }

                    // The OneSignal result is posted through Tool_App's handler, so the dialog and
                    // the callback run there rather than on the thread OneSignal reports on.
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
                                    managerDialog.showAdAgreeMessage(new Manager_Dialog.OnClickEvent()
                                    {
                                        @Override
                                        public void onClick()
                                        {
                                            callback.success();
                                        }
                                    });
                                }
                            });

                        }

                        @Override
                        public void onFailure(OneSignal.SendTagsError error)
                        {
                            // Something went wrong: the sign-in itself is done
                            SMM_Tool_App.toast(error + " Error");
                            Tool_App.getHandler().post(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    callback.success();
                                }
                            });
                        }
                    });
                }

                @Override public void onClickNo()
                {
                    JSONObject tags = new JSONObject();
                    try
                    {

                        tags.put("advertisement", "false");
                        tags.put("favorite", "false");

                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }

                    // Same sequence as the yes branch, with both tags set to "false" and the deny
                    // message shown instead.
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
                                    managerDialog.showAdDenyMessage(new Manager_Dialog.OnClickEvent()
                                    {
                                        @Override
                                        public void onClick()
                                        {
                                            callback.success();
                                        }
                                    });
                                }
                            });

                        }

                        @Override
                        public void onFailure(OneSignal.SendTagsError error)
                        {
                            // Something went wrong: the sign-in itself is done
                            SMM_Tool_App.toast(error + " Error");
                            Tool_App.getHandler().post(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    callback.success();
                                }
                            });
                        }
                    });


                }
            });
        }
        else
        {
            // Users who have already logged in skip the dialog and succeed at once.
            callback.success();
        }
    }

    /**
     * Turns the Twitter session's token and secret into a Firebase credential and signs in to
     * Firebase. The listener is bound to baseActivity, so Tasks drops it if that activity stops
     * before completion, and then neither oAuthCallback method runs.
     */
    private void handleTwitterSession(Base_Activity baseActivity, TwitterSession session, final OAuthCallback oAuthCallback)
    {
        AuthCredential credential = TwitterAuthProvider.getCredential(
                session.getAuthToken().token,
                session.getAuthToken().secret);

        mAuth.signInWithCredential(credential).addOnCompleteListener(baseActivity, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task)
            {
                if (task.isSuccessful())
                {
                    oAuthCallback.success(task);
                }
                else
                {
                    oAuthCallback.failed(task);
                }
            }
        });
    }

    /**
     * Facebook counterpart of handleTwitterSession; a Facebook credential needs only the access
     * token string. The completion listener is scoped to baseActivity in the same way.
     */
    private void handleFacebookSession(Base_Activity baseActivity, AccessToken resultToken, final OAuthCallback oAuthCallback)
    {
        AuthCredential credential = FacebookAuthProvider.getCredential(resultToken.getToken());
        mAuth.signInWithCredential(credential).addOnCompleteListener(baseActivity, new OnCompleteListener<AuthResult>()
        {
            @Override
            public void onComplete(Task<AuthResult> task)
            {
                if (task.isSuccessful())
                {
                    oAuthCallback.success(task);
                }
                else
                {
                    oAuthCallback.failed(task);
                }
            }
        });
    }

    /**
     * Marks a CYRERIO attempt as WAITING. If an MNS access token is stored, it signs in with that
     * token. Otherwise it stores a callback and opens MnsWebViewFragment inside Sub_Activity, and
     * the login result arrives later through getMnsSigninCallback.
     */
    private void signinWithCYRERIO(final Base_Activity baseActivity, final Manager_Dialog mDialog, final SigninCallback callback)
    {
        setUserState(SIGNIN_TYPE.CYRERIO, SIGNIN_STATE.WAITING);

        // ProcessMnsLogin clears a rejected token and calls back into this method, which then
        // takes the web-view branch, so the recursion ends after one retry.
        if ( !Manager_Preference.NOW_MNS_ACCESS_TOKEN.get().equals( ""))
        {
            ProcessMnsLogin( baseActivity, mDialog, callback);
            return;
        }

        mMnsSigninCallback = new MnsSigninCallback()
        {
            @Override public void success( ModelContainer.MnsUser UserData )
            {

                // The MNS account id serves as the social code sent to the server.
                signin(SIGNIN_TYPE.CYRERIO, UserData.getAccountId(),
                        UserData.getAccountEmail(),
                        UserData.getAccountName(), new API_Callback<ModelContainer.UserData>()
                        {
                            @Override
                            public void onResult(int messageCode, ModelContainer.UserData result)
                            {
                                if(result != null)
                                {
                                    // onProcessLogin sets type and state from the account type the
                                    // server returns, then runs the first-login check.
                                    onProcessLogin(result, callback, mDialog);
                                }
                                else
                                {
                                    setUserState(SIGNIN_TYPE.NONE, SIGNIN_STATE.NONE);
                                    callback.failed();
                                }
                            }
                        });
            }

            @Override public void failed()
            {
                Tool_App.toast("Login Failed");
                setUserState(SIGNIN_TYPE.NONE, SIGNIN_STATE.NONE);
                callback.failed();
            }
        };

        baseActivity.startActivityWithFragment( Sub_Activity.class, new MnsWebViewFragment() );
    }

    /**
     * Marks a Twitter attempt as WAITING and first tries to reuse an existing Firebase Twitter
     * user. Otherwise it authorizes through the shared TwitterAuthClient and exchanges the session
     * for a Firebase sign-in. It then sends the twitter.com profile to the server and finishes in
     * onProcessLogin. Twitter or Firebase failures toast, reset the state and sign out of
     * Firebase.
     */
    private void signinWithTwitter(final Base_Activity baseActivity, final Manager_Dialog managerDialog, final SigninCallback callback)
    {
        setUserState(SIGNIN_TYPE.TWITTER, SIGNIN_STATE.WAITING);

        if(checkSigninFirebase(SIGNIN_TYPE.TWITTER, managerDialog, callback))
        {
            // Set while the server sign-in started by checkSigninFirebase is still pending.
            setUserState(SIGNIN_TYPE.TWITTER, SIGNIN_STATE.SIGNIN);
            return;
        }

        getTwitterAuthClient().authorize(baseActivity, new Callback<TwitterSession>()
        {
            @Override
            public void success(Result<TwitterSession> result)
            {
                handleTwitterSession( baseActivity, result.data, new OAuthCallback()
                {
                    @Override
                    public void success(final Task<AuthResult> task)
                    {
                        String sName = "", sEmail = "", sUid = "";
                        // Reads the provider data of the user Firebase just signed in. If no
                        // twitter.com profile is present, empty strings are sent.
                        for (UserInfo profile : task.getResult().getUser().getProviderData())
                        {
                            if (profile.getProviderId().equals("twitter.com"))
                            {
                                sName = profile.getDisplayName();
                                sEmail = profile.getEmail();
                                sUid = profile.getUid();
                            }
                        }

                        signin( SIGNIN_TYPE.TWITTER, sUid, sEmail, sName, new API_Callback<ModelContainer.UserData>()
                        {
                            @Override
                            public void onResult(int messageCode, ModelContainer.UserData result)
                            {
                                // Passed straight to onProcessLogin, which handles a null result
                                // by resetting the state and signing out of Firebase.
                                onProcessLogin(result, callback, managerDialog);
                            }
                        });
                    }

                    @Override
                    public void failed(Task<AuthResult> task)
                    {
                        Tool_App.toast("Login Failed");
                        setUserState(SIGNIN_TYPE.NONE, SIGNIN_STATE.NONE);

                        if(mAuth != null)
                            mAuth.signOut();

                        callback.failed();
                    }
                });
            }

            @Override
            public void failure(TwitterException exception)
            {
                Tool_App.toast("Login Failed");
                setUserState(SIGNIN_TYPE.NONE, SIGNIN_STATE.NONE);

                if(mAuth != null)
                    mAuth.signOut();

                callback.failed();
            }
        });
    }

    /**
     * Facebook counterpart of signinWithTwitter. It asks for public_profile and email read
     * permissions, and the result comes back through mCallbackManager. A fresh callback manager is
     * made for every attempt that gets past the Firebase reuse check.
     */
    private void signWithFacebook(final Base_Activity baseActivity, final Manager_Dialog managerDialog, final SigninCallback callback)
    {
        setUserState(SIGNIN_TYPE.FACEBOOK, SIGNIN_STATE.WAITING);

        if(checkSigninFirebase(SIGNIN_TYPE.FACEBOOK, managerDialog, callback))
        {
            setUserState(SIGNIN_TYPE.FACEBOOK, SIGNIN_STATE.SIGNIN);
            return;
        }

        mCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().logInWithReadPermissions( baseActivity, Arrays.asList("public_profile", "email"));

        // Registered after the login request is sent. The result arrives only later, once the
        // activity result reaches mCallbackManager.
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>()
        {
            @Override
            public void onSuccess(LoginResult result)
            {
                handleFacebookSession(baseActivity, result.getAccessToken(), new OAuthCallback()
                {
                    @Override
                    public void success(final Task<AuthResult> task)
                    {
                        String sName = "", sEmail = "", sUid = "";
                        // Keeps the facebook.com profile; its uid becomes the social code sent to
                        // the server.
                        for (UserInfo profile : task.getResult().getUser().getProviderData())
                        {
                            if (profile.getProviderId().equals("facebook.com"))
                            {
                                sName = profile.getDisplayName();
                                sEmail = profile.getEmail();
                                sUid = profile.getUid();
                            }
                        }

                        signin( SIGNIN_TYPE.FACEBOOK, sUid, sEmail, sName, new API_Callback<ModelContainer.UserData>()
                        {
                            @Override
                            public void onResult(int messageCode, ModelContainer.UserData result)
                            {
                                onProcessLogin(result, callback, managerDialog);
                            }
                        });
                    }

                    @Override
                    public void failed(Task<AuthResult> task)
                    {
                        Tool_App.toast("Login Failed");
                        log("login fail in result callback");
                        // getException is expected to be set here, because failed is called only
                        // when the task did not succeed.
                        log(task.getException().getMessage());
                        setUserState(SIGNIN_TYPE.NONE, SIGNIN_STATE.NONE);

                        if(mAuth != null)
                            mAuth.signOut();

                        callback.failed();
                    }
                });
            }

            @Override
            public void onCancel()
            {
                // Cancel and SDK errors only report failure to the caller; they do not sign out of
                // Firebase.
                callback.failed();
            }

            @Override
            public void onError(FacebookException error)
            {
                log("Failed:" + error);
                callback.failed();
            }
        });
    }

    /**
     * Finishes a sign-in once the server has replied. On the success code it maps the account type
     * to a sign-in type, stores the user and runs the first-login check; for example, type 2 gives
     * FACEBOOK and SIGNIN. Type 0 throws IllegalArgumentException, and types above 3 leave type
     * and state unchanged. A non-success code toasts and fails. A null result resets the state and
     * signs out of Firebase.
     */
    private void onProcessLogin(final ModelContainer.UserData result, final SigninCallback callback, Manager_Dialog managerDialog)
    {
        if (result != null)
        {
            if (result.getCode() == EnumContainer.MessageCode.Success.getCode())
            {
                final int nType = result.getUser().getAccountType();

                if(nType == 0)
                {
                    throw new IllegalArgumentException("Login Success but Type is not Illegal");
                }
                else if(nType == 1)
                {
                    setUserState(SIGNIN_TYPE.CYRERIO, SIGNIN_STATE.SIGNIN);
                }
                else if(nType == 2)
                {
                    setUserState(SIGNIN_TYPE.FACEBOOK, SIGNIN_STATE.SIGNIN);
                }
                else if(nType == 3)
                {
                    setUserState(SIGNIN_TYPE.TWITTER, SIGNIN_STATE.SIGNIN);
                }

                // Stored after the state is set, so setUser records the server's account type in
                // NOW_AUTO_LOGIN.
                setUser(result);

                checkUserFirstLogin(managerDialog, callback);
            }
            else
            {
                log("ErrorCode:" + result.getCode());
                SMM_Tool_App.toast(result.getCode() + " Error");
                callback.failed();
            }
        }
        else
        {
            setUserState(SIGNIN_TYPE.NONE, SIGNIN_STATE.NONE);

            if(mAuth != null)
                mAuth.signOut();

            callback.failed();
        }
    }

    private boolean checkAutoLogin()
    {
        // True when setUser last stored a non-zero account type, since setUser(null) writes 0,
        // which is NONE's ordinal.
        return Manager_Preference.NOW_AUTO_LOGIN.get() != SIGNIN_TYPE.NONE.ordinal();
    }


    // INTERFACE
    public void proceedAutoSignin()
    {
        // Refreshes the session through postRefresh without any user interaction. On success it
        // stores the user, sets the state from the account type and posts UserInfoRefresh(true) on
        // the default EventBus. On any failure it clears the bearer token and the user, so isLogin
        // turns false.
        API api = Manager_API.postRefresh();
        api.setCallback(new API_Callback<ModelContainer.UserData>()
        {
            @Override
            public void onResult(int messageCode, ModelContainer.UserData result)
            {
                if(result != null)
                {
                    if (result.getCode() == EnumContainer.MessageCode.Success.getCode())
                    {
                        // Stored before the type check, so an account type of 0 still leaves the
                        // user saved when the exception is thrown.
                        setUser(result);

                        final int nType = result.getUser().getAccountType();

                        if(nType == 0)
                        {
                            throw new IllegalArgumentException("Login Success but Type is not Illegal");
                        }
                        else if(nType == 1)
                        {
                            setUserState(SIGNIN_TYPE.CYRERIO, SIGNIN_STATE.SIGNIN);
                        }
                        else if(nType == 2)
                        {
                            setUserState(SIGNIN_TYPE.FACEBOOK, SIGNIN_STATE.SIGNIN);
                        }
                        else if(nType == 3)
                        {
                            setUserState(SIGNIN_TYPE.TWITTER, SIGNIN_STATE.SIGNIN);
                        }

                        EventBus.getDefault().post(new EventModelContainer.UserInfoRefresh(true));
                    }
                    else
                    {
                        log("ErrorCode:" + result.getCode());
                        // setUser(null) also blanks this preference, so the token ends up empty
                        // either way.
                        Manager_Preference.NOW_AUTHORIZETOKEN.set("");
                        Manager_User.getInstance().setUser(null);
                        setUserState(SIGNIN_TYPE.NONE, SIGNIN_STATE.NONE);
                    }
                }
                else
                {
                    Manager_Preference.NOW_AUTHORIZETOKEN.set("");
                    Manager_User.getInstance().setUser(null);
                    setUserState(SIGNIN_TYPE.NONE, SIGNIN_STATE.NONE);
                }
            }
        });

        api.start();
    }

    /**
     * Public entry point that dispatches on the requested type; NONE only shows a toast and never
     * calls callback.
     */
    public void signinWithSNS( final SIGNIN_TYPE signinType, final Base_Activity baseActivity, final Manager_Dialog managerDialog, final SigninCallback callback )
    {
        switch(signinType)
        {
            case CYRERIO:
                signinWithCYRERIO( baseActivity, managerDialog, callback );
                break;

            case FACEBOOK:
                signWithFacebook( baseActivity, managerDialog, callback );
                break;

            case TWITTER:
                signinWithTwitter( baseActivity, managerDialog, callback );
                break;

            case NONE:
                SMM_Tool_App.toast("NONE has no method to signin");
                break;
        }
    }

    /**
     * Exchanges the stored MNS access token for a profile, then signs in to the server with the
     * profile's number, email and name. On success it stores the user, sets CYRERIO and SIGNIN,
     * and calls success directly, without the first-login dialog the other routes run. callback
     * may be null, and every use checks for that.
     */
    public void ProcessMnsLogin(final Base_Activity baseActivity, final Manager_Dialog managerDialog, final SigninCallback callback )
    {
        API api = Manager_API.getMNSAuthorization( Manager_Preference.NOW_MNS_ACCESS_TOKEN.get() );
        api.setCallback(new API_Callback<ModelContainer.MnsProfileData>()
        {
            @Override
            public void onResult(int responseCode, final ModelContainer.MnsProfileData result)
            {
                if( result != null )
                {
                    if ( result.isResult() )
                    {
                        signin(SIGNIN_TYPE.CYRERIO,
                                result.getData().getNo(),
                                result.getData().getEmail(),
                                result.getData().getName(),
                                new API_Callback<ModelContainer.UserData>()
                        {
                            @Override
                            public void onResult(int messageCode, ModelContainer.UserData result)
                            {
                                // Progress stops before the result is inspected, so the indicator
                                // ends on success, error and null alike.
                                if (baseActivity != null)
                                    baseActivity.stopProgress();

                                if (result != null)
                                {
                                    if (result.getCode() == EnumContainer.MessageCode.Success.getCode())
                                    {
                                        setUser(result);
                                        setUserState(SIGNIN_TYPE.CYRERIO, SIGNIN_STATE.SIGNIN);

                                        if(callback != null)
                                            callback.success();
                                    }
                                    else
                                    {
                                        if(callback != null)
                                            callback.failed();

                                        log("ErrorCode:" + result.getCode());
                                        SMM_Tool_App.toast(result.getCode() + " Error");
                                        setUserState(SIGNIN_TYPE.NONE, SIGNIN_STATE.NONE);
                                    }
                                }
                                else
                                {
                                    if(callback != null)
                                        callback.failed();

                                    setUserState(SIGNIN_TYPE.NONE, SIGNIN_STATE.NONE);
                                }
                            }
                        });
                    }
                    else
                    {
                        // Stored MNS token rejected: clear it and start a fresh CYRERIO sign-in
                        log("ErrorCode:" + result.getCode());
                        // With the token cleared, signinWithCYRERIO takes the web-view path. With
                        // a null callback no retry starts and the attempt simply ends.
                        Manager_Preference.NOW_MNS_ACCESS_TOKEN.set( "" );
                        if (callback != null) signinWithCYRERIO( baseActivity, managerDialog, callback );
                    }
                }
                else
                {
                    // A null profile is treated as a network error: progress stops, the state
                    // resets and the caller is told it failed.
                    if (baseActivity != null)
                        baseActivity.stopProgress();

                    log(responseCode  + " Network Error!!");
                    setUserState(SIGNIN_TYPE.NONE, SIGNIN_STATE.NONE);

                    if(callback != null)
                        callback.failed();
                }
            }
        });

        api.start();
    }

    /**
     * Clears the stored user, OneSignal tag and preferences, then signs out of Firebase and
     * Facebook and forgets the MNS token and cookies. After that it removes all activities and
     * restarts at Splash_Activity. The new activity is started from the given one before that one
     * is finished, so it must still be usable.
     */
    public void signout(final Activity activity)
    {
        setUser(null);

        if(mAuth != null)
            mAuth.signOut();

        LoginManager.getInstance().logOut();
        setUserState(SIGNIN_TYPE.NONE, SIGNIN_STATE.NONE);
        Manager_Preference.NOW_MNS_ACCESS_TOKEN.set("");

        Tool_App.clearCookies( activity );

        Tool_App.removeAllActivity(activity);
        activity.startActivity(new Intent(activity, Splash_Activity.class));
        activity.finish();
    }

    public boolean isLogin()
    {
        // Needs both the wrapper and its inner user, because a UserData without a user counts as
        // signed out.
        return (mUser != null) && (mUser.getUser() != null);
    }


    // GETTER - SETTER
    public ModelContainer.UserData getUserData()
    {
        // May return null after showing a toast; the catch turns any exception raised while
        // toasting into a null return.
        try
        {
            if(mUser == null)
                SMM_Tool_App.toast("User instance is null object. need login");

            return mUser;

        } catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A non-null user persists its account type for checkAutoLogin, stores the access token with a
     * "Bearer " prefix and tags the OneSignal device with the user id. For example, a TWITTER
     * account stores 3 in NOW_AUTO_LOGIN. Null reverses all three, writing 0, an empty token and
     * deleting the tag, and it does not touch the sign-in type or state.
     */
    public void setUser(final ModelContainer.UserData userData)
    {
        this.mUser = userData;

        if(this.mUser != null)
        {
            Manager_Preference.NOW_AUTO_LOGIN.set(userData.getUser().getAccountType());
            Manager_Preference.NOW_AUTHORIZETOKEN.set( "Bearer " + userData.getUserTokenState().getAccess_token());
            OneSignal.sendTag("userId", "" + userData.getUser().getUserId());
        }
        else
        {
            Manager_Preference.NOW_AUTO_LOGIN.set(0);
            Manager_Preference.NOW_AUTHORIZETOKEN.set( "");
            OneSignal.deleteTag( "userId" );
        }
    }

    /**
     * Sets only the type; the state is left as it was, unlike setUserState.
     */
    public void setSigninType(SIGNIN_TYPE mSigninType)
    {
        this.mSigninType = mSigninType;
    }

    public SIGNIN_TYPE getSigninType()
    {
        return mSigninType;
    }

    public void setSigninState(SIGNIN_STATE mSigninState)
    {
        this.mSigninState = mSigninState;
    }

    public SIGNIN_STATE getSigninState()
    {
        return mSigninState;
    }

    /**
     * Made once with the manager and reused by every Twitter attempt.
     */
    public TwitterAuthClient getTwitterAuthClient()
    {
        return mTwitterAuthClient;
    }

    /**
     * Null until a Facebook login has been requested through signWithFacebook.
     */
    public CallbackManager getCallbackManager()
    {
        return mCallbackManager;
    }

    /**
     * Null until signinWithCYRERIO opens the web view; it then holds the callback of the most
     * recent attempt.
     */
    public MnsSigninCallback getMnsSigninCallback()
    {
        return mMnsSigninCallback;
    }
}
