/*
 * Checks the account and password lengths on the register click, then passes both strings to
 * UserUtil.register and acts on its callback. onSuccess toasts and finishes the page, while onFail
 * toasts and leaves it open for another try. onSuccess2 and loginFial do nothing here, and the
 * back button only finishes the page.
 */
package com.sytatec.bookkeeping.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.sytatec.bookkeeping.R;
import com.sytatec.bookkeeping.databinding.ActivityRegisterBinding;
import com.sytatec.bookkeeping.viewmodel.LoginViewModel;
import com.xinqidian.adcommon.base.BaseActivity;
import com.xinqidian.adcommon.login.UserUtil;
import com.xinqidian.adcommon.util.ToastUtil;

/**
 * 注册页面
 * Account and password under the same length rules as the login page. A new account is stored and
 * the page closes back to login; an existing one is refused.
 */
public class RegisterActivity extends BaseActivity<ActivityRegisterBinding, LoginViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public boolean isShowBannerAd() {
        return false;
    }

    @Override
    public boolean isShowVerticllAndStimulateAd() {
        return false;
    }

    @Override
    public boolean isShowNativeAd() {
        return false;
    }

    @Override
    public void onStimulateSuccessCall() {

    }

    @Override
    public void onStimulateSuccessDissmissCall() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lengths from 2 to 11 inclusive pass, so a 2-character account is accepted and a
                // 12-character one stops here with a toast.
                if (binding.etAccount.length() < 2 || binding.etAccount.length() > 11) {
                    ToastUtil.show("用户账号要求长度为2-11位");
                    return;
                }
                // Passwords of 6 to 12 characters pass; a 5-character one returns before UserUtil
                // is reached.
                if (binding.etPassword.length() < 6 || binding.etPassword.length() > 12) {
                    ToastUtil.show("密码要求长度为6到12位");
                    return;
                }
                // Read only after both checks pass, with no trimming, so spaces count towards the
                // lengths above.
                String account = binding.etAccount.getText().toString();
                String password = binding.etPassword.getText().toString();
                //注册
                UserUtil.register(account, password, new UserUtil.CallBack() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.show("注册成功");
                        finish();
                    }

                    @Override
                    public void onSuccess2(String s) {

                    }

                    @Override
                    public void onFail() {
                        ToastUtil.show("该账号已注册");
                    }

                    @Override
                    public void loginFial() {

                    }
                });
            }
        });
    }
}
