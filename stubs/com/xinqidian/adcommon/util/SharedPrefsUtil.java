/*
 * Stand-in for the maker's ad/sign-in base library (com.xinqidian.adcommon): SharedPrefsUtil, typed
 * values in the app's default SharedPreferences, and the login flag. Every change of the login flag
 * is announced, on the main thread, to the registered LoginListeners (the live BaseFragments).
 */
package com.xinqidian.adcommon.util;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public final class SharedPrefsUtil {

    /** Key of the login flag (a Boolean). */
    public static final String KEY_LOGIN = "isLogin";
    /** Key of the signed-in account, the one every reader of the app reads. */
    public static final String KEY_MOBILE = "Mobile";

    /**
     * Told of every change of the login flag.
     */
    public interface LoginListener {
        void onLoginChanged(boolean login);
    }

    private static final List<LoginListener> listeners = new ArrayList<LoginListener>();

    private SharedPrefsUtil() {
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(Utils.getContext());
    }

    /**
     * Stores a String, Integer, Boolean, Long or Float under its type; null removes the key.
     *
     * @throws IllegalArgumentException for any other type
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            throw new IllegalArgumentException("unsupported type: " + value.getClass().getName());
        }
        editor.apply();
    }

    /**
     * The value stored under key, read as the type of defaultValue; defaultValue when the key is
     * absent or holds another type. With a null default, whatever is stored (or null) is returned.
     */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences prefs = prefs();
        if (!prefs.contains(key)) {
            return defaultValue;
        }
        try {
            if (defaultValue == null) {
                return prefs.getAll().get(key);
            } else if (defaultValue instanceof String) {
                return prefs.getString(key, (String) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return prefs.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Boolean) {
                return prefs.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Long) {
                return prefs.getLong(key, (Long) defaultValue);
            } else if (defaultValue instanceof Float) {
                return prefs.getFloat(key, (Float) defaultValue);
            }
        } catch (ClassCastException e) {
            return defaultValue;
        }
        throw new IllegalArgumentException("unsupported type: " + defaultValue.getClass().getName());
    }

    public static boolean isLogin() {
        return (Boolean) get(KEY_LOGIN, Boolean.FALSE);
    }

    /**
     * Signs out: clears the login flag and the signed-in account ("Mobile"), then announces the
     * logout, so the listeners already read the signed-out state.
     */
    public static void logout() {
        SharedPreferences.Editor editor = prefs().edit();
        editor.putBoolean(KEY_LOGIN, false);
        editor.putString(KEY_MOBILE, "");
        editor.apply();
        announce(false);
    }

    /**
     * Sets the login flag, then announces the login. Used by UserUtil.login; the app itself stores
     * the account under "Mobile" before it logs in.
     */
    public static void login() {
        SharedPreferences.Editor editor = prefs().edit();
        editor.putBoolean(KEY_LOGIN, true);
        editor.apply();
        announce(true);
    }

    public static void addLoginListener(LoginListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public static void removeLoginListener(LoginListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Tells every registered listener at once; from another thread, the telling is posted to the
     * main thread.
     */
    private static void announce(final boolean login) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(login);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    dispatch(login);
                }
            });
        }
    }

    private static void dispatch(boolean login) {
        List<LoginListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<LoginListener>(listeners);
        }
        for (LoginListener listener : copy) {
            listener.onLoginChanged(login);
        }
    }
}
