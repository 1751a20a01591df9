/*
 * Shows a web page in a modal screen that slides up from the bottom, under a dark header with a
 * centered logo and a close button. The constructor only stores the URL. on0Create sets the open
 * and close animations, builds the header, configures the WebView and finally loads aUrl. Link
 * taps stay inside the same WebView, except links containing the Facebook redirect address, which
 * close the modal through back() instead.
 */
package com.cyrerio.smtownnow.androidapp;

import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obletra.android.scalablelayout.ScalableLayout;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.ui.view.MLFrameLayout;
import com.cyrerio.smtownnow.androidapp.ui.view.MLLinearLayout;
import com.cyrerio.smtownnow.androidapp.ui.view.MLLinearLayout.MLLinearLayout_Style;

public class CModal extends MLContent {
	private static void log(String pLog) { JMLog.e("CModal] " + pLog); }
	/**
	 * Loaded once, at the end of on0Create; changing it later does not reload the page.
	 */
	public String aUrl;
	public CModal(String pUrl) { log("Construct pUrl:" + pUrl); this.aUrl = pUrl; }
	
	@Override
	public void on0Create() {
		super.on0Create(); log("on0Create");
		// Opening slides this screen in from the bottom while the previous one stays put; closing
		// reverses that with slide_bottom_out.
		this.getMLActivity().setStartActivityAnimation(R.anim.slide_bottom_in, R.anim.stay);
		this.getMLActivity().setFinishActivityAnimation(R.anim.stay, R.anim.slide_bottom_out);
		
		MLLinearLayout lLL_Root = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Vertical);
		this.getRoot().addView(lLL_Root.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		MLFrameLayout lLL_Header = new MLFrameLayout(this.getMLContent());
		lLL_Header.getView().setBackgroundColor(Color.rgb(51, 51, 51));
		lLL_Root.addView(lLL_Header.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Tool_App.dp(42)));
		
			// The logo sits in a ScalableLayout with a 360 by 60 unit space, and this layout is
			// centered inside lLL_Title, which fills the header height.
			ScalableLayout lSL_Title = new ScalableLayout(this.getMLActivity(), 360, 60);
			lSL_Title.addNewImageView(R.drawable.modal_logo, 60, 20, 240, 20);
			LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			layout.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
			lSL_Title.setLayoutParams(layout);
			LinearLayout lLL_Title = new LinearLayout(this.getMLActivity());
			lLL_Title.addView(lSL_Title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			lLL_Title.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			lLL_Header.addView(lLL_Title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL));
			
			FrameLayout lFL_Close = new FrameLayout(this.getMLActivity());
			lFL_Close.setBackgroundResource(R.drawable.btn_colorstatelist_trans_gray);
			lFL_Close.setClickable(true);
			lFL_Close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View pV) {
					log("onClick close");
					back();
				}
			});
			
			// The close area is 30dp wide, spans the header height minus 4dp margins on each side,
			// sits at the right edge and centers a 20dp icon.
			FrameLayout.LayoutParams lFL_Params = new FrameLayout.LayoutParams(Tool_App.dp(30), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT);
			lFL_Params.setMargins(Tool_App.dp(4), Tool_App.dp(4), Tool_App.dp(4), Tool_App.dp(4));			
			lLL_Header.addView(lFL_Close, lFL_Params);
			
				ImageView lIVClose = new ImageView(this.getMLActivity());
				lIVClose.setImageResource(R.drawable.modal_btn_close);
				lFL_Close.addView(lIVClose, new FrameLayout.LayoutParams(Tool_App.dp(20), Tool_App.dp(20), Gravity.CENTER));
			
				
		this.mWebView = new WebView(this.getMLActivity());
		
		
		mWebView.getSettings().setJavaScriptEnabled(true);
		
		mWebView.setWebChromeClient(new WebChromeClient() {});
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView pView, String pUrl) {
				log("onMLShouldOverrideUrlLoading pUrl:" + pUrl);
				// an outbound Facebook link closes the modal instead of navigating
				if (pUrl.contains("http://lm.facebook.com/l.php")) {
					back();
				} else { pView.loadUrl(pUrl); }
				return true;
			}
			@Override
			public void onLoadResource(WebView view, String url) {
				log("onLoadResource url:" + url);
				super.onLoadResource(view, url);
			} });
		
		mWebView.setId(R.id.modal);
		// Mixed content mode exists only from API 21; compatibility mode lets an https page load
		// some http resources.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); }
		// Added to the root after the header container, so the page fills the space below the
		// header.
		this.getRoot().addView(mWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mWebView.loadUrl(this.aUrl);
	}
	/**
	 * Assigned in on0Create, so it is null until that has run.
	 */
	public WebView mWebView;
}
