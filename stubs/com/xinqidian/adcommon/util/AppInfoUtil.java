/*
 * Stand-in for the maker's ad/sign-in base library (com.xinqidian.adcommon): AppInfoUtil, the app's
 * own package information read from the PackageManager.
 */
package com.xinqidian.adcommon.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppInfoUtil {

    private static AppInfoUtil instance;

    private final Context context;

    private AppInfoUtil(Context context) {
        this.context = context;
    }

    public static synchronized AppInfoUtil getInstance(Context ctx) {
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (instance == null || instance.context != app) {
            instance = new AppInfoUtil(app);
        }
        return instance;
    }

    /**
     * The versionName of the installed app, or "" when the package manager does not know it.
     */
    public String getVersionName() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName != null ? info.versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
