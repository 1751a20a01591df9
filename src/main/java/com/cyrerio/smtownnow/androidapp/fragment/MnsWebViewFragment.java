/*
 * Hosts a sign-in web page in a WebView and receives the result through a JavaScript bridge. The
 * page URL comes from Manager_Preference, with a system flag and the device language added. The
 * page calls now.handlerForApp with a JSON message, which is parsed and handled through
 * SMM_Tool_App.post. Action 8 stores the access token, reports success to Manager_User's sign-in
 * callback and finishes the activity. The title bar close button and the back key both report
 * failure to the same callback. The lifecycle methods forward resume and pause to the WebView and
 * release it on destroy.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.gson.Gson;
import com.cyrerio.smmlib.android.SMM_Tool_App;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.listener.Now_OnClickListener;
import com.cyrerio.smtownnow.androidapp.manager.Manager_Preference;
import com.cyrerio.smtownnow.androidapp.manager.Manager_User;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;
import com.cyrerio.smtownnow.androidapp.view.specific.V_TitleBar;

import java.util.Locale;

import lombok.Data;
import lombok.EqualsAndHashCode;

public class MnsWebViewFragment extends Base_Fragment
{
    @BindView(R.id.fragment_mns_webview_titlebar) V_TitleBar mTitle;
    @BindView(R.id.fragment_mns_webview) WebView mWebView;

    /**
     * Close button: reports sign-in failure first, then finishes the hosting activity.
     */
    Now_OnClickListener mRightTitleBar = new Now_OnClickListener()
    {
        @Override
        public void onClick()
        {
            Manager_User.getInstance().getMnsSigninCallback().failed();
            getBase_Activity().finish();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        setRoot(R.layout.fragment_mns_webview, inflater, container, savedInstanceState);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initLayout()
    {
        setTitleBar();

        // appendQueryParameter keeps any query already in the stored URL and encodes the values;
        // on an English device "system=1&lc=en" is appended.
        Uri.Builder tUriBuilder = Uri.parse(Manager_Preference.NOW_MNS_URL.get()).buildUpon();
        tUriBuilder.appendQueryParameter("system", "1");
        tUriBuilder.appendQueryParameter("lc", Locale.getDefault().getLanguage());

        mWebView.loadUrl(tUriBuilder.build().toString());

        webviewloading();
    }

    @Override
    protected void setLanguage()
    {

    }

    private void setTitleBar()
    {
        // Leaves the title text empty, hides the bottom divider and wires the close button.
        mTitle.setTitle("");
        mTitle.setVisibleBottomLine(View.GONE);
        mTitle.setTitleBarRightBtn(mRightTitleBar);
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void webviewloading()
    {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Overview mode together with the wide viewport scales the page so its width fits the
        // screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        if (Build.VERSION.SDK_INT >= 11) {
            // Turns on hardware acceleration for the whole activity window, not only the WebView.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21 on, HTTPS pages may load HTTP resources, and third-party cookies must be
            // enabled for each WebView separately.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        } else {
            // Before API 21, CookieSyncManager has to be created before cookies are used.
            CookieSyncManager.createInstance(getContext());
        }

        // Cookies are accepted on every API level.
        CookieManager.getInstance().setAcceptCookie(true);

        // Exposes a NowJavascriptClass instance to page scripts as window.now; only its
        // @JavascriptInterface methods can be called from the page.
        mWebView.addJavascriptInterface(new NowJavascriptClass(), "now");

        mWebView.setWebViewClient(new WebViewClient()
        {

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error)
            {
                // Inform the user about the certificate error; the load is not continued
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

                // The dialog is built with the fragment's context.
                builder.setMessage(R.string.notification_error_ssl_cert_invalid);

                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });

                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });

                final AlertDialog dialog = builder.create();

                dialog.show();

            }
        });
    }

    @Override
    public void onResume()
    {
        super.onResume();

        mWebView.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();

        mWebView.onPause();
    }

    @Override
    public void onDestroy() {
        if(mWebView!=null)
        {
            // The bridge is removed before destroy. The field is then nulled, and the null check
            // keeps a second onDestroy from touching the destroyed view.
            mWebView.removeJavascriptInterface("now");
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed()
    {
        // Each back press reports failure. The activity is not finished here, unlike the close
        // button, and false is returned to the caller.
        Manager_User.getInstance().getMnsSigninCallback().failed();
        return false;
    }

    /**
     * Lombok adds accessors and toString for the two fields; equals and hashCode compare only
     * these fields and skip Object's.
     */
    @EqualsAndHashCode(callSuper = false)
    @Data
    public class NowJavascriptClass
    {
        String                  mMessage;
        Gson                    mGson;

        /**
         * Bridge calls run on a WebView thread rather than the UI thread, so parsing and UI work
         * are handed to SMM_Tool_App.post.
         */
        @JavascriptInterface public void handlerForApp(String pMessage)
        {
            log("handlerForApp");

            // The runnable reads these fields when it runs, not when it is posted, so it sees
            // whatever message was stored last.
            mMessage = pMessage;
            mGson = new Gson();

            SMM_Tool_App.post(new Runnable()
            {
                @Override
                public void run()
                {
                    ModelContainer.BridgeData tBridgeData = mGson.fromJson(mMessage, ModelContainer.BridgeData.class);
                    log("bridge data action:" + tBridgeData.getAction());

                    // 0: error, 8: sign-in succeeded
                    switch (tBridgeData.getAction())
                    {
                        case 0:
                        {
                            SMM_Tool_App.toast("Network Error!!");
                            break;
                        }

                        case 8:
                        {
                            // The token is saved before the success callback fires, so preference
                            // reads made inside the callback already see it.
                            Manager_Preference.NOW_MNS_ACCESS_TOKEN.set(tBridgeData.getMessage().getMnsAccessToken());

                            Manager_User.getInstance().getMnsSigninCallback().success(
                                    new ModelContainer.MnsUser(
                                    tBridgeData.getMessage().getAccountId(),
                                    tBridgeData.getMessage().getAccountEmail(),
                                    tBridgeData.getMessage().getAccountName()
                            ));

                            // After a successful sign-in the activity closes itself; the failure
                            // path through the callback is not used here.
                            getBase_Activity().finish();
                            break;
                        }

                        // Any action other than 0 or 8 is ignored.
                        default:
                        {
                            break;
                        }
                    }
                }
            });

        }
    }
}
