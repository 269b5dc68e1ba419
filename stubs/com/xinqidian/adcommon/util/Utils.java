/*
 * Stand-in for the maker's ad/sign-in base library (com.xinqidian.adcommon): Utils, the holder of the
 * application context that the library's other helpers (SharedPrefsUtil, ToastUtil, UserUtil) use.
 * The app hands it the context once, from AdApplication.onCreate.
 */
package com.xinqidian.adcommon.util;

import android.content.Context;

public final class Utils {

    private static Context context;

    private Utils() {
    }

    /**
     * Keeps the application context of the given context.
     */
    public static void init(Context ctx) {
        if (ctx == null) {
            throw new IllegalArgumentException("context is null");
        }
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
    }

    /**
     * The context given to init.
     *
     * @throws IllegalStateException when init has not been called yet
     */
    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("Utils.init(Context) has not been called");
        }
        return context;
    }
}
