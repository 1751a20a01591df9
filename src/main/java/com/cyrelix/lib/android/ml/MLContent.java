/*
 * Hosts one unit of screen content inside an IMLContentContainer, which supplies the activity,
 * back navigation, title bar handling and show handling. createContent attaches the container and
 * runs on0Create, which builds a FrameLayout wrapping a white vertical LinearLayout. startLoad
 * then runs on1Load on a new thread and posts the rest of startup to the application handler:
 * login overlay sync, deployment notice, refresh code -100, then on2Start and on3Resume. Lifecycle
 * and refresh calls are forwarded to registered listeners and to child contents. Public,
 * non-final, non-static, non-transient, non-volatile fields whose names start with "a" form the
 * state that is parcelled, copied into children and printed by toString.
 */
package com.cyrelix.lib.android.ml;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.manager.JMManager_Bitmap;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class MLContent  implements Parcelable 
{	
	/**
	 * Calls on9Destroy on the given content when run; removeChildContent posts it with a delay.
	 */
	private static class Runnable_DestroyContent implements Runnable
	{

		private MLContent mContent;
		
		public Runnable_DestroyContent(MLContent pContent)
		{
			mContent = pContent;			
		}

		@Override
		public void run() 
		{
			mContent.on9Destroy();			
		}
		
	}
	
	/**
	 * Put into the settled list by the first content in an onShow chain that hands a title bar to
	 * its container, so contents further up skip settling theirs.
	 */
	public static final String ShowSettleKey_TitleBar = "TitleBar";
	
	/**
	 * Listeners get each lifecycle step before child contents do, and each refresh after child
	 * contents do.
	 */
	public static interface OnMLContentStateListener
	{
		public void on2Start();
		public void on3Resume();
		public void on7Pause();
		public void on8Stop();
		public void on9Destroy();
		public void onRefreshContents(int pRefreshContent, Object... pVargs);
	}
	
	/**
	 * A content converts Down to Up before calling its container, so a container only ever
	 * receives Up from a content.
	 */
	public static enum E_OnShowDirection
	{
		Down,
    	Up;
	}
	
	/**
	 * Rebuilds a content from what writeToParcel wrote: the concrete class first, then one value
	 * per filtered field of that class.
	 */
	public static final Parcelable.Creator<MLContent> CREATOR = new Parcelable.Creator<MLContent>() 
	{
		public MLContent createFromParcel(Parcel in) 
		{
			// The app context's class loader lets readValue resolve the application's own classes,
			// including the Class value written first.
			ClassLoader lLoader = JMProject_AndroidApp.getApplication().getAppContext().getClassLoader();
			@SuppressWarnings("unchecked")
			Class<MLContent> lContentClass = (Class<MLContent>)in.readValue(lLoader);
			
			try
			{
				// Requires a public no-argument constructor on the concrete class; otherwise the
				// lookup throws and is rethrown below.
				Constructor<MLContent> lConstructor = (Constructor<MLContent>)lContentClass.getConstructor();
				lConstructor.setAccessible(true);
				MLContent lContent = lConstructor.newInstance();
			
				// getDeclaredFields covers only the runtime class, not its superclasses. For
				// example, `public String aTitle` is restored, while `public String title` and
				// `private String aTitle` are not.
				for(Field field : lContent.getClass().getDeclaredFields())
				{
					if(Modifier.isFinal(field.getModifiers()) == false
						&& Modifier.isStatic(field.getModifiers()) == false
						&& Modifier.isAbstract(field.getModifiers()) == false
						&& Modifier.isInterface(field.getModifiers()) == false
						&& (field.getModifiers() & Modifier.STRICT) == 0
						&& Modifier.isSynchronized(field.getModifiers()) == false
						&& Modifier.isTransient(field.getModifiers()) == false
						&& Modifier.isVolatile(field.getModifiers()) == false
						&& Modifier.isPublic(field.getModifiers()) == true
						&& field.getName().startsWith("a")
						)
					{
						// Values are consumed in field iteration order, so this must match the
						// order writeToParcel used for the same class.
						field.set(lContent, in.readValue(lLoader));
					}
				}
				
				return lContent;				
			}
			catch(Exception e)
			{
				JMLog.ex(e);
				// Any failure aborts unparcelling instead of returning a partly filled content.
				throw new IllegalArgumentException(e);
			}
		}

		public MLContent[] newArray(int size) 
		{

			return new MLContent[size];
		}
	};
	
	/**
	 * Set only by createContent; everything that reaches the activity or the container goes
	 * through it.
	 */
	private IMLContentContainer mParent = null;
	/**
	 * Children created by createChildContent_WithoutLoad; lifecycle, refresh and keyboard calls
	 * are forwarded to each.
	 */
	protected JMVector<MLContent> mChildContents = new JMVector<MLContent>();
	/**
	 * Runs on the thread started by startLoad. The activity is checked before and after on1Load,
	 * so a finish that starts during loading stops the posted second half.
	 */
	private Runnable mOnLoad = new Runnable()
	{
		@Override
		public void run() 
		{
			if(getMLActivity().isFinishing() == false)
			{
				getMLContent().on1Load();
				
				if(getMLActivity().isFinishing() == false)
				{
					JMProject_AndroidApp.getHandler().post(getMLContent().mHandler);
				}
			}
			
		}
	};
	
	/**
	 * Second half of startup, run from the application handler after on1Load has returned.
	 */
	private Runnable mHandler = new Runnable()
	{
		@Override
		public void run() 
		{
			if(getMLActivity().isFinishing() == false)
			{
				// The login overlay is synced before the container learns the content is deployed.
				refreshLoginRoot();
				getParentContainer().onChildContentDeployed(getMLContent());			
				// Code -100 is not forwarded to children; each child gets its own -100 when its
				// own startup runs.
				onRefreshContents(-100);
				getMLContent().on2Start();
				getMLContent().on3Resume();
			}
		}
		
	};
	
	
	/**
	 * Outer frame; vRoot fills it, and the login overlay is added as a sibling on top of vRoot.
	 */
	private FrameLayout vRootContainer = null;
	private LinearLayout vRoot = null;
	private View vLoginRoot = null;
	
	private MLTitleBar mTitleBar = null;
	// User를 위한 이벤트
	
	protected JMVector<OnMLContentStateListener> mOnMLContentStateListeners = null;

	
	/**
	 * Set by startLoad before the load thread starts, so on1Load runs at most once per instance.
	 */
	private boolean mIsLoaded = false;
	private long mTime_OnCreate = -1;
	private boolean mIsDestroyed = false;
	
	// Dialogs opened from this content; dismissed when it is destroyed
	private JMVector<Dialog__Progenitor<?>> mOpenedDialogs = new JMVector<Dialog__Progenitor<?>>();
	
	public boolean isRootContentView() 
	{
		return false;
	}

	/**
	 * For a child from createChildContent_WithoutLoad, this returns the content that created it.
	 */
	protected MLContent getParentContent()
	{
		return mParent.getParentMLContent();
	}
	
	protected IMLContentContainer getParentContainer()
	{
		return mParent;
	}
	
	/**
	 * Attaches the content to the container before on0Create, because on0Create builds views with
	 * getMLActivity, which goes through the container. Exceptions are rethrown unchanged.
	 */
	public static <T extends MLContent> T createContent(IMLContentContainer pParent, T pContent)
		throws Throwable
	{
		try
		{
			((MLContent) pContent).mParent = pParent;
			pContent.on0Create();
			
			return pContent;
		}
		catch(Throwable e)
		{
			throw e;
		}
	}

	public JMVector<MLContent> getChildContents()
	{
		return mChildContents;
	}
	
	/**
	 * Uses pContent only as a template: a fresh instance of its class is made with the no-argument
	 * constructor, and the filtered "a" fields are copied by reference. The instance is created
	 * under a container that routes to this content, then added to mChildContents. It is not
	 * loaded; the caller must call startLoad on the returned content.
	 */
	public <T extends MLContent> T createChildContent_WithoutLoad(T pContent)
		throws Throwable
	{
		T lNewContent = (T)pContent.getClass().newInstance();;
		
		for(Field field : pContent.getClass().getDeclaredFields())
		{
			if(Modifier.isFinal(field.getModifiers()) == false
				&& Modifier.isStatic(field.getModifiers()) == false
				&& Modifier.isAbstract(field.getModifiers()) == false
				&& Modifier.isInterface(field.getModifiers()) == false
				&& (field.getModifiers() & Modifier.STRICT) == 0
				&& Modifier.isSynchronized(field.getModifiers()) == false
				&& Modifier.isTransient(field.getModifiers()) == false
				&& Modifier.isVolatile(field.getModifiers()) == false
				&& Modifier.isPublic(field.getModifiers()) == true
				&& field.getName().startsWith("a")
				)
			{
				try
				{
					// A field that fails to copy is logged and skipped, so it keeps the value set
					// by the constructor.
					field.set(lNewContent, field.get(pContent));
				}
				catch(Exception e)
				{
					JMLog.ex(e);
				}
			}
		}
		
		// back, title bar, startContent, onShow and refresh go to this content. isShowing and
		// onChildContentDeployed go straight to this content's own container.
		T ret = MLContent.createContent(new IMLContentContainer()
		{
			@Override
			public void back() 
			{
				MLContent.this.back();
			}
			
			@Override
			public MLActivity getMLActivity() 
			{
				return MLContent.this.getMLActivity();
			}
			
			@Override
			public MLContent getParentMLContent() 
			{
				return MLContent.this;
			}
			
			@Override
			public boolean isShowing(MLContent pJMContent)
			{
				return getParentContainer().isShowing(pJMContent);
			}
			
			@Override
			public void onChildContentDeployed(MLContent pChildContent)
			{
				getParentContainer().onChildContentDeployed(pChildContent);
			}
			
			@Override
			public void onRefreshContents(int pRefreshContent, Object... pVargs)
			{
				MLContent.this.onRefreshContents(pRefreshContent, pVargs);
			}
			
			@Override
			public void onShow(E_OnShowDirection pDirection, JMVector<String> pSettled)
			{
				MLContent.this.onShow(pDirection, pSettled);
			}
			
			@Override
			public void setTitleBar(MLTitleBar pTitleBar) 
			{
				MLContent.this.setTitleBar(pTitleBar);
			}
			
			@Override
			public void startContent(MLContent pContent) {
				
				MLContent.this.startContent(pContent);
			}
			
		}, lNewContent);
		mChildContents.add(ret);
		return ret;
	}
	
	/**
	 * The child is paused and stopped at once, and on9Destroy runs about 1000 ms later. It leaves
	 * mChildContents immediately, so later lifecycle calls on this content no longer reach it.
	 */
	public void removeChildContent(MLContent pContent)
	{
		pContent.on7Pause();
		pContent.on8Stop();
		JMProject_AndroidApp.postDelayed(new Runnable_DestroyContent(pContent), 1000);		
		mChildContents.removeElement(pContent);
	}
	
	
	public FrameLayout getRootContainer()
	{
		return this.vRootContainer;
	}
	
	public LinearLayout getRoot()
	{
		return this.vRoot;
	}
	
	/**
	 * Does nothing unless needForLogined is true. The overlay is added only if it is absent and
	 * the user is logged out, and removed only if it is present and the user is logged in, so
	 * repeated calls never stack overlays.
	 */
	private void refreshLoginRoot()
	{
		if(this.needForLogined())
		{
			if(vLoginRoot != null && JMProject_AndroidApp.getApplication().isLogined() == true)
			{
				this.vRootContainer.removeView(vLoginRoot);
				vLoginRoot = null;
			}
			else if(vLoginRoot == null && JMProject_AndroidApp.getApplication().isLogined() == false)
			{
				vLoginRoot = JMProject_AndroidApp.getApplication().getLoginLayout(this);
				// Added to the frame after vRoot, so it covers the content.
				this.getRootContainer().addView(vLoginRoot, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
			}
		}
	
	}
	
	/**
	 * true이면 로그인되지 않았을 때 LoginLayout이 이 Content 위에 표시된다.
	 * @return whether this content requires login
	 */
	public boolean needForLogined()
	{
		return false;
	}
	
	/**
	 * Toggles the title bar menu when one exists and returns true. Returns false when there is no
	 * title bar or no menu.
	 */
	public boolean onPressed_Menu()
	{
		if(mTitleBar != null && mTitleBar.isMenuExist())
		{
			if(mTitleBar.isShowing())
			{
				mTitleBar.hideMenu();
			}
			else
			{
				mTitleBar.showMenu();
			}
			return true;
		}
		else
		{
			return false;
		}
		
	}
	
	public boolean onPressed_Back()
	{
		return false;
	}
	
	public void back()
	{
		if(getParentContainer() != null)
		{
			getParentContainer().back();
		}
	}
	
	/**
	 * Appends the inflated layout to vRoot rather than replacing earlier views. It needs on0Create
	 * to have run.
	 */
	public void setContentView(int pResID)
	{
		getRoot().addView(
			this.getMLActivity().getLayoutInflater().inflate(pResID, null)
			, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT)
		);
	}
	
	public void startContent(MLContent pContent)
	{
		getParentContainer().startContent(pContent);
	}
	
	public void startActivity(MLContent pContent)
	{
		this.getMLActivity().startActivity(pContent);
	}

	public void startActivityForResult(MLContent pContent, int pRequestCode)
	{
		this.getMLActivity().startActivityForResult(pContent, pRequestCode);
	}
	
	public MLActivity getMLActivity()
	{
		return getParentContainer().getMLActivity();
	}
	
	public MLContent getMLContent()
	{
		return this;
	}
	
	public MLContent getMLContentRoot()
	{
		return this;
	}
	
	/**
	 * The login overlay is synced first, then children get every code except -100, then listeners
	 * get every code, including -100. For example, with -101 and needForLogined true, the overlay
	 * is synced and then each child and each listener is called.
	 */
	public void onRefreshContents(int pRefreshContent, Object... pVargs)
	{
		this.log("onRefreshContents " + pRefreshContent);
		// -101: login state changed
		if(pRefreshContent == -101 && this.needForLogined())
		{
			this.refreshLoginRoot();
		}
		
		// -100: initial refresh right after the content is deployed
		if(pRefreshContent != -100)
		{
			for(MLContent pContent : mChildContents)
			{
				pContent.onRefreshContents(pRefreshContent, pVargs);
			}
		}
		
		if(mOnMLContentStateListeners != null)
		{
			for(OnMLContentStateListener pListener : mOnMLContentStateListeners)
			{
				pListener.onRefreshContents(pRefreshContent, pVargs);
			}
		}
		
	}
	
	/**
	 * With child A and parent B both holding title bars, A.onShow(Down, []) hands A's bar through
	 * its container to B.setTitleBar, which replaces B's mTitleBar, and adds the key. B.onShow(Up,
	 * [TitleBar]) then skips settling and passes up.
	 */
	public void onShow(E_OnShowDirection pDirection, JMVector<String> pSettled)
	{
		switch(pDirection)
    	{
			case Down :
			{
				settleTitleBar(pSettled);
				getParentContainer().onShow(E_OnShowDirection.Up, pSettled);
				break;
			}
			case Up :
			{
				settleTitleBar(pSettled);
				getParentContainer().onShow(pDirection, pSettled);
				break;
			}
    	}
	}
	
	protected boolean isShowing()
	{
		return getParentContainer().isShowing(MLContent.this);
	}
	
	public void setTitleBar(MLTitleBar pTitleBar)
	{
		mTitleBar = pTitleBar;
	}
	
	public MLTitleBar getTitleBar()
	{
		return mTitleBar;
	}
	
	/**
	 * Only the first content in the chain that has a non-null title bar settles it; a content
	 * without one leaves the key for those further up.
	 */
	protected void settleTitleBar(JMVector<String> pSettled)
	{
		if(pSettled.indexOf(ShowSettleKey_TitleBar) < 0)
		{
			if(mTitleBar != null)
			{
				getParentContainer().setTitleBar(mTitleBar);
				pSettled.add(ShowSettleKey_TitleBar);
			}
		}
	}
	
	/**
	 * Creates the list on first use; a listener already in the list is not added again.
	 */
	public void addOnMLContentStateListener(OnMLContentStateListener pListener)
	{
		if(mOnMLContentStateListeners == null)
		{
			mOnMLContentStateListeners = new JMVector<OnMLContentStateListener>();
		}
		
		if(mOnMLContentStateListeners.indexOf(pListener) < 0)
		{
			mOnMLContentStateListeners.add(pListener);
		}
	}
	
	/**
	 * synchronized so that concurrent callers cannot both start a load thread. Nothing loads while
	 * the activity is finishing.
	 */
	public synchronized void startLoad()
	{
		if(this.getMLActivity().isFinishing() == false)
		{
			if(mIsLoaded == false)
			{
				mIsLoaded = true;
				new Thread(mOnLoad).start();
			}
		}
	}
	
	/**
	 * getRoot and getRootContainer return null until this runs. An override must call super before
	 * using them.
	 */
	public void on0Create()
	{
		this.log("on0Create ");
		mTime_OnCreate = JMDate.getCurrentTime();
		
		vRootContainer = new FrameLayout(getMLActivity())
		{
		};
		
		vRoot = new LinearLayout(getMLActivity());
		vRoot.setBackgroundColor(Color.WHITE);
		vRoot.setOrientation(LinearLayout.VERTICAL);
		this.vRootContainer.addView(getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));		
	}
	
	public void on1Load()
	{
		this.log("on1Load ");
	}
	
	/**
	 * An override must call super to keep listeners and children informed.
	 */
	public void on2Start()
	{
		this.log("on2Start ");
		
		if(mOnMLContentStateListeners != null)
		{
			for(OnMLContentStateListener pListener : mOnMLContentStateListeners)
			{
				pListener.on2Start();
			}
		}
		
		for(MLContent pContent : mChildContents)
		{
			pContent.on2Start();
		}
	}
	
	public void on3Resume()
	{
		this.log("on3Resume ");
		
		if(mOnMLContentStateListeners != null)
		{
			for(OnMLContentStateListener pListener : mOnMLContentStateListeners)
			{
				pListener.on3Resume();
			}
		}
		
		for(MLContent pContent : mChildContents)
		{
			pContent.on3Resume();
		}
	}

	/**
	 * Pause and stop log only after forwarding, while create, start and resume log first.
	 */
	public void on7Pause()
	{
		if(mOnMLContentStateListeners != null)
		{
			for(OnMLContentStateListener pListener : mOnMLContentStateListeners)
			{
				pListener.on7Pause();
			}
		}
		
		for(MLContent pContent : mChildContents)
		{
			pContent.on7Pause();
		}		
		this.log("on7Pause ");
	}
	
	public void on8Stop()
	{
		if(mOnMLContentStateListeners != null)
		{
			for(OnMLContentStateListener pListener : mOnMLContentStateListeners)
			{
				pListener.on8Stop();
			}
		}
		
		for(MLContent pContent : mChildContents)
		{
			pContent.on8Stop();
		}
		
		this.log("on8Stop ");
	}
	
	public boolean isDestroyed()
	{
		return mIsDestroyed;
	}
	/**
	 * Dialogs are dismissed first, then listeners are told and dropped, then children are
	 * destroyed. Children stay in mChildContents.
	 */
	public void on9Destroy()
	{
		mIsDestroyed = true;
		// each pass removes the dialog it dismissed, so the index stays at 0
		for(int i = 0 ; i < mOpenedDialogs.size() ; )
		{
			Dialog__Progenitor<?> o = mOpenedDialogs.get(i);
			o.dismiss();
			mOpenedDialogs.removeElement(o);
		}
		
		mOpenedDialogs.clear();
		if(mOnMLContentStateListeners != null)
		{
			for(OnMLContentStateListener pListener : mOnMLContentStateListeners)
			{
				pListener.on9Destroy();
			}
			// Cleared so that listeners get no further callbacks from this content.
			mOnMLContentStateListeners.clear();
		}
		
		for(MLContent pContent : mChildContents)
		{
			pContent.on9Destroy();
		}		
		
		this.log("on9Destroy ");
	}
	
	void log(String pLog)
	{
	}
	
	/**
	 * Produces the simple class name followed by each filtered field, for example "MyContent aId:5
	 * aTitle:Home".
	 */
	@Override
	public String toString()
	{
		String ret = this.getClass().getSimpleName();
		for(Field field : this.getClass().getDeclaredFields())
		{
			try
			{
				if(Modifier.isFinal(field.getModifiers()) == false
					&& Modifier.isStatic(field.getModifiers()) == false
					&& Modifier.isAbstract(field.getModifiers()) == false
					&& Modifier.isInterface(field.getModifiers()) == false
					&& (field.getModifiers() & Modifier.STRICT) == 0
					&& Modifier.isSynchronized(field.getModifiers()) == false
					&& Modifier.isTransient(field.getModifiers()) == false
					&& Modifier.isVolatile(field.getModifiers()) == false
					&& Modifier.isPublic(field.getModifiers()) == true
					&& field.getName().startsWith("a")
					)
				{
					ret = ret + " " + field.getName() + ":" + field.get(this);
				}
			}
			catch(Exception e)
			{
				JMLog.ex(e);
			}
		}
		
		return ret;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return false;
	}
	
	@Override
	public int describeContents() 
	{
		return 0;		
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) 
	{
		// The class goes first so that CREATOR knows which subclass to instantiate.
		parcel.writeValue(this.getClass());
		
		for(Field field : this.getClass().getDeclaredFields())
		{
			try
			{
				if(Modifier.isFinal(field.getModifiers()) == false
					&& Modifier.isStatic(field.getModifiers()) == false
					&& Modifier.isAbstract(field.getModifiers()) == false
					&& Modifier.isInterface(field.getModifiers()) == false
					&& (field.getModifiers() & Modifier.STRICT) == 0
					&& Modifier.isSynchronized(field.getModifiers()) == false
					&& Modifier.isTransient(field.getModifiers()) == false
					&& Modifier.isVolatile(field.getModifiers()) == false
					&& Modifier.isPublic(field.getModifiers()) == true
					&& field.getName().startsWith("a")
					)
				{
					parcel.writeValue(field.get(this));
				}
			}
			catch(Exception e)
			{
				JMLog.ex(e);
			}
		}
	}
	
	/**
	 * Wraps the bitmap acquired through JMManager_Bitmap for this content, using the activity's
	 * resources.
	 */
	public Drawable getDrawable(int pResID)
	{
		return new BitmapDrawable(this.getMLContent().getMLActivity().getResources(), JMManager_Bitmap.acquire_Resource(this.getMLContent(), pResID));
	}
	
	public Bitmap acquire_Resource(int pResID)
	{
		return JMManager_Bitmap.acquire_Resource(this.getMLContent(), pResID);
	}
	
	public Bitmap acquire(String pBitmapFilePath)
	{
		return JMManager_Bitmap.acquire(this.getMLContent(), pBitmapFilePath);
	}
	
	public void addOnActivityResultListener (PreferenceManager.OnActivityResultListener pListener)
	{
		this.getMLActivity().addOnActivityResultListener(pListener);
	}
	
	public void removeOnActivityResultListener (PreferenceManager.OnActivityResultListener pListener)
	{
		this.getMLActivity().removeOnActivityResultListener(pListener);
	}
	
	/**
	 * Only the dialogs opened from this content are told; child contents are not.
	 */
	public void onConfigurationChanged(Configuration newConfig) 
	{
		for(int i = 0 ; i < this.mOpenedDialogs.size() ; i++)
		{
			Dialog__Progenitor<?> od = this.mOpenedDialogs.get(i);
			od.onConfigurationChanged(newConfig);
		}
    	
    }
	
	/**
	 * Only forwarded to children; the base content reacts to nothing itself.
	 */
	public void onKeyboardChanged(boolean pShown)
	{
		for(MLContent pContent : this.mChildContents)
		{
			pContent.onKeyboardChanged(pShown);
		}
	}
	
	/**
	 * Dialogs registered here receive onConfigurationChanged and are dismissed in on9Destroy.
	 */
	public void addOpenedDialog(Dialog__Progenitor<?> pDialog)
	{
		mOpenedDialogs.add(pDialog);
	}
	
	public void removeOpenedDialog(Dialog__Progenitor<?> pDialog)
	{
		mOpenedDialogs.removeElement(pDialog);
	}	
}
