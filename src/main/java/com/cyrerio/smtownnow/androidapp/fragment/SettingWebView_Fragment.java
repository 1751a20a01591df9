/*
 * Shows one web page inside a WebView, chosen by the URL passed to setURL, with a title bar and a
 * spinning progress wheel. initLayout picks the title by comparing the URL with three stored
 * preference URLs, appends query parameters (and, for a logged-in user, a user id and an
 * Authorization header), loads the page and then configures the WebView settings, cookies and
 * client. The client keeps navigation inside the view, drives the progress wheel from page start
 * and finish events, and cancels loads that hit a certificate error. Back presses walk the WebView
 * history before closing the activity, and the lifecycle methods pause, resume and destroy the
 * WebView and sync cookies on older API levels.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.listener.Now_OnClickListener;
import com.cyrerio.smtownnow.androidapp.manager.Manager_Preference;
import com.cyrerio.smtownnow.androidapp.manager.Manager_User;
import com.cyrerio.smtownnow.androidapp.view.specific.V_TitleBar;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SettingWebView_Fragment  extends Base_Fragment
{
    //================================================================================
    // VIEW (ACTION)
    @BindView(R.id.fragment_setting_webview_titlebar) V_TitleBar mTitle;

    @BindView(R.id.fragment_setting_webview_webview) WebView mWebView;

    @BindView(R.id.fragment_setting_webview_progress_wheel) ProgressWheel mProgress;

    //================================================================================
    private String aWebURL;

    //================================================================================

    Now_OnClickListener mLeftTitleBar = new Now_OnClickListener()
    {
        @Override
        public void onClick()
        {
            getBase_Activity().finish();
        }
    };

    //================================================================================

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState)
    {
        setRoot(R.layout.fragment_setting_webview, pInflater, pContainer, pSavedInstanceState);
        return super.onCreateView(pInflater, pContainer, pSavedInstanceState);
    }

    @Override
    protected void initLayout()
    {
        setTitleBar();

        mProgress.setBarColor(Color.parseColor("#f79fb8"));

        // Query parameters are appended to whatever the stored URL already contains.
        Uri.Builder builder = Uri.parse(aWebURL).buildUpon();
        builder.appendQueryParameter("system", "1"); //사용자가 보이는 노출 영역 구분값
        builder.appendQueryParameter("lc", Locale.getDefault().getLanguage()); //기기 언어 설정 값
        // Extra headers travel only with this first loadUrl call; pages reached later through the
        // client's loadUrl(url) are requested without them.
        Map<String, String> extraHeaders = new HashMap<>();
        // For a guest neither the user id nor the Authorization header is added, so the page
        // receives only the system and lc parameters.
        if(Manager_User.getInstance().isLogin() == true) {
            builder.appendQueryParameter("userId", Manager_User.getInstance().getUserData().getUser().getUserId()); //유저 아이디 값
            extraHeaders.put("Authorization", Manager_Preference.NOW_AUTHORIZETOKEN.get());
        }

        mWebView.loadUrl(builder.build().toString(), extraHeaders);
        // Settings, cookies and the WebViewClient are applied right after the load request is
        // issued.
        webviewloading();
    }

    @Override
    protected void setLanguage()
    {

    }

    //================================================================================
    private void setTitleBar()
    {
        // Title is chosen by exact string match against the notice, terms and privacy URLs held in
        // preferences; a URL matching none of them leaves the title bar's title untouched.
        if(aWebURL.equals(Manager_Preference.NOW_NOTICE.get()) == true)
        {
            mTitle.setTitle(getString(R.string.now_50));
        }
        else if(aWebURL.equals(Manager_Preference.NOW_TERM.get()) == true)
        {
            mTitle.setTitle(getString(R.string.now_51));
        }
        else if(aWebURL.equals(Manager_Preference.NOW_PRIVACY.get()) == true)
        {
            mTitle.setTitle(getString(R.string.now_52));
        }

        mTitle.setTitleBarLeftBtn(mLeftTitleBar);
    }

    /**
     * Applies the WebView settings, cookie rules and client callbacks; it relies on mWebView being
     * bound and on the fragment being attached, since it reads getActivity() and getContext().
     */
    protected void webviewloading()
    {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        webSettings.setAppCacheEnabled(false);
        // Pages are always fetched from the network rather than the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setUseWideViewPort(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        //3.0 이상일때 하드웨어 가속을 켠다.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }

        //5.0 이상일 때 HTTP&HTTPS 컨텐츠 허용, 3rd party 쿠키 허용
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }
        else
        {
            // On pre-Lollipop devices the sync manager must be created here, because onResume and
            // onPause call CookieSyncManager.getInstance, which throws if createInstance was never
            // called.
            CookieSyncManager.createInstance(getContext());
        }
        CookieManager.getInstance().setAcceptCookie(true);

        mWebView.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Loads every link in this same WebView and returns true so the system does not
                // hand the URL to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);
                // The null checks cover callbacks that arrive after the view fields have been
                // cleared; the spinning checks avoid restarting or stopping the wheel twice when
                // events repeat for redirects.
                if (mProgress != null && !mProgress.isSpinning())
                {
                    mProgress.spin();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                if (mProgress != null && mProgress.isSpinning())
                {
                    mProgress.stopSpinning();
                }
            }

            @Override
            public void onLoadResource(WebView view, String url)
            {
                super.onLoadResource(view, url);
                log("onLoadResource url:" + url);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Both buttons call handler.cancel(), so whichever the user picks, the load that
                // raised the certificate error is stopped; the dialog only informs.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(R.string.notification_error_ssl_cert_invalid);
                String okay = "OK";
                builder.setPositiveButton(okay, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        handler.cancel();
                    }
                });
                String cancel = "cancel";
                builder.setNegativeButton(cancel, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        handler.cancel();
                    }
                });
                final AlertDialog dialog1 = builder.create();
                dialog1.show();
            }
        });
    }

    @Override
    public boolean onBackPressed()
    {
        // Moves back through the WebView's own history first and closes the activity only when
        // there is no earlier page; it always returns true, so the press is reported as handled.
        if (mWebView.canGoBack())
        {
            mWebView.goBack();
        }
        else
        {
            getBase_Activity().finish();
        }
        return true;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Resumes the WebView's processing alongside the fragment, matching mWebView.onPause in
        // onPause.
        mWebView.onResume();

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        {
            CookieSyncManager.getInstance().startSync();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();

        mWebView.onPause();

        // Cookie syncing is started and stopped with the fragment only below Lollipop, mirroring
        // the createInstance call made in webviewloading.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        {
            CookieSyncManager.getInstance().stopSync();
        }
    }

    @Override
    public void onDestroy()
    {
        // The WebView is destroyed and the field nulled before super.onDestroy, and the null check
        // covers a field already cleared by the binding's unbind.
        if(mWebView != null)
        {
            mWebView.destroy();
            mWebView = null;
        }

        super.onDestroy();
    }

    public void setURL(String pURL)
    {
        aWebURL = pURL;
    }
}
