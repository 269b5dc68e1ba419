/*
 * Collects an amount, account and remark for one asset type and writes two records when the user
 * taps save. One is a per-entry BillItem stored through AssetsDao; the other is a running daily
 * total AssetItem stored through AssetsMoneyDao, keyed by the stored Mobile value and the day.
 * initData reads the type from the intent and shows its icon and name. saveAssets checks and
 * formats the amount, stores both records, then posts a ToggleState on EventBus and closes the
 * page.
 */
package com.sytatec.bookkeeping.ui.activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.sytatec.bookkeeping.R;
import com.sytatec.bookkeeping.dao.AssetsDao;
import com.sytatec.bookkeeping.dao.AssetsMoneyDao;
import com.sytatec.bookkeeping.databinding.ActivityAddAssetsDataBinding;
import com.sytatec.bookkeeping.statistics.DateFormatter;
import com.sytatec.bookkeeping.statistics.MoneyMath;
import com.sytatec.bookkeeping.view.AmountInputFilter;
import com.sytatec.bookkeeping.viewmodel.AddAssetsDataViewModel;
import com.sytatec.bookkeeping.viewmodel.AssetItem;
import com.sytatec.bookkeeping.viewmodel.BillItem;
import com.sytatec.bookkeeping.viewmodel.ToggleState;
import com.xinqidian.adcommon.base.BaseActivity;
import com.xinqidian.adcommon.util.SharedPrefsUtil;
import com.xinqidian.adcommon.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 添加资产：填写金额
 * Saves one asset entry (BillItem) of the type chosen on AddAssetsActivity (intent extra "type")
 * and adds its amount to the owner's AssetItem of the day: to its note for assets (types 0-7,
 * note "1"), to its account for liabilities (types 8-13, note "2").
 */
public class AddAssetsDataActivity extends BaseActivity<ActivityAddAssetsDataBinding, AddAssetsDataViewModel> {

    /**
     * Set once in initData from the intent extra, defaulting to 0 when the extra is absent; it
     * picks the icon and name and decides whether the amount counts as an asset or a liability.
     */
    private int assetsType;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_add_assets_data;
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
    public void initData() {
        super.initData();
        //金额输入过滤
        InputFilter[] filters = {new AmountInputFilter()};
        binding.etMoney.setFilters(filters);

        assetsType = getIntent().getIntExtra("type", 0);

        //资产类型图标和名字
        String[] names = getResources().getStringArray(R.array.assets_names);
        TypedArray icons = getResources().obtainTypedArray(R.array.assets_icons);
        // An index outside the arrays leaves the layout's default icon and name in place instead
        // of throwing.
        if (assetsType >= 0 && assetsType < icons.length()) {
            binding.ivAssetsIcon.setImageResource(icons.getResourceId(assetsType, 0));
        }
        // The TypedArray is recycled as soon as the icon has been read.
        icons.recycle();
        if (assetsType >= 0 && assetsType < names.length) {
            binding.tvAssetsTypeName.setText(names[assetsType]);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.ivAssetsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //保存
        binding.tvConserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAssets();
            }
        });
    }

    private void saveAssets() {
        String assetsAmount = binding.etMoney.getText().toString().trim();

        // The input filter lets "00", "0." or "." through: anything that is not above zero is refused.
        if (TextUtils.isEmpty(assetsAmount) || !assetsAmount.matches(".*[1-9].*")) {
            ToastUtil.show("请输入账户金额");
            return;
        }

        //精确到小数点后两位
        String formattedAmount = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(assetsAmount));

        // Both records are keyed by the value stored under Mobile.
        String name = (String) SharedPrefsUtil.get("Mobile", "");
        // Types 0-7 are assets ("1"), 8-13 liabilities ("2").
        String note = assetsType <= 7 ? "1" : "2";
        // The day key, e.g. 2026.1215, ties the entry to the day's AssetItem.
        Date now = Calendar.getInstance().getTime();
        double dayKey = Double.parseDouble(DateFormatter.formatDateDot(now));

        // The entry keeps the formatted amount in remark, the day key in amount and the type
        // index, as a string, in type.
        BillItem item = new BillItem();
        item.setName(name);
        item.setNote(note);
        item.setRemark(formattedAmount);
        item.setAmount(dayKey);
        item.setType("" + assetsType);
        item.setAccount(binding.etAccount.getText().toString().trim());
        item.setTag(binding.etRemarks.getText().toString().trim());
        AssetsDao.getInstance(this).insert(item);

        //当天资产统计
        AssetItem assetItem = AssetsMoneyDao.getInstance(this).findByNameAndValue(name, dayKey);
        if (assetItem == null) {
            assetItem = new AssetItem();
            assetItem.setName(name);
            assetItem.setSortDate(dayKey);
            if ("1".equals(note)) {
                assetItem.setNote(formattedAmount);
                assetItem.setAccount("0.00");
            } else {
                assetItem.setNote("0.00");
                assetItem.setAccount(formattedAmount);
            }
            AssetsMoneyDao.getInstance(this).insert(assetItem);
        } else {
            double money = Double.parseDouble(formattedAmount);
            if ("1".equals(note)) {
                // Example: a stored note "100.00" and a new 12.50 asset pass 100.0 and 12.5 to
                // MoneyMath.add2, whose result replaces note while account stays as it was; both
                // fields must hold numeric text, or Double.parseDouble throws.
                assetItem.setNote("" + MoneyMath.add2(Double.parseDouble(assetItem.getNote()), money));
            } else {
                assetItem.setAccount("" + MoneyMath.add2(Double.parseDouble(assetItem.getAccount()), money));
            }
            AssetsMoneyDao.getInstance(this).update(assetItem);
        }

        // AssetsFragment reloads its list and totals on an enabled ToggleState.
        ToggleState toggleState = new ToggleState();
        toggleState.setEnabled(true);
        EventBus.getDefault().post(toggleState);

        finish();
    }
}
