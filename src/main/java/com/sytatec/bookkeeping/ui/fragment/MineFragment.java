/*
 * Drives the profile tab of the bookkeeping app. The header shows the stored phone number, a tally
 * drawn from the user's bills and the app version, and each row opens a screen, a web page, a
 * share sheet or a confirm dialog. The login flag and the "Mobile" value in SharedPrefsUtil are
 * the shared state: initData and onLoginStateChanged both read them to pick the logged-in or
 * logged-out layout, and the exit dialog clears them. onLoginStateChanged computes the tally into
 * the static AdApplication.sDay, which initData only reads. Lifecycle callbacks are also forwarded
 * to a SimpleImmersionProxy so the status-bar styling in initImmersionBar gets applied.
 */
package com.sytatec.bookkeeping.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.sytatec.bookkeeping.R;
import com.sytatec.bookkeeping.app.AdApplication;
import com.sytatec.bookkeeping.user.CurrentUser;
import com.sytatec.bookkeeping.dao.BillDao;
import com.sytatec.bookkeeping.databinding.FragmentMineBinding;
import com.sytatec.bookkeeping.ui.activity.AboutActivity;
import com.sytatec.bookkeeping.ui.activity.BudgetActivity;
import com.sytatec.bookkeeping.ui.activity.LoginActivity;
import com.sytatec.bookkeeping.ui.activity.MineWorksActivity;
import com.sytatec.bookkeeping.viewmodel.BillDetail;
import com.sytatec.bookkeeping.viewmodel.MainViewModel;
import com.xinqidian.adcommon.base.BaseFragment;
import com.xinqidian.adcommon.config.AppConfig;
import com.xinqidian.adcommon.login.UserModel;
import com.xinqidian.adcommon.login.UserUtil;
import com.xinqidian.adcommon.ui.activity.FeedBackActivity;
import com.xinqidian.adcommon.ui.activity.WebViewActivity;
import com.xinqidian.adcommon.util.AppInfoUtil;
import com.xinqidian.adcommon.util.SharedPrefsUtil;
import com.xinqidian.adcommon.util.ToastUtil;
import com.xinqidian.adcommon.util.UpdateChecker;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment<FragmentMineBinding, MainViewModel> implements SimpleImmersionOwner {
    /**
     * Receives the lifecycle and visibility callbacks forwarded below and uses them to decide when
     * initImmersionBar runs; each forwarding override calls super first, then the proxy.
     */
    private SimpleImmersionProxy immersionProxy = new SimpleImmersionProxy(this);

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar icons here, while VipFragment asks for light ones, so the bar restyles
        // when the user switches between the two tabs.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData() {
        super.initData();
        // The logged-in branch only fills the header from stored values and does not recount
        // bills, so the tally shown is whatever onLoginStateChanged last put in sDay.
        if (SharedPrefsUtil.isLogin()) {
            // Phone number saved at login; the empty-string default is used when the key is
            // missing.
            String mobile = (String) SharedPrefsUtil.get("Mobile", "");
            binding.tvLogin.setText(mobile);
            // Zero shows the start-recording prompt; any other value is placed inside the
            // day-count sentence, e.g. 5 reads as five days recorded.
            if (AdApplication.sDay == 0) {
                binding.tvMyDescribe.setText("开始记录吧~");
            } else
                binding.tvMyDescribe.setText("你已经记账" + AdApplication.sDay + "天了，加油");
            binding.ivUserIcon.setImageDrawable(getActivity().getResources()
                    .getDrawable(R.drawable.user_icon));
            binding.rlLogout.setVisibility(View.VISIBLE);
            binding.tvExitLogin.setVisibility(View.VISIBLE);
        } else {
            // Logged out: only the account-deletion and exit rows are hidden here, and the name
            // and icon are left as the layout defines them.
            binding.rlLogout.setVisibility(View.GONE);
            binding.tvExitLogin.setVisibility(View.GONE);
        }
        // Set in both states, prefixed with V, so version name 1.2.0 shows as V1.2.0.
        binding.tvVersion.setText("V"+ AppInfoUtil.getInstance(getActivity()).getVersionName());

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens login only when logged out; tapping the phone number while logged in does
                // nothing.
                if (!SharedPrefsUtil.isLogin()) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        binding.rlHuilv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // The page address and title go to WebViewActivity as the url and title extras.
                intent.putExtra("url", "https://qq.ip138.com/hl.asp");
                intent.putExtra("title", "汇率转换");
                startActivity(intent);
            }
        });

        binding.rlYusuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Budgets require an account, so a logged-out user is sent to login with a
                // please-log-in toast instead.
                if (SharedPrefsUtil.isLogin()) {
                    Intent intent = new Intent(getActivity(), BudgetActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.show("请先登录");
                }
            }
        });

        binding.rlJizhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Intentionally does nothing
            }
        });

        binding.rlMoreApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MineWorksActivity.class);
                startActivity(intent);
            }
        });

        binding.rlRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.rlKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new checker is built on every tap and runs with the shared
                // AppConfig.UPDATE_PARAM.
                UpdateChecker updateChecker = new UpdateChecker(getActivity());
                updateChecker.check(AppConfig.UPDATE_PARAM);
            }
        });

        binding.rlAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent);
            }
        });

        binding.rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain-text ACTION_SEND wrapped in a chooser, so the user picks the target app
                // each time.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "APP下载链接：https://downloads.example/app");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "分享"));
            }
        });

        binding.rlYijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FeedBackActivity.class);
                startActivity(intent);
            }
        });

        binding.rlLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative button passes a null listener, so it only dismisses; the server
                // call happens only on the positive button.
                new android.app.AlertDialog.Builder(getActivity()).setTitle("提示")
                        .setMessage("注销用户后,当前用户数据全部删除，且不可找回和恢复,确定注销吗?")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // Only onSuccess reacts, with a toast; the other three callbacks
                                // are empty. Nothing here changes the local login flag, the Mobile
                                // key or the header.
                                UserUtil.UserClean(new UserUtil.CallBack() {
                                    @Override
                                    public void onSuccess() {
                                        ToastUtil.show("注销成功");
                                    }

                                    @Override
                                    public void onSuccess2(String data2) {

                                    }

                                    @Override
                                    public void onFail() {

                                    }

                                    @Override
                                    public void loginFial() {

                                    }
                                });
                            }
                        }).show();
            }
        });

        binding.tvExitLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged in: after confirmation, clear the login flag, blank the stored number and
                // drop CurrentUser.userData, in that order. Logged out: go to login with a toast.
                if (SharedPrefsUtil.isLogin()) {
                    new android.app.AlertDialog.Builder(getActivity()).setTitle("提示")
                            .setMessage("确认要退出吗?")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    SharedPrefsUtil.logout();
                                    SharedPrefsUtil.put("Mobile", "");
                                    CurrentUser.userData = null;
                                    ToastUtil.show("退出成功");
                                }
                            }).show();
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.show("请先登录");
                }
            }
        });
    }


    @Override
    public void onLoginStateChanged(boolean isLogin) {
        super.onLoginStateChanged(isLogin);
        if (isLogin) {
            String mobile = (String) SharedPrefsUtil.get("Mobile", "");
            binding.tvLogin.setText(mobile);
            binding.ivUserIcon.setImageDrawable(getActivity().getResources()
                    .getDrawable(R.drawable.user_icon));
            binding.rlLogout.setVisibility(View.VISIBLE);
            binding.tvExitLogin.setVisibility(View.VISIBLE);

            // Number of distinct values among this user's bills
            List<BillDetail> bills = BillDao.getInstance(getActivity()).findByName(mobile);
            List daylists = new ArrayList<String>();
            // The tally is distinct getNote() values among bills looked up by the phone number,
            // deduplicated with a linear contains check; e.g. notes a, b, a give sDay 2, and no
            // bills give 0.
            if (bills.size() > 0) {
                for (BillDetail bill : bills
                ) {
                    String note = bill.getNote();
                    if (!daylists.contains(note)) {
                        daylists.add(note);
                    }
                }
                // Kept static so initData can show the figure later without querying bills again.
                AdApplication.sDay = daylists.size();

            } else
                AdApplication.sDay = 0;

            if (AdApplication.sDay == 0) {
                binding.tvMyDescribe.setText("开始记录吧~");
            } else
                binding.tvMyDescribe.setText("你已经记账" + AdApplication.sDay + "天了，加油");


        } else {
            // Logged out resets every header field, including the default icon, and hides both
            // account rows.
            binding.tvLogin.setText("点击登录");
            binding.tvMyDescribe.setText("开始记录吧~");
            binding.ivUserIcon.setImageDrawable(getActivity().getResources()
                    .getDrawable(R.drawable.user_m_icon));
            binding.rlLogout.setVisibility(View.GONE);
            binding.tvExitLogin.setVisibility(View.GONE);
        }
    }


    @Override
    public void onUserInfoLoaded(UserModel.DataBean databean) {
        super.onUserInfoLoaded(databean);

    }

    /**
     * Left empty; this fragment also returns false from isShowBannerAd and isShowInsertAd.
     */
    @Override
    public void showBannerAd() {

    }

    @Override
    public void showInsertAd() {

    }


    @Override
    public void refreshUserData() {
        super.refreshUserData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwarded so the proxy learns of visibility changes and can reapply the status-bar style
        // when this tab is shown.
        immersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void onFragmentVisibleChanged(boolean isVisible) {
        super.onFragmentVisibleChanged(isVisible);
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
        // Opts in to login-state observation; onLoginStateChanged above holds this fragment's
        // handling of it.
        return true;
    }


    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This override and the three after it forward one lifecycle event each to the proxy,
        // after super.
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
}
