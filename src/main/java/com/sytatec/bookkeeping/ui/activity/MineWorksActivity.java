/*
 * Shows two parallel string-array resources in a vertical RecyclerView and turns a row tap into an
 * AppStoreUtils.openMarket call. initData loads both arrays, hands them to the adapter and
 * registers the click listener, which looks the package up by adapter position. The back button
 * only finishes the page.
 */
package com.sytatec.bookkeeping.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.sytatec.bookkeeping.R;
import com.sytatec.bookkeeping.adapter.RLVMineWorksAdapter;
import com.sytatec.bookkeeping.databinding.ActivityMineWorksBinding;
import com.sytatec.bookkeeping.statistics.AppStoreUtils;
import com.sytatec.bookkeeping.viewmodel.MainViewModel;
import com.xinqidian.adcommon.base.BaseActivity;

/**
 * 更多作品
 * The maker's apps (string-arrays works_names / works_packages); a tap opens the app's page in the
 * app market.
 */
public class MineWorksActivity extends BaseActivity<ActivityMineWorksBinding, MainViewModel> {

    /**
     * Set once in initData and read by the click listener, so the lookup still works after
     * initData has returned.
     */
    private String[] worksPackages;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mine_works;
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
        // Only the adapter uses the names; entry i must belong with worksPackages[i], and the
        // arrays need equal length for every row's lookup to stay in range.
        String[] worksNames = getResources().getStringArray(R.array.works_names);
        worksPackages = getResources().getStringArray(R.array.works_packages);
        RLVMineWorksAdapter adapter = new RLVMineWorksAdapter(this, worksNames, worksPackages);
        binding.rlvWorks.setLayoutManager(new LinearLayoutManager(this));
        binding.rlvWorks.setAdapter(adapter);
        adapter.setOnWorksClickListener(new RLVMineWorksAdapter.OnWorksClickListener() {
            @Override
            public void onWorksClick(int position) {
                // The adapter position indexes the package array directly, e.g. a tap on the
                // second row opens worksPackages[1].
                AppStoreUtils.openMarket(MineWorksActivity.this, worksPackages[position]);
            }
        });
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
