/*
 * Persists typed app settings in the "Pref" SharedPreferences file through small wrapper objects
 * held in public static fields. Each wrapper reads its stored value once and caches it in memory;
 * set writes through with a synchronous commit. The storage key is never passed in: getPrefName
 * scans this class's static fields by reflection and uses the name of the field that holds the
 * wrapper, so renaming a field orphans its stored value.
 */
package com.cyrerio.smtownnow.androidapp.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class Manager_Pref
{
	// ===========================================================
	// Static Final Variables
	// ===========================================================

	private static final String SharedPrefrences_Key = "Pref";

	// ===========================================================
	// Static Methods
	// ===========================================================

	// Finds the name of the static field holding the given preference; used as its storage key.
	private static String getPrefName(Object pPref)
	{
		// Matching uses equals, which the wrapper classes do not override, so it is an identity
		// check. A wrapper held by no static field of this class gets null.
		String s = null;

		for(Field fd : Manager_Pref.class.getDeclaredFields())
		{
			if(Modifier.isStatic(fd.getModifiers()) == true)
			{
				try
				{
					// Non-wrapper static fields, such as the preferences file name, are visited
					// too and simply fail to match. A field whose value is null throws here; the
					// exception is logged and the field skipped.
					if(fd.get(null).equals(pPref))
					{
						return fd.getName();
					}
				}
				catch(Exception e)
				{
					JMLog.ex(e);
				}
			}
		}

		return s;
	}

	// ===========================================================
	// InnerClass Classes
	// ===========================================================

	private static class Preference_Parent
	{
		/**
		 * Set once the value has been loaded from or written to storage; from then on get answers
		 * from memory without touching SharedPreferences.
		 */
		protected boolean mInited = false;
	}

	public static class Preference_String extends Preference_Parent
	{
		private String mDefaultValue;

		public Preference_String(String pDefaultValue)
		{
			super();
			mDefaultValue = pDefaultValue;
		}

		public void set(String pValue)
		{
			SharedPreferences.Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences(SharedPrefrences_Key, Context.MODE_PRIVATE).edit();
			editor.putString(Manager_Pref.getPrefName(this), pValue);
			// commit writes synchronously on the calling thread, so the value is stored before the
			// cache is updated.
			editor.commit();
			this.mInited = true;
			// The default field doubles as the in-memory cache, so the constructor default is lost
			// after the first set or load.
			this.mDefaultValue = pValue;
		}

		public String get()
		{
			if(mInited == false)
			{
				mInited = true;
				// Returns the constructor default when the key has never been written, and that
				// default is then cached.
				mDefaultValue = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences(SharedPrefrences_Key, Context.MODE_PRIVATE).getString(Manager_Pref.getPrefName(this), mDefaultValue);
			}

			return mDefaultValue;
		}
	}

	public static class Preference_boolean extends Preference_Parent
	{
		private boolean mDefaultValue;

		public Preference_boolean(boolean pDefaultValue)
		{
			super();
			mDefaultValue = pDefaultValue;
		}

		public void set(boolean pValue)
		{
			SharedPreferences.Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences(SharedPrefrences_Key, Context.MODE_PRIVATE).edit();
			editor.putBoolean(Manager_Pref.getPrefName(this), pValue);
			editor.commit();
			this.mInited = true;
			this.mDefaultValue = pValue;
		}

		public boolean get()
		{
			if(mInited == false)
			{
				mInited = true;
				mDefaultValue = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences(SharedPrefrences_Key, Context.MODE_PRIVATE).getBoolean(Manager_Pref.getPrefName(this), mDefaultValue);
			}

			return mDefaultValue;
		}
	}

	public static class Preference_enum<T extends Enum<T>> extends Preference_Parent
	{
		private Class<T> mEnumClass;
		private T mDefaultValue;

		public Preference_enum(Class<T> pEnumClass, T pDefaultValue)
		{
			super();
			mEnumClass = pEnumClass;
			mDefaultValue = pDefaultValue;
		}

		public void set(T pValue)
		{
			SharedPreferences.Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences(SharedPrefrences_Key, Context.MODE_PRIVATE).edit();
			// Enums are stored by name(), so renaming a constant breaks reading of older stored
			// values.
			editor.putString(Manager_Pref.getPrefName(this), pValue.name());
			editor.commit();
			this.mInited = true;
			this.mDefaultValue = pValue;
		}

		public T get()
		{
			if(mInited == false)
			{
				mInited = true;
				// Enum.valueOf throws IllegalArgumentException if the stored name matches no
				// constant of mEnumClass. mInited is already true at that point, so a later get
				// returns the default without retrying.
				mDefaultValue = Enum.valueOf(mEnumClass, JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences(SharedPrefrences_Key, Context.MODE_PRIVATE).getString(Manager_Pref.getPrefName(this), mDefaultValue.name()));
			}

			return mDefaultValue;
		}
	}

	public static class Preference_int extends Preference_Parent
	{
		private int mDefaultValue;

		public Preference_int(int pDefaultValue)
		{
			super();
			mDefaultValue = pDefaultValue;
		}

		public void set(int pValue)
		{
			SharedPreferences.Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences(SharedPrefrences_Key, Context.MODE_PRIVATE).edit();
			editor.putInt(Manager_Pref.getPrefName(this), pValue);
			editor.commit();
			this.mInited = true;
			this.mDefaultValue = pValue;
		}

		public int get()
		{
			if(mInited == false)
			{
				mInited = true;
				mDefaultValue = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences(SharedPrefrences_Key, Context.MODE_PRIVATE).getInt(Manager_Pref.getPrefName(this), mDefaultValue);
			}

			return mDefaultValue;
		}
	}

	public static class Preference_long extends Preference_Parent
	{
		private long mDefaultValue;

		public Preference_long(long pDefaultValue)
		{
			super();
			mDefaultValue = pDefaultValue;
		}

		public void set(long pValue)
		{
			SharedPreferences.Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences(SharedPrefrences_Key, Context.MODE_PRIVATE).edit();
			editor.putLong(Manager_Pref.getPrefName(this), pValue);
			editor.commit();
			this.mInited = true;
			this.mDefaultValue = pValue;
		}

		public long get()
		{
			if(mInited == false)
			{
				mInited = true;
				mDefaultValue = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences(SharedPrefrences_Key, Context.MODE_PRIVATE).getLong(Manager_Pref.getPrefName(this), mDefaultValue);
			}

			return mDefaultValue;
		}
	}

	// ===========================================================
	// Static Variables
	// ===========================================================

	public static Preference_String COAuth_AccessToken = new Preference_String("");
	/**
	 * Both times are written by Manager_Login.setAccessToken and bound the window in which
	 * Manager_Login.getAccessToken returns the token.
	 */
	public static Preference_long COAuth_AccessToken_UpdateTime = new Preference_long(0L);
	public static Preference_long COAuth_AccessToken_ExpiredIn = new Preference_long(0L);
	public static Preference_String COAuth_RefreshToken = new Preference_String("");

	public static Preference_int CPostingLists_Tab_LastSelectedTabIndex = new Preference_int(0);

	/**
	 * The default is built once at class initialization from Tool_App.getLanguageISO() via
	 * JMLanguage.getValue, with JMLanguage.English as its second argument.
	 */
	public static Preference_enum<JMLanguage> CLanguage = new Preference_enum<>(JMLanguage.class, JMLanguage.getValue(Tool_App.getLanguageISO(), JMLanguage.English));

	public static Preference_int CUsingPush = new Preference_int(1);

	public static Preference_boolean CZZ_Debugging = new Preference_boolean(false);
	public static Preference_boolean CZZ_NoticeBadge = new Preference_boolean(false);

	public static Preference_long CZZ_CheckMobileDevice_LastCheckDateTime = new Preference_long(0L);
	public static Preference_String CZZ_CheckMobileDevice_LastChecked = new Preference_String("");

	public static Preference_long CZZ_DeviceRegstrationIDForPush_LastCommitted = new Preference_long(-1L);

}
