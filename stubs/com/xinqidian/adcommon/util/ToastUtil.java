/*
 * Stand-in for the maker's ad/sign-in base library (com.xinqidian.adcommon): ToastUtil, a short toast
 * over the application context.
 */
package com.xinqidian.adcommon.util;

import android.widget.Toast;

public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(String text) {
        Toast.makeText(Utils.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
