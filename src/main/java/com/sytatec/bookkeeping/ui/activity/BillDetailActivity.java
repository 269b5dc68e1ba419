/*
 * Shows one bill taken from the shared static AdApplication.sBillBean and lets the user edit it in
 * AddBillActivity or delete it. loadBillDetail fills the views from that bean, and it runs again
 * when an edit returns. Deletion happens in two steps: the confirm dialog only sets
 * deleteConfirmed, and onBackPressed then removes the bill and adjusts or drops the matching
 * statistics row. Every exit through onBackPressed posts SwitchState and DbUpdateEvent on
 * EventBus, whether or not a bill was deleted.
 */
package com.sytatec.bookkeeping.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.sytatec.bookkeeping.R;
import com.sytatec.bookkeeping.databinding.ActivityBillDetailBinding;
import com.sytatec.bookkeeping.app.AdApplication;
import com.sytatec.bookkeeping.dao.BillDao;
import com.sytatec.bookkeeping.dao.BillMoneyDao;
import com.sytatec.bookkeeping.statistics.MoneyMath;
import com.sytatec.bookkeeping.viewmodel.BillDetailViewModel;
import com.sytatec.bookkeeping.viewmodel.DbUpdateEvent;
import com.sytatec.bookkeeping.viewmodel.StatisticsItem;
import com.sytatec.bookkeeping.viewmodel.SwitchState;
import com.xinqidian.adcommon.base.BaseActivity;
import com.xinqidian.adcommon.util.SharedPrefsUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 账单详情页面
 */
public class BillDetailActivity extends BaseActivity<ActivityBillDetailBinding,BillDetailViewModel> {

    /**
     * Expense icons, indexed by the number parsed from the bill's getLocation(). With 34 entries
     * the index must be 0 to 33. A value outside that range throws, and so does text that
     * Integer.parseInt rejects.
     */
    private int[] expenseIconIds={R.drawable.food_icon, R.drawable.shopping_icon,
            R.drawable.daily_icon, R.drawable.traffic_icon, R.drawable.vegetables_icon,
            R.drawable.fruit_icon, R.drawable.drink_icon, R.drawable.snacks_icon,
            R.drawable.movement_icon, R.drawable.entertainment_icon, R.drawable.communication_icon,
            R.drawable.clothe_icon, R.drawable.beauty_icon, R.drawable.house_icon, R.drawable.home_icon,
            R.drawable.social_icon, R.drawable.travel_icon, R.drawable.digital_icon,
            R.drawable.car_icon, R.drawable.medicine_icon, R.drawable.book_icon,
            R.drawable.study_icon, R.drawable.baby_icon, R.drawable.animal_icon,
            R.drawable.lijin_icon, R.drawable.gift_icon, R.drawable.hongbao_icon,
            R.drawable.juanzeng_icon, R.drawable.office_icon, R.drawable.weixiu_icon,
            R.drawable.kuaidi_icon, R.drawable.huankuan_icon, R.drawable.jiechu_icon, R.drawable.others_icon
    };
    /**
     * Income icons, indexed the same way; with 10 entries the index must be 0 to 9.
     */
    private int[] incomeIconIds={R.drawable.gongzi,R.drawable.hongbao_icon,R.drawable.yasui_icon,
            R.drawable.lijin_icon,R.drawable.jingying_icon,R.drawable.licai_icon,R.drawable.jieru_icon,
            R.drawable.shoukuan_icon,R.drawable.shenghf_icon,R.drawable.others_icon};

