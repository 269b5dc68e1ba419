/*
 * Creates a new income or expense bill, or edits the bill held in AdApplication.sBillBean, and
 * keeps a per-user, per-day totals row in step with it. initData sets up the amount filter, two
 * 4-column tag grids and a date-only picker, and when the screen is launched with "from" equal to
 * 1 it fills the form from the shared bill. initViewObservable wires up tab switching, the picker
 * and the confirm button. The picker listener, or saveNewBill when no day was picked, writes one
 * shared set of date fields that later goes into both the BillDetail and the StatisticsItem.
 * Confirm goes to saveEditedBill, which runs updateBillRecords before replacing the stored bill,
 * or to saveNewBill, which adds to the day's row and posts refresh events; a daily row keeps its
 * expense total in its account field and its income total in its date field.
 */
package com.sytatec.bookkeeping.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.sytatec.bookkeeping.R;
import com.sytatec.bookkeeping.adapter.RLVBillTagAdapter;
import com.sytatec.bookkeeping.app.AdApplication;
import com.sytatec.bookkeeping.dao.BillDao;
import com.sytatec.bookkeeping.dao.BillMoneyDao;
import com.sytatec.bookkeeping.databinding.ActivityAddBillBinding;
import com.sytatec.bookkeeping.statistics.DateFormatter;
import com.sytatec.bookkeeping.statistics.MoneyMath;
import com.sytatec.bookkeeping.view.AmountInputFilter;
import com.sytatec.bookkeeping.view.FullyGridLayoutManager;
import com.sytatec.bookkeeping.viewmodel.AddBillViewModel;
import com.sytatec.bookkeeping.viewmodel.BillDetail;
import com.sytatec.bookkeeping.viewmodel.DbUpdateEvent;
import com.sytatec.bookkeeping.viewmodel.StatisticsItem;
import com.sytatec.bookkeeping.viewmodel.SwitchState;
import com.xinqidian.adcommon.base.BaseActivity;
import com.xinqidian.adcommon.util.SharedPrefsUtil;
import com.xinqidian.adcommon.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AddBillActivity extends BaseActivity<ActivityAddBillBinding, AddBillViewModel> {

    private String billType = "1";    //支出 ： 1； 收入 ： 2

    /**
     * Filled only when confirm is pressed. The value comes from the current tab's last clicked tag
     * or, when editing without a new pick, from the edited bill's remark (name) and location (id).
     */
    private String tagName = "";

    private String tagId;

    private String remark;

    /**
     * One adapter per bill type. The second constructor argument matches the billType codes, and
     * each grid is visible only while its tab is active.
     */
    private RLVBillTagAdapter expenseAdapter;
    private RLVBillTagAdapter incomeAdapter;
    private TimePickerView timePicker;
    /**
     * Both are produced by DateFormatter.formatDate, so comparing them as strings tells whether
     * the picked day is today.
     */
    private String todayDate;
    private String selectedDate;

    /**
     * The date fields below are filled together: by the picker listener, by saveNewBill from the
     * current time when no day was picked, or by saveEditedBill from the edited bill. weekOfMonth
     * is set only by getWeekOfMonth.
     */
    private String dateYear;        //账单日期    年
    private String dateMonthDay;    //账单日期    月日
    private String dateWeek;        //账单日期    星期
    private String dateLunar;        //账单日期   农历
    private double lunarDayValue;        //账单农历日
    private String billDate;        //账单日期  （yyyy-MM-dd）
    private int dayOfMonth;         //月份的第几天
    private int monthOfYear;         //一年的第几月
    private int weekOfMonth;         //月份的第几周

    /**
     * Comes from DecimalFormat("#.00"), which drops the leading zero below one: 0.5 becomes ".50"
     * and 12.5 becomes "12.50".
     */
    private String formattedAmount;    //账单金额（精确到小数点后两位）

    /**
     * Becomes true only in the picker listener and is never reset. It decides where the date
     * fields come from and, when editing, whether updateBillRecords moves the bill to another
     * day's row.
     */
    private boolean isDateChanged = false;

    private int fromSource = -1;   //-1 从添加账单界面进入，1 从账单详情界面进入


    /**
     * The last tag clicked in each grid, empty until a click. Positions are kept as text because
     * they are saved as the bill's location and parsed back with Integer.parseInt when the bill is
     * opened for editing.
     */
    private String expenseTagName = "";
    private String expenseTagPosition = "";
    private String incomeTagName = "";
    private String incomeTagPosition = "";

    /**
     * Set by a click in either grid and never cleared, which is why saveEditedBill also checks
     * that the current tab's tag name is non-empty.
     */
    private boolean isTagSelected = false;   //点击切换支出、收入标签时，是否选择账单标签


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dark status-bar text is applied only after the base onCreate has run.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }


    @Override
    public void initData() {
        super.initData();

        //金额输入过滤
        InputFilter[] filters = {new AmountInputFilter()};
        // The filter decides what may be typed. Both save paths still refuse empty text and the
        // zero spellings "0", "0.0" and "0.00" on their own.
        binding.etMoney.setFilters(filters);


        //支出
        binding.rlvZhichu.setLayoutManager(new FullyGridLayoutManager(this, 4));
        expenseAdapter = new RLVBillTagAdapter(this, "1");
        binding.rlvZhichu.setAdapter(expenseAdapter);
        // A click records the name and position for the expense tab and highlights the tag. The
        // values are read only on confirm, so after several clicks the last one counts.
        expenseAdapter.setOnBillTagClickListener(new RLVBillTagAdapter.OnBillTagClickListener() {
            @Override
            public void onBillTagClick(String tagName, int position) {

                isTagSelected = true;

                expenseTagName = tagName;
                expenseTagPosition = "" + position;

                expenseAdapter.setSelectedBillTag(position);
            }
        });
        //收入
        binding.rlvShouru.setLayoutManager(new FullyGridLayoutManager(this, 4));
        incomeAdapter = new RLVBillTagAdapter(this, "2");
        binding.rlvShouru.setAdapter(incomeAdapter);
        // Mirrors the expense grid, but stores into the income fields and highlights through
        // setSelectedIncomeTag.
        incomeAdapter.setOnBillTagClickListener(new RLVBillTagAdapter.OnBillTagClickListener() {
            @Override
            public void onBillTagClick(String tagName, int position) {

                isTagSelected = true;

                incomeTagName = tagName;
                incomeTagPosition = "" + position;

                incomeAdapter.setSelectedIncomeTag(position);
            }
        });

        //选择日期
        timePicker = new TimePickerBuilder(this, timeSelectListener)
                .setContentTextSize(20)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCyclic(false)
                .setDate(Calendar.getInstance())
                .isDialog(true)
                .setSubmitColor(getResources().getColor(R.color.color_collection))
                .setCancelColor(getResources().getColor(R.color.color_collection2))
                .build();


        // Computed once here and compared with each picked date in the picker listener to decide
        // whether the label shows "今天".
        todayDate = DateFormatter.formatDate(Calendar.getInstance().getTime());

        // A launch without the "from" extra, or with any value other than 1, is handled as adding
        // a new bill.
        fromSource = getIntent().getIntExtra("from", -1);

        if (fromSource == 1) {   //从账单详情界面进入
            // This local variable shadows the billType field. The field itself is set by
            // showExpenseTab or showIncomeTab below.
            String billType = AdApplication.sBillBean.getTime();   //账单类型： 1 支出   2 收入
            // The bill's location holds the tag position as text, and Integer.parseInt throws if
            // it is not a whole number.
            int tagPosition = Integer.parseInt(AdApplication.sBillBean.getLocation());    //账单标签位置
            Log.e("aaa", "账单角标：" + tagPosition);
            if ("1".equals(billType)) {
                // Preselecting through the adapter neither fills expenseTagName nor sets
                // isTagSelected. So unless the user clicks a tag, saveEditedBill keeps the bill's
                // own tag.
                showExpenseTab();

                if (expenseAdapter != null) {
                    expenseAdapter.setSelectedBillTag(tagPosition);
                    binding.rlvZhichu.scrollToPosition(tagPosition);
                }
            } else {
                showIncomeTab();

                if (incomeAdapter != null) {
                    incomeAdapter.setSelectedIncomeTag(tagPosition);
                    binding.rlvShouru.scrollToPosition(tagPosition);
                }
            }


            //账单日期
            //年
            String year = AdApplication.sBillBean.getCategory();
            // The stored year text must contain "年" and the month-day text must contain "日". Only
            // the parts before them are kept, and "月" becomes "-", which builds a year-month-day
            // label.
            String yearData = year.substring(0, year.indexOf("年"));
            //月日
            String monthDay = AdApplication.sBillBean.getNote();
            String monthData = monthDay.substring(0, monthDay.indexOf("日"));
            binding.tvTime.setText(yearData + "-" + monthData.replace("月", "-"));

            //备注
            binding.etRemarks.setText(AdApplication.sBillBean.getTag());

            //账单金额
            String billMoney = AdApplication.sBillBean.getImage();
            // Amounts below one were saved without a leading zero (0.5 was stored as ".50"), so a
            // "0" is put in front to show "0.50".
            if (Double.parseDouble(billMoney) < 1) {  //小于1元
                binding.etMoney.setText("0" + billMoney);
            } else {
                binding.etMoney.setText(billMoney);
            }
        }
    }


    /**
     * Switching tabs changes only the colors, the indicator, which grid is visible and billType.
     * Tags already clicked in either grid stay recorded.
     */
    private void showExpenseTab() {
        binding.tvZhichu.setTextColor(getResources().getColor(R.color.color_collection));
        binding.tvShouru.setTextColor(getResources().getColor(R.color.color_collection4));
        binding.ivZhichu.setVisibility(View.VISIBLE);
        binding.ivShouru.setVisibility(View.GONE);

        binding.rlvZhichu.setVisibility(View.VISIBLE);
        binding.rlvShouru.setVisibility(View.GONE);

        billType = "1";
    }

    private void showIncomeTab() {
        binding.tvZhichu.setTextColor(getResources().getColor(R.color.color_collection4));
        binding.tvShouru.setTextColor(getResources().getColor(R.color.color_collection3));
        binding.ivZhichu.setVisibility(View.GONE);
        binding.ivShouru.setVisibility(View.VISIBLE);

        binding.rlvZhichu.setVisibility(View.GONE);
        binding.rlvShouru.setVisibility(View.VISIBLE);

        billType = "2";

    }






    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Leaving by the back icon sets the shared edit flag to false. Only saveEditedBill sets it
        // to true.
        binding.ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AdApplication.isEditFinish = false;
                AddBillActivity.this.finish();
            }
        });

        //切换支出
        binding.llZhichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showExpenseTab();
            }
        });

        //切换收入
        binding.llShouru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showIncomeTab();
            }
        });

        //选择日期
        binding.llTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker is reset to today each time it opens, so it never starts from an
                // earlier pick or from the edited bill's date.
                if (timePicker != null) {
                    timePicker.setDate(Calendar.getInstance());
                    timePicker.show();
                }
            }
        });


        binding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (fromSource == 1) {   //编辑账单
                    saveEditedBill();
                } else {
                    saveNewBill();
                }
            }
        });

    }


    /**
     * Order matters here. The tag and amount checks return before anything is written.
     * updateBillRecords then reads the old bill from AdApplication.sBillBean, using the raw typed
     * amount. Only after that does the new BillDetail replace the old one in BillDao and in
     * sBillBean.
     */
    private void saveEditedBill() {

        // A tag picked only in the other tab leaves this tab's tag empty; then the bill's own tag
        // is kept, as if none had been picked.
        if (isTagSelected && !"".equals("1".equals(billType) ? expenseTagName : incomeTagName)) {  //从账单详情界面进入，更换标签
            if ("1".equals(billType)) { //支出
                tagName = expenseTagName;
                tagId = expenseTagPosition;
            } else {
                tagName = incomeTagName;
                tagId = incomeTagPosition;
            }
        } else {    //从账单详情界面进入，未更换标签
            // The bill's type was switched but no tag of that type was picked. The old tag belongs
            // to the other list, so saving is refused.
            if (!AdApplication.sBillBean.getTime().equals(billType)) {  //未选择账单标签，且账单类型不对应
                ToastUtil.show("请点击图标选择账单类型");
                return;
            } else {
                tagName = AdApplication.sBillBean.getRemark();
                tagId = AdApplication.sBillBean.getLocation();
            }
        }

        // Without a new pick, the date fields are copied back from the edited bill, so they keep
        // the values it was saved with. weekOfMonth is not restored, because updateBillRecords
        // uses it only when the date changed.
        if (!isDateChanged) {

            dateYear = AdApplication.sBillBean.getCategory();
            dateMonthDay = AdApplication.sBillBean.getNote();
            dateWeek = AdApplication.sBillBean.getAccount();
            dateLunar = AdApplication.sBillBean.getDate();
            lunarDayValue = AdApplication.sBillBean.getAmount();
            billDate = AdApplication.sBillBean.getCurrency();
            dayOfMonth = AdApplication.sBillBean.getYear();
            monthOfYear = AdApplication.sBillBean.getMonth();
        }

        remark = binding.etRemarks.getText().toString().trim();        //备注
        String billAmount = binding.etMoney.getText().toString().trim();

        BillDetail billDetail = new BillDetail();

        // The check compares text only: empty input and the three spellings of zero are refused,
        // and anything else goes on to Double.parseDouble.
        if ("".equals(billAmount) || billAmount == null || TextUtils.isEmpty(billAmount) || "0".equals(billAmount) ||
                "0.0".equals(billAmount) || "0.00".equals(billAmount)) {
            ToastUtil.show("请输入账单金额");
            return;
        }

        //更新消费信息统计表
        updateBillRecords();


        //精确到小数点后两位
        formattedAmount = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(billAmount));

        billDetail.setName((String) SharedPrefsUtil.get("Mobile", ""));
        billDetail.setCategory(dateYear);

        // When the date was not changed, dateMonthDay already holds the edited bill's whole note,
        // which saveNewBill wrote as month-day plus "," plus weekday. The weekday is therefore
        // appended only for a freshly picked date.
        if (isDateChanged) {
            billDetail.setNote(dateMonthDay + "," + dateWeek);
        } else {
            billDetail.setNote(dateMonthDay);
        }
        billDetail.setAccount(dateWeek);

        billDetail.setDate(dateLunar);
        billDetail.setTime(billType);      //账单类型  1 支出    2收入
        billDetail.setRemark(tagName);     //标签名字
        billDetail.setLocation(tagId);     //标签ID

        if ("".equals(remark) || remark == null || TextUtils.isEmpty(remark)) {
            billDetail.setTag("");
        } else {
            billDetail.setTag(remark);
        }

        billDetail.setImage(formattedAmount);    //账单金额

        billDetail.setAmount(lunarDayValue);

        billDetail.setCurrency(billDate);
        billDetail.setYear(dayOfMonth);
        billDetail.setMonth(monthOfYear);


        // The edit is stored as an insert of the new record followed by a delete of the old
        // sBillBean. sBillBean is then pointed at the new record, so callers see the saved values.
        BillDao.getInstance(this).insert(billDetail);

        //删除原先的bean
        BillDao.getInstance(this).delete(AdApplication.sBillBean);

        AdApplication.sBillBean = billDetail;

        // Unlike saveNewBill, this path posts no EventBus events; only the shared flag tells the
        // caller that the edit completed.
        AdApplication.isEditFinish = true;

        AddBillActivity.this.finish();

    }

    //更新消费记录信息
    private void updateBillRecords() {

        // All old values come from sBillBean, so this method must run before saveEditedBill
        // replaces it. The typed amount was already checked to be non-empty and non-zero text
        // before this call.
        String billMoney = binding.etMoney.getText().toString().trim();

        String oldAccount = AdApplication.sBillBean.getName();   //账单所属用户
        String oldDate = AdApplication.sBillBean.getNote();      //月日

        String oldBillMoney = AdApplication.sBillBean.getImage();
        String oldBillType = AdApplication.sBillBean.getTime();   //账单类型  1 支出  2收入

        double newMoney = Double.parseDouble(billMoney);
        double oldMoney = Double.parseDouble(oldBillMoney);

        // A new date takes the bill out of the old day's row, which keeps the day's other bills
        // (and goes with its last one), and adds it to the new day's row, as to a row without it.
        if (isDateChanged) {
            // For example, a 30.0 expense on a row with 100.0 spent and 0 earned leaves 70.0
            // spent, and the row is updated. A row left at 0 and 0 is deleted.
            StatisticsItem oldDayItem = BillMoneyDao.getInstance(this).findUniqueByNameAndDate(oldAccount, oldDate);
            if ("1".equals(oldBillType)) {
                oldDayItem.setAccount("" + MoneyMath.subtract2(Double.parseDouble(oldDayItem.getAccount()), oldMoney));
            } else {
                oldDayItem.setDate("" + MoneyMath.subtract2(Double.parseDouble(oldDayItem.getDate()), oldMoney));
            }
            if (Double.parseDouble(oldDayItem.getAccount()) == 0 && Double.parseDouble(oldDayItem.getDate()) == 0) {
                BillMoneyDao.getInstance(this).delete(oldDayItem);
            } else {
                BillMoneyDao.getInstance(this).update(oldDayItem);
            }
            // From here on, oldDate names the new day's row and oldMoney is 0. The type branches
            // below therefore subtract nothing and just add the new amount to that row.
            oldDate = dateMonthDay + "," + dateWeek;
            oldMoney = 0;
            if (BillMoneyDao.getInstance(this).findUniqueByNameAndDate(oldAccount, oldDate) == null) {
                // A missing new-day row is created with both totals at "0.00", so the lookup in
                // the branches below finds it.
                StatisticsItem newDayItem = new StatisticsItem();
                newDayItem.setName(oldAccount);
                newDayItem.setNote(oldDate);
                newDayItem.setAccount("0.00");
                newDayItem.setDate("0.00");
                BillMoneyDao.getInstance(this).insert(newDayItem);
            }
        }


        // There are four cases by old and new type. Expense to expense sets spent to spent minus
        // old plus new. Expense to income takes the old amount off spent and adds the new one to
        // earned. Income to expense adds the new amount to spent and takes the old one off earned.
        // Income to income sets earned to earned minus old plus new.
        if ("1".equals(oldBillType)) {   //支出

            // The row is looked up under the old bill's owner and oldDate (the new day's key when
            // the date changed). It must exist, because its fields are read without a null check.
            StatisticsItem oldStatisticsItem = BillMoneyDao.getInstance(this).findUniqueByNameAndDate(oldAccount, oldDate);

            StatisticsItem moneyDetail = new StatisticsItem();
            moneyDetail.setName(oldAccount);
            moneyDetail.setCategory(dateYear);

            // For a new day, the rebuilt row takes the picked date fields. Otherwise it copies the
            // old row's date, year, month and day values, and its note equals the edited bill's
            // note.
            if (isDateChanged) {
                moneyDetail.setNote(dateMonthDay + "," + dateWeek);
                moneyDetail.setTime(billDate);    //账单日期（yyyy-MM-dd）
                moneyDetail.setYear(dayOfMonth);
                moneyDetail.setMonth(monthOfYear);
                moneyDetail.setDay(weekOfMonth);
            } else {
                moneyDetail.setNote(dateMonthDay);
                moneyDetail.setTime(oldStatisticsItem.getTime());
                moneyDetail.setYear(oldStatisticsItem.getYear());
                moneyDetail.setMonth(oldStatisticsItem.getMonth());
                moneyDetail.setDay(oldStatisticsItem.getDay());
            }


            double oldAllMoney = Double.parseDouble(oldStatisticsItem.getAccount());

            if ("1".equals(billType)) {   //仍为支出
                // For example, spent 100.0, old bill 30.0 and new amount 45.0 give 100.0 - 30.0 +
                // 45.0 = 115.0, stored as the text "115.0". The income total is copied unchanged.
                double allData = MoneyMath.add2(MoneyMath.subtract2(oldAllMoney, oldMoney), newMoney);
                moneyDetail.setAccount("" + allData);
                moneyDetail.setDate(oldStatisticsItem.getDate());

                Log.e("aaa", "编辑账单1:" + allData + "..." + oldStatisticsItem.getDate());
            } else {   //支出->收入

                double oldDateMoney = Double.parseDouble(oldStatisticsItem.getDate());

                // For example, with spent 100.0 and earned 20.0, an old 30.0 expense that is now a
                // 45.0 income leaves spent at 70.0 and earned at 65.0.
                double allData = MoneyMath.subtract2(oldAllMoney, oldMoney);
                double monthData = MoneyMath.add2(oldDateMoney, newMoney);

                moneyDetail.setAccount("" + allData);    //减去原来支出
                moneyDetail.setDate("" + monthData);     //加上新的收入

                Log.e("aaa", "编辑账单2:" + allData + "..." + monthData);
            }

            // Deleting and then re-inserting acts as an update of the daily row.
            BillMoneyDao.getInstance(this).delete(oldStatisticsItem);
            BillMoneyDao.getInstance(this).insert(moneyDetail);


        } else {  //收入
            // The same lookup as in the expense branch, and the row must exist here as well, since
            // its fields are read without a null check.
            StatisticsItem oldStatisticsItem = BillMoneyDao.getInstance(this).findUniqueByNameAndDate(oldAccount, oldDate);

            StatisticsItem moneyDetail = new StatisticsItem();
            moneyDetail.setName(oldAccount);
            moneyDetail.setCategory(dateYear);
            if (isDateChanged) {
                moneyDetail.setNote(dateMonthDay + "," + dateWeek);
                moneyDetail.setTime(billDate);    //账单日期（yyyy-MM-dd）
                moneyDetail.setYear(dayOfMonth);
                moneyDetail.setMonth(monthOfYear);
                moneyDetail.setDay(weekOfMonth);
            } else {
                moneyDetail.setNote(dateMonthDay);
                moneyDetail.setTime(oldStatisticsItem.getTime());
                moneyDetail.setYear(oldStatisticsItem.getYear());
                moneyDetail.setMonth(oldStatisticsItem.getMonth());
                moneyDetail.setDay(oldStatisticsItem.getDay());
            }

            double oldDateMoney = Double.parseDouble(oldStatisticsItem.getDate());

            if ("1".equals(billType)) {   //收入->支出

                // For example, with spent 10.0 and earned 80.0, an old 50.0 income that is now a
                // 15.0 expense gives spent 25.0 and earned 30.0.
                double allData = MoneyMath.add2(Double.parseDouble(oldStatisticsItem.getAccount()), newMoney);
                double monthData = MoneyMath.subtract2(oldDateMoney, oldMoney);

                moneyDetail.setAccount("" + allData);     //加上新的支出
                moneyDetail.setDate("" + monthData);      //减去原来收入

                Log.e("aaa", "编辑账单3:" + allData + "..." + monthData);
            } else {   //仍为收入


                // For example, earned 80.0, old income 50.0 and new amount 60.0 give 90.0. The
                // spent total is copied as it was.
                double allData = MoneyMath.add2(MoneyMath.subtract2(oldDateMoney, oldMoney), newMoney);

                moneyDetail.setAccount(oldStatisticsItem.getAccount());
                moneyDetail.setDate("" + allData);

                Log.e("aaa", "编辑账单4:" + oldStatisticsItem.getAccount() + "..." + allData);
            }


            // As in the expense branch, the row is replaced by a delete followed by an insert
            // rather than updated in place.
            BillMoneyDao.getInstance(this).delete(oldStatisticsItem);
            BillMoneyDao.getInstance(this).insert(moneyDetail);
        }


    }


    /**
     * Runs only when a pick is confirmed, and fills every date field at once so that a later save
     * uses one consistent day.
     */
    private OnTimeSelectListener timeSelectListener = new OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {

            isDateChanged = true;

            selectedDate = DateFormatter.formatDate(date);

            if (todayDate.equals(selectedDate)) {
                binding.tvTime.setText("今天");
            } else {
                binding.tvTime.setText(selectedDate);
            }

            dateYear = DateFormatter.formatYearMonth(date);
            dateMonthDay = DateFormatter.formatMonthDay(date);
            dateWeek = DateFormatter.formatWeekday(date);
            dateLunar = DateFormatter.formatTime(date);

            String dateDot = DateFormatter.formatDateDot(date);
            // The formatDateDot text must parse as a double and the formatYear text as an int, or
            // the listener throws.
            lunarDayValue = Double.parseDouble(dateDot);

            billDate = selectedDate;    //账单日期

            String dayMonth = DateFormatter.formatYear(date);
            dayOfMonth = Integer.parseInt(dayMonth);  //月份的第几天

            // Both helpers parse billDate back with the "yyyy-MM-dd" pattern, so they depend on
            // formatDate producing that layout.
            getMoonNum(billDate);    //一年的第几月

            getWeekOfMonth(billDate);   //月份的第几周

        }
    };


    //保存新账单
    private void saveNewBill() {

        // The tag comes only from clicks in the current tab's grid. A tag clicked only in the
        // other tab is ignored, and with none the toast is shown.
        if ("1".equals(billType)) {  //支出账单
            tagName = expenseTagName;
            tagId = expenseTagPosition;
        } else {
            tagName = incomeTagName;
            tagId = incomeTagPosition;
        }


        //判断是否存在账单标签
        if ("".equals(tagName)) {
            ToastUtil.show("请点击图标选择账单类型");
            return;
        }


        // With no pick, the bill is dated now, and the same formatters as in the picker listener
        // fill the fields.
        if (!isDateChanged) {
            Date date = Calendar.getInstance().getTime();
            dateYear = DateFormatter.formatYearMonth(date);
            dateMonthDay = DateFormatter.formatMonthDay(date);
            dateWeek = DateFormatter.formatWeekday(date);
            dateLunar = DateFormatter.formatTime(date);

            lunarDayValue = Double.parseDouble(DateFormatter.formatDateDot(date));
            billDate = DateFormatter.formatDate(date);

            dayOfMonth = Integer.parseInt(DateFormatter.formatYear(date));  //月份的第几天


            getMoonNum(billDate);    //一年的第几月

            getWeekOfMonth(billDate);   //月份的第几周

        }

        remark = binding.etRemarks.getText().toString().trim();        //备注
        String billAmount = binding.etMoney.getText().toString().trim();

        if ("".equals(billAmount) || billAmount == null || TextUtils.isEmpty(billAmount) || "0".equals(billAmount) ||
                "0.0".equals(billAmount) || "0.00".equals(billAmount)) {
            ToastUtil.show("请输入账单金额");
            return;
        }


        //精确到小数点后两位
        formattedAmount = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(billAmount));


        BillDetail billDetail = new BillDetail();
        String name = (String) SharedPrefsUtil.get("Mobile", "");
        billDetail.setName(name);
        billDetail.setCategory(dateYear);
        // Unlike the edit path, the note always gets "," and the weekday appended. This is the
        // same text later used as the daily row's key.
        billDetail.setNote(dateMonthDay + "," + dateWeek);
        billDetail.setAccount(dateWeek);

        billDetail.setDate(dateLunar);
        billDetail.setTime(billType);      //账单类型  1 支出    2收入
        billDetail.setRemark(tagName);     //标签名字
        billDetail.setLocation(tagId);     //标签ID

        if ("".equals(remark) || remark == null || TextUtils.isEmpty(remark)) {
            billDetail.setTag("");
        } else {
            billDetail.setTag(remark);
        }

        billDetail.setImage(formattedAmount);    //账单金额

        billDetail.setAmount(lunarDayValue);
        billDetail.setCurrency(billDate);
        billDetail.setYear(dayOfMonth);
        billDetail.setMonth(monthOfYear);

        BillDao.getInstance(this).insert(billDetail);



        // Together with the user name read from SharedPrefsUtil under "Mobile", this key finds the
        // day's totals row.
        String dateKey = dateMonthDay + "," + dateWeek;

        if ("1".equals(billType)) {   //支出账单
            StatisticsItem oldStatisticsItem = BillMoneyDao.getInstance(this).findUniqueByNameAndDate(name, dateKey);

            StatisticsItem moneyDetail = new StatisticsItem();
            moneyDetail.setName(name);
            moneyDetail.setCategory(dateYear);
            moneyDetail.setNote(dateMonthDay + "," + dateWeek);
            moneyDetail.setTime(billDate);    //账单日期（yyyy-MM-dd）
            moneyDetail.setYear(dayOfMonth);
            moneyDetail.setMonth(monthOfYear);
            moneyDetail.setDay(weekOfMonth);


            // The first bill of the day starts the row with formattedAmount as spent and "0.00"
            // earned. Otherwise the raw amount is added to the stored total: for example, "12.50"
            // plus 7.5 gives the text "20.0". The old row is deleted before the new one is
            // inserted.
            if (oldStatisticsItem == null) {
                moneyDetail.setAccount(formattedAmount);
                moneyDetail.setDate("0.00");
            } else {
                double allData = MoneyMath.add2(Double.parseDouble(oldStatisticsItem.getAccount()), Double.parseDouble(billAmount));
                moneyDetail.setAccount("" + allData);

                moneyDetail.setDate(oldStatisticsItem.getDate());

                BillMoneyDao.getInstance(this).delete(oldStatisticsItem);
            }

            BillMoneyDao.getInstance(this).insert(moneyDetail);


        } else {     //收入账单
            StatisticsItem oldStatisticsItem = BillMoneyDao.getInstance(this).findUniqueByNameAndDate(name, dateKey);

            StatisticsItem moneyDetail = new StatisticsItem();
            moneyDetail.setName(name);
            moneyDetail.setCategory(dateYear);
            moneyDetail.setNote(dateMonthDay + "," + dateWeek);
            moneyDetail.setTime(billDate);    //账单日期（yyyy-MM-dd）
            moneyDetail.setYear(dayOfMonth);
            moneyDetail.setMonth(monthOfYear);
            moneyDetail.setDay(weekOfMonth);

            // Mirror of the expense case: a new row holds "0.00" spent and formattedAmount earned,
            // and an existing row has the amount added to its income total.
            if (oldStatisticsItem == null) {
                moneyDetail.setAccount("0.00");
                moneyDetail.setDate(formattedAmount);
            } else {

                double monthData = MoneyMath.add2(Double.parseDouble(oldStatisticsItem.getDate()), Double.parseDouble(billAmount));
                moneyDetail.setDate("" + monthData);

                moneyDetail.setAccount(oldStatisticsItem.getAccount());

                BillMoneyDao.getInstance(this).delete(oldStatisticsItem);
            }

            BillMoneyDao.getInstance(this).insert(moneyDetail);


        }


        // Two events go out on the default EventBus: a SwitchState with enabled true and a
        // DbUpdateEvent with updated true. Both are posted only after the bill and the daily row
        // are written.
        SwitchState switchState = new SwitchState();
        switchState.setEnabled(true);
        EventBus.getDefault().post(switchState);
        DbUpdateEvent dbUpdateEvent = new DbUpdateEvent();
        dbUpdateEvent.setUpdated(true);
        EventBus.getDefault().post(dbUpdateEvent);


        finish();

    }


    //一年的第几月
    public void getMoonNum(String date) {
        // 格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Calendar.MONTH counts from 0, so adding one gives 1 for January and 12 for December. If
        // parsing fails, monthOfYear keeps its previous value.
        try {
            Date newDate = sdf.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(newDate);
            monthOfYear = c.get(Calendar.MONTH);// c.get获得月份
            monthOfYear = monthOfYear + 1;

            Log.e("aaa", "日期:" + date + "，月：" + monthOfYear);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    //月份的第几周
    public void getWeekOfMonth(String date) {

        // 格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        // With Monday as the first day of the week, WEEK_OF_MONTH counts the week row the date
        // falls in. Days before the first Monday are week 1 or week 0, depending on the default
        // locale's minimal days in the first week. If parsing fails, weekOfMonth is left
        // unchanged.
        try {
            Date newDate = sdf.parse(date);
            Calendar c = Calendar.getInstance();
            c.setFirstDayOfWeek(Calendar.MONDAY);
            c.setTime(newDate);

            weekOfMonth = c.get(Calendar.WEEK_OF_MONTH);

            Log.e("aaa", "日期:" + date + "，月周：" + weekOfMonth);


        } catch (ParseException e) {
            e.printStackTrace();
        }

    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        // The layout for this screen; its views are reached through binding.
        return R.layout.activity_add_bill;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    /**
     * Every ad hook below answers false for this screen, and the two reward callbacks after them
     * do nothing.
     */
    @Override
    public boolean isShowVerticllAndStimulateAd() {
        return false;
    }

    @Override
    public boolean isShowBannerAd() {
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

}
