/*
 * Checks the account and password lengths, saves the account under "Mobile" in SharedPrefsUtil and
 * calls UserUtil.login. Depending on the message passed to onSuccess2, it then opens
 * RegisterActivity or finishes. viewModel.agreed controls whether the password is shown, and
 * rememberPassword follows whether the field edited last is non-empty. The length checks read the
 * EditText widgets, but the values sent to login come from the view model fields.
 */
package com.sytatec.bookkeeping.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.sytatec.bookkeeping.R;
import com.sytatec.bookkeeping.databinding.LoginBinding;
import com.sytatec.bookkeeping.view.LoadingDialog;
import com.sytatec.bookkeeping.viewmodel.LoginViewModel;
import com.xinqidian.adcommon.base.BaseActivity;
import com.xinqidian.adcommon.login.UserUtil;
import com.xinqidian.adcommon.util.SharedPrefsUtil;
import com.xinqidian.adcommon.util.ToastUtil;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity<LoginBinding,LoginViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    /**
     * All three ad hooks return false, and the two onStimulate callbacks below are empty.
     */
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
    public void initViewObservable() {
        super.initViewObservable();
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each tap flips viewModel.agreed and then switches the password field to visible or
        // masked input to match the new value.
        binding.showPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.agreed.set(!viewModel.agreed.get());
                if (viewModel.agreed.get()){
                    binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else {
                    binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        binding.etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher looks only at its own field, so clearing the account sets
                // rememberPassword false even while a password is present.
                if (s.length()>0){
                    viewModel.rememberPassword.set(true);
                }else {
                    viewModel.rememberPassword.set(false);
                }

            }
        });
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule for the password field; whichever field changed last decides the flag.
                if (s.length()>0){
                    viewModel.rememberPassword.set(true);
                }else {
                    viewModel.rememberPassword.set(false);
                }

            }
        });
        binding.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account must be 2 to 11 characters and the password 6 to 12, both bounds
                // inclusive. The first failing check shows a toast and returns before any login
                // call.
                if (binding.etAccount.length()<2||binding.etAccount.length()>11){
                    ToastUtil.show("用户账号要求长度为2-11位");
                    return;
                }
                if (binding.etPassword.length()<6||binding.etPassword.length()>12){
                    ToastUtil.show("密码要求长度为6到12位");
                    return;
                }
                String userAccount=viewModel.account.get();
                // The account is written to "Mobile" before login returns, and the bill and budget
                // screens read that key to find their data.
                SharedPrefsUtil.put("Mobile",userAccount);
                //登录
                UserUtil.login(viewModel.account.get(), viewModel.password.get(), new UserUtil.CallBack() {
                    @Override
                    public void onSuccess() {

                    }

                    // Only this callback acts. The exact text "用户未注册" opens registration and
                    // leaves this screen open; any other text shows a success toast and closes it.
                    // onSuccess, onFail and loginFial are empty.
                    @Override
                    public void onSuccess2(String s) {
                        //用户未注册 跳转到注册画面
                        if ("用户未注册".equals(s)){
                            Intent intent = new Intent(LoginActivity.this,RegisterActivity.class);
                            startActivity(intent);
                        }else {
                            ToastUtil.show("登录成功");
                            finish();
                        }
                    }

                    @Override
                    public void onFail() {

                    }

                    @Override
                    public void loginFial() {

                    }
                },LoadingDialog.create(LoginActivity.this,null));
            }
        });
        // Registration can also be opened directly, with no length checks.
        binding.register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this,RegisterActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }
}
