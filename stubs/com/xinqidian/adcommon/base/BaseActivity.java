/*
 * Stand-in for the maker's ad/sign-in base library (com.xinqidian.adcommon): BaseActivity, the base
 * of the app's data-bound screens. It sets the content through data binding, creates the view model
 * named by the second type argument and binds it. The maker's ads are not part of this build: the
 * ad hooks stay abstract for the screens to answer, and no ad is shown.
 */
package com.xinqidian.adcommon.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public abstract class BaseActivity<V extends ViewDataBinding, VM> extends FragmentActivity {

    protected V binding;
    protected VM viewModel;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = (VM) ViewModels.create(getClass(), BaseActivity.class);
        binding.setVariable(initVariableId(), viewModel);
        initData();
        initViewObservable();
    }

    /** The layout resource of the screen. */
    public abstract int initContentView(Bundle savedInstanceState);

    /** The binding variable id the view model is set to. */
    public abstract int initVariableId();

    public abstract boolean isShowBannerAd();

    public abstract boolean isShowVerticllAndStimulateAd();

    public abstract boolean isShowNativeAd();

    public abstract void onStimulateSuccessCall();

    public abstract void onStimulateSuccessDissmissCall();

    /** Hook: runs once the binding and view model exist. */
    public void initData() {
    }

    /** Hook: runs after initData, for listeners and observers. */
    public void initViewObservable() {
    }
}
