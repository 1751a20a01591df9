/*
 * Hosts an MLContent inside an Android Dialog and ties the dialog's lifetime to that content and
 * to its parent MLContent. The three-argument constructor registers the instance with the parent
 * and in the static OpenedDialogs list. It then builds the content and a title-less Dialog whose
 * vertical LinearLayout root holds the content, and posts the content's first onShow to the app
 * handler. show() only records the request until the content is deployed; onChildContentDeployed
 * then shows the window. submit, cancel and dismiss each unregister the instance, while dismiss
 * and window detachment also run the content's pause, stop and destroy steps. Fluent setters
 * return the subclass type T.
 */
package com.cyrelix.lib.android.ml.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.Window;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.IMLContentContainer;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.MLTitleBar;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;

/**
 * T is the concrete subclass itself, so setTag, show and the listener setters return that subclass
 * for chaining.
 */
public class Dialog__Progenitor<T extends Dialog__Progenitor<?>> implements
																	IMLContentContainer, DialogInterface.OnCancelListener,
																	DialogInterface.OnDismissListener
{
	protected static final String TAG_Dialog = "Dialog";

	private void logLib(String pLog)
	{
		// Prefixes each library log line with this instance's generic superclass text so output
		// can be traced to the dialog type.
		JMLog.lib("Dialog__Progenitor] "+this.getClass().getGenericSuperclass().toString()+", "+pLog);
	}
	// context
	private MLContent mParentMLContent;

	// ui_container_tree;
	private MLContent mMLContent;
	private LinearLayout vDialogRoot;

	public Dialog getDialog(){return mDialog;}
	@Override
	public MLContent getParentMLContent()
	{
		return mParentMLContent;
	}

	@Override
	public MLActivity getMLActivity()
	{
		return mParentMLContent.getMLActivity();
	}

	public MLContent getMLContent()
	{
		// Falls back to the parent content when this dialog has none, as after the single-argument
		// constructor or after destroyContent clears mMLContent.
		return (mMLContent == null ? getParentMLContent() : mMLContent);
	}

	public LinearLayout getRoot()
	{
		return (mMLContent == null ? null : mMLContent.getRoot());
	}

	/**
	 * Stores only the parent and builds no Dialog, content or root view, and registers nowhere;
	 * mDeployed is set true so show() does not wait for a deploy callback.
	 */
	public Dialog__Progenitor(MLContent pMLContent)
	{	
		mParentMLContent = pMLContent;
		mDeployed = true;
	}

	public Dialog__Progenitor(MLContent pMLContent, MLContent pContent)
	{
		// Uses the platform Theme_Dialog style when no style is given.
		this(pMLContent,pContent,android.R.style.Theme_Dialog);
	}

	/**
	 * Static and shared by every instance; an entry is added only when the three-argument
	 * constructor finishes without error and is removed by removeThisDialog.
	 */
	public static JMVector<Dialog__Progenitor<?>> OpenedDialogs = new JMVector<Dialog__Progenitor<?>>();

	public Dialog__Progenitor(final MLContent pParentMLContent, MLContent pContent, int pDefStyle)
	{
		mParentMLContent = pParentMLContent;
		// Registers with the parent before the try block, so a failure below still reaches back(),
		// then cancel(), then removeThisDialog, which undoes this registration.
		mParentMLContent.addOpenedDialog(this);

		try
		{
            logLib("con 0");
			// The content is created with this dialog as its container; because mDeployed starts
			// false here, a show() made before onChildContentDeployed only sets mShown.
			mMLContent = MLContent.createContent(this, pContent);
			mMLContent.startLoad();
            logLib("con 1");

			Dialog lDialog = new Dialog(getMLActivity(), pDefStyle){
				@Override
				protected void onStart() {
					super.onStart();
				}
				@Override
				public void onDetachedFromWindow() {
					super.onDetachedFromWindow();
					// Tears the content down whenever the window detaches, however the dialog was
					// closed.
					destroyContent();
				}
				@Override
				public void onBackPressed() {
					// A subclass returns true from onPressed_Back to consume the key; the default
					// false lets the Dialog cancel itself.
					if(!onPressed_Back()) {
						super.onBackPressed();
					}
				}
			};
			// Window features must be requested before setContentView below, or the platform
			// rejects the request.
			lDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			initDialog(lDialog);

			logLib("con 2");

			vDialogRoot = new LinearLayout(getMLActivity()) {
				@Override
				protected void onSizeChanged(int w, int h, int oldw, int oldh) {
					super.onSizeChanged(w, h, oldw, oldh);
					// Forwards every root size change to the overridable onSizeChanged hook.
					Dialog__Progenitor.this.onSizeChanged(w,h);
				}
			};
			vDialogRoot.setOrientation(LinearLayout.VERTICAL);
            logLib("con 4");
			lDialog.setContentView(vDialogRoot);
            logLib("con 5 ");

			// The content goes in after the root exists; setTitleBar later inserts a bar at index
			// 0 above it.
			getDialogRoot().addView(mMLContent.getRootContainer());
            logLib("con 6 getRoot:"+mMLContent.getRoot());

			OpenedDialogs.add(this);
		}catch(Throwable e){
			JMLog.uex(e);
			// Any failure while building closes the dialog through cancel().
			back();
		}
		// Posted so the content's first onShow runs after construction returns; the null check
		// covers failed creation or content already destroyed.
		JMProject_AndroidApp.getHandler().post(new Runnable()
		{
			@Override
			public void run()
			{
				logLib("onShow "+mMLContent);
				if(mMLContent != null)
					mMLContent.onShow(MLContent.E_OnShowDirection.Down, new JMVector<String>());
			}
		});
	}

	public LinearLayout getDialogRoot()
	{
		return vDialogRoot;
	}

	private Object mTag = null;
	public Object getTag(){return mTag;}
	@SuppressWarnings("unchecked")
	public T setTag(Object pTag)
	{
	    mTag = pTag;
	    return (T)this;
	}

	private Dialog mDialog;

	private boolean mDeployed = false;
	private boolean mShown = false;

	@SuppressWarnings("unchecked")
	public T show()
	{
		// Records the request even when not yet deployed, so onChildContentDeployed can show the
		// window later.
		mShown = true;
		if(mDeployed)
			mDialog.show();
		return (T)this;
	}

	@SuppressWarnings("unchecked")
	private T getThis()
	{
		return (T)this;
	}

	/**
	 * Unregisters, then runs pause, stop and destroy in that order and nulls the content, so a
	 * second call (dismiss followed by window detach) skips the lifecycle steps.
	 */
	private void destroyContent()
	{
        logLib("destroyContent before "+OpenedDialogs.size()+", "+OpenedDialogs.indexOf(this));
        removeThisDialog();
        logLib("destroyContent after "+OpenedDialogs.size());
		if(mMLContent != null)
		{
			mMLContent.on7Pause();
			mMLContent.on8Stop();
			mMLContent.on9Destroy();
			mMLContent = null;
		}
	}

	/**
	 * Unregisters and fires the submit listener but leaves the Dialog window open and mDialog set.
	 */
	public void submit()
	{
        logLib("submit before "+OpenedDialogs.size()+", "+OpenedDialogs.indexOf(this));
        removeThisDialog();
        logLib("submit after "+OpenedDialogs.size());
		if(mDialog != null)
		{
			onSubmit(mDialog);
		}
	}

	public void cancel()
	{
        logLib("cancel before "+OpenedDialogs.size()+", "+OpenedDialogs.indexOf(this));
		removeThisDialog();
        logLib("cancel after "+OpenedDialogs.size());
		if(mDialog != null)
		{
			try
			{
				// Dialog.cancel invokes onCancel and then onDismiss on this object; clearing
				// mDialog afterwards makes repeated calls skip the window.
				mDialog.cancel();
			}catch(Throwable e){
				JMLog.uex(e);
			}
			mDialog = null;
		}
	}

	public void dismiss()
	{
        logLib("dismiss before "+OpenedDialogs.size()+", "+OpenedDialogs.indexOf(this));
		removeThisDialog();
        logLib("dismiss after "+OpenedDialogs.size());
		// Content is destroyed before the window is dismissed; onDismiss fires but onCancel does
		// not, so isCanceled stays false.
		destroyContent();
		if(mDialog != null)
		{
			try
			{
				mDialog.dismiss();
			}catch(Throwable e){
				JMLog.uex(e);
			}
			mDialog = null;
		}
	}

	private void removeThisDialog()
	{
        OpenedDialogs.removeElement(this);
		if(mParentMLContent != null)
			mParentMLContent.removeOpenedDialog(this);
	}

	public boolean onPressed_Back()
	{
		return false;
	}

	// listeners
	protected void initDialog(Dialog pDialog)
	{
		mDialog = pDialog;
		mDialog.setCancelable(true);
		mDialog.setCanceledOnTouchOutside(true);

		mDialog.setOnCancelListener(this);
		mDialog.setOnDismissListener(this);
	}

	protected OnDialogResultListener<T> mOnDismissListener = null;
	protected OnDialogResultListener<T> mOnSubmitListener = null;
    private boolean mIsCanceled = false;
    protected OnDialogResultListener<T> mOnCancelListener = null;

	@Override
	@SuppressWarnings("unchecked")
	public void onDismiss(DialogInterface pDialog)
	{
		if(mOnDismissListener != null)
			mOnDismissListener.onDialogResult((T)this);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onCancel(DialogInterface dialog)
	{
        // Never reset, so it stays true once any cancel has occurred.
        mIsCanceled = true;
		if(mOnCancelListener != null)
			mOnCancelListener.onDialogResult((T)this);
	}

	@SuppressWarnings("unchecked")
	public void onSubmit(DialogInterface dialog)
	{
		if(mOnSubmitListener != null)
			mOnSubmitListener.onDialogResult((T)this);
	}

	public T setOnDismissListener(OnDialogResultListener<T> pListener)
	{
		mOnDismissListener = pListener;
		return (T)this;
	}

	public T setOnSubmitListener(OnDialogResultListener<T> pListener)
	{
		mOnSubmitListener = pListener;
		return (T)this;
	}

    public boolean isCanceled()
    {
        return mIsCanceled;
    }

    public T setOnCancelListener(OnDialogResultListener<T> pListener)
	{
		mOnCancelListener = pListener;
		return (T)this;
	}

	@Override
	public void onRefreshContents(int pRefreshContent, Object... pVargs)
	{
		if(mMLContent != null)
			mMLContent.onRefreshContents(pRefreshContent, pVargs);
	}

	@Override
	public void onChildContentDeployed(MLContent pChildContent)
	{
		logLib("onChildContentDeployed: "+
				"MLContent:"+getMLContent().getClass().getName()+", "+
				"Dialog:"+getClass().getName());
		mDeployed = true;
		logLib("mDialog:"+mDialog+", mShown:"+mShown+" getMLActivity().isFinishing():"+getMLActivity().isFinishing());
		// Shows only when a show() was requested, the Dialog exists and the activity is not
		// finishing.
		if(mDialog != null && mShown && !getMLActivity().isFinishing())
		{
			try
			{
				logLib("Dialog Show "+
						"MLContent:"+getMLContent().getClass().getName()+", "+
						"Dialog:"+getClass().getName());
				mDialog.show();
			}catch(Throwable e){
				JMLog.ex(e,
						"MLContent:"+getMLContent().getClass().getName()+", "+
						"Dialog:"+getClass().getName());
			}
		}
		// If the activity is finishing, the content is torn down rather than left deployed.
		if(getMLActivity().isFinishing())
			destroyContent();
	}

	@Override
	public void back()
	{
		cancel();
	}

	@Override
	public boolean isShowing(MLContent pMLContent){return true;}

	@Override
	public void setTitleBar(MLTitleBar pTitleBar)
	{
		// Two children means a title bar at index 0 plus the content; removing it first keeps at
		// most one bar, and a null argument just removes it.
		if(getDialogRoot().getChildCount() == 2)
			getDialogRoot().removeViewAt(0);
		if(pTitleBar != null)
		{	
			getDialogRoot().addView(pTitleBar.getView(),0,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		}
	}

	@Override
	public void onShow(MLContent.E_OnShowDirection pDirection, JMVector<String> pSettled)
	{
        // Clears the title bar unless the content has listed "TitleBar" as already settled.
        if(pSettled.indexOf("TitleBar") < 0)
            setTitleBar(null);
	}

	protected void onSizeChanged(int w, int h){}

	@Override
	public void startContent(MLContent pContent)
	{
		throw new IllegalArgumentException("아직 미구현");
	}

	public void onConfigurationChanged(Configuration pNewConfig)
	{
		if(mMLContent != null)
			mMLContent.onConfigurationChanged(pNewConfig);
	}
}
