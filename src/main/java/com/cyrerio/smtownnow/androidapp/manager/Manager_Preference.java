/*
 * Keeps app settings in the private SharedPreferences file Pref, with one static Preference field
 * per setting that holds its default. A Preference finds its own storage key by reflection: the
 * name of the static field of Manager_Preference that holds it. get reads storage once and then
 * serves the value from memory, while set changes the value in memory at once and writes it on a
 * new thread. The runtime type of the held value picks the SharedPreferences accessor, so only
 * Boolean, Integer, Long, Float and String values are stored.
 */
package com.cyrerio.smtownnow.androidapp.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrerio.smmlib.android.SMM_Tool_App;
import com.cyrerio.smmlib.core.SMMLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class Manager_Preference {

    // NOW DEFAULT
    public static Preference<String> NOW_AUTHORIZETOKEN = new Preference<>("");
    public static Preference<String> NOW_UUID = new Preference<>("");
    public static Preference<String> NOW_DEVICE_TOKEN = new Preference<>("");
    public static Preference<String> NOW_RECENTSEARCH = new Preference<>("");
    public static Preference<Long> NOW_CAUGHTTIME = new Preference<>(0L);
    public static Preference<String> NOW_NOTICE = new Preference<>("");
    public static Preference<String> NOW_TERM = new Preference<>("");
    public static Preference<String> NOW_PRIVACY = new Preference<>("");
    public static Preference<String> NOW_MNS_URL = new Preference<>("");
    public static Preference<String> NOW_MNS_ACCESS_TOKEN = new Preference<>("");
    public static Preference<Boolean> NOW_FIRSTLOGIN = new Preference<>(true);
    public static Preference<Integer> NOW_AUTO_LOGIN = new Preference<>(0);


    public static class Preference<T> {

        private static final String SharedPreferences_Key = "Pref";
        /**
         * Once true, get never reads storage again; set also sets it, so a later get cannot
         * overwrite a freshly set value with the older stored one.
         */
        protected boolean mIsInitialized = false;
        /**
         * Holds the default, then the loaded or set value; a null here matches none of the type
         * branches, so nothing would be read or stored.
         */
        private T mValue = null;
        private SharedPreferences mSharedPreferences = null;
        /**
         * Both are fetched lazily, and one editor is reused for every set of this preference.
         */
        private SharedPreferences.Editor mEditor = null;

        public Preference(T _a_value) {
            mValue = _a_value;
        }

        private SharedPreferences getSharedPreferences() {
            if ( mSharedPreferences == null ) {
                mSharedPreferences = SMM_Tool_App.getContext().getSharedPreferences(SharedPreferences_Key , Context.MODE_PRIVATE);
            }

            return mSharedPreferences;
        }

        private SharedPreferences.Editor getEditor() {
            if ( mEditor == null ) {
                mEditor = getSharedPreferences().edit();
            }

            return mEditor;
        }

        // 필드 이름을 키로 사용
        private String getPrefName() {
            // Only the outer class's fields are scanned and matched with equals, which Preference
            // does not override, so this is an identity match: NOW_UUID gets the key NOW_UUID.
            // Renaming a field changes its key, and any value stored under the old name is no
            // longer found.
            Field[] arrField = Manager_Preference.class.getDeclaredFields(); // 키 값 읽어오기
            for ( Field field : arrField ) {
                if ( Modifier.isStatic( field.getModifiers() ) ) {
                    try {
                        if (field.get(null) != null)
                            if (field.get(null).equals(this)) {
                                return field.getName();
                            }
                    } catch( Exception ex ) {
                        SMMLog.ex( ex );
                    }
                }
            }
            // Null when this instance is not held by any static field of Manager_Preference.
            return null;
        }

        //force save
        public void set( final T _a_value ) {
            // a get() right after sees the new value; only the storing runs on its own thread
            mIsInitialized = true;
            mValue = _a_value;

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The thread reads mValue when it runs, not _a_value, so after two quick
                        // sets both writes store the later value.
                        if (mValue instanceof Boolean) {
                            getEditor().putBoolean(getPrefName(), (Boolean) mValue);
                        } else if (mValue instanceof Integer) {
                            getEditor().putInt(getPrefName(), (Integer) mValue);
                        } else if (mValue instanceof Long) {
                            getEditor().putLong(getPrefName(), (Long) mValue);
                        } else if (mValue instanceof Float) {
                            getEditor().putFloat(getPrefName(), (Float) mValue);
                        } else if (mValue instanceof String) {
                            getEditor().putString(getPrefName(), (String) mValue);
                        }

                        // commit writes synchronously, but on this background thread; a failure is
                        // only logged.
                        getEditor().commit();
                    } catch (Throwable th) {
                        SMMLog.ex(th);
                    }
                }
            }).start();
        }

        //load once
        public T get() {
            // After the first load or set, storage is never read again for this instance.
            if ( ! mIsInitialized )
            {
                mIsInitialized = true;

                try {
                    if (mValue instanceof Boolean) {
                        // Each branch returns the stored value, or the current mValue (the
                        // default) when the key is absent.
                        mValue = (T) new Boolean( getSharedPreferences().getBoolean( getPrefName() , (Boolean) mValue) );
                    } else if (mValue instanceof Integer) {
                        mValue = (T) new Integer( getSharedPreferences().getInt( getPrefName() , (Integer) mValue) );
                    } else if (mValue instanceof Long) {
                        mValue = (T) new Long( getSharedPreferences().getLong( getPrefName() , (Long) mValue) );
                    } else if (mValue instanceof Float) {
                        mValue = (T) new Float( getSharedPreferences().getFloat( getPrefName() , (Float) mValue) );
                    } else if (mValue instanceof String) {
                        mValue = (T) new String( getSharedPreferences().getString( getPrefName() , (String) mValue) );
                    }
                } catch (Throwable th) {
                    SMMLog.ex(th);
                }
            }

            return mValue;
        }
    }

}
