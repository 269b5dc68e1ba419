/*
 * Lists the asset types as clickable rows and passes the chosen type on as an index; this page
 * saves nothing itself.
 */
package com.sytatec.bookkeeping.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.sytatec.bookkeeping.R;
import com.sytatec.bookkeeping.databinding.ActivityAddAssetsBinding;
import com.sytatec.bookkeeping.viewmodel.AddAssetsViewModel;
import com.xinqidian.adcommon.base.BaseActivity;

/**
 * 添加资产：选择资产类型
 * Fourteen rows, one per asset type. The first eight (现金..其他) are assets, the last six
 * (信用卡..其他) liabilities. A row opens AddAssetsDataActivity with the type index and closes this
 * page, so saving there returns to the assets page.
 */
public class AddAssetsActivity extends BaseActivity<ActivityAddAssetsBinding, AddAssetsViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_add_assets;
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
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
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

        // In the order of the asset type index: assets 0-7, liabilities 8-13.
        View[] rows = {
                binding.rlAssetsXianjing,     //0 现金
                binding.rlAssetsChuxuka,      //1 储蓄卡
                binding.rlAssetsZhifubao,     //2 支付宝
                binding.rlAssetsWeixing,      //3 微信
                binding.rlAssetsFanka,        //4 饭卡
                binding.rlAssetsGongjiaoka,   //5 公交卡
                binding.rlAssetsShouzhang,    //6 应收款
                binding.rlAssetsQita,         //7 其他
                binding.rlAssetsXingyongka,   //8 信用卡
                binding.rlAssetsHuabei,       //9 花呗
                binding.rlAssetsJiebei,       //10 借呗
                binding.rlAssetsJingdong,     //11 京东白条
                binding.rlAssetsFukuan,       //12 应付款
                binding.rlAssetsQita2         //13 其他
        };
        for (int i = 0; i < rows.length; i++) {
            // Copied to a final local on each pass, so each listener keeps its own index rather
            // than the loop's last value.
            final int type = i;
            rows[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAssetsData(type);
                }
            });
        }
    }

    private void openAssetsData(int type) {
        Intent intent = new Intent(AddAssetsActivity.this, AddAssetsDataActivity.class);
        // The receiving page reads this extra by the key "type" with a default of 0, so the key
        // must stay the same on both sides.
        intent.putExtra("type", type);
        startActivity(intent);
        // Because of this finish, pressing back on the data page also skips the type list.
        finish();
    }
}