    /**
     * Set from sBillBean.getTime() in loadBillDetail. onBackPressed reads it to choose which
     * statistics total a deleted bill is subtracted from.
     */
    private String billType;
    //是否确认了删除
    private boolean deleteConfirmed = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bill_detail;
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
        loadBillDetail();
    }
    private void loadBillDetail(){
        // Only the exact value "1" is an expense; any other value, null included, takes the income
        // branch.
        billType = AdApplication.sBillBean.getTime();
        if ("1".equals(billType)){//支出
            int id=Integer.parseInt(AdApplication.sBillBean.getLocation());
            binding.ivDetailIcon.setImageResource(expenseIconIds[id]);
            binding.tvDetailType.setText("支出");
        }else{//收入
            int id=Integer.parseInt(AdApplication.sBillBean.getLocation());
            binding.ivDetailIcon.setImageResource(incomeIconIds[id]);
            binding.tvDetailType.setText("收入");
        }
        binding.tvDetailTag.setText(AdApplication.sBillBean.getRemark());
        String amount = AdApplication.sBillBean.getImage();
        // Prepends "0" when the amount is below 1, so a stored ".5" is shown as "0.5"; amounts of
        // 1 or more are shown as stored.
        if (Double.parseDouble(amount)<1){
            binding.tvDetailMoney.setText("0"+amount);
        }else {
            binding.tvDetailMoney.setText(amount);
        }

        binding.tvDetailRemarks.setText(AdApplication.sBillBean.getTag());
        // The year is the text before "年" in getCategory(), and month and day are the text before
        // "日" in getNote() with "月" turned into a dot. So "YYYY年…" plus "M月D日…" gives "YYYY.M.D".
        // If a marker is missing, indexOf returns -1 and substring throws.
        String yearAndDay = AdApplication.sBillBean.getCategory();
        String substringY = yearAndDay.substring(0, yearAndDay.indexOf("年"));
        String monthDay = AdApplication.sBillBean.getNote();
        String substringD;
        substringD = monthDay.substring(0, monthDay.indexOf("日"));
        String substringM = substringD.replace("月", ".");
        String date =  substringY +"."+substringM;
        binding.tvDetailDate.setText(date);
        binding.tvDetailTag.setText(AdApplication.sBillBean.getRemark());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The refresh events are posted only when AdApplication.isEditFinish is set, because only
        // then does this route through onBackPressed; otherwise the screen just finishes.
        binding.ivDetailBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdApplication.isEditFinish){
                    onBackPressed();
                }else {
                    finish();
                }
            }
        });
        binding.tvDetailEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 is the value onActivityResult checks before reloading.
                Intent intent = new Intent(BillDetailActivity.this,AddBillActivity.class);
                intent.putExtra("from",1);
                startActivityForResult(intent,100);
            }
        });
        binding.tvDetailDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });
    }

    /**
     * Cancel and a touch outside only dismiss the dialog. Confirm sets deleteConfirmed and then
     * calls onBackPressed, which performs the actual deletion.
     */
    private void showDeleteDialog() {
        final Dialog dialog = new Dialog(this);
        View view = View.inflate(this, R.layout.dialog_bill_detail, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认删除
                deleteConfirmed=true;
                dialog.dismiss();
                // The flag must be set before this call, because onBackPressed reads it to decide
                // whether to delete.
                onBackPressed();
            }
        });
        dialog.setContentView(view);
        Window window=dialog.getWindow();
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_dialog_background));
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The bill is removed, then the amount is subtracted from the statistics row found by the
        // "Mobile" account and the bill's getNote() value. Expenses reduce getAccount() and income
        // reduces getDate().
        if (deleteConfirmed){
            String name= (String) SharedPrefsUtil.get("Mobile","");
            String amount=AdApplication.sBillBean.getImage();
            String date=AdApplication.sBillBean.getNote();
            double amountNums=Double.parseDouble(amount);
            BillDao.getInstance(this).delete(AdApplication.sBillBean);//删除账单表
            StatisticsItem item = BillMoneyDao.getInstance(this)
                    .findUniqueByNameAndDate(name, date);//修改账目统计表
            // Example: deleting a 50 expense from a row whose account holds "80" leaves 30 there,
            // and the income total in getDate() is unchanged.
            if ("1".equals(billType)){
                item.setAccount(""+ MoneyMath.subtract2(Double.parseDouble(item.getAccount()),amountNums));
            }else {
                item.setDate(""+ MoneyMath.subtract2(Double.parseDouble(item.getDate()),amountNums));
            }
            // The row is deleted only when both totals are zero and is updated otherwise. 0, 0.0
            // and 0.00 are the same double, so every check below is true exactly when the value is
            // zero. Deleting the only expense of 50 on a day with no income drops the row; with 20
            // of income it is kept.
            double accountValue = Double.parseDouble(item.getAccount());
            double otherValue = Double.parseDouble(item.getDate());
            if (accountValue==0){
                if(otherValue==0||otherValue==0.0||otherValue==0.00){
                    BillMoneyDao.getInstance(this).delete(item);
                }else {
                    BillMoneyDao.getInstance(this).update(item);
                }
            } else if (accountValue==0.0){
                if(otherValue==0||otherValue==0.0||otherValue==0.00){
                    BillMoneyDao.getInstance(this).delete(item);
                }else {
                    BillMoneyDao.getInstance(this).update(item);
                }
            } else if (accountValue==0.00){
                if(otherValue==0||otherValue==0.0||otherValue==0.00){
                    BillMoneyDao.getInstance(this).delete(item);
                }else {
                    BillMoneyDao.getInstance(this).update(item);
                }
            }else {
                BillMoneyDao.getInstance(this).update(item);//修改账目统计表

            }

        }
        // Both events go out on every exit through this method, deleted or not.
        SwitchState switchState=new SwitchState();
        switchState.setEnabled(true);
        EventBus.getDefault().post(switchState);
        DbUpdateEvent dbUpdateEvent=new DbUpdateEvent();
        dbUpdateEvent.setUpdated(true);
        EventBus.getDefault().post(dbUpdateEvent);
        finish();
    }

    /**
     * All three ad hooks return false here, and the two onStimulate callbacks are empty.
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
    public void onStimulateSuccessCall() {

    }

    @Override
    public void onStimulateSuccessDissmissCall() {

    }

    @Override
    public boolean isShowNativeAd() {
        return false;
    }

    //编辑完成 重新刷新数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are ignored: the view reloads from sBillBean whenever request 100
        // returns with AdApplication.isEditFinish set.
        if (requestCode==100){
            if (AdApplication.isEditFinish){
                loadBillDetail();
            }

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
