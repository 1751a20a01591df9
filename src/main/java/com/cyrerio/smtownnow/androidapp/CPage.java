/*
 * Hosts a hybrid web page inside the app's content framework. on0Create builds a header with back,
 * logo and slide-menu buttons, a hidden two-tab strip, a WebView filling the rest, and a floating
 * back/refresh/forward footer; on2Start then loads aUrl with parameters attached by
 * Strs.getAttachedParameters. The WebView subclass intercepts navigation: share links open a
 * Google+ share intent or a CModal, sign-in completion links store tokens through Manager_Login
 * and close the page, policy links open in a new CPage, and other http(s) links are reloaded with
 * parameters attached. The tab strip is visible only while the favourite-artists URL is loading,
 * and its geometry is recomputed from the posting column count on refresh events. The static
 * openUrl lets callers reuse the topmost CPage, reloading it when the path matches and loading the
 * new URL otherwise.
 */
package com.cyrerio.smtownnow.androidapp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.plus.PlusShare;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.obletra.android.scalablelayout.ScalableLayout;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrerio.smtownnow.androidapp.lib.LSA;
import com.cyrerio.smtownnow.androidapp.lib.MLDefaultActivity;
import com.cyrerio.smtownnow.androidapp.lib.Strs;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.manager.Manager_Login;
import com.cyrerio.smtownnow.androidapp.manager.Manager_Pref;
import com.cyrerio.smtownnow.androidapp.ui.view.MLLinearLayout;
import com.cyrerio.smtownnow.androidapp.ui.view.MLWebView_ForHybridApp;
import com.cyrerio.smtownnow.androidapp.ui.view.listview.listitem.CMListItem_Nows;

public class CPage extends MLContent {

	/* **************************************************************************************************** *
	 * CONSTRUCTOR
	 * **************************************************************************************************** */
	public CPage(String pUrl) {
		// Defaults to a non-policy page that finishes its activity when closed and shows the
		// header.
		this(pUrl, false);
	}
	public CPage(String pUrl, boolean pIsPolicy) {
		this(pUrl, pIsPolicy, true, true);
	}
	public CPage(String pUrl, boolean pIsPolicy, boolean pFinishOnBack, boolean pHeader) {
		// Only stores settings; all views are built later in on0Create, which reads aHeader, and
		// aUrl is first used in on2Start.
		aUrl = pUrl; aIsPolicy = pIsPolicy; aFinishOnBack = pFinishOnBack; aHeader = pHeader;
	}
	public CPage() {
		this("");
	}

	/* **************************************************************************************************** *
	 * PRIVATE VARIABLE
	 * **************************************************************************************************** */
	private ScalableLayout			mSL_Tab;
	/**
	 * Left tab (artist list). A disabled tab marks the selected one: each tab's click handler
	 * disables itself and re-enables the other.
	 */
	private ScalableLayout			mSL_Tab1;
	private ImageView 				mIV_Tab1Left;
	private ImageView 				mIV_Tab1Center;
	private TextView				mTVTab1;
	private ScalableLayout			mSL_Tab2;
	private ImageView 				mIV_Tab2Center;
	private ImageView 				mIV_Tab2Right;
	private TextView				mTVTab2;

	private FrameLayout 			mFL_Webview;
	private MLWebView_ForHybridApp 	mWebView;

	private RelativeLayout 			mRL_Footer;
	private ImageView 				mIV_Back;
	private ImageView 				mIV_Forward;

	private ImageView 		mIV_New;

	/**
	 * Start URL, loaded with parameters attached each time on2Start runs.
	 */
	public String 	aUrl;
	/**
	 * When true, policy links load inside this page; when false they are opened in a separate
	 * CPage.
	 */
	public boolean 	aIsPolicy;
	/**
	 * Chooses what close() does: true finishes the whole activity, false only pops this content
	 * through back().
	 */
	public boolean 	aFinishOnBack;

	/**
	 * Set once a resource whose URL matches the favourite-artists page loads, and never cleared;
	 * on8Stop uses it to send refresh code -200.
	 */
	private boolean isSetArtists = false;

	/**
	 * False hides the whole header row, including the slide-menu button, which is added to that
	 * row after its visibility is set.
	 */
	public boolean aHeader = true;


	/* **************************************************************************************************** *
	 * PUBLIC
	 * **************************************************************************************************** */
	public void close() {
		if(aFinishOnBack) {
			getMLActivity().finish();
		} else {
			back();
		}
	}

