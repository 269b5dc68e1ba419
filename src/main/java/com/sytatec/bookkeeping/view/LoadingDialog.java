/*
 * Builds the dialog through create, which drops the title bar, inflates the binding, sets the
 * message, installs the root view and blocks dismissal by an outside touch.
 */
package com.sytatec.bookkeeping.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Window;

import com.sytatec.bookkeeping.databinding.LayoutLoadingDialogBinding;

/**
 * 加载中对话框
 * The dialog shown while a sign-in runs: layout_loading_dialog with its message.
 */
public class LoadingDialog extends Dialog {

    /**
     * Stays null for a dialog made with the bare constructor, in which case setMessage does
     * nothing.
     */
    private LayoutLoadingDialogBinding binding;

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * A null or empty message shows "加载中...".
     */
    public static LoadingDialog create(Context context, String msg) {
        LoadingDialog dialog = new LoadingDialog(context);
        // Window features must be requested before setContentView, which is why this comes first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.binding = LayoutLoadingDialogBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.setMessage(msg);
        dialog.setContentView(dialog.binding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public void setMessage(String msg) {
        if (binding != null) {
            binding.msgText.setText(TextUtils.isEmpty(msg) ? "加载中..." : msg);
        }
    }
}
