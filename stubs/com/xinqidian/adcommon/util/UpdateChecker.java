/*
 * Stand-in for the maker's ad/sign-in base library (com.xinqidian.adcommon): UpdateChecker. The
 * maker's update service is not part of this build, so a check always finds the installed version
 * to be the newest and tells the user so.
 */
package com.xinqidian.adcommon.util;

import android.content.Context;
import android.widget.Toast;

public class UpdateChecker {

    public static final String NEWEST_MESSAGE = "当前已是最新版本";

    private final Context context;

    public UpdateChecker(Context context) {
        this.context = context;
    }

    /**
     * @param param the query the maker's update service took (AppConfig.UPDATE_PARAM); unused here
     */
    public void check(String param) {
        Toast.makeText(context, NEWEST_MESSAGE, Toast.LENGTH_SHORT).show();
    }
}
