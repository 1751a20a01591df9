/*
 * Shows a web page inside a modal screen, with a title bar, a header that slides in and out, a
 * back/forward/refresh/more footer and a progress bar. setURL (and optionally setShareURL) must be
 * called before initLayout, which builds the request URL and headers from the login state, loads
 * it and configures the WebView through webviewloading. Pages talk back through a JavaScript
 * object named "now", whose JSON messages open other screens, start sharing or start a sign-in.
 * After a successful sign-in or a refresh event, initLayout runs again with isRefresh set. The
 * next onPageFinished then restores the scroll offset saved in mScrollY.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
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
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.cyrerio.smmlib.android.SMM_Tool_App;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.activity.Base_Activity;
import com.cyrerio.smtownnow.androidapp.activity.Sub_Activity;
import com.cyrerio.smtownnow.androidapp.dialog.More_Dialog;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.listener.Now_OnClickListener;
import com.cyrerio.smtownnow.androidapp.listener.SigninCallback;
import com.cyrerio.smtownnow.androidapp.manager.Manager_Dialog;
import com.cyrerio.smtownnow.androidapp.manager.Manager_Preference;
import com.cyrerio.smtownnow.androidapp.manager.Manager_User;
import com.cyrerio.smtownnow.androidapp.model.EventModelContainer;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;
import com.cyrerio.smtownnow.androidapp.util.FullScreenChromeClient;
import com.cyrerio.smtownnow.androidapp.util.Share_Util;
import com.cyrerio.smtownnow.androidapp.view.custom.NestedScrollWebView;
import com.cyrerio.smtownnow.androidapp.view.custom.WebViewFooterView;
import com.cyrerio.smtownnow.androidapp.view.specific.V_TitleBar;
import com.wingsofts.byeburgernavigationview.ByeBurgerBehavior;
import com.wingsofts.byeburgernavigationview.OnVisibleChangeListener;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import lombok.Data;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WebViewFragment extends Base_Fragment {

    @BindView(R.id.fragment_webview_header)
    FrameLayout mHeader;
    @BindView(R.id.fragment_webview_webview)
    NestedScrollWebView mWebView;
    @BindView(R.id.fragment_webview_titlebar)
    V_TitleBar mTitle;
    @BindView(R.id.fragment_webview_footer)
    WebViewFooterView mFooter;
    @BindView(R.id.fragment_webview_progress_bar)
    ProgressBar mProgressBar;

    /**
     * Collapsing behaviour of mHeader; its show and hide callbacks move the WebView so the page
     * sits below the header only while the header is visible.
     */
    ByeBurgerBehavior mBehavior;

    private String aWebURL;
    private String aShareURL;

    /**
     * Scroll offset taken when the page asks for sign-in or settings; it is put back only by the
     * onPageFinished that follows a re-run of initLayout with isRefresh true.
     */
    int mScrollY;

    /**
     * Passed to the sign-in flow in Login; it is recreated on every initLayout call.
     */
    Manager_Dialog mDialogManager;

    /**
     * Set just before a re-run of initLayout and cleared in onPageFinished, so the scroll restore
     * happens on one page load only.
     */
    boolean isRefresh;

    /**
     * Compared with the bridge's snsType in a switch; they can be case labels only because they
     * are final and initialised with constants.
     */
    final int TYPE_FACEBOOK = 0;
    final int TYPE_TWITTER = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        setRoot(R.layout.fragment_webview, inflater, container, savedInstanceState);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Runs on first layout and again after sign-in or a refresh event. Each run re-applies the
     * title bar, behaviour listener, footer listeners and WebView settings, then requests the page
     * again. aWebURL must be set beforehand, because it is parsed here.
     */
    @Override
    protected void initLayout() {

        /***************************************************************************
         * SET TITLE BAR
         ***************************************************************************/

        setTitleBar();

        /***************************************************************************
         * SET HEADER / FOOTER BAR
         ***************************************************************************/
        mBehavior = ByeBurgerBehavior.from(mHeader);

        // setShow pushes the WebView down by Tool_App.getPx(210) and setHide returns it to 0, both
        // animated over 300 ms.
        mBehavior.setOnVisibleChangeListener(new OnVisibleChangeListener() {
            @Override
            public void setShow() {
                mWebView.animate().translationY(Tool_App.getPx(210))
                        .setDuration(300);
            }

            @Override
            public void setHide() {
                mWebView.animate().translationY(0).setDuration(300);

            }
        });

        mDialogManager = new Manager_Dialog(getContext());

        initializeFooterButton();
        reloadFooterIcon();

        /***************************************************************************
         * SET WEBVIEW
         ***************************************************************************/

        Uri.Builder uri = Uri.parse(aWebURL).buildUpon();
        // Parameters are added to a fresh builder on each run, so repeated runs do not stack
        // duplicates; for example, with an English default locale, lc becomes "en".
        uri.appendQueryParameter("system", "1");
        uri.appendQueryParameter("lc", Locale.getDefault().getLanguage());

        Map<String, String> header = new HashMap<>();

        // Only a signed-in user adds userId to the query and an Authorization header. The header
        // map goes with this first request only, not with later links followed inside the page.
        if (Manager_User.getInstance().isLogin()) {
            uri.appendQueryParameter("userId",
                    Manager_User.getInstance().getUserData().getUser().getUserId());
            header.put("Authorization", Manager_Preference.NOW_AUTHORIZETOKEN.get());
        }

        mWebView.loadUrl(uri.build().toString(), header);

        webviewloading();

        // Zero duration snaps the WebView to the header-shown offset at once, matching the
        // header's starting state.
        mWebView.animate().translationY(Tool_App.getPx(210))
                .setDuration(0);

        log("Url: " + aWebURL + " ShareUrl:" + aShareURL);
    }

    private void setTitleBar() {

        // The right button is wired to mRightTitleBar, which closes the modal.
        mTitle.setTitleBarRightBtn(mRightTitleBar);
        mTitle.setBackgroundColor(Color.parseColor("#ffffff"));

    }

    /**
     * Closes the modal when the title bar's right button is tapped.
     */

    Now_OnClickListener mRightTitleBar = new Now_OnClickListener() {
        @Override
        public void onClick() {
            getBase_Activity().finishModal();
        }
    };



    /**
     * aTitle must be non-null, since equals is called on it; the exact string "now" switches to
     * the branded title, and any other value is shown as the page title.
     */
    private void setTitleText(String aTitle) {

        if (aTitle.equals("now")) {
            mTitle.setNowTitle();
        } else {
            mTitle.setWebViewTitle(aTitle);
        }
    }

    private void initializeFooterButton() {
        WebViewFooterView.OnClickView mOnClick = new WebViewFooterView.OnClickView() {
            @Override
            public void OnClickLeft() {

                // The icons are refreshed right after going back so the arrows match the new
                // history state; onPageFinished refreshes them again once the page loads.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    reloadFooterIcon();
                }
            }

            @Override
            public void OnClickRight() {

                if (mWebView.canGoForward()) {
                    mWebView.goForward();
                    reloadFooterIcon();
                }
            }

            @Override
            public void OnClickRefresh() {
                // A plain reload leaves isRefresh false, so the scroll position is not restored
                // afterwards.
                mWebView.reload();
            }

            @Override
            public void OnClickMore() {
                More_Dialog mDialog = new More_Dialog(getContext());

                mDialog.setOnClickEventListener(new More_Dialog.OnClickView() {
                    @Override
                    public void OnClickCopyUrl() {
                        // A separate dialog manager is used only to show the copy confirmation,
                        // and its button callback does nothing.
                        Manager_Dialog dialog = new Manager_Dialog(getContext());

                        dialog.showCopyUrlComplete(new Manager_Dialog.OnClickEvent() {
                            @Override
                            public void onClick() {

                            }
                        });

                        ClipboardManager clipboard = (ClipboardManager) getContext()
                                .getSystemService(
                                Context.CLIPBOARD_SERVICE);

                        ClipData clip = null;

                        // The share URL wins when it has any non-blank text; for example, "  "
                        // trims to empty, so aWebURL is copied instead.
                        String web_address = aWebURL;

                        if (aShareURL != null && !aShareURL.trim().equals(""))
                            web_address = aShareURL;

                        clip = ClipData.newPlainText("label", web_address);

                        clipboard.setPrimaryClip(clip);
                    }

                    @Override
                    public void OnClickOpenIneternet() {

                        String web_address = aWebURL;

                        if (aShareURL != null && !aShareURL.trim().equals(""))
                            web_address = aShareURL;

                        Uri web = Uri.parse(web_address);
                        Intent intent = new Intent(Intent.ACTION_VIEW, web);
                        // When no app can handle the view intent, the tap does nothing.
                        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                            startActivity(Intent.createChooser(intent, "Choose Browser"));
                        }

                    }

                    @Override
                    public void OnClickShare() {

                        String web_address = aWebURL;

                        if (aShareURL != null && !aShareURL.trim().equals(""))
                            web_address = aShareURL;

                        // Sends the same chosen address (share URL, else page URL) as plain text
                        // through the system share chooser.
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Share URL");
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, web_address);
                        startActivity(Intent.createChooser(sharingIntent, "Share"));
                    }
                });

                mDialog.show();
            }
        };

        mFooter.setOnClickListener(mOnClick);
    }

    /**
     * Sets up settings, cookies, the JavaScript bridge and both clients on mWebView; initLayout
     * calls it on every run, so each run replaces the earlier clients.
     */
    protected void webviewloading() {

        WebSettings settings = mWebView.getSettings();
        // JavaScript must be on for the "now" bridge to be callable; LOAD_NO_CACHE makes each load
        // go to the network.
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setAppCacheEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);

        settings.setPluginState(WebSettings.PluginState.ON);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }

        // From Lollipop on, cookies are handled by CookieManager with third-party cookies allowed.
        // Earlier versions need CookieSyncManager.createInstance, and the getInstance calls in
        // onResume and onPause depend on it having run first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        } else {
            CookieSyncManager.createInstance(getContext());
        }

        CookieManager.getInstance().setAcceptCookie(true);

        // Pages call now.handlerForApp(json) through this object; onDestroy removes it by the same
        // name.
        mWebView.addJavascriptInterface(new NowJavascriptClass(), "now");

        mWebView.setWebChromeClient(new FullScreenChromeClient(getActivity()) {

            // Loads the tapped link's target in this same view, and returning false means no new
            // window is created.
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture,
                    Message resultMsg) {

                // Load the requested link in this webview instead of opening a new window
                view.loadUrl(view.getHitTestResult().getExtra());
                return false;
            }

            // progress runs from 0 to 100 and drives the bar directly; the null check covers
            // callbacks arriving without a bound bar.
            public void onProgressChanged(WebView view, int progress) {
                if (mProgressBar != null)
                    mProgressBar.setProgress(progress);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {

            // Returning true means the app handled the URL and the WebView will not load it
            // itself.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (view == null || url == null)
                    return false;

                if (url.contains("play.google.com")) {
                    String[] parts = url.split("details");
                    if (parts.length > 1) {
                        String uri = "market://details" + parts[1];
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(uri)));
                        return true;
                    }
                }

                // if the url starts with http/https, simply load it in this
                // webview without creating other application
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return true;
                }

                // else, this url is not http/https, it may be a scheme, try to open it with an intent
                Intent intent;

                // URI_INTENT_SCHEME parses both "intent:" URIs and other custom schemes; if the
                // URL cannot be parsed, false lets the WebView try it.
                try {
                    // handle both the scheme case and the intent case
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                } catch (URISyntaxException ex) {
                    // the url is not a uri, it may be some format string, do
                    // nothing
                    return false;
                }
                // The browsable category and the cleared component and selector mean only
                // browsable activities matching the URI can open it, not an explicit component
                // named in the URI. The modal closes after the hand-off. If no activity is found,
                // the error is swallowed and true still stops the WebView from loading the URL.
                try {
                    // start the activity by the intent
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                        intent.setSelector(null);
                    }
                    view.getContext().startActivity(intent);

                    getBase_Activity().finishModal();
                } catch (ActivityNotFoundException e) {
                    // no activity can open the intent, do nothing if there is no default
                    // activity set for it
                }
                return true;

            }

            // Shows a placeholder title and the progress bar while a page loads.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);

                if (mProgressBar != null) {
                    setTitleText("Loading...");
                    mProgressBar.setVisibility(View.VISIBLE);
                }

            }

            // Hides the bar, shows the real title and refreshes the footer arrows, then calls
            // stopProgress to end the wait started by a bridge sign-in request.
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                    setTitleText(mWebView.getTitle());
                    reloadFooterIcon();
                }
                stopProgress();

                // After a re-run of initLayout, this shows the header and scrolls back to the
                // saved offset, then clears the flag so later loads keep their own position.
                if (isRefresh) {
                    mBehavior.show();
                    mWebView.setScrollY(mScrollY);
                    isRefresh = false;
                }

            }

            // Logs each resource URL the page requests.
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);

                log("onLoadResource url:" + url);
            }

            // Both dialog buttons call handler.cancel, so the page load stops whichever button is
            // tapped.
            @Override
            public void onReceivedSslError(WebView vieww, final SslErrorHandler handler,
                    SslError error) {

                AlertDialog.Builder b = new AlertDialog.Builder(getContext());
                b.setMessage(R.string.notification_error_ssl_cert_invalid);
                b.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });

                b.setNegativeButton("cancel", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });

                AlertDialog alertDialog = b.create();
                alertDialog.show();
            }
        });
    }

    private boolean isTrustedPage() {
        if (mWebView == null || aWebURL == null)
            return false;
        String current = mWebView.getUrl();
        if (current == null)
            return false;
        String host = Uri.parse(aWebURL).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(current).getHost());
    }

    /**
     * Enables the footer arrows from the WebView's history, so it needs mWebView to still exist.
     */
    private void reloadFooterIcon() {
        boolean canBack = mWebView.canGoBack();
        boolean canForward = mWebView.canGoForward();

        mFooter.reloadButtonIcon(canBack, canForward);
    }

    /**
     * Walks back through the page history first and closes the modal only when there is none; it
     * always returns true, so the event is always consumed.
     */
    @Override
    public boolean onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            reloadFooterIcon();
        } else {
            getBase_Activity().finishModal();
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resumes and pauses the WebView's timers with the fragment; before Lollipop, cookie
        // syncing follows the same cycle.
        mWebView.onResume();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().startSync();
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        mWebView.onPause();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().stopSync();
        }
    }

    @Override
    public void onDestroy() {
        // Removes the bridge before destroying the view. Setting mWebView to null makes
        // isTrustedPage return false for any bridge callback that is still queued.
        if (mWebView != null) {
            mWebView.removeJavascriptInterface("now");
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();

    }

    @Override
    protected void setLanguage() {

    }

    /**
     * Must be called before the fragment lays out, since initLayout builds the request from this
     * value.
     */
    public void setURL(String aWebURL) {
        this.aWebURL = aWebURL;
    }

    /**
     * An optional address used instead of aWebURL for copy, open and share when it is not blank.
     */
    public void setShareURL(String aShareURL) {
        this.aShareURL = aShareURL;
    }

    /**
     * Maps the page's sign-in code as follows: 1 to CYRERIO, 2 to FACEBOOK, 3 to TWITTER, and
     * anything else to NONE. On success it posts a user-info refresh and re-runs initLayout so the
     * new request carries userId and Authorization. On failure it shows a toast and ends the
     * progress wait.
     */
    public void Login(int aSignType) {
        SigninCallback onCallback = new SigninCallback() {
            @Override
            public void success() {
                EventBus.getDefault().post(new EventModelContainer.UserInfoRefresh(true));

                isRefresh = true;

                initLayout();
            }

            @Override
            public void failed() {
                Tool_App.toast("Login Failed");

                stopProgress();
            }
        };

        Manager_User.SIGNIN_TYPE signType = Manager_User.SIGNIN_TYPE.NONE;

        switch (aSignType) {
            case 1:
                signType = Manager_User.SIGNIN_TYPE.CYRERIO;
                break;

            case 2:
                signType = Manager_User.SIGNIN_TYPE.FACEBOOK;
                break;

            case 3:
                signType = Manager_User.SIGNIN_TYPE.TWITTER;
                break;
        }

        Manager_User.getInstance().signinWithSNS(
                signType,
                getBase_Activity(),
                mDialogManager,
                onCallback);
    }

    /**
     * Re-runs initLayout with scroll restore, the same path a successful sign-in takes, but only
     * when the event's refresh flag is set.
     */
    @Subscribe
    public void onEventRefresh(EventModelContainer.WebViewRefresh aData) {
        if (aData.isRefresh()) {
            isRefresh = true;

            initLayout();
        }
    }

    @Data
    public class NowJavascriptClass {

        String mMessage;
        Gson mGson;

        /**
         * WebView calls this on a thread other than the UI thread, so all parsing and screen
         * changes are deferred to the Runnable given to SMM_Tool_App.post.
         */
        @JavascriptInterface
        @SuppressWarnings("Unused")
        public void handlerForApp(final String aMessage) {

            log("handlerForApp mMessage:" + aMessage);

            mMessage = aMessage;

            mGson = new Gson();

            SMM_Tool_App.post(new Runnable() {
                @Override
                public void run() {
                    // Messages are ignored unless the current page is on the same host as aWebURL.
                    if (!isTrustedPage())
                        return;

                    // Parses the stored JSON into BridgeData. Action codes are handled as follows:
                    // 0 shows a network error, 1 opens settings, 2 starts sign-in, 3 opens the
                    // favourites detail, 4 opens a report, 6 opens a search and 7 shares; any
                    // other code does nothing.
                    ModelContainer.BridgeData data = mGson.fromJson(mMessage,
                            ModelContainer.BridgeData.class);

                    log("bridge data:" + data);

                    switch (data.getAction()) {

                        case 3:
                            DetailAddFavoriteArtistFragment fg = new DetailAddFavoriteArtistFragment();
                            fg.setData(data.getMessage().getDetailInfoId());

                            ((Base_Activity) getContext()).startActivityWithFragment(Sub_Activity.class, fg);
                            break;

                        case 7:
                            // Only the two known snsType values start a share; any other value is
                            // ignored.
                            switch (data.getMessage().getSnsType()) {
                                case TYPE_FACEBOOK:
                                    Share_Util.facebook_share(getContext(),
                                            data.getMessage().getShareUrl());
                                    break;

                                case TYPE_TWITTER:
                                    Share_Util.twitter_share(getContext(),
                                            data.getMessage().getShareUrl());
                                    break;
                            }
                            break;

                        case 2:
                            // The offset is saved before sign-in so the page can scroll back to it
                            // after initLayout reloads it.
                            mScrollY = mWebView.getScrollY();

                            startProgress();

                            Login(data.getMessage().getSignType());
                            break;

                        case 1:
                            // The offset is saved here too, but it is applied only if a
                            // WebViewRefresh event later re-runs initLayout.
                            mScrollY = mWebView.getScrollY();

                            Setting_Popup_Fragment sp = new Setting_Popup_Fragment();

                            ((Base_Activity) getContext()).startActivityWithFragment(Sub_Activity.class, sp);
                            break;

                        case 4:
                            Report_Fragment rf = new Report_Fragment();
                            rf.setData(data.getMessage().getReportId());

                            ((Base_Activity) getContext()).startActivityWithFragment(Sub_Activity.class, rf);
                            break;

                        case 6:
                            Search_Fragment sf = new Search_Fragment();
                            sf.setData(data.getMessage().getSearchTag());

                            ((Base_Activity) getContext()).startActivityWithFragment(Sub_Activity.class, sf);
                            break;

                        case 0:
                            SMM_Tool_App.toast("Network Error!!");
                            break;
                    }
                }
            });
        }
    }
}
