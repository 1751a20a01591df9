/*
 * Hosts a stack of MLContent screens inside one activity, all laid out in a single FrameLayout
 * root where only the top screen is visible. The first content arrives in onCreate as a Parcelable
 * intent extra, or is built from a default class. startContent pushes more contents, and back pops
 * them until one remains, after which the activity finishes. Activity lifecycle, key, menu,
 * configuration and result callbacks go either to the top content or to every stacked content.
 * Starting another activity shows a translucent dim dialog that onResume removes, and optional
 * transition animations are applied around start and finish.
 */
package com.cyrelix.lib.android.ml;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager.OnActivityResultListener;
import androidx.fragment.app.FragmentActivity;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent.E_OnShowDirection;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class MLActivity extends FragmentActivity implements IMLContentContainer {

	// 모든 컨텐츠는 이 클래스를 기점으로 평행선상으로 나열되어,
	// 겹쳐 있어서, 서로 전환 가능하다.
	public JMVector<MLContent> mContentStack = new JMVector<MLContent>();

	private static void log(String pLog) {
		JMLog.e("MLActivity] " + pLog);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " ";
	}

	public JMVector<MLContent> getContentStack() {
		return mContentStack;
	}

	/**
	 * Returns the top content, or null while the stack is empty, so callers must handle null.
	 */
	public MLContent getMLContent() {
		return mContentStack.size() <= 0 ? null : mContentStack.lastElement();
	}

	/**
	 * Full-screen FrameLayout set as the content view in onCreate. Every content's root container
	 * and the title bar are children of it, and it stays null until onCreate runs.
	 */
	private FrameLayout vRoot = null;

	public FrameLayout getRoot() {
		return vRoot;
	}

	/**
	 * Shows the top content. Every child of the root is set GONE first. The top content's root
	 * container is then either reused, with its layout reset to match parent and brought to front,
	 * or added fresh. It is made VISIBLE and told through onShow with direction Down and an empty
	 * settled list. Nothing happens when the stack is empty.
	 */
	protected void refreshContent() {
		if (mContentStack.size() > 0) {

			for (int i = 0; i < vRoot.getChildCount(); i++) {
				vRoot.getChildAt(i).setVisibility(View.GONE);
			}

			MLContent pContent = mContentStack.lastElement();

			LayoutParams pLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			if (vRoot.indexOfChild(pContent.getRootContainer()) >= 0) {
				pContent.getRootContainer().setLayoutParams(pLayoutParams);
				vRoot.bringChildToFront(pContent.getRootContainer());
			} else {
				vRoot.addView(pContent.getRootContainer(), pLayoutParams);
			}

			pContent.getRootContainer().setVisibility(View.VISIBLE);
			vRoot.invalidate();

			mContentStack.lastElement().onShow(E_OnShowDirection.Down, new JMVector<String>());
		}
	}

	/**
	 * Makes destroy_2 run once, since both finish and onDestroy call it.
	 */
	private boolean mIsDestroied = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window feature and format are set before super.onCreate and setContentView, because
		// Android rejects requestWindowFeature once content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFormat(PixelFormat.RGBA_8888);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);

		super.onCreate(savedInstanceState);
		JMProject_AndroidApp.attach(this);

		// 루트 레이아웃 설정
		vRoot = new FrameLayout(getMLActivity());
		setContentView(vRoot, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		try {
			// Content passed through createIntent_Activity arrives here as a Parcelable. When it
			// is absent, a new instance is made reflectively, which needs the class to have an
			// accessible no-argument constructor.
			MLContent lContent = getIntent().getParcelableExtra(INTENT_MLContent_MLContent);
			if (lContent == null) {
				Class<? extends MLContent> lContentClass;
				if (isPureActivityMode()) {
					lContentClass = MLContent.class;
				} else {
					lContentClass = JMProject_AndroidApp.getApplication().getDefaultMLContentClass();
				}
				lContent = lContentClass.newInstance();
			}
			log("MLActivity onCreate: " + lContent.getClass().getSimpleName());

			// The content is pushed before refreshContent so that refreshContent finds a non-empty
			// stack and shows it.
			mContentStack.add(lContent);
			MLContent lContentInstance = MLContent.createContent(this, lContent);
			lContentInstance.startLoad();
			refreshContent();
		} catch (Throwable e) {
			// Any failure while building the first content finishes the activity and shows a toast
			// instead of leaving an empty screen.
			JMLog.ex(e);
			getMLActivity().finish();
			JMProject_AndroidApp.toast("비정상적인 오류가 발생하였습니다.");
		}
	}

	private void onKeyboardChanged(boolean pIsShown) {
		for (int i = 0; i < mContentStack.size(); i++) {
			mContentStack.get(i).onKeyboardChanged(pIsShown);
		}
	}

	/**
	 * Subclasses return true to start with a plain MLContent instead of the application's default
	 * content class when the intent carries no content.
	 */
	protected boolean isPureActivityMode() {
		return false;
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Start, resume and pause go only to the top content, while stop and destroy reach every
		// content in the stack.
		if (mContentStack.size() > 0 && mContentStack.lastElement() != null) {
			mContentStack.lastElement().on2Start();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Removes the dim dialog that startActivity and its variants put up before leaving this
		// screen.
		showDim(false);
		if (mContentStack.size() > 0 && mContentStack.lastElement() != null) {
			mContentStack.lastElement().on3Resume();
		}
	}

	@Override
	protected void onPause() {
		log("onPause " + mContentStack.size());
		if (mContentStack.size() > 0 && mContentStack.lastElement() != null) {
			mContentStack.lastElement().on7Pause();
		}
		super.onPause();
	}

	@Override
	protected void onStop() {
		log("onStop " + mContentStack.size());
		for (int i = 0; i < mContentStack.size(); i++) {
			mContentStack.get(i).on8Stop();
		}
		super.onStop();
	}

	/**
	 * Sends on9Destroy to every content from the bottom up, drops all activity-result listeners
	 * and detaches from the application, at most once per instance.
	 */
	private void destroy_2() {
		if (!mIsDestroied) {
			mIsDestroied = true;

			for (int i = 0; i < mContentStack.size(); i++) {
				mContentStack.get(i).on9Destroy();
			}

			synchronized (mOnActivityResultListeners) {
				mOnActivityResultListeners.clear();
			}

			JMProject_AndroidApp.detach(this);
		}
	}

	@Override
	protected void onDestroy() {
		log("onDestory " + mContentStack.size());
		destroy_2();
		super.onDestroy();
	}

	@Override
	public void overridePendingTransition(int pEnterAnim, int pExitAnim) {
		super.overridePendingTransition(pEnterAnim, pExitAnim);
		log("overridePendingTransition Intent " + pEnterAnim + ", " + pExitAnim);
	}

	/**
	 * The resource ids start at -1 and are only used while the matching flag is true.
	 */
	private boolean mSet_StartActivityAnimation = false;
	private int mStartActivityAnimation_Enter_ResId = -1;
	private int mStartActivityAnimation_Exit_ResId = -1;

	/**
	 * 현재 페이지에서 다음 페이지를 열때 모션을 제거한다.
	 */
	public void clearStartActivityAnimation() {
		log("clearStartActivityAnimation ");
		mSet_StartActivityAnimation = false;
	}

	/**
	 * StartActivity시 실행될 모션 요청 함수
	 *
	 * @param pEnterResId
	 *            on_start 모션
	 * @param pExitResId
	 *            on_exit 모션
	 */
	public void setStartActivityAnimation(int pEnterResId, int pExitResId) {
		log("setStartActivityAnimation " + pEnterResId + ", " + pExitResId);
		// Besides remembering the pair for later starts, the transition is applied at once.
		mSet_StartActivityAnimation = true;
		mStartActivityAnimation_Enter_ResId = pEnterResId;
		mStartActivityAnimation_Exit_ResId = pExitResId;

		overridePendingTransition(mStartActivityAnimation_Enter_ResId, mStartActivityAnimation_Exit_ResId);
	}

	private boolean mSet_FinishActivityAnimation = false;
	private int mFinishActivityAnimation_Enter_ResId = -1;
	private int mFinishActivityAnimation_Exit_ResId = -1;

	public void clearFinishActivityAnimation() {
		mSet_FinishActivityAnimation = false;
	}

	public void setFinishActivityAnimation(int pEnterResId, int pExitResId) {
		mSet_FinishActivityAnimation = true;
		mFinishActivityAnimation_Enter_ResId = pEnterResId;
		mFinishActivityAnimation_Exit_ResId = pExitResId;
	}

	private Dialog mViewDim = null;

	/**
	 * Shows (true) or removes (false) a full-screen dialog with a black background at alpha 120 of
	 * 255 over this activity. Only one dialog exists at a time, because showing again while
	 * mViewDim is set does nothing. Nothing happens once the activity is finishing, and errors are
	 * logged rather than thrown.
	 */
	private void showDim(boolean pDim) {
		try {
			log("showDim 3");
			if (!this.isFinishing()) {
				log("showDim 4");
				if (pDim) {
					if (mViewDim == null) {
						mViewDim = new Dialog(getMLActivity(), android.R.style.Theme_NoTitleBar);
						mViewDim.requestWindowFeature(Window.FEATURE_NO_TITLE);// 타이틀바 없애기
						mViewDim.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
						mViewDim.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
						mViewDim.getWindow().setGravity(Gravity.FILL);
						android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();
						lp.copyFrom(mViewDim.getWindow().getAttributes());
						lp.width = LayoutParams.MATCH_PARENT;
						lp.height = LayoutParams.MATCH_PARENT;
						lp.gravity = Gravity.FILL;
						mViewDim.getWindow().setAttributes(lp);

						View v = new View(getMLActivity());
						v.setBackgroundColor(Color.argb(120, 0, 0, 0));
						mViewDim.setContentView(v, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

						if (!this.isFinishing()) {
							mViewDim.show();
						}
					}
				} else {
					if (mViewDim != null) {
						if (!this.isFinishing()) {
							mViewDim.dismiss();
						}
						mViewDim = null;
					}
				}
			}
		} catch (Throwable e) {
			JMLog.e(e);
		}
	}

	@Override
	public void startActivity(Intent intent) {
		showDim(true);
		log("startActivity Intent " + intent + " " + mSet_StartActivityAnimation + ", " + mStartActivityAnimation_Enter_ResId +
				", " + mStartActivityAnimation_Exit_ResId);

		// The platform applies overridePendingTransition to the start or finish called just before
		// it, so the call after super.startActivity is the one that matches that rule.
		if (mSet_StartActivityAnimation) {
			// 시작 전후로 전환 애니메이션을 지정한다.
			overridePendingTransition(mStartActivityAnimation_Enter_ResId, mStartActivityAnimation_Exit_ResId);
			super.startActivity(intent);

			overridePendingTransition(mStartActivityAnimation_Enter_ResId, mStartActivityAnimation_Exit_ResId);

		} else {
			super.startActivity(intent);
		}
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		showDim(true);
		super.startActivityForResult(intent, requestCode);
		if (mSet_StartActivityAnimation) {
			overridePendingTransition(mStartActivityAnimation_Enter_ResId, mStartActivityAnimation_Exit_ResId);
		}
	}

	@Override
	public void startActivities(Intent[] intents) {
		showDim(true);
		super.startActivities(intents);
		if (mSet_StartActivityAnimation) {
			overridePendingTransition(mStartActivityAnimation_Enter_ResId, mStartActivityAnimation_Exit_ResId);
		}
	}

	public static final String INTENT_MLContent_MLContent = "INTENT_MLContent_MLContent";

	/**
	 * Builds an intent for the application's default activity class, carrying the content as a
	 * Parcelable extra under the key onCreate reads. Each such start opens a new activity whose
	 * stack begins with that content.
	 */
	public static Intent createIntent_Activity(Context pContext, MLContent pContent) {
		Intent intent = new Intent(pContext, JMProject_AndroidApp.getApplication().getDefaultActivityClass());
		intent.putExtra(INTENT_MLContent_MLContent, pContent);
		return intent;
	}

	public void startActivity(MLContent pContent) {
		// startActivity(Intent) calls showDim again, which changes nothing because the dialog
		// already exists.
		showDim(true);
		startActivity(createIntent_Activity(getMLActivity(), pContent));
	}

	public void startActivityForResult(MLContent pContent, int pRequestCode) {
		showDim(true);
		startActivityForResult(createIntent_Activity(getMLActivity(), pContent), pRequestCode);
	}

	@Override
	public void finish() {
		super.finish();
		if (mSet_FinishActivityAnimation) {
			overridePendingTransition(mFinishActivityAnimation_Enter_ResId, mFinishActivityAnimation_Exit_ResId);
		}

		// onDestroy를 기다리지 않고 여기서 정리한다.
		destroy_2();
	}

	/**
	 * Creates and loads a new content, pushes it, then calls on2Start and on3Resume by hand,
	 * because the activity's own start and resume have already passed and will not reach it.
	 * refreshContent then hides the previous top and shows this one. A failure finishes the
	 * activity with a toast.
	 */
	@Override
	public void startContent(MLContent pContent) {
		try {
			MLContent c = MLContent.createContent(this, pContent);
			c.startLoad();
			mContentStack.add(c);

			c.on2Start();
			c.on3Resume();

			refreshContent();
		} catch (Throwable e) {
			JMLog.ex(e);
			getMLActivity().finish();
			JMProject_AndroidApp.toast("비정상적인 오류가 발생하였습니다.");
		}
	}

	@Override
	public MLActivity getMLActivity() {
		return this;
	}

	@Override
	public MLContent getParentMLContent() {
		return null;
	}

	@Override
	public void onChildContentDeployed(MLContent pChildContent) {

	}

	/**
	 * Tears down the top content in pause, stop, destroy order before popping it, and leaves an
	 * empty stack untouched. Its view is not removed here, so callers such as
	 * isFinishState_WithBack remove it themselves.
	 */
	protected void removeLastContent() {
		if (mContentStack.size() > 0) {
			mContentStack.get(mContentStack.size() - 1).on7Pause();
			mContentStack.get(mContentStack.size() - 1).on8Stop();
			mContentStack.get(mContentStack.size() - 1).on9Destroy();
			mContentStack.remove(mContentStack.size() - 1);
		}
	}

	/**
	 * 현재 페이지를 유지할 것인가? 판단 메서드
	 *
	 * @return Activity를 종료해야 하면 true
	 */
	private boolean isFinishState_WithBack() {
		// Example: with three contents, when the top content's onPressed_Back returns false, its
		// view is removed from the root, it is torn down and popped, refreshContent shows the
		// second content, and false is returned. With one content left, true is returned and
		// nothing is popped. When the top content handles back itself, false is returned and the
		// stack is unchanged.
		log("isFinishState_WithBack 1 " + mContentStack.size());

		boolean pIsFinishState = false;

		if (mContentStack.size() <= 0) {
			// 앱을 그만 두어야 할 상황이다.
			pIsFinishState = true;
		} else {
			log("isFinishState_WithBack 2 ");
			if (mContentStack.lastElement().onPressed_Back()) {
				// 해당 content에서 어떤 반응 동작을 실행한다.
				// 이럴때는 전체가 유지 되어야 되니 back 동작을 실행하지 않는다.
			} else {
				log("isFinishState_WithBack 3 :" +
						mContentStack.size());
				if (mContentStack.size() > 1) {

					// 현재 보여지고 있는 화면 삭제
					if (mContentStack.size() > 0) {
						MLContent c = mContentStack.lastElement();
						// A root content view's container stays in the root layout, and
						// refreshContent hides it as it hides every child.
						if (c.isRootContentView()) {

						} else {
							vRoot.removeView(c.getRootContainer());
						}
					}

					removeLastContent();

					if (mContentStack.size() > 0) {
						// 다음 화면을 화면에 띄움
						refreshContent();
						pIsFinishState = false;
					} else {
						pIsFinishState = true;
					}
				} else {
					log("isFinishState_WithBack 4 ");
					pIsFinishState = true;
				}
			}
		}

		return pIsFinishState;
	}

	@Override
	public void back() {
		// Unlike onBackPressed, this skips the OnMLPressedBackListener and calls the overridden
		// finish directly, so the finish animation and the early destroy_2 apply.
		if (isFinishState_WithBack()) {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// The registered listener is asked first. If it returns true, neither the top content nor
		// the stack is consulted.
		if (mOnMLPressedBackListener != null) {
			if (mOnMLPressedBackListener.onPressed_Back()) {
				return;
			}
		}

		if (isFinishState_WithBack()) {
			super.onBackPressed();
		}
	}

	private OnMLPressedBackListener mOnMLPressedBackListener = null;

	/**
	 *
	 * 해당 Activity가 back을 nofity를 받을수 있는 리스너를 해제 한다.<br>
	 * 이 리스너는 back동작시 가장 상위 단계로 호출되며, 처리를 하였다면 모든 back 처리를 취소하므로 다른 로직은 동작을
	 * 하지 않도록 하여야 한다.
	 */
	public void removeOnMLPressedBackListener() {
		mOnMLPressedBackListener = null;
	}

	/**
	 * 해당 Activity가 back을 nofity를 받을수 있는 리스너를 등록 한다.<br>
	 * 이 리스너는 back동작시 가장 상위 단계로 호출되며, 처리를 하였다면 모든 back 처리를 취소하므로 다른 로직은 동작을
	 * 하지 않도록 하여야 한다.
	 */
	public void setOnMLPressedBackListener(OnMLPressedBackListener pOnMLPressedBackListener) {
		mOnMLPressedBackListener = pOnMLPressedBackListener;
	}

	private View vTitleBar = null; // the shown screen's title bar, the only one in vRoot

	@Override
	public void setTitleBar(MLTitleBar pTitleBar) {
		// Any previous title bar view is removed first, so passing null leaves the root with no
		// title bar. Index 0 puts the new one first among the root's children, so content views
		// added later draw over it.
		vRoot.removeView(vTitleBar);
		vTitleBar = pTitleBar == null ? null : pTitleBar.getView();

		if (pTitleBar != null) {
			vRoot.addView(vTitleBar, 0, pTitleBar.getLayoutParams());
			pTitleBar.setVisibility(View.VISIBLE); // refreshContent hid it with the other children
		}
	}

	public interface OnMLPressedBackListener {
		/**
		 * 이벤트 처리를 한경우 : true <br>
		 * 이벤트 처리를 하지 않은 경우 : false <br>
		 */
		boolean onPressed_Back();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The top content sees each key press first, and returning true there skips the default
		// handling.
		if (mContentStack.size() > 0) {
			MLContent c = mContentStack.lastElement();
			if (c != null) {
				if (c.onKeyDown(keyCode, event)) {
					return true;
				}
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		boolean _isProcessed = false;

		if (mContentStack.size() <= 0) {
			_isProcessed = super.onPrepareOptionsMenu(menu);
		} else {
			// When the top content reports that it handled the menu press, true is returned
			// without the default preparation.
			if (mContentStack.lastElement().onPressed_Menu()) {
				_isProcessed = true;
			} else {
				_isProcessed = super.onPrepareOptionsMenu(menu);
			}
		}

		return _isProcessed;
	}

	@Override
	public void onRefreshContents(int pRefreshContent, Object... pVargs) {
		MLContent lMLContent = null;
		// Every stacked content, not only the visible one, receives the refresh code and
		// arguments, bottom first.
		for (Iterator<MLContent> iterator = mContentStack.iterator(); iterator.hasNext();) {
			lMLContent = iterator.next();
			lMLContent.onRefreshContents(pRefreshContent, pVargs);
		}
	}

	private GestureDetector mGestureDetector = null;

	public void setGestureDetector(GestureDetector pGestureDetector) {
		mGestureDetector = pGestureDetector;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Once a detector is set it fully replaces the default touch handling, and its return
		// value is the result.
		if (mGestureDetector != null) {
			return mGestureDetector.onTouchEvent(event);
		} else {
			return super.onTouchEvent(event);
		}
	}

	/**
	 * Synchronized list. The compound operations below also lock it explicitly, so check-then-add
	 * and index-then-remove stay atomic.
	 */
	private List<OnActivityResultListener> mOnActivityResultListeners = Collections.synchronizedList(new JMVector<OnActivityResultListener>());

	public void addOnActivityResultListener(OnActivityResultListener pListener) {
		log("addOnActivityResultListener " + pListener);
		synchronized (mOnActivityResultListeners) {
			// Duplicates, judged by equals, are ignored, so each listener is called once per
			// result.
			if (mOnActivityResultListeners.indexOf(pListener) < 0) {
				mOnActivityResultListeners.add(pListener);
			}
		}
	}

	public void removeOnActivityResultListener(OnActivityResultListener pListener) {
		synchronized (mOnActivityResultListeners) {
			int ind = mOnActivityResultListeners.indexOf(pListener);
			log("removeOnActivityResultListener " + pListener + ", ind:" + ind);
			if (ind >= 0) {
				mOnActivityResultListeners.remove(ind);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		synchronized (mOnActivityResultListeners) {
			// Iterates over an array snapshot so a listener can remove itself during its callback
			// without disturbing the loop. The lock is re-entrant for the same thread.
			for (OnActivityResultListener pListener : mOnActivityResultListeners.toArray(new OnActivityResultListener[0])) {
				log("pListener " + pListener);
				pListener.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);

		// Every content, hidden ones included, is told of the new configuration.
		if (mContentStack.size() > 0) {
			for (int i = 0; i < mContentStack.size(); i++) {
				mContentStack.get(i).onConfigurationChanged(newConfig);
			}
		}
	}

	@Override
	public boolean isShowing(MLContent pJMContent) {
		if (mContentStack.size() > 0) {
			return mContentStack.lastElement().equals(pJMContent);
		} else {
			return false;
		}
	}

	@Override
	public void onShow(E_OnShowDirection pDirection, JMVector<String> pSettled) {
		// Unless the shown content reports that it settled a title bar by putting "TitleBar" in
		// the list, the activity's title bar is removed.
		if (pSettled.indexOf("TitleBar") < 0) {
			setTitleBar(null);
		}
	}
}
