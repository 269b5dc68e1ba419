/*
 * Shows the signed-in user's bills for one month, sorted by amount, together with that month's
 * expenditure, income and balance. The user can pick another month or open a bill. loadBills is
 * the one reload path, called from initData, the month picker, onLoginChanged and the SwitchState
 * event. It queries bills and summary rows by the user key stored under "Mobile" and a year-month
 * key, recomputes the sums, and pushes the sorted list to the adapter. The picked month is kept in
 * AdApplication.sMoon so the event handler reloads that same month, and a clicked bill reaches
 * BillDetailActivity through static AdApplication fields.
 */
package com.sytatec.bookkeeping.ui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.sytatec.bookkeeping.R;
import com.sytatec.bookkeeping.adapter.RLVBillListAdapter;
import com.sytatec.bookkeeping.app.AdApplication;
import com.sytatec.bookkeeping.dao.BillDao;
import com.sytatec.bookkeeping.dao.BillMoneyDao;
import com.sytatec.bookkeeping.databinding.FragmentBillBinding;
import com.sytatec.bookkeeping.statistics.DateFormatter;
import com.sytatec.bookkeeping.statistics.MoneyMath;
import com.sytatec.bookkeeping.ui.activity.BillDetailActivity;
import com.sytatec.bookkeeping.ui.activity.LoginActivity;
import com.sytatec.bookkeeping.viewmodel.BillDetail;
import com.sytatec.bookkeeping.viewmodel.BillViewModel;
import com.sytatec.bookkeeping.viewmodel.StatisticsItem;
import com.sytatec.bookkeeping.viewmodel.SwitchState;
import com.xinqidian.adcommon.base.BaseFragment;
import com.xinqidian.adcommon.util.SharedPrefsUtil;
import com.xinqidian.adcommon.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BillFragment extends BaseFragment<FragmentBillBinding, BillViewModel> implements SimpleImmersionOwner {

    private List<BillDetail> bills = new ArrayList<>();
    private RLVBillListAdapter billAdapter;
    private TimePickerView timePicker;
    private SimpleImmersionProxy immersionProxy = new SimpleImmersionProxy(this);
    /**
     * Runs when the picker is confirmed. The month text becomes both the label and
     * AdApplication.sMoon, and the current month is passed as "" so loadBills takes its
     * current-month branch.
     */
    private OnTimeSelectListener listener = new OnTimeSelectListener() {

        @Override
        public void onTimeSelect(Date date, View v) {
            String time = DateFormatter.formatYearMonth(date);
            binding.tvMoon.setText(time);
            AdApplication.sMoon = time;
            String formatYearMonth = DateFormatter.formatYearMonth(Calendar.getInstance().getTime());
            if (formatYearMonth.equals(time)) {
                loadBills("");
            } else {
                loadBills(time);
            }
            ToastUtil.show(time);
        }

    };
    /**
     * Summary rows whose account field holds an expenditure amount and whose date field holds an
     * income amount, both as numeric text.
     */
    private List<StatisticsItem> billSums = new ArrayList<>();

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so upData receives SwitchState events
        // only in between.
        EventBus.getDefault().register(this);
        return R.layout.fragment_bill;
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

    @Subscribe
    public void upData(SwitchState switchState) {
        if (switchState != null && switchState.isEnabled()) {
            String formatYearMonth = DateFormatter.formatYearMonth(Calendar.getInstance().getTime());
            if (AdApplication.sMoon.equals(formatYearMonth)) {
                loadBills("");
            } else {
                loadBills(AdApplication.sMoon);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        binding.rlvBill.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rlvBill.setHasFixedSize(true);
        binding.rlvBill.setNestedScrollingEnabled(false);
        billAdapter = new RLVBillListAdapter(getActivity(), bills);
        binding.rlvBill.setAdapter(billAdapter);
        billAdapter.setBillListClickListener(new RLVBillListAdapter.BillListClickListener() {
            @Override
            public void onBillClick(BillDetail billBean) {
                // The bill is handed over through static fields rather than Intent extras, and
                // isEditFinish is reset to false before each open.
                AdApplication.sBillBean = billBean;
                AdApplication.isEditFinish = false;
                Intent billDetail = new Intent(getActivity(), BillDetailActivity.class);
                startActivity(billDetail);
            }

        });

        // A logged-out user gets only the empty view and no query.
        if (SharedPrefsUtil.isLogin()) {
            loadBills("");
        } else {
            binding.rlvBill.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
        }
        // The label starts at the current month whatever the login state. AdApplication.sMoon is
        // not written here, only in the picker callback.
        binding.tvMoon.setText(DateFormatter.formatYearMonth(Calendar.getInstance().getTime()));

        // Built once and reused. The type flags switch on only the year and month wheels, so the
        // user picks only a year and month, and the picker shows as a dialog.
        timePicker = new TimePickerBuilder(getActivity(), listener).setContentTextSize(20)
                .setType(new boolean[]{true, true, false, false, false, false})
                .isCyclic(false)//是否循环滚动
                .setDate(Calendar.getInstance())
                .isDialog(true)
                .setSubmitColor(getActivity().getResources().getColor(R.color.color_collection))
                .setCancelColor(getActivity().getResources().getColor(R.color.color_collection2))
                .build();
    }

    /**
     * With "", the bill list and the sums are those of the current month's key. Any other value
     * filters both by that key, which must match DateFormatter.formatYearMonth output.
     */
    private void loadBills(String moon) {
        // Both queries use this key plus the same month key, so the list and the sums always
        // describe the same user and month.
        String name = (String) SharedPrefsUtil.get("Mobile", "");
        if ("".equals(moon)) {
            String formatYearMonth = DateFormatter.formatYearMonth(Calendar.getInstance().getTime());
            bills = BillDao.getInstance(getActivity()).findByNameAndCategory(name, formatYearMonth);
            billSums = BillMoneyDao.getInstance(getActivity()).findByNameAndCategory(name, formatYearMonth);
        } else {
            bills = BillDao.getInstance(getActivity()).findByNameAndCategory(name, moon);
            billSums = BillMoneyDao.getInstance(getActivity()).findByNameAndCategory(name, moon);
        }

        // The sums come from billSums, not from the bill list, so sorting does not affect them.
        updateSums();
        Log.e("aaa：", "..." + bills.size());
        // Sorts in descending order of getAmount: the comparator returns -1 when the left amount
        // is larger. Amounts 3, 10 and 7 end up as 10, 7, 3. Equal amounts compare as 0 and keep
        // their query order, because Collections.sort is stable.
        Collections.sort(bills, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareByAmount((BillDetail) o1, (BillDetail) o2);
            }

            public int compareByAmount(BillDetail l, BillDetail r) {
                double ld = l.getAmount(), rd = r.getAmount();
                return ld - rd > 0 ? -1 : ld - rd < 0 ? 1 : 0;
            }
        });

        if (bills.size() > 0) {
            binding.rlvBill.setVisibility(View.VISIBLE);
            binding.llEmpty.setVisibility(View.GONE);
            if (billAdapter != null) {
                billAdapter.setData(bills);
            }

        } else {
            // With no bills the list is hidden and the adapter keeps whatever data it last had.
            binding.rlvBill.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The locals start at zero on each call, so each reload replaces the figures rather than
     * adding to them. Each column is parsed with Double.parseDouble and folded with
     * MoneyMath.add2, and balance is MoneyMath.subtract2(income, expenditure), with income first.
     * Rows with account "30" and "12.5" give expenseAmounts [30.0, 12.5]. Non-numeric text throws
     * NumberFormatException.
     */
    private void updateSums() {
        double expenditure = 0;
        double income = 0;
        List<String> expenseTexts = new ArrayList<>();
        List<String> incomeTexts = new ArrayList<>();
        for (StatisticsItem item : billSums) {
            expenseTexts.add(item.getAccount());
            incomeTexts.add(item.getDate());
        }
        List<Double> expenseAmounts = new ArrayList<>();
        for (String s : expenseTexts) {
            expenseAmounts.add(Double.parseDouble(s));
        }
        if (expenseAmounts.size() > 0) {
            for (int i = 0; i < expenseAmounts.size(); i++) {
                expenditure = MoneyMath.add2(expenseAmounts.get(i), expenditure);
            }
        }

        List<Double> incomeAmounts = new ArrayList<>();
        for (String s : incomeTexts) {
            incomeAmounts.add(Double.parseDouble(s));
        }
        if (incomeAmounts.size() > 0) {
            for (int i = 0; i < incomeAmounts.size(); i++) {
                income = MoneyMath.add2(incomeAmounts.get(i), income);
            }
        }
        double balance = MoneyMath.subtract2(income, expenditure);
        // The labels show the doubles' plain text after ¥, unlike the fixed "¥0.00" placeholder
        // used on logout.
        binding.tvBalance.setText("¥" + balance);
        binding.tvExpenditure.setText("¥" + expenditure);
        binding.tvIncome.setText("¥" + income);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each opening resets the picker to today rather than the last picked month. Logged-out
        // users are sent to the login screen with a toast.
        binding.llMoonSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPrefsUtil.isLogin()) {
                    if (timePicker != null) {
                        timePicker.setDate(Calendar.getInstance());
                        timePicker.show();
                    }
                } else {
                    Intent login = new Intent(getActivity(), LoginActivity.class);
                    startActivity(login);
                    ToastUtil.show("请先登录");
                }

            }
        });

    }

    @Override
    public void onLoginChanged(boolean login) {
        super.onLoginChanged(login);
        // Login reloads the current month whatever month was last picked. Logout hides the list
        // and shows zero placeholders.
        if (login) {
            loadBills("");
        } else {
            binding.rlvBill.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.tvBalance.setText("¥0.00");
            binding.tvExpenditure.setText("¥0.00");
            binding.tvIncome.setText("¥0.00");
        }
    }

    @Override
    public void initParam() {
    }

    @Override
    public void initObserver() {
    }

    /**
     * This and the lifecycle overrides below forward each event to immersionProxy, which uses them
     * to decide when to apply initImmersionBar.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        immersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * These ad flags override BaseFragment's: no banner or native ad, but an interstitial is
     * allowed.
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
