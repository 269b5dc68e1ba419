/*
 * Keeps one budget per account name stored under "Mobile" in SharedPrefsUtil. With no BudgetDao
 * record, the amount field is editable and Save is shown. Once a record exists, the field is
 * locked, Delete is shown, and updateBudgetDisplay compares the budget with this month's spending.
 * Save inserts a record and switches to the locked state; Delete removes it and switches back.
 */
package com.sytatec.bookkeeping.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.sytatec.bookkeeping.R;
import com.sytatec.bookkeeping.databinding.BudgetBinding;
import com.sytatec.bookkeeping.dao.BillMoneyDao;
import com.sytatec.bookkeeping.dao.BudgetDao;
import com.sytatec.bookkeeping.statistics.DateFormatter;
import com.sytatec.bookkeeping.statistics.MoneyMath;
import com.sytatec.bookkeeping.view.AmountInputFilter;
import com.sytatec.bookkeeping.viewmodel.BudgetViewModel;
import com.sytatec.bookkeeping.viewmodel.CategoryItem;
import com.sytatec.bookkeeping.viewmodel.StatisticsItem;
import com.xinqidian.adcommon.base.BaseActivity;
import com.xinqidian.adcommon.util.SharedPrefsUtil;
import com.xinqidian.adcommon.util.ToastUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class BudgetActivity extends BaseActivity<BudgetBinding,BudgetViewModel> {

    /**
     * Read once in initData; every DAO lookup on this screen is keyed by it.
     */
    private String mobile;
    /**
     * Formatted amount from the last Save. updateBudgetDisplay uses it when passed an empty
     * string, so that call is only valid after a Save on this screen.
     */
    private String budgetAmount;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_budget;
    }

    @Override
    public int initVariableId() {
        return 4;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }
    @Override
    public void initData() {
        super.initData();
        InputFilter[] filters={new AmountInputFilter()};
        binding.etBudget.setFilters(filters);
        mobile = (String) SharedPrefsUtil.get("Mobile", "");
        // Null means no budget has been saved for this account yet.
        CategoryItem item = BudgetDao.getInstance(this).findByName(mobile);
        if (item==null){
            binding.save.setVisibility(View.VISIBLE);
            binding.delete.setVisibility(View.GONE);
            binding.budgetInfo.setVisibility(View.GONE);
            binding.etBudget.setEnabled(true);
        }else {
            binding.save.setVisibility(View.GONE);
            binding.delete.setVisibility(View.VISIBLE);
            binding.budgetInfo.setVisibility(View.VISIBLE);
            updateBudgetDisplay(item.getBudget());
            binding.etBudget.setText(item.getBudget());
            binding.etBudget.setEnabled(false);
        }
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
        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String budget=binding.etBudget.getText().toString().trim();
                // Only empty text and the exact strings "0", "0.0" and "0.00" are rejected. Any
                // other text reaches Double.parseDouble, which throws if it is not a number.
                if (!"".equals(budget)&&budget!=null&&!TextUtils.isEmpty(budget)
                        &&!"0".equals(budget)&&!"0.0".equals(budget)&&!"0.00".equals(budget)){
                    CategoryItem item = new CategoryItem();
                    item.setMobile(mobile);
                    // "#.00" always keeps two decimals and drops a leading zero, so "12.5" becomes
                    // "12.50" and "0.5" becomes ".50". Locale.US keeps the separator a dot on any
                    // device locale, so the result parses back with Double.parseDouble.
                    DecimalFormat df=new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
                    budgetAmount=df.format(Double.parseDouble(budget));
                    item.setBudget(budgetAmount);
                    item.setDate(DateFormatter.formatDateDot(Calendar.getInstance().getTime()));
                    BudgetDao.getInstance(BudgetActivity.this).insert(item);
                    binding.save.setVisibility(View.GONE);
                    binding.delete.setVisibility(View.VISIBLE);
                    binding.budgetInfo.setVisibility(View.VISIBLE);
                    // The empty string tells updateBudgetDisplay to use budgetAmount, which was
                    // set just above.
                    updateBudgetDisplay("");
                    binding.etBudget.setEnabled(false);
                }else {
                    ToastUtil.show("请输入账户金额");
                }
            }
        });
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is looked up again by name, so this also finds a budget that Save
                // inserted in this session.
                CategoryItem budget = BudgetDao.getInstance(BudgetActivity.this).findByName(mobile);
                BudgetDao.getInstance(BudgetActivity.this).delete(budget);
                binding.save.setVisibility(View.VISIBLE);
                binding.delete.setVisibility(View.GONE);
                binding.budgetInfo.setVisibility(View.GONE);
                binding.etBudget.setText("");
                binding.etBudget.setEnabled(true);
            }
        });

    }

    private void updateBudgetDisplay(String budget){
        // Only rows for this account in the current year-month count. Only getAccount(), the total
        // that BillDetailActivity reduces for expenses, is summed, so income never offsets
        // spending.
        String yearMonth = DateFormatter.formatYearMonth(Calendar.getInstance().getTime());
        List<StatisticsItem> items = BillMoneyDao.getInstance(this)
                .findByNameAndCategory(mobile, yearMonth);
        List<String> amounts=new ArrayList<>();
        for (StatisticsItem item:items){
            amounts.add(item.getAccount());
        }
        List<Double> numAmounts=new ArrayList<>();
        for (String s:amounts){
            double num=Double.parseDouble(s);
            numAmounts.add(num);
        }
        // Example: accounts "30.5" and "20" give an outcome of 50.5, and a budget of "100.00" then
        // leaves a balance of 49.5. With no rows, the outcome stays 0.
        double outcome=0;
        if (numAmounts.size()>0){
            for (int i = 0; i < numAmounts.size(); i++) {
                outcome += numAmounts.get(i);
            }
        }
        double balance;
        if ("".equals(budget)){
            balance= MoneyMath.subtract2(Double.parseDouble(budgetAmount),outcome);
            binding.tvBalance.setText(""+balance);
            // This branch shows the parsed number, so "12.50" appears as 12.5; the other branch
            // shows the stored string unchanged.
            binding.tvBudget.setText(""+Double.parseDouble(budgetAmount));
        }else {
            balance=MoneyMath.subtract2(Double.parseDouble(budget),outcome);
            binding.tvBalance.setText(""+balance);
            binding.tvBudget.setText(budget);
        }
        binding.tvSpent.setText(""+outcome);
        // A balance of exactly zero counts as over budget, as does any negative balance.
        if (balance>0){
            binding.overBudget.setVisibility(View.GONE);
        }else {
            binding.overBudget.setVisibility(View.VISIBLE);
        }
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
    protected void onDestroy() {
        super.onDestroy();
    }
}
