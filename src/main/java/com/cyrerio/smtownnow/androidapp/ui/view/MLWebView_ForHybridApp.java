/*
 * Builds the WebView with JavaScript, DOM storage and a wide viewport, then installs a
 * WebViewClient and a FullScreenChromeClient subclass whose callbacks call the onML* hooks after
 * the base behaviour. Whether video is fullscreen is read from the chrome client's custom view;
 * mVideoCallback and mIsWindowFullscreen are recorded when that view is first shown and used when
 * it is left. destroy and goBack both go through leaveVideoFullscreen while a video is fullscreen.
 */
package com.cyrerio.smtownnow.androidapp.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrerio.smtownnow.androidapp.util.FullScreenChromeClient;

/**
 * 하이브리드 앱 페이지용 WebView: WebViewClient/WebChromeClient의 호출을 onML* 메서드로 넘겨준다.<br>
 * setFullscreenAble() 이후에는 동영상이 activity 위에 전체화면으로 뜨고, goBack()으로 전체화면을 빠져나온다.
 */
public class MLWebView_ForHybridApp extends MLCommonView<MLWebView_ForHybridApp.WebView_ForHybridApp> {

	/**
	 * Kept because isVideoFullscreen and leaveVideoFullscreen read its custom view; it stays null
	 * until the constructor assigns it, which is why isVideoFullscreen checks for null.
	 */
	private FullScreenChromeClient mChromeClient;
	/**
	 * Recorded on the first show only and cleared in leaveVideoFullscreen before it is called.
	 */
	private WebChromeClient.CustomViewCallback mVideoCallback;
	private boolean mIsFullscreenAble = false;
	/**
	 * Whether the window already had FLAG_FULLSCREEN before the video went fullscreen, so that
	 * onHideCustomView can put the flag back.
	 */
	private boolean mIsWindowFullscreen = false;
	/**
	 * Once set, destroy returns at once, so the WebView is never detached and destroyed twice.
	 */
	private boolean mIsDestroyed = false;

	private static void log(String pLog){ JMLog.d("MLWebView_ForHybridApp] " + pLog); }

	public MLWebView_ForHybridApp(MLContent pMLContent) {
		super(pMLContent);
		setView(new WebView_ForHybridApp(getMLActivity()));

		WebSettings lSettings = getView().getSettings();
		lSettings.setJavaScriptEnabled(true);
		lSettings.setDomStorageEnabled(true);
		lSettings.setUseWideViewPort(true);
		lSettings.setLoadWithOverviewMode(true);

		getView().setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView pView, String pUrl) {
				// By default the hook returns false, which lets the WebView load the URL itself.
				return onMLShouldOverrideUrlLoading(pView, pUrl);
			}
			@Override
			public void onPageStarted(WebView pView, String pUrl, Bitmap pFavicon) {
				super.onPageStarted(pView, pUrl, pFavicon);
				onMLPageStarted(pView, pUrl, pFavicon);
			}
			@Override
			public void onLoadResource(WebView pView, String pUrl) {
				super.onLoadResource(pView, pUrl);
				onMLLoadResource(pView, pUrl);
			}
		});

		mChromeClient = new FullScreenChromeClient(getMLActivity()) {
			@Override
			public void onProgressChanged(WebView pView, int pProgress) {
				super.onProgressChanged(pView, pProgress);
				onMLProgressChanged(pView, pProgress);
			}
			@Override
			public void onShowCustomView(View pView, CustomViewCallback pCallback) {
				// While fullscreen isn't allowed, the page is told at once that the custom view is
				// hidden, so the video stays inline.
				if(mIsFullscreenAble == false) { pCallback.onCustomViewHidden(); return; }
				// A repeated show while a view is already up must not overwrite the saved callback
				// and window flag, hence this check.
				boolean lWasFullscreen = getCustomView() != null;
				// The flags are read before super.onShowCustomView runs, so they are the ones in
				// place before the video went fullscreen.
				int lFlags = getMLActivity().getWindow().getAttributes().flags;
				super.onShowCustomView(pView, pCallback);
				if(lWasFullscreen == false) {
					mVideoCallback = pCallback;
					mIsWindowFullscreen = (lFlags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
					log("video fullscreen");
				}
			}
			@Override
			public void onHideCustomView() {
				// Returns when no custom view is showing, so a second hide does nothing.
				if(getCustomView() == null) return;
				super.onHideCustomView();
				// the screen's own fullscreen window stays after the video leaves
				if(mIsWindowFullscreen) { getMLActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); }
				log("video fullscreen left");
			}
		};
		getView().setWebChromeClient(mChromeClient);
	}

	/* **************************************************************************************************** *
	 * ON ML : what a plain WebView does, until overridden
	 * **************************************************************************************************** */
	public void onMLLoadResource(WebView pView, String pUrl) { }
	public void onMLProgressChanged(WebView pView, int pProgress) { }
	public boolean onMLShouldOverrideUrlLoading(WebView pView, String pUrl) { return false; }
	public void onMLPageStarted(WebView pView, String pUrl, Bitmap pFavicon) { }

	/* **************************************************************************************************** *
	 * PUBLIC
	 * **************************************************************************************************** */
	public WebView_ForHybridApp getWebView() {
		return getView();
	}

	public void setFullscreenAble() {
		mIsFullscreenAble = true;
	}

	public boolean isFullScreen() {
		// True only while the chrome client holds a custom view.
		return getView().isVideoFullscreen();
	}

	public boolean isDestroyed() {
		return mIsDestroyed;
	}

	public void destroy() {
		if(mIsDestroyed) return;
		// Fullscreen is left first, so the page hears that its video left fullscreen before the
		// WebView is destroyed.
		if(isFullScreen()) leaveVideoFullscreen();
		mIsDestroyed = true;
		// The view is removed from its parent before WebView.destroy is called on it.
		if(getView().getParent() instanceof ViewGroup) {
			((ViewGroup) getView().getParent()).removeView(getView());
		}
		getView().destroy();
	}

	public void loadUrl(String pUrl) { getView().loadUrl(pUrl); }
	public void reload() { getView().reload(); }
	public boolean canGoBack() { return getView().canGoBack(); }
	public boolean canGoForward() { return getView().canGoForward(); }
	public void goForward() { getView().goForward(); }
	public String getUrl() { return getView().getUrl(); }

	/** 동영상이 전체화면이면 전체화면을 빠져나오고, 아니면 이전 페이지로 간다. */
	public void goBack() {
		if(isFullScreen()) {
			leaveVideoFullscreen();
		} else {
			getView().goBack();
		}
	}

	private void leaveVideoFullscreen() {
		// Only reached while isFullScreen is true, after a show that saved the callback; the field
		// is cleared before the hide so nothing is left pointing at it.
		WebChromeClient.CustomViewCallback lCallback = mVideoCallback;
		mVideoCallback = null;
		mChromeClient.onHideCustomView();
		lCallback.onCustomViewHidden(); // tells the page's video that it left fullscreen
	}

	/* **************************************************************************************************** *
	 * WEBVIEW
	 * **************************************************************************************************** */
	public class WebView_ForHybridApp extends WebView {
		public WebView_ForHybridApp(Context pContext) {
			super(pContext);
		}

		public boolean isVideoFullscreen() {
			return mChromeClient != null && mChromeClient.getCustomView() != null;
		}
	}
}
