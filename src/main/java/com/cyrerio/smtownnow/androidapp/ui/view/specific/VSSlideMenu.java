package com.cyrerio.smtownnow.androidapp.ui.view.specific;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.cyrelix.lib.core.JMLog;
import com.cyrerio.smtownnow.androidapp.CPage;
import com.cyrerio.smtownnow.androidapp.GCMIntentService;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.lib.LSA;
import com.cyrerio.smtownnow.androidapp.lib.MLDefaultActivity;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.manager.Manager_GA;
import com.cyrerio.smtownnow.androidapp.manager.Manager_Login;
import com.cyrerio.smtownnow.androidapp.manager.Manager_NowAPI;
import com.cyrerio.smtownnow.androidapp.manager.Manager_Pref;

import java.net.URLEncoder;

/**
 * Root vertical layout with one full-size child that holds every row; the order of the addView
 * calls below is the top-to-bottom order on screen.
 */
public class VSSlideMenu extends LinearLayout
{
	/**
	 * Empty body, so every log(...) call in this class has no effect, although its argument string
	 * is still built.
	 */
	void log(String pLog) {}

	/***********************************************************************************************
	 * Variables
	 ***********************************************************************************************/
	private MLDefaultActivity mMLActivity = null;
	/**
	 * Used by all listeners to get the activity passed to the constructor, for navigation, system
	 * services and closing the menu.
	 */
	private MLDefaultActivity getMLActivity() { return mMLActivity; }
	private EditText mET_Search;
	/**
	 * Kept as fields, unlike most rows, because onRefreshContents changes their label and badge
	 * after construction.
	 */
	private BasicLinearLayout mLLNotice,mLLSignin;
	/**
	 * Each container holds a divider plus one row and starts GONE, so the divider appears and
	 * disappears together with its row.
	 */
	private LinearLayout mListOfArtists, mMyChu;
	private TextView mTV_Sign;
	
