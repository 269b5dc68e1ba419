/*
 * Shows the signed-in user's asset records as a list, with totals for assets, liabilities and net
 * worth, and lets the user delete a record or open the screen for adding one. refreshAssets is the
 * one reload path: initData, onLoginChanged and the ToggleState event all call it. It reads
 * records and summary rows for the user key stored under "Mobile", recomputes the three totals
 * into fields, and pushes the reversed list to the adapter. Deleting a record removes it,
 * subtracts its amount from the matching summary row and reloads. The amountsHidden flag decides
 * whether the totals are written or masked, and the eye toggle redraws the labels from the cached
 * totals.
 */
package com.sytatec.bookkeeping.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.sytatec.bookkeeping.R;
import com.sytatec.bookkeeping.adapter.RLVAssetsTagAdapter;
import com.sytatec.bookkeeping.dao.AssetsDao;
import com.sytatec.bookkeeping.dao.AssetsMoneyDao;
import com.sytatec.bookkeeping.databinding.FragmentAssetsBinding;
import com.sytatec.bookkeeping.statistics.MoneyMath;
import com.sytatec.bookkeeping.ui.activity.AddAssetsActivity;
import com.sytatec.bookkeeping.ui.activity.LoginActivity;
import com.sytatec.bookkeeping.viewmodel.AssetItem;
import com.sytatec.bookkeeping.viewmodel.AssetsViewModel;
import com.sytatec.bookkeeping.viewmodel.BillItem;
import com.sytatec.bookkeeping.viewmodel.ToggleState;
import com.xinqidian.adcommon.base.BaseFragment;
import com.xinqidian.adcommon.login.UserModel;
import com.xinqidian.adcommon.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AssetsFragment extends BaseFragment<FragmentAssetsBinding, AssetsViewModel> implements SimpleImmersionOwner {

    /**
     * The click listener indexes this list by adapter position. refreshAssets therefore replaces
     * it and the adapter's data together.
     */
    private List<BillItem> assets = new ArrayList<>();
    /**
     * Summary rows whose note field holds an asset amount and whose account field holds a
     * liability amount, both as numeric text.
     */
    private List<AssetItem> assetSums = new ArrayList<>();
    private RLVAssetsTagAdapter tagAdapter;
    private SimpleImmersionProxy immersionProxy = new SimpleImmersionProxy(this);
    /**
     * Totals are cached between reloads so the show/hide toggle can restore the labels without
     * querying again.
     */
    private double totalPositive = 0;
    private double totalNegative = 0;
    private double netTotal = 0;
    /**
     * While true, updateTotals still recomputes the totals but leaves the three masked labels as
     * they are.
     */
    private boolean amountsHidden = false;


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so upData receives ToggleState events
        // only between the two.
        EventBus.getDefault().register(this);
        return R.layout.fragment_assets;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initImmersionBar() {
        //初始化沉浸式
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Reloads only for a non-null, enabled ToggleState; any other event is ignored.
     */
    @Subscribe
    public void upData(ToggleState toggleState) {
        if (toggleState != null && toggleState.isEnabled()) {
            refreshAssets();
        }

    }

    private void refreshAssets() {
        // Both queries use this key, so records and summary rows always come from the same user.
        String name = (String) SharedPrefsUtil.get("Mobile", "");
        assets = AssetsDao.getInstance(getActivity()).findByName(name);
        assetSums = AssetsMoneyDao.getInstance(getActivity()).findByName(name);
        // Totals are computed from assetSums before the reverse, so list order does not affect
        // them.
        updateTotals();
        // The adapter shows the query's rows in reverse order, and the click handler indexes this
        // same reversed list.
        Collections.reverse(assets);
        if (assets.size() > 0) {
            binding.rlvAssets.setVisibility(View.VISIBLE);
            binding.llEmpty.setVisibility(View.GONE);
            // The null check covers a reload that runs before initData has created the adapter.
            if (tagAdapter != null) {
                tagAdapter.setData(assets);
            }

        } else {
            // With no records the list is hidden and the adapter keeps whatever data it last had.
            binding.rlvAssets.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each column is summed separately: notes into totalPositive and accounts into totalNegative,
     * each folded with MoneyMath.add2 starting from zero. netTotal is then
     * MoneyMath.subtract2(totalPositive, totalNegative). For rows with notes "100" and "20.5",
     * assetAmounts is [100.0, 20.5], and both are folded into totalPositive. Text that is not a
     * number makes Double.parseDouble throw NumberFormatException. An empty assetSums leaves
     * totalPositive and totalNegative at zero.
     */
    private void updateTotals() {
        // These local lists of raw text shadow the field named assets inside this method.
        List<String> assets = new ArrayList<>();
        List<String> liabilities = new ArrayList<>();
        for (AssetItem item : assetSums) {
            assets.add(item.getNote());
            liabilities.add(item.getAccount());
        }
        List<Double> assetAmounts = new ArrayList<>();
        for (String s : assets) {
            assetAmounts.add(Double.parseDouble(s));
        }
        // Reset before summing so a reload does not add onto the previous total.
        totalPositive = 0;
        if (assetAmounts.size() > 0) {
            for (int i = 0; i < assetAmounts.size(); i++) {
                totalPositive = MoneyMath.add2(assetAmounts.get(i), totalPositive);
            }
        }

        List<Double> liabilityAmounts = new ArrayList<>();
        for (String s : liabilities) {
            liabilityAmounts.add(Double.parseDouble(s));
        }
        // Same reset for the liability side.
        totalNegative = 0;
        if (liabilityAmounts.size() > 0) {
            for (int i = 0; i < liabilityAmounts.size(); i++) {
                totalNegative = MoneyMath.add2(liabilityAmounts.get(i), totalNegative);
            }
        }
        netTotal = MoneyMath.subtract2(totalPositive, totalNegative);
        // The doubles are concatenated through Double.toString. So 120.5 shows as "¥120.5" and
        // zero as "¥0.0", not with two fixed decimals. Hidden amounts stay masked.
        if (!amountsHidden) {
            binding.tvAssets.setText("净资产：¥" + netTotal);
            binding.tvAssetsTotal.setText("¥" + totalPositive);
            binding.tvAssetsLiabilities.setText("¥" + totalNegative);
        }
    }

    /**
     * The adapter starts on the empty field list, and the first refreshAssets replaces its data. A
     * logged-out user gets only the empty view and no query.
     */
    @Override
    public void initData() {
        super.initData();
        binding.rlvAssets.setLayoutManager(new LinearLayoutManager(getActivity()));
        tagAdapter = new RLVAssetsTagAdapter(getActivity(), assets);
        binding.rlvAssets.setAdapter(tagAdapter);
        tagAdapter.setOnAssetsTagClickListener(new RLVAssetsTagAdapter.OnAssetsTagClickListener() {
            @Override
            public void onTagClick(int position) {
                // position indexes the field list, which is in the same reversed order the adapter
                // shows.
                BillItem assetsBean = assets.get(position);
                showDeleteDialog(assetsBean);
            }

        });

        if (SharedPrefsUtil.isLogin()) {
            refreshAssets();
        } else {
            binding.rlvAssets.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Confirmation dialog: cancel only dismisses it, and confirm deletes the record first and then
     * dismisses it. A tap outside also cancels. The window is sized to its content and centred on
     * a rounded background.
     */
    private void showDeleteDialog(final BillItem assetsBean) {
        final Dialog dialog = new Dialog(getActivity());
        View view = View.inflate(getActivity(), R.layout.dialog_bill_detail, null);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        TextView tv_detail = view.findViewById(R.id.tv_detail);

        tv_detail.setText("确认删除此条资产信息？");

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //从AssetsDao中删除assetsbean
                deleteAsset(assetsBean);
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_dialog_background));
        dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    /**
     * The record's remark is parsed as the amount to subtract, and its note selects the asset or
     * liability side. Its getAmount value is passed on as the key for finding the summary row. A
     * remark that is not numeric throws NumberFormatException before anything is deleted.
     */
    private void deleteAsset(BillItem assetsBean) {
        String name = (String) SharedPrefsUtil.get("Mobile", "");
        String note = assetsBean.getNote();
        double value = Double.parseDouble(assetsBean.getRemark());
        double dayKey = assetsBean.getAmount();
        notifyDatabase(assetsBean, note, value, name, dayKey);

    }

    /**
     * Deletes the record, then corrects the summary row found by user key and dayKey, then reloads
     * so the list and totals match the stored data. Note "1" subtracts from the row's note column;
     * any other note subtracts from its account column. Example: note "1", row note "500.0" and
     * money 120 give 380.0, which is stored as the text "380.0".
     */
    private void notifyDatabase(BillItem assetsBean, String note, double money, String name, double dayKey) {
        AssetsDao.getInstance(getActivity()).delete(assetsBean);
        AssetItem item = AssetsMoneyDao.getInstance(getActivity()).findByNameAndValue(name, dayKey);
        if ("1".equals(note)) {
            double assetTotal = Double.parseDouble(item.getNote());
            assetTotal = assetTotal - money;
            item.setNote(assetTotal + "");
            AssetsMoneyDao.getInstance(getActivity()).update(item);
        } else {
            double account = Double.parseDouble(item.getAccount());
            account = account - money;
            item.setAccount(account + "");

            AssetsMoneyDao.getInstance(getActivity()).update(item);
        }
        refreshAssets();

    }

    @Override
    public void initListener() {
        super.initListener();

        // Adding requires a logged-in user; otherwise the login screen opens instead.
        binding.llAssetsAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SharedPrefsUtil.isLogin()) {
                    Intent addAssets = new Intent(getActivity(), AddAssetsActivity.class);
                    startActivity(addAssets);
                } else {
                    Intent login = new Intent(getActivity(), LoginActivity.class);
                    startActivity(login);
                }

            }
        });


        // Flips amountsHidden, tells the adapter, swaps the icon and rewrites the three labels.
        // Showing the amounts again uses the cached totals from the last updateTotals run, not a
        // fresh query.
        binding.ivShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (amountsHidden) {
                    //设置金额可见
                    tagAdapter.setHideAmount(false);
                    amountsHidden = false;
                    binding.ivShow.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.xianshi_icon));
                    binding.tvAssets.setText("净资产：¥" + netTotal);
                    binding.tvAssetsTotal.setText("¥" + totalPositive);
                    binding.tvAssetsLiabilities.setText("¥" + totalNegative);
                } else {
                    //设置金额不可见
                    tagAdapter.setHideAmount(true);
                    amountsHidden = true;
                    binding.ivShow.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.buxianshi_icon));
                    binding.tvAssets.setText("净资产：**");
                    binding.tvAssetsTotal.setText("**");
                    binding.tvAssetsLiabilities.setText("**");
                }
            }
        });
    }

    @Override
    public void initParam() {
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

    }

    @Override
    protected void onVisibleChanged(boolean isVisibleToUser) {
        super.onVisibleChanged(isVisibleToUser);
    }

    /**
     * On logout the list is hidden and the labels show "0.00" without the ¥ sign. On login the
     * full reload runs.
     */
    @Override
    public void onLoginChanged(boolean login) {
        super.onLoginChanged(login);
        if (login) {
            refreshAssets();
        } else {
            binding.rlvAssets.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.tvAssets.setText("净资产：0.00");
            binding.tvAssetsTotal.setText("0.00");
            binding.tvAssetsLiabilities.setText("0.00");
        }
    }

    @Override
    public void onUserDataLoaded(UserModel.DataBean userBean) {
        super.onUserDataLoaded(userBean);
    }

    /**
     * These ad flags override BaseFragment's: this page asks for no banner or native ad but allows
     * an interstitial.
     */
    @Override
    public boolean isShowBannerAd() {
        return false;
    }

    @Override
    public boolean isShowNativeAd() {
        return false;
    }

    @Override
    public boolean isShowInterstitialAd() {
        return true;
    }

    /**
     * This and the overrides below forward each lifecycle event to immersionProxy, which uses them
     * to decide when to apply initImmersionBar.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        immersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        immersionProxy.onActivityCreated(savedInstanceState);
    }

    /**
     * Unregisters from EventBus to pair with the registration in initContentView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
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
    public boolean immersionBarEnabled() {
        return true;
    }
}