	/* **************************************************************************************************** *
	 * ON STEP
	 * **************************************************************************************************** */
	@Override
	public void on0Create() {
		super.on0Create();      

		// Window flags and the fade animations are applied to the hosting activity, so they affect
		// every content it shows, not just this page.
		getMLActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getMLActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
		getMLActivity().setStartActivityAnimation(android.R.anim.fade_in, R.anim.stay);
		getMLActivity().setFinishActivityAnimation(R.anim.stay, android.R.anim.fade_out);

		MLLinearLayout lLL_Root = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Vertical);
		getRoot().addView(lLL_Root.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		{
			MLLinearLayout lLL_Header = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
			lLL_Header.getView().setBackgroundColor(Color.rgb(51,51,51));
			lLL_Root.addView(lLL_Header.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, Tool_App.dp(42)));

			// BACK BUTTON
			{
				ImageView lIV_Back = new ImageView(getMLActivity());
				lIV_Back.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.cpage_back_btn_n, R.drawable.cpage_back_btn_n));
				LinearLayout lLL_Close = wrapImageView(Tool_App.dp(20), Tool_App.dp(15), lIV_Back);
				lLL_Close.setOnClickListener(new OnClickListener() { @Override public void onClick(View v) {
					// Steps back through web history unless the current URL contains the
					// favourite-artists path; there the page closes even if history exists.
					if(mWebView.canGoBack() && !mWebView.getUrl().contains("http://now.cyrerio.com/m/Favorite/SetArtists")) {
						mWebView.goBack();
					} else {
						close();
					}
				}});
				lLL_Header.addView(lLL_Close, 42f, 42f);
			}

			//add title
			{
				// The logo sits in a 450 by 88 unit scaled box, which the wrapping LinearLayout
				// centres inside the expanding middle slot.
				ScalableLayout lSL_Title = new ScalableLayout(getMLActivity(), 450f, 88f);
				lSL_Title.addNewImageView(R.drawable.titlebar_logo, 70f, 30f, 350f, 30f);
				LayoutParams layout = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
				layout.gravity = Gravity.CENTER;
				lSL_Title.setLayoutParams(layout) ;
				LinearLayout lLL_Title = new LinearLayout(getMLActivity());
				lLL_Title.addView(lSL_Title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				lLL_Title.setGravity(Gravity.CENTER);
				lLL_Header.addView(lLL_Title, MLLinearLayout.MLLinearLayout_LayoutType.HorMatchExpand);
			}
			//add empty spacer view
			{
				// Takes the same 42 by 42 slot as the back button, on the other side of the title.
				LinearLayout lLL_Void = new LinearLayout(getMLActivity());
				lLL_Header.addView(lLL_Void, 42f, 42f);
			}

			if(aHeader == false) lLL_Header.setVisibility(View.GONE);

			//SLIDE Button
			{
				FrameLayout lFL_Navigation = new FrameLayout(getMLActivity());
				lFL_Navigation.setBackgroundResource(R.drawable.btn_colorstatelist_trans_gray);
				lFL_Navigation.setClickable(true);
				lFL_Navigation.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The cast requires the host activity to be an MLDefaultActivity; any
						// other host throws ClassCastException on click.
						log("onClick Home");
						((MLDefaultActivity)getMLActivity()).toggleSlideMenu(true);
					}
				});
				LinearLayout.LayoutParams lFL_Params = new LinearLayout.LayoutParams(Tool_App.dp(30), LinearLayout.LayoutParams.MATCH_PARENT);
				lFL_Params.setMargins(Tool_App.dp(4), Tool_App.dp(4), Tool_App.dp(4), Tool_App.dp(4));
				lLL_Header.addView(lFL_Navigation, lFL_Params);

				ImageView lIVMenu = new ImageView(getMLActivity());
				lIVMenu.setImageResource(R.drawable.titlebar_btn_menu);
				lFL_Navigation.addView(lIVMenu, new FrameLayout.LayoutParams(Tool_App.dp(20), Tool_App.dp(20), Gravity.CENTER));

				//new
				mIV_New = new ImageView(getMLActivity());
				mIV_New.setImageResource(R.drawable.basic_new); 
				FrameLayout.LayoutParams lFL_Params_New = new FrameLayout.LayoutParams(Tool_App.dp(15), Tool_App.dp(15), Gravity.RIGHT);
				lFL_Params_New.setMargins(0, Tool_App.dp(2), 0, 0);
				lFL_Navigation.addView(mIV_New, lFL_Params_New);
				// The notice badge follows the preference; onRefreshContents re-evaluates it for
				// codes -200, -100 and 100.
				if(Manager_Pref.CZZ_NoticeBadge.get()){mIV_New.setVisibility(View.VISIBLE);}else{mIV_New.setVisibility(View.GONE);}
			}
		}

		//TAB
		{
			// The strip's scale width comes from the posting list's column count, so its layout
			// must match that screen; its height is 134 units.
			mSL_Tab = new ScalableLayout(getMLActivity(), CMListItem_Nows.getTotalWidth(CPostingLists.getColCount()), 134f); 
			mSL_Tab.setBackgroundResource(R.drawable.vspostinglists_tab_bg);

			lLL_Root.addView(mSL_Tab, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

			// Each tab is (W-200)/2 wide, leaving 100 units at each side, and tab 1 gets 7 extra.
			// With W = 1000, tab 1 spans 100 to 507 and tab 2 spans 500 to 900, so tab 1 overlaps
			// tab 2 by 7 units.
			mSL_Tab1 = new ScalableLayout(getMLActivity(), ((mSL_Tab.getScaleWidth()-200f)/2)+7f,89f);
			mSL_Tab.addView(mSL_Tab1, 100f, 15f, mSL_Tab1.getScaleWidth(), mSL_Tab1.getScaleHeight());

			mIV_Tab1Left = mSL_Tab1.addNewImageView(getMLActivity().getResources().getDrawable(R.drawable.vspostinglists_tab_drawablestatelist_left), 0f, 0f, 16f, 89f, true);
			mIV_Tab1Center = mSL_Tab1.addNewImageView(getMLActivity().getResources().getDrawable(R.drawable.vspostinglists_tab_drawablestatelist_center), 16f, 0f, mSL_Tab1.getScaleWidth()-16f, 89f, true);
			// The label spans (W-200)/2 rather than tab 1's full width, so it stays centred over
			// the part not overlapped by tab 2.
			mTVTab1 = mSL_Tab1.addNewTextView(LSA.tab.list_of_artists.get(), 40f, 0f, 0f, ((mSL_Tab.getScaleWidth()-200f)/2), 89f, true); mTVTab1.setGravity(Gravity.CENTER); mTVTab1.setTextColor(getMLActivity().getResources().getColorStateList(R.drawable.vspostinglists_textview_colorstatelist_gray_light));
			mSL_Tab1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mSL_Tab1.setEnabled(false);
					mSL_Tab2.setEnabled(true);
					mWebView.loadUrl(Strs.getAttachedParameters("http://now.cyrerio.com/m/Favorite/SetArtists"));
				}
			});
			// Tab 1 starts out selected.
			mSL_Tab1.setEnabled(false);

			mSL_Tab2 = new ScalableLayout(getMLActivity(), ((mSL_Tab.getScaleWidth()-200f)/2),89f);
			// Tab 2 starts at x = 100 plus its own width, which is 7 units before tab 1 ends.
			mSL_Tab.addView(mSL_Tab2, 100f+mSL_Tab2.getScaleWidth(), 15f, mSL_Tab2.getScaleWidth(), mSL_Tab2.getScaleHeight());

			mIV_Tab2Right = mSL_Tab2.addNewImageView(getMLActivity().getResources().getDrawable(R.drawable.vspostinglists_tab_drawablestatelist_right), mSL_Tab2.getScaleWidth()-16f, 0f, 16f, 89f, true);
			mIV_Tab2Center = mSL_Tab2.addNewImageView(getMLActivity().getResources().getDrawable(R.drawable.vspostinglists_tab_drawablestatelist_center), 0f, 0f, mSL_Tab2.getScaleWidth()-16f, 89f, true);
			mTVTab2 = mSL_Tab2.addNewTextView(LSA.tab.mystar.get(), 40f, 0f, 0f, ((mSL_Tab.getScaleWidth()-200f)/2), 89f, true); mTVTab2.setGravity(Gravity.CENTER); mTVTab2.setTextColor(getMLActivity().getResources().getColorStateList(R.drawable.vspostinglists_textview_colorstatelist_gray_light));
			mSL_Tab2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mSL_Tab2.setEnabled(false);
					mSL_Tab1.setEnabled(true);
					// The second tab loads the same page with subType=90; onMLPageStarted still
					// shows the strip because it matches with contains.
					mWebView.loadUrl(Strs.getAttachedParameters("http://now.cyrerio.com/m/Favorite/SetArtists?subType=90"));
				}
			});
			// Starts hidden; onMLPageStarted shows it only for favourite-artists URLs.
			mSL_Tab.setVisibility(View.GONE);
		}

		//WEBVIEW
		mFL_Webview = new FrameLayout(getMLActivity());
		// Weight 1 gives the WebView frame the height left below the header block.
		getRoot().addView(mFL_Webview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));

		mWebView = new MLWebView_ForHybridApp(getMLContent()){
			@Override public void onMLLoadResource(WebView pView, String pUrl) { 
				//페이지가 로드된후 무조건 호출됨, image,css등의 resource가 load가 된후 삽입된다.ui thread와 상관없음.
				//resource하나당 한번씩 호출이 됨
				super.onMLLoadResource(pView, pUrl);
				log("onLoadResource Url:" + pUrl);
				log("onLoadResource Title:" + pView.getTitle());

				// Runs once per loaded resource, so the footer arrows follow history changes
				// during a page load.
				validateTitleAndButton();

				// Drops the first "/m/" from both sides before an exact compare, so
				// ".../m/Favorite/SetArtists" and ".../Favorite/SetArtists" both match, while a
				// URL with "?subType=90" does not.
				if(pUrl.replaceFirst("/m/", "/").compareTo("http://now.cyrerio.com/m/Favorite/SetArtists".replaceFirst("/m/", "/")) == 0) {
					isSetArtists = true;
				}
			}
			@Override public void onMLProgressChanged(WebView pView, int pProgress) { 
				super.onMLProgressChanged(pView, pProgress);
				// A layout pass is requested on every progress update.
				getRoot().requestLayout();
			} 
			@Override public boolean onMLShouldOverrideUrlLoading(WebView pView, String pUrl) {
				// The parameter-attached form is computed up front; comparing it with pUrl further
				// down decides whether the link is loaded again.
				String lurl_Attached = Strs.getAttachedParameters(pUrl);
				boolean lRet = false;
				// sign-in callback urls carry tokens and must not be logged
				if(pUrl != null && pUrl.contains("access_token")) {
					log("shouldOverrideUrlLoading: [token url]");
				} else {
					log("shouldOverrideUrlLoading: " + pUrl + " Attached:" + lurl_Attached);
				}

				try {
					// For Google+ share links, the "url" query parameter becomes the content URL
					// of a share intent. Returning true stops the WebView from loading the share
					// page itself.
					if( pUrl.matches(".*now.cyrerio.com.*/Share/Index.*snsType=gplus.*") ) {
						Uri parsedUrl = Uri.parse(pUrl);
						log("gplus share url: " + parsedUrl.getQueryParameter("url"));
						Intent shareIntent = new PlusShare.Builder(getMLActivity())
															.setType("text/plain")
															.setContentUrl(Uri.parse(parsedUrl.getQueryParameter("url")))
															.getIntent();

						getMLActivity().startActivityForResult(shareIntent, 0);
						return true;						
					} else if("now.cyrerio.com".equalsIgnoreCase(Uri.parse(pUrl).getHost()) && pUrl.matches(".*now.cyrerio.com.*/Account/SignInComplete.*") && pUrl.contains("?access_token")) {
						Uri uri = Uri.parse(pUrl);
						String accessToken = uri.getQueryParameter("access_token");
						String refreshToken = uri.getQueryParameter("refresh_token");
						long expiredIn = Long.parseLong(uri.getQueryParameter("expires_in"));
						Manager_Login.setAccessToken(accessToken, refreshToken, expiredIn);
						// The tokens are stored before the signed-in check, and the page closes
						// afterwards.
						Manager_Login.checkSignedIn(true);
						close();
						return true;
					} else if(pUrl.endsWith("now.cyrerio.com/") || pUrl.endsWith("now.cyrerio.com/")) {
						Manager_Login.checkSignedIn();
						close();
						return true;
					} else if(pUrl.contains("/Policy/Privacy")) {
						// On a policy page this branch returns nothing, so control falls through
						// and the link loads in this WebView.
						if(aIsPolicy == false) {
							getMLContent().startActivity(new CPage(pUrl));
							return true;
						}
					} else if(pUrl.contains("/Policy/Service")) {
						if(aIsPolicy == false) {
							getMLContent().startActivity(new CPage(pUrl));
							return true;
						}
					}
				}catch (Throwable e) {
					// Any exception in the special cases is only logged; the generic handling
					// below still decides the return value.
					JMLog.ex(e);
				}
				// Share links not handled above, such as other snsType values, open in a CModal
				// that slides up from the bottom.
				if(pUrl.contains("/Share/Index")){ 
					log("shouldOverrideUrlLoading share snsType");
					((MLDefaultActivity)getMLActivity()).startContent(new CModal(pUrl), R.anim.slide_bottom_in, R.anim.stay); 
					lRet = true; 
				} else if(pUrl.compareTo(lurl_Attached) != 0) {
					mWebView.loadUrl(lurl_Attached);
					lRet = true;
				} else if(pUrl.startsWith("http://") || pUrl.startsWith("https://")) {
					pView.loadUrl(Strs.getAttachedParameters(pUrl));
					lRet = true;
				}

				return lRet;
			}
			@Override
			public void onMLPageStarted(WebView view, String url, Bitmap favicon) {
				// Shows the tab strip for any URL containing the favourite-artists path, including
				// the subType=90 variant.
				mSL_Tab.setVisibility(url.contains("http://now.cyrerio.com/m/Favorite/SetArtists")? View.VISIBLE : View.GONE);				
			}
		};
		mWebView.getView().setId(R.id.webview);
		// setMixedContentMode only exists from API 21, so older devices skip it.
		if (Build.VERSION.SDK_INT >= 21) {
			mWebView.getView().getSettings().setMixedContentMode(0);
        }
		mWebView.setFullscreenAble();
		// CookieManager is a process-wide singleton, so this setting applies to every WebView in
		// the app.
		CookieManager.getInstance().setAcceptCookie(true); 
		
		mFL_Webview.addView(mWebView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		mRL_Footer = new RelativeLayout(getMLActivity());
		// Alpha 190 of 255 keeps the page partly visible beneath the footer.
		mRL_Footer.setBackgroundColor(Color.argb(190, 51, 51, 51));
		// consumes clicks on the footer background
		mRL_Footer.setOnClickListener(new OnClickListener() { @Override public void onClick(View v) {
			
		}});
		{
			mIV_Back = new ImageView(getMLActivity());
			mIV_Back.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.cpage_arrow_left_btn_n, R.drawable.cpage_arrow_left_btn_p, R.drawable.cpage_arrow_left_btn_p));
			// Both arrows start disabled; validateTitleAndButton enables them from the WebView
			// history.
			mIV_Back.setEnabled(false);
			LinearLayout lLL_Back = wrapImageView(Tool_App.dp(12), Tool_App.dp(19), mIV_Back);
			lLL_Back.setOnClickListener(new OnClickListener() { @Override public void onClick(View v) {
				// Unlike the header back button, this one has no favourite-artists exception.
				mWebView.goBack();
			}});

			RelativeLayout.LayoutParams lp_Left = new RelativeLayout.LayoutParams(Tool_App.dp(42), Tool_App.dp(42));
			lp_Left.addRule(RelativeLayout.CENTER_VERTICAL);
			lp_Left.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			lp_Left.setMargins(Tool_App.dp(10), 0, 0, 0);
			mRL_Footer.addView(lLL_Back, lp_Left);

			ImageView lIV_Refresh = new ImageView(getMLActivity());
			lIV_Refresh.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.cpage_refresh_btn_n, R.drawable.cpage_refresh_btn_p));
			LinearLayout lLL_Refresh = wrapImageView(Tool_App.dp(22), Tool_App.dp(20), lIV_Refresh);
			lLL_Refresh.setOnClickListener(new OnClickListener() { @Override public void onClick(View v) {
				// Loads the current URL again with parameters attached instead of calling
				// reload(), so any parameters missing from it are added.
				mWebView.loadUrl(Strs.getAttachedParameters(mWebView.getUrl()));
			}});

			RelativeLayout.LayoutParams lp_Center = new RelativeLayout.LayoutParams(Tool_App.dp(42), Tool_App.dp(42));
			lp_Center.addRule(RelativeLayout.CENTER_IN_PARENT);
			mRL_Footer.addView(lLL_Refresh, lp_Center);

			mIV_Forward = new ImageView(getMLActivity());
			mIV_Forward.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.cpage_arrow_right_btn_n, R.drawable.cpage_arrow_right_btn_p, R.drawable.cpage_arrow_right_btn_p));
			mIV_Forward.setEnabled(false);
			LinearLayout lLL_Forward = wrapImageView(Tool_App.dp(12), Tool_App.dp(19), mIV_Forward);
			lLL_Forward.setOnClickListener(new OnClickListener() { @Override public void onClick(View v) {
				mWebView.goForward();
			}});

			RelativeLayout.LayoutParams lp_right = new RelativeLayout.LayoutParams(Tool_App.dp(42), Tool_App.dp(42));
			lp_right.addRule(RelativeLayout.CENTER_VERTICAL);
			lp_right.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			lp_right.setMargins(0, 0, Tool_App.dp(10), 0);
			mRL_Footer.addView(lLL_Forward, lp_right);
		}

		log("on0Create End");
	}

	@Override
	public synchronized void startLoad() {
		super.startLoad();
	}
	@Override
	public void on1Load() {
		super.on1Load();
	}
	@Override
	public void on2Start() {
		super.on2Start();
		log("on2Start Start " + JMLog.getCurrentThreadStackTrace());
		log("on2Start]  url :" + mWebView.getUrl());

		// Every on2Start call loads aUrl again, replacing whatever page the WebView was showing.
		mWebView.loadUrl(Strs.getAttachedParameters(aUrl));
	}

	@Override
	public void onRefreshContents(int pRefreshContent, Object... pVargs) {
		super.onRefreshContents(pRefreshContent, pVargs);
		// Codes -200, -100 and 100 re-lay the tab strip; -200 is also the code this class sends
		// from on8Stop. -101 reloads the page.
		switch (pRefreshContent) {
		case -200:
		case -100:
		case 100:
			if(Manager_Pref.CZZ_NoticeBadge.get()){mIV_New.setVisibility(View.VISIBLE);}else{mIV_New.setVisibility(View.GONE);}

			// Uses the same width formulas as on0Create, because the column count, and with it the
			// strip's scale width, may have changed.
			mSL_Tab.setScaleWidth(CMListItem_Nows.getTotalWidth(CPostingLists.getColCount()));

			mSL_Tab1.setScaleWidth(((mSL_Tab.getScaleWidth()-200f)/2)+7f);
			mSL_Tab2.setScaleWidth(((mSL_Tab.getScaleWidth()-200f)/2));

			mSL_Tab.moveChildView(mSL_Tab1, 100f, 15f, mSL_Tab1.getScaleWidth(), mSL_Tab1.getScaleHeight());
			mSL_Tab.moveChildView(mSL_Tab2, 100f+mSL_Tab2.getScaleWidth(), 15f, mSL_Tab2.getScaleWidth(), mSL_Tab2.getScaleHeight());
			mSL_Tab1.moveChildView(mTVTab1, 0f, 0f, ((mSL_Tab.getScaleWidth()-200f)/2), 89f);
			mSL_Tab1.moveChildView(mIV_Tab1Left, 0f, 0f, 16f, 89f);
			mSL_Tab1.moveChildView(mIV_Tab1Center, 16f, 0f, mSL_Tab1.getScaleWidth()-16f, 89f);
			
			mSL_Tab2.moveChildView(mTVTab2, 0f, 0f, ((mSL_Tab.getScaleWidth()-200f)/2), 89f);
			mSL_Tab2.moveChildView(mIV_Tab2Center, 0f, 0f, mSL_Tab2.getScaleWidth()-16f, 89f);
			mSL_Tab2.moveChildView(mIV_Tab2Right, mSL_Tab2.getScaleWidth()-16f, 0f, 16f, 89f);

			mSL_Tab.requestLayout();
			break;
		case -101:
			log("onRefreshContents]  url :" + mWebView.getUrl());
			mWebView.reload();
			break;
		}
	}

	/**
	 * Centres an icon of the given pixel size in a LinearLayout; callers attach click listeners to
	 * the wrapper, so its layout size sets the touch area.
	 */
	public LinearLayout wrapImageView(int width, int height, ImageView pIV) {
		LinearLayout lLL = new LinearLayout(getMLActivity());
		lLL.setGravity(Gravity.CENTER);
		lLL.addView(pIV, new LinearLayout.LayoutParams(width, height));
		return lLL;
	}

	/**
	 * Updates only the footer arrows.
	 */
	public void validateTitleAndButton() {
		mIV_Back.setEnabled(mWebView.canGoBack());
		mIV_Forward.setEnabled(mWebView.canGoForward());
	}

	private void addToolbar() {
		// indexOfChild returns -1 when the footer is absent. Because the WebView is always the
		// first child, 0 cannot belong to the footer, so <= 0 means it is not attached.
		if(mFL_Webview.indexOfChild(mRL_Footer) <= 0) {
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,Tool_App.dp(42));
			layoutParams.gravity = Gravity.BOTTOM;
			mFL_Webview.addView(mRL_Footer, layoutParams);
		}
	}

	private void removeToolbar() {
		// A positive index means the footer is attached behind the WebView, so it is removed.
		if(mFL_Webview.indexOfChild(mRL_Footer) > 0) {
			mFL_Webview.removeView(mRL_Footer);
		}
	}

	/**
	 * isShowing records the requested footer state; isAnimating blocks new show and hide requests
	 * during the 250 ms slide.
	 */
	private boolean isShowing = true;
	private boolean isAnimating = false;
	
	public void hideToolbar() {
		// Ignored while showing is already false, during a running animation, or while
		// mMultiTouchCount is non-zero.
		if (isShowing && !isAnimating && mMultiTouchCount == 0) {
			isShowing = false;

			log("hideToolbar");

			// Slides the footer down by its own height over 250 ms; fill-after keeps it off-screen
			// until it is removed.
			Animation ani = animationTranslate(250, 0, 0, 0, mRL_Footer.getHeight(), 0);
			ani.setFillBefore(true);
			ani.setFillAfter(true);
			mRL_Footer.startAnimation(ani);
			isAnimating = true;
			
			// Runs after the same 250 ms as the animation, then detaches and hides the footer and
			// clears the animating flag.
			Tool_App.postDelayed(new Runnable() {
				@Override
				public void run() {
					removeToolbar();					
					mRL_Footer.setEnabled(false);
					mRL_Footer.setVisibility(View.GONE);
					isAnimating = false;
				}
			}, 250);
		}
	}

	public void showToolbar() {
		if (!isShowing && !isAnimating && mMultiTouchCount == 0) {
			isShowing = true;

			log("showToolbar");
			
			// The footer is attached before its height is read and its slide starts.
			addToolbar();
			// Slides from its own height below the resting position up to 0, the reverse of
			// hideToolbar.
			Animation ani = animationTranslate(250, 0, 0, mRL_Footer.getHeight(), 0, 0);
			ani.setFillBefore(true);
			ani.setFillAfter(true);
			mRL_Footer.startAnimation(ani);
			mRL_Footer.setEnabled(true);
			mRL_Footer.setVisibility(View.VISIBLE);
			isAnimating = true;
			
			Tool_App.postDelayed(new Runnable() {
				@Override
				public void run() {
					isAnimating = false;
				}
			}, 250);
		}
	}

	/**
	 * Offsets are absolute pixel deltas from the view's laid-out position; the start offset delays
	 * the start.
	 */
	public TranslateAnimation animationTranslate(long pDuration, int pStartX, int pTargetX, int pStartY, int pTargetY, long pStartOffset) {
		TranslateAnimation ret = new TranslateAnimation(pStartX, pTargetX, pStartY, pTargetY) ;
		ret.setStartOffset(pStartOffset);
		ret.setDuration(pDuration);
		ret.setFillAfter(true);
		return ret;
	}

	private int mMultiTouchCount = 0;

	@Override
	public boolean onPressed_Back() {
		// Stays true when the press is handled here, so the framework does nothing further.
		boolean lRet = true;

		log("onPressed_Back cangoback :"+mWebView.canGoBack()+" mWebView.getWebView().isVideoFullscreen():"+mWebView.getWebView().isVideoFullscreen());
		if(mWebView.canGoBack() && !mWebView.getUrl().contains("http://now.cyrerio.com/m/Favorite/SetArtists")) {
			mWebView.goBack();
		} else  if(mWebView.getWebView().isVideoFullscreen()) {
			mWebView.goBack();
		} else {
			lRet = super.onPressed_Back();
		} 
		return lRet;
	}

	@Override
	public void on7Pause() {
		log("on7Pause mWebView.isFullScreen():"+mWebView.isFullScreen());
		try {
			// When paused in fullscreen, the page leaves fullscreen through goBack and reloads.
			// Errors are logged so super.on7Pause still runs.
			if(mWebView != null && !mWebView.isDestroyed() && mWebView.isFullScreen()){
				log("on7Pause removeView ");
				if(mWebView.isFullScreen()){ mWebView.goBack(); }
				mWebView.reload();
			}
		} catch (Throwable e) {
			JMLog.ex(e);
		}

		super.on7Pause();
	}

	@Override
	public void on8Stop() {
		// Sends refresh code -200 through Tool_App if the favourite-artists page was visited
		// during this page's life.
		if(isSetArtists){ Tool_App.doRefreshContents(-200); }
		super.on8Stop();
	}

	@Override
	public void on9Destroy() {
		super.on9Destroy();
		// The WebView is destroyed after the framework's own teardown has run.
		mWebView.destroy();
	}

	public static void openUrl(final MLDefaultActivity pMLActivity, final String pUrl,boolean pIsSearch) {
		MLContent c = (MLContent) pMLActivity.getContentStack().lastElement();
		// With the menu open, every action waits until the slide menu has finished closing.
		if(pMLActivity.isMenuShowing()) {
			if( c instanceof CPage) {
				final CPage p = (CPage) c;

				String lWebviewUrl, lUrl;
				int lPosition = 0;
				if(pIsSearch){
					if(p.mWebView.getUrl().indexOf("&") == -1){
						lPosition = p.mWebView.getUrl().length();
					}else{
						lPosition = p.mWebView.getUrl().indexOf("&");
					}
					// The substring starts at the colon itself, so both compared strings keep the
					// leading ':'.
					lWebviewUrl = p.mWebView.getUrl().substring(p.mWebView.getUrl().indexOf(":"),lPosition);
					if(pUrl.indexOf("&") == -1){
						lPosition = pUrl.length();
					}else{
						lPosition = pUrl.indexOf("&");
					}
					lUrl = pUrl.substring(pUrl.indexOf(":"),lPosition);
				}else{
					if(p.mWebView.getUrl().indexOf("?") == -1){
						lPosition = p.mWebView.getUrl().length();
					}else{
						lPosition = p.mWebView.getUrl().indexOf("?");
					}
					lWebviewUrl = p.mWebView.getUrl().substring(p.mWebView.getUrl().indexOf(":"),lPosition);
					if(pUrl.indexOf("?") == -1){
						lPosition = pUrl.length();
					}else{
						lPosition = pUrl.indexOf("?");
					}
					lUrl = pUrl.substring(pUrl.indexOf(":"),lPosition);
				}

				log("Cpage] lUrl:"+lUrl+" lWebviewUrl:"+lWebviewUrl);
				log("Cpage] pUrl:"+pUrl+" WebviewUrl:"+p.mWebView.getUrl());
				if(lWebviewUrl.compareTo(lUrl) == 0){ // 메뉴는 열린 상태에서 컨텐츠 주소가 이미 열린것일때
					// The reload runs in the menu's closed callback rather than at once.
					pMLActivity.hideSlideMenu(true, new SlidingMenu.OnClosedListener() {
						@Override
						public void onClosed() {
							if(p != null){
								log("Cpage] reload p.aUrl:"+p.aUrl+" pUrl:"+pUrl+" webviewurl:"+p.mWebView.getUrl());
								p.mWebView.reload();
							}
						}
					});
				}else{
					pMLActivity.hideSlideMenu(true, new SlidingMenu.OnClosedListener() {
						@Override
						public void onClosed() {
							if(p != null && pUrl != null){
								p.mWebView.loadUrl(pUrl);
							}
						}
					});
				}
			} else {
				// When the top content is not a CPage, a new one is pushed with finishOnBack
				// false, so closing it pops only this content.
				pMLActivity.hideSlideMenu(true, new SlidingMenu.OnClosedListener() {
					@Override
					public void onClosed() {
						pMLActivity.startContent(new CPage(pUrl, false, false, true), R.anim.slide_bottom_in, R.anim.stay);
					}
				});
			}
		} else {
			// Same comparison as above, but the menu is closed, so reload or load happens at once.
			if( c instanceof CPage) {
				final CPage p = (CPage) c;

				String lWebviewUrl, lUrl;
				int lPosition;
				if(pIsSearch){
					if(p.mWebView.getUrl().indexOf("&") == -1){
						lPosition = p.mWebView.getUrl().length();
					}else{
						lPosition = p.mWebView.getUrl().indexOf("&");
					}
					lWebviewUrl = p.mWebView.getUrl().substring(p.mWebView.getUrl().indexOf(":"),lPosition);
					if(pUrl.indexOf("&") == -1){
						lPosition = pUrl.length();
					}else{
						lPosition = pUrl.indexOf("&");
					}
					lUrl = pUrl.substring(pUrl.indexOf(":"),lPosition);
				}else{
					if(p.mWebView.getUrl().indexOf("?") == -1){
						lPosition = p.mWebView.getUrl().length();
					}else{
						lPosition = p.mWebView.getUrl().indexOf("?");
					}
					lWebviewUrl = p.mWebView.getUrl().substring(p.mWebView.getUrl().indexOf(":"),lPosition);
					if(pUrl.indexOf("?") == -1){
						lPosition = pUrl.length();
					}else{
						lPosition = pUrl.indexOf("?");
					}
					lUrl = pUrl.substring(pUrl.indexOf(":"),lPosition);
				}
				if(lWebviewUrl.compareTo(lUrl) == 0){
					p.mWebView.reload();
				}else{
					p.mWebView.loadUrl(pUrl);
				}
			} else {
				pMLActivity.startContent(new CPage(pUrl, false, false, true), R.anim.slide_bottom_in, R.anim.stay);
			}
		}
	}
	
	/* **************************************************************************************************** *
	 * LOG
	 * **************************************************************************************************** */
	private static void log(String pLog) {
		// Every log line from this class goes to JMLog's error level with a "CPage] " prefix.
		JMLog.e("CPage] " + pLog);
	}
}
