/*
 * Stand-in for the maker's ad/sign-in base library (com.xinqidian.adcommon): BaseFragment, the base
 * of the app's data-bound pages (support-library Fragment). It inflates the layout through data
 * binding, creates the view model named by the second type argument and binds it, then runs the
 * init hooks. While its view exists it hears every change of the login flag (SharedPrefsUtil) and
 * passes it to onLoginStateChanged (only when observeLoginState()), onLoginChanged and
 * onLoginStatus. Visibility changes reach onFragmentVisibleChanged / onVisibleChanged /
 * onVisibleHintChanged. The maker's ads and user-info service are not part of this build: those
 * hooks keep plain default bodies and are never driven by an ad or a server.
 */
package com.xinqidian.adcommon.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xinqidian.adcommon.login.UserModel;
import com.xinqidian.adcommon.util.SharedPrefsUtil;

public abstract class BaseFragment<V extends ViewDataBinding, VM> extends Fragment {

    protected V binding;
    protected VM viewModel;

    private boolean visible;

    private final SharedPrefsUtil.LoginListener loginListener = new SharedPrefsUtil.LoginListener() {
        @Override
        public void onLoginChanged(boolean login) {
            dispatchLogin(login);
        }
    };

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState),
                container, false);
        viewModel = (VM) ViewModels.create(getClass(), BaseFragment.class);
        binding.setVariable(initVariableId(), viewModel);
        SharedPrefsUtil.addLoginListener(loginListener);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initParam();
        initData();
        initListener();
        initViewObservable();
        initObserver();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisibleHintChanged(isVisibleToUser);
        updateVisible();
    }

    @Override
    public void onDestroyView() {
        SharedPrefsUtil.removeLoginListener(loginListener);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        SharedPrefsUtil.removeLoginListener(loginListener);
        super.onDestroy();
    }

    /** Passes a login flag change to the login hooks, only while the view exists. */
    private void dispatchLogin(boolean login) {
        if (binding == null || getView() == null) {
            return;
        }
        if (observeLoginState()) {
            onLoginStateChanged(login);
        }
        onLoginChanged(login);
        onLoginStatus(login);
    }

    /** Shown = resumed, not hidden and visible to the user; tells the hooks when that changes. */
    private void updateVisible() {
        boolean now = isResumed() && !isHidden() && getUserVisibleHint();
        if (now != visible) {
            visible = now;
            onFragmentVisibleChanged(now);
            onVisibleChanged(now);
        }
    }

    /** The layout resource of the page. */
    public abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** The binding variable id the view model is set to. */
    public abstract int initVariableId();

    // Init hooks, run in this order once the view exists.

    public void initParam() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void initViewObservable() {
    }

    public void initObserver() {
    }

    // Login hooks.

    /** Whether onLoginStateChanged is called on login flag changes; off unless a page opts in. */
    public boolean observeLoginState() {
        return false;
    }

    public void onLoginStateChanged(boolean login) {
    }

    public void onLoginChanged(boolean login) {
    }

    public void onLoginStatus(boolean login) {
    }

    public void onLoginOut() {
    }

    // User-info hooks of the maker's user service (not part of this build).

    public void refreshUserData() {
    }

    public void onUserInfoLoaded(UserModel.DataBean dataBean) {
    }

    public void onUserDataLoaded(UserModel.DataBean dataBean) {
    }

    public void onUserInfo(UserModel.DataBean dataBean) {
    }

    public void onRefresh() {
    }

    // Visibility hooks.

    protected void onFragmentVisibleChanged(boolean isVisible) {
    }

    protected void onVisibleChanged(boolean isVisible) {
    }

    public void onVisibleHintChanged(boolean isVisibleToUser) {
    }

    // Ad hooks of the maker's ad service (not part of this build): no ad is shown.

    public boolean isShowBannerAd() {
        return false;
    }

    public boolean isShowNativeAd() {
        return false;
    }

    public boolean isShowInterstitialAd() {
        return false;
    }

    public boolean isShowInsertAd() {
        return false;
    }

    public void showBannerAd() {
    }

    public void showInsertAd() {
    }

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
