/*
 * Builds a five-tab screen whose arrays TAGS, fragments and tabs share one index, with currentTab
 * as the one piece of shared state. initData finds each page by tag or creates it, then shows only
 * the page at currentTab. Tab clicks go through showTab, which flips visibility, stores the new
 * index and recolours the labels. onSaveInstanceState writes currentTab and initContentView reads
 * it back, and initData relies on that value being set before it runs.
 */
package com.sytatec.bookkeeping.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.sytatec.bookkeeping.R;
import com.sytatec.bookkeeping.databinding.ActivityMainBinding;
import com.sytatec.bookkeeping.ui.fragment.AssetsFragment;
import com.sytatec.bookkeeping.ui.fragment.BillFragment;
import com.sytatec.bookkeeping.ui.fragment.MineFragment;
import com.sytatec.bookkeeping.ui.fragment.StatisticsFragment;
import com.sytatec.bookkeeping.ui.fragment.VipFragment;
import com.sytatec.bookkeeping.viewmodel.MainViewModel;
import com.xinqidian.adcommon.base.BaseActivity;

/**
 * 主页面
 * Hosts the five pages (账单, 统计, 资产, 会员, 我的) as tabs. All five are added once and switched
 * by show/hide, so each keeps its state and its EventBus registration. 记一笔 opens AddBillActivity.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {

    /**
     * Bundle key for currentTab, shared by onSaveInstanceState and initContentView.
     */
    private static final String KEY_TAB = "current_tab";
    /**
     * Order matters: index i must match case i of createFragment and the i-th view in tabs, e.g.
     * index 2 is "assets", AssetsFragment and tvTabAssets.
     */
    private static final String[] TAGS = {"bill", "statistics", "assets", "vip", "mine"};

    /**
     * initData fills every slot with a restored or a new fragment; showTab passes each slot to
     * show or hide, so all must be set first.
     */
    private Fragment[] fragments = new Fragment[TAGS.length];
    private TextView[] tabs;
    private int currentTab = 0;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Null on a first launch, and getInt falls back to 0 when the key is absent, so the bill
        // page is shown.
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt(KEY_TAB, 0);
        }
        return R.layout.activity_main;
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
        tabs = new TextView[]{binding.tvTabBill, binding.tvTabStatistics, binding.tvTabAssets,
                binding.tvTabVip, binding.tvTabMine};

        // After a configuration change the fragment manager has already restored the pages;
        // they are found by tag and only the missing ones are created.
        FragmentManager manager = getSupportFragmentManager();
        // One transaction adds the missing pages and sets every page's visibility, so all of it is
        // committed together.
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            Fragment fragment = manager.findFragmentByTag(TAGS[i]);
            // A page the fragment manager restored is reused; adding a fresh one as well would
            // leave two fragments with the same tag in the container.
            if (fragment == null) {
                fragment = createFragment(i);
                transaction.add(R.id.fl_container, fragment, TAGS[i]);
            }
            fragments[i] = fragment;
            // Each page gets an explicit show or hide, so the visible page follows currentTab,
            // e.g. a restored value of 3 shows VipFragment and hides the other four.
            if (i == currentTab) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
        updateTabColors();
    }

    /**
     * Any index other than 1 to 4, including 0, gives a BillFragment.
     */
    private Fragment createFragment(int index) {
        switch (index) {
            case 1:
                return new StatisticsFragment();
            case 2:
                return new AssetsFragment();
            case 3:
                return new VipFragment();
            case 4:
                return new MineFragment();
            default:
                return new BillFragment();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each listener captures its own final copy of i, so the third label always calls
        // showTab(2).
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
        //记一笔
        binding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, AddBillActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows the page at index and hides the others.
     */
    public void showTab(int index) {
        // Re-tapping the visible tab returns early, with no transaction and no recolour.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // All other pages are hidden, not only the previous one, so the outcome doesn't depend on
        // what was shown before.
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
        currentTab = index;
        updateTabColors();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Reads currentTab, so it must run after that field changes: the selected label takes
     * color_collection and every other one color_collection4.
     */
    private void updateTabColors() {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(
                    i == currentTab ? R.color.color_collection : R.color.color_collection4));
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets initContentView reopen the same page after the activity is recreated.
        outState.putInt(KEY_TAB, currentTab);
    }
}
