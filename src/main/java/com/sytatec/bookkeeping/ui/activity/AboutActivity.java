/*
 * Shows the app's name and its installed version prefixed with V, with all ads turned off and a
 * back button that closes the page.
 */
package com.sytatec.bookkeeping.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.sytatec.bookkeeping.R;
import com.sytatec.bookkeeping.databinding.ActivityAboutBinding;
import com.sytatec.bookkeeping.viewmodel.MainViewModel;
import com.xinqidian.adcommon.base.BaseActivity;
import com.xinqidian.adcommon.util.AppInfoUtil;

/**
 * 关于我们
 * The app's name and installed version.
 */
public class AboutActivity extends BaseActivity<ActivityAboutBinding, MainViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    /**
     * All three ad kinds are switched off on this page.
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

    /**
     * Left empty, since isShowVerticllAndStimulateAd returns false.
     */
    @Override
    public void onStimulateSuccessCall() {

    }

    @Override
    public void onStimulateSuccessDissmissCall() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets dark status-bar text and icons after the base onCreate has run.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData() {
        super.initData();
        binding.tvAppName.setText(R.string.app_name);
        // Example: a version name of 1.2.0 is shown as V1.2.0.
        binding.tvAppVersion.setText("V" + AppInfoUtil.getInstance(this).getVersionName());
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
    }
}