	/***********************************************************************************************
	 * ESSENTIALS
	 ***********************************************************************************************/
	public VSSlideMenu(MLDefaultActivity pMLActivity)
	{
		super(pMLActivity);
		
		mMLActivity = pMLActivity;
		setOrientation(LinearLayout.VERTICAL);
		
		// Dark panel that fills the whole view; every later row, divider and spacer is added to
		// it.
		LinearLayout lSlidemenu = new LinearLayout(pMLActivity);
		{
			lSlidemenu.setBackgroundColor(Color.parseColor("#232323"));
			lSlidemenu.setOrientation(LinearLayout.VERTICAL);
			addView(lSlidemenu, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}

		LinearLayout lLLSearch = new LinearLayout(pMLActivity);
		{
			lLLSearch.setBackgroundColor(Color.parseColor("#191919"));
			lLLSearch.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			lLLSearch.setOrientation(HORIZONTAL);
			lLLSearch.setPadding(Tool_App.dp(8), 0,Tool_App.dp(2),Tool_App.dp(2));;
			
			LinearLayout.LayoutParams lLPSearch = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// Small margins inset the darker search bar from the panel edges.
			lLPSearch.setMargins(Tool_App.dp(5), Tool_App.dp(5), Tool_App.dp(5), Tool_App.dp(1));
			lSlidemenu.addView(lLLSearch, lLPSearch);
		}
		
		ImageView lIVSearch = new ImageView(pMLActivity);
		{
			lIVSearch.setImageResource(R.drawable.slidemenu_ico_search);
			LinearLayout.LayoutParams lIVPSearch = new LinearLayout.LayoutParams(Tool_App.dp(16), Tool_App.dp(16));
			lIVPSearch.setMargins(0, 0, Tool_App.dp(1), Tool_App.dp(1));
			lLLSearch.addView(lIVSearch, lIVPSearch);
		}
		
		mET_Search = new EditText(pMLActivity);
		{
			// A fully transparent background lets the field blend into the search bar instead of
			// drawing the default EditText underline.
			mET_Search.setBackgroundColor(Color.parseColor("#00000000"));
			mET_Search.setEms(10);
			mET_Search.setSingleLine(true);
			// Makes the soft keyboard show a search action, which is the only action the listener
			// below handles.
			mET_Search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
			mET_Search.setHint(LSA.slidemenu.search.get());
			mET_Search.setTextColor(Color.parseColor("#FFFFFF"));
			// Size is given in raw pixels computed by Tool_App.dp, so the text scales the same way
			// as the dp-based paddings around it.
			mET_Search.setTextSize(TypedValue.COMPLEX_UNIT_PX, Tool_App.dp(13));
			
			LinearLayout.LayoutParams lLLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			
			lLLSearch.addView(mET_Search, lLLP);
			mET_Search.setOnEditorActionListener(new TextView.OnEditorActionListener()
			{
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
				{
					boolean lResult = false;
					// Only the search action is consumed; for any other action or key the method
					// returns false so the default handling still runs.
					if(actionId == EditorInfo.IME_ACTION_SEARCH)
					{
						// The keyboard is hidden before navigating so it does not stay open over
						// the opened page.
						InputMethodManager imm = (InputMethodManager) getMLActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				        imm.hideSoftInputFromWindow(mET_Search.getWindowToken(), 0);
				        
				        try
				        {
				        	Manager_GA.sendEvent("SlideMenu", "Search", mET_Search.getText().toString().trim());
				        	
							// The trimmed query is URL-encoded as UTF-8, e.g. "a b" becomes "a+b";
							// an empty field still opens the search page with an empty word.
							CPage.openUrl(getMLActivity(), "http://m.portal.example/m/search?word=" + URLEncoder.encode(mET_Search.getText().toString().trim(),"UTF-8"), true);
							// Cleared only after the page opens, so if anything above throws the
							// typed text stays in the field.
							mET_Search.setText("");
						}
				        catch (Throwable e){JMLog.ex(e);}
						
						// Set even when the try block failed, so the search action is still
						// reported as handled.
						lResult = true;
					}
					return lResult;
				}
			});
		}
		
		BasicLinearLayout lLLHome = new BasicLinearLayout(pMLActivity);
		{
			lLLHome.setTV(LSA.slidemenu.home.get());
			lSlidemenu.addView(lLLHome, lLLHome.getBasicParams());
			
			lLLHome.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					log("onClick Home");
					
					Manager_GA.sendEvent("SlideMenu", "Home");
					
					getMLActivity().gotoHome();
				}
			});
		}
		
		// One-line divider; its colour and height come from DevideView.
		DevideView devideView = new DevideView(pMLActivity);
		{
			lSlidemenu.addView(devideView, devideView.getViewParams());
		}

		mLLNotice = new BasicLinearLayout(pMLActivity);
		{
			mLLNotice.setTV(LSA.slidemenu.notice.get());
			lSlidemenu.addView(mLLNotice, mLLNotice.getBasicParams());
			
			mLLNotice.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Manager_GA.sendEvent("SlideMenu", "Notice");
					
					CPage.openUrl(getMLActivity(), "http://m.portal.example/m/Notice", false);
				}
			});
		}
		
		{
			DevideView devideView2 = new DevideView(pMLActivity);
			lSlidemenu.addView(devideView2, devideView2.getViewParams());
		
		}
		
		// Push settings row: a text column weighted to take the free width on the left and a fixed
		// 60dp switch on the right.
		LinearLayout lLLHorizontal = new LinearLayout(pMLActivity);
		{	
			lLLHorizontal.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			lLLHorizontal.setOrientation(HORIZONTAL);
			lLLHorizontal.setPadding(Tool_App.dp(12), Tool_App.dp(12), Tool_App.dp(12), Tool_App.dp(12));;
			lSlidemenu.addView(lLLHorizontal, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
			
		LinearLayout lLLVertical = new LinearLayout(pMLActivity);
		{	
			lLLVertical.setOrientation(VERTICAL);
			// Weight 1 lets the text column take all width not used by the switch.
			lLLHorizontal.addView(lLLVertical, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,1));
		}

		TextView lTV1 = new TextView(pMLActivity);
		{	
			lTV1.setText(LSA.slidemenu.push.get());
			lTV1.setTextColor(Color.parseColor("#E9E9E9"));
			lTV1.setTextSize(TypedValue.COMPLEX_UNIT_PX,Tool_App.dp(14));
			lLLVertical.addView(lTV1, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
		}
			
		TextView lTV2 = new TextView(pMLActivity);
		{	
			lTV2.setText(LSA.slidemenu.push_description.get());
			lTV2.setTextColor(Color.parseColor("#909090"));
			lTV2.setTextSize(TypedValue.COMPLEX_UNIT_PX,Tool_App.dp(10));
			
			LinearLayout.LayoutParams lLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
			lLp.setMargins(0, 0, Tool_App.dp(10), 0);

			lLLVertical.addView(lTV2, lLp);
		}

		// Local variable despite its field-style name; nothing outside the constructor keeps the
		// switch.
		NowSwitch mNowSwitch = new NowSwitch(pMLActivity);
		{
			lLLHorizontal.addView(mNowSwitch,new LinearLayout.LayoutParams(Tool_App.dp(60), LayoutParams.WRAP_CONTENT));
			// Any stored value above zero shows the switch as on, so 0 and negative values both
			// show it off.
			mNowSwitch.setChecked(Manager_Pref.CUsingPush.get()>0?true:false, false);
			mNowSwitch.setOnChangedListener(new NowSwitch.OnNowSwitchChangedListener()
			{
				@Override
				public void onChanged(NowSwitch pSwitch, boolean pIsChecked)
				{
					log("Push onChanged pIsChecked:"+pIsChecked);
					
					// The choice is stored as 1 or 0 first, and then the stored value is read back
					// and passed on, so the service receives what the preference now holds.
					Manager_Pref.CUsingPush.set(pIsChecked? 1:0);
					GCMIntentService.setReceivePush(getMLActivity(),Manager_Pref.CUsingPush.get());
				}
			});
		}
		
		// Clicks are handled on this container rather than on the row inside it.
		mListOfArtists = new LinearLayout(pMLActivity);
		{
			mListOfArtists.setOrientation(LinearLayout.VERTICAL);
			mListOfArtists.setVisibility(View.GONE);
			lSlidemenu.addView(mListOfArtists, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
		
		{
			DevideView devideView2 = new DevideView(pMLActivity);
			mListOfArtists.addView(devideView2, devideView2.getViewParams());
		}
		BasicLinearLayout lLL = new BasicLinearLayout(pMLActivity);
		{
			lLL.setTV(LSA.slidemenu.list_of_artists.get());
			mListOfArtists.addView(lLL, lLL.getBasicParams());
			// With the row not clickable, taps on it are not consumed by the row and reach the
			// container's listener.
			lLL.setClickable(false);
			mListOfArtists.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Manager_GA.sendEvent("SlideMenu", "ListofArtist");

					CPage.openUrl(getMLActivity(), "http://m.portal.example/m/Favorite/SetArtists", false);
				}
			});
		}
		
		mMyChu = new LinearLayout(pMLActivity);
		{
			mMyChu.setOrientation(LinearLayout.VERTICAL);
			mMyChu.setVisibility(View.GONE);
			lSlidemenu.addView(mMyChu, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
		
		{
			DevideView devideView3 = new DevideView(pMLActivity);
			mMyChu.addView(devideView3, devideView3.getViewParams());
		}
		
		// Same pattern as the artists row: a non-clickable row inside a clickable container that
		// starts hidden.
		BasicLinearLayout lLL2 = new BasicLinearLayout(pMLActivity);
		{
			lLL2.setTV(LSA.slidemenu.mychu.get());
			lLL2.setClickable(false);
			mMyChu.addView(lLL2, lLL2.getBasicParams());
			
			mMyChu.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Manager_GA.sendEvent("SlideMenu", "MyChu");

					CPage.openUrl(getMLActivity(), "http://m.portal.example/m/MyChu/Index", false);
				}
			});
		}
		
		DevideView devideView2 = new DevideView(pMLActivity);
		{
			lSlidemenu.addView(devideView2, devideView2.getViewParams());
		}
		
		mLLSignin = new BasicLinearLayout(pMLActivity);
		{
			mLLSignin.setTV(LSA.slidemenu.sign_in.get());
			lSlidemenu.addView(mLLSignin, mLLSignin.getBasicParams());
			
			// Only the handler lives here; the row's label is switched between sign-in and
			// sign-out in onRefreshContents.
			mLLSignin.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					log("onClick SignIn isLogined:"+Manager_Login.isLogined());
					
					// When signed in, the menu is closed with animation first and the sign-out
					// runs in onClosed; when signed out, the sign-in page opens at once without
					// closing the menu.
					if (Manager_Login.isLogined())
					{
						getMLActivity().hideSlideMenu(true, new SlidingMenu.OnClosedListener()
						{
							@Override
							public void onClosed()
							{
								Manager_GA.sendEvent("SlideMenu", "SignOut");
								Manager_Login.signOut();

							}
						});
					}
					else
					{
						Manager_GA.sendEvent("SlideMenu", "SignIn");

						CPage.openUrl(getMLActivity(), Manager_Login.getSignInUrl(), false);
					}
				}
			});
		}
		{
			// Lighter divider colour than the default, separating the family-site row from the
			// app's own items.
			DevideView devideView3 = new DevideView(pMLActivity,"#434343");
			lSlidemenu.addView(devideView3, devideView3.getViewParams());
		}
		
		BasicLinearLayout lLLFamilySite = new BasicLinearLayout(pMLActivity);
		{
			lLLFamilySite.setTV(LSA.slidemenu.familysite.get());
			// Second text shown on the right of the title; setTV2 also makes that text visible.
			lLLFamilySite.setTV2(LSA.slidemenu.smtowncom.get());
			lSlidemenu.addView(lLLFamilySite, lLLFamilySite.getBasicParams());
			
			lLLFamilySite.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					log("onClick FamilySite");
					// Resolved before the menu closes; PackageManager returns null when that
					// package is not installed or has no launcher entry.
					final Intent intent = getMLActivity().getPackageManager().getLaunchIntentForPackage("com.cyrerio.cyrerio.androidapp");
					
					getMLActivity().hideSlideMenu(true, new SlidingMenu.OnClosedListener(){
						@Override
						public void onClosed()
						{
							// Open the family app if installed, otherwise its web site
							try
							{
								// A missing app falls back to the family web site instead of
								// starting an activity.
								if (intent==null)
								{
									CPage.openUrl(getMLActivity() ,"http://www.familysite.example", false);
								}
								else
								{
									getMLActivity().startActivity(intent);
								}
							}
							catch(Throwable t)
							{
								JMLog.e(t);
								CPage.openUrl(getMLActivity() ,"http://www.familysite.example", false);
							}
						}
					});

				}
			});
		}
		
		DevideView devideView5 = new DevideView(pMLActivity);
		{
			lSlidemenu.addView(devideView5, devideView5.getViewParams());
		}
		
		View view = new View(pMLActivity);
		{
			view.setBackgroundColor(Color.parseColor("#00000000"));
			lSlidemenu.addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
		}
		
		TextView lTVVS = new TextView(pMLActivity);
		{
			lTVVS.setText(LSA.slidemenu.copyright_smentertainment.get());
			lTVVS.setTextColor(Color.parseColor("#4E4E4E"));
			lTVVS.setTextSize(TypedValue.COMPLEX_UNIT_PX,Tool_App.dp(10));
			lTVVS.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Manager_NowAPI.NowApi<Manager_NowAPI.BooleanResult> api = Manager_NowAPI.getAuthorizetest();
					api.setOnListener_Result(new Manager_NowAPI.OnNowAPIListener_Result<Manager_NowAPI.BooleanResult>()
					{
						@Override
						public void onResult(Manager_NowAPI.BooleanResult pResult)
						{
							log("onResult :"+pResult);
							if(pResult != null)
							{
								log("result :"+pResult.result);
							}
						}
					}).start();
				}
			});
			
			LinearLayout.LayoutParams lLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			lLP.setMargins(Tool_App.dp(12), 0, 0, Tool_App.dp(12));
			lSlidemenu.addView(lTVVS, lLP);
		}
	}
	
	/***********************************************************************************************
	 * Methods
	 ***********************************************************************************************/
	public void onRefreshContents(int pRefreshContent, Object...pVargs)
	{
		// The codes -200, -101 and -100 fall through to one shared branch; any other code leaves
		// the menu unchanged.
		switch(pRefreshContent)
		{
			case -200:
			case -101:
			case -100:
			{
				// Signed in shows the sign-out label and both login-only containers; signed out
				// restores the constructor's state.
				if (Manager_Login.isLogined())
				{
					mLLSignin.setTV(LSA.slidemenu.sign_out.get());
					
					mListOfArtists.setVisibility(View.VISIBLE);
					mMyChu.setVisibility(View.VISIBLE);
					
				}
				else
				{
					mLLSignin.setTV(LSA.slidemenu.sign_in.get());
					
					mListOfArtists.setVisibility(View.GONE);
					mMyChu.setVisibility(View.GONE);
				}
				
				// The badge is set directly on the row's image view because BasicLinearLayout
				// offers setNew to show it but no method to hide it.
				if(Manager_Pref.CZZ_NoticeBadge.get())
				{
					mLLNotice.mIV_New.setVisibility(View.VISIBLE);
				}
				else
				{
					mLLNotice.mIV_New.setVisibility(View.GONE);
				}
			}
		}
	}
	
	/***********************************************************************************************
	 * Inner classes
	 ***********************************************************************************************/
	public class DevideView extends View
	{
		public DevideView(Context context)
		{
			// Default divider colour used by most dividers in the menu.
			this(context,"#2E2E2E");
		}
		
		public DevideView(Context context,String pColor)
		{
			super(context);

			// Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
			// pColor must be a valid colour string.
			setBackgroundColor(Color.parseColor(pColor));
		}
		
		public LinearLayout.LayoutParams getViewParams()
		{
			// Full width and a height of Tool_App.dpp(1); a new params object is returned on every
			// call.
			LinearLayout.LayoutParams lLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, Tool_App.dpp(1));
			return lLP;
		}
	}
	
	/**
	 * One tappable menu row: a weighted title, an optional second text, a "new" badge and an 8dp
	 * arrow, in that order from left to right.
	 */
	public class BasicLinearLayout extends LinearLayout
	{
		TextView mTV,mTV2;
		ImageView mIV_New;
		
		public BasicLinearLayout(Context pContext)
		{
			super(pContext);
			
			// Drawable used as the row background for the row's press feedback.
			setBackgroundResource(R.drawable.btn_colorstatelist_trans_gray);
			
			// Rows are clickable by default; the two rows placed inside clickable containers turn
			// this off so the container gets the tap.
			setClickable(true);
			
			setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			setOrientation(HORIZONTAL);
			setPadding(Tool_App.dp(12), Tool_App.dp(12), Tool_App.dp(12), Tool_App.dp(12));;
				
			
			{
				mTV = new TextView(pContext);
				
				mTV.setTextColor(Color.parseColor("#E9E9E9"));
				mTV.setTextSize(TypedValue.COMPLEX_UNIT_PX,Tool_App.dp(14));
				
				// Weight 1 makes the title take the free width and pushes the other children to
				// the right edge.
				addView(mTV, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
			}
			
			{
				mTV2 = new TextView(pContext);
				
				// Hidden until setTV2 is called, so rows without a second text leave no gap.
				mTV2.setVisibility(View.GONE);
				mTV2.setTextColor(Color.parseColor("#E9E9E9"));
				mTV2.setTextSize(TypedValue.COMPLEX_UNIT_PX,Tool_App.dp(12));
				
				LinearLayout.LayoutParams lLPTV2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				lLPTV2.setMargins(0, 0, Tool_App.dp(5), 0);
				
				addView(mTV2, lLPTV2);
			}
			{	
				mIV_New = new ImageView(pContext);
				mIV_New.setImageResource(R.drawable.basic_new);
				LinearLayout.LayoutParams lLP_New = new LinearLayout.LayoutParams(Tool_App.dp(15),Tool_App.dp(15));
				lLP_New.setMargins(0,0,Tool_App.dp(8), 0);
				addView(mIV_New,lLP_New);
				// Badge starts hidden; setNew or onRefreshContents makes it visible.
				mIV_New.setVisibility(View.GONE);
			}
			{
				ImageView lIV = new ImageView(pContext);
				lIV.setImageResource(R.drawable.slidemenu_btn_more);
				addView(lIV, new LinearLayout.LayoutParams(Tool_App.dp(8), LayoutParams.WRAP_CONTENT));
			}
		}
		
		public void setTV(String pString)
		{
			mTV.setText(pString);
		}
		
		/**
		 * Shows the second text each time it is called; this class has no method to hide it again.
		 */
		public void setTV2(String pString)
		{
			mTV2.setVisibility(View.VISIBLE);
			mTV2.setText(pString);
		}
		
		/**
		 * Only shows the badge; hiding it is done elsewhere by setting mIV_New's visibility.
		 */
		public void setNew()
		{
			mIV_New.setVisibility(View.VISIBLE);
		}
		
		public LinearLayout.LayoutParams getBasicParams()
		{
			// Fresh params on each call, since one LayoutParams object should not be shared
			// between views.
			return new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
	}
}
