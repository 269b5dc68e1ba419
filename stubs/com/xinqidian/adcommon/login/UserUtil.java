/*
 * Stand-in for the maker's ad/sign-in base library (com.xinqidian.adcommon): UserUtil, the sign-in
 * service. The maker's server is not part of this build: accounts live on the device, in a
 * SharedPreferences file of their own ("users", account -> password). Signing in and out goes
 * through SharedPrefsUtil, which announces the login flag to the live BaseFragments.
 */
package com.xinqidian.adcommon.login;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.xinqidian.adcommon.util.SharedPrefsUtil;
import com.xinqidian.adcommon.util.Utils;

public final class UserUtil {

    /** What onSuccess2 says when the account is not registered. */
    public static final String NOT_REGISTERED = "用户未注册";
    /** What onSuccess2 says when the account signed in. */
    public static final String LOGIN_SUCCESS = "登录成功";

    private static final String USERS_PREFS = "users";

    public interface CallBack {
        void onSuccess();

        void onSuccess2(String s);

        void onFail();

        void loginFial();
    }

    private UserUtil() {
    }

    private static SharedPreferences users() {
        return Utils.getContext().getSharedPreferences(USERS_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Signs in. The dialog (may be null) shows while the check runs and is dismissed before the
     * answer: unknown account -> onSuccess2("用户未注册"); wrong password -> loginFial(); match ->
     * the account is signed in (SharedPrefsUtil.login, announced) and onSuccess2("登录成功").
     */
    public static void login(String account, String password, CallBack cb, Dialog dialog) {
        if (dialog != null) {
            dialog.show();
        }
        String stored = account == null ? null : users().getString(account, null);
        int result;
        if (stored == null) {
            result = 0;
        } else if (!stored.equals(password)) {
            result = 1;
        } else {
            SharedPrefsUtil.login();
            result = 2;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        if (result == 0) {
            cb.onSuccess2(NOT_REGISTERED);
        } else if (result == 1) {
            cb.loginFial();
        } else {
            cb.onSuccess2(LOGIN_SUCCESS);
        }
    }

    /**
     * Deletes the signed-in account (the one under "Mobile") and signs out (announced), then
     * onSuccess(). With nobody signed in, onFail().
     */
    public static void UserClean(CallBack cb) {
        String account = (String) SharedPrefsUtil.get(SharedPrefsUtil.KEY_MOBILE, "");
        if (!SharedPrefsUtil.isLogin() || account == null || account.isEmpty()) {
            cb.onFail();
            return;
        }
        users().edit().remove(account).apply();
        SharedPrefsUtil.logout();
        cb.onSuccess();
    }

    /**
     * Registers an account on the device: an empty or already registered account -> onFail();
     * otherwise it is stored -> onSuccess(). Registering does not sign in.
     */
    public static void register(String account, String password, CallBack cb) {
        if (account == null || account.isEmpty() || password == null) {
            cb.onFail();
            return;
        }
        SharedPreferences users = users();
        if (users.contains(account)) {
            cb.onFail();
            return;
        }
        users.edit().putString(account, password).apply();
        cb.onSuccess();
    }
}
