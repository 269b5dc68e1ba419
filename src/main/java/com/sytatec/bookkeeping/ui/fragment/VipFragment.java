/*
 * Hosts the VIP tab on the same base fragment as MineFragment, inflating fragment_vip with a
 * VipViewModel and adding no click handling or data loading of its own. It opts out of both ad
 * types and of login-state observation, and it forwards lifecycle callbacks to a
 * SimpleImmersionProxy so initImmersionBar styles the status bar with light icons.
 */
package com.sytatec.bookkeeping.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.sytatec.bookkeeping.R;
import com.sytatec.bookkeeping.databinding.FragmentVipBinding;
import com.sytatec.bookkeeping.viewmodel.VipViewModel;
import com.xinqidian.adcommon.base.BaseFragment;
import com.xinqidian.adcommon.login.UserModel;

public class VipFragment extends BaseFragment<FragmentVipBinding, VipViewModel> implements SimpleImmersionOwner {
    /**
     * Receives the visibility and lifecycle callbacks forwarded below and uses them to decide when
     * initImmersionBar applies this tab's style.
     */
    private SimpleImmersionProxy immersionProxy = new SimpleImmersionProxy(this);

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_vip;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void showBannerAd() {

    }

    @Override
    public void showInsertAd() {

    }

    @Override
    public boolean isShowBannerAd() {
        return false;
    }

    @Override
    public boolean isShowInsertAd() {
        return false;
    }

    @Override
    public boolean observeLoginState() {
        // Returns false, unlike MineFragment, so this tab does not opt in to login-state
        // observation; the onLoginStateChanged override below only calls super.
        return false;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each forwarding override calls super first and then passes the same event to the proxy.
        immersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        immersionProxy.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        immersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        immersionProxy.onConfigurationChanged(newConfig);
    }
    @Override
    public void initImmersionBar() {
        // Light icons here, while MineFragment asks for dark ones, so switching tabs changes the
        // icon colour.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }


    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onLoginStateChanged(boolean isLogin) {
        super.onLoginStateChanged(isLogin);
    }

    @Override
    public void onUserInfoLoaded(UserModel.DataBean databean) {
        super.onUserInfoLoaded(databean);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

    }

    @Override
    public void onVisibleHintChanged(boolean isVisibleToUser) {
        super.onVisibleHintChanged(isVisibleToUser);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Without this forward the proxy would not learn when the tab becomes visible and could
        // leave the other tab's status-bar style in place.
        immersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void onFragmentVisibleChanged(boolean isVisible) {
        super.onFragmentVisibleChanged(isVisible);
    }



}
