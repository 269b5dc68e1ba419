/*
 * Shows bill statistics for the account stored under the "Mobile" preference, one week, month or
 * year at a time, as a line chart of amounts, a category pie and a category list in chartAdapter.
 * Tab clicks set mode, the llZhichu and llShouru clicks set type, and onNumClick picks a period
 * from rlvNum. Each path then calls a load method and then the matching render method. A load
 * method queries BillMoneyDao, plots one side and stores the period totals, and its render method
 * divides by those totals for slice percentages, so the two must run in that order for the same
 * period. A DbUpdateEvent rebuilds the current mode's period list and reloads it.
 */
package com.sytatec.bookkeeping.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.sytatec.bookkeeping.R;
import com.sytatec.bookkeeping.dao.BillDao;
import com.sytatec.bookkeeping.dao.BillMoneyDao;
import com.sytatec.bookkeeping.databinding.FragmentStatisticsBinding;
import com.sytatec.bookkeeping.adapter.RLVBillChartAdapter;
import com.sytatec.bookkeeping.adapter.RLVNumListAdapter;
import com.sytatec.bookkeeping.statistics.BillCategories;
import com.sytatec.bookkeeping.statistics.DateFormatter;
import com.sytatec.bookkeeping.statistics.DateUtils;
import com.sytatec.bookkeeping.statistics.MoneyMath;
import com.sytatec.bookkeeping.view.FullyLinearLayoutManager;
import com.sytatec.bookkeeping.view.MyMarkerView;
import com.sytatec.bookkeeping.viewmodel.BillDetail;
import com.sytatec.bookkeeping.viewmodel.DbUpdateEvent;
import com.sytatec.bookkeeping.viewmodel.StatisticsViewModel;
import com.sytatec.bookkeeping.viewmodel.StatisticsItem;
import com.sytatec.bookkeeping.viewmodel.PieSlice;
import com.xinqidian.adcommon.base.BaseFragment;
import com.xinqidian.adcommon.login.UserModel;
import com.xinqidian.adcommon.util.SharedPrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The fields hold the selection (mode, type, currentYear, currentMonth, currentWeek and
 * selectedIndex), the label lists shown in rlvNum, and the totals and slices of the last load.
 * Each label list has a parallel value list. The load and render methods read these fields instead
 * of taking parameters, so a caller must set the fields first.
 */
public class StatisticsFragment extends BaseFragment<FragmentStatisticsBinding, StatisticsViewModel>
        implements SimpleImmersionOwner {
    /**
     * Built with this fragment as its owner. onActivityCreated, onHiddenChanged,
     * setUserVisibleHint, onConfigurationChanged and onDestroy each pass their call on to it after
     * the base class has run.
     */
    private SimpleImmersionProxy immersionProxy = new SimpleImmersionProxy(this);
    /**
     * All three are set once in initData from the current time. The week tab and onLoginStatus
     * reuse todayDate to rebuild the week list, and loadWeekData and renderWeekPie pass
     * todayWeekday to DateUtils along with each week's dates.
     */
    private String todayDate;
    private String todayWeekday;
    private String weekLabelPrefix;
    /**
     * Both stay -1 until setCurrentDate runs. After that, currentMonth is 1-based (Calendar.MONTH
     * plus one) and currentWeek is the WEEK_OF_MONTH counted from Monday.
     */
    private int currentMonth = -1;
    private int currentWeek = -1;
    private int currentYear;
    /**
     * Parallel lists filled by addWeekLabels. Position p holds the label and the number p + 1 of a
     * week in the current month. The week tab clears them in place, and numListAdapter is given
     * this same weekLabels object.
     */
    private List<String> weekLabels = new ArrayList<>();
    private List<Integer> weekNumbers = new ArrayList<>();
    private RLVNumListAdapter numListAdapter;
    private RLVBillChartAdapter chartAdapter;
    private String mobile;
    /**
     * Position of the selected entry in whichever label list rlvNum shows for the current mode.
     * The load methods read the label at this position for the total text, so it must be set
     * before they run.
     */
    private int selectedIndex;
    /**
     * Holds "week", "moon" or "year". The branches compare only against "week" and "moon", so any
     * other value takes the year path.
     */
    private String mode = "week";
    /**
     * "1" selects the side built from getAccount and the expense records. llShouru sets "2", and
     * every check compares only against "1", so any other value selects the income side.
     */
    private String type = "1";
    /**
     * These lists are shared by the week and month loads. weekDates holds the date keys queried,
     * weekLabelDates holds the week chart's x labels, and monthLabelDates holds the day numbers
     * used as x values on the month chart.
     */
    private List<String> weekDates = new ArrayList<>();
    private List<String> weekLabelDates = new ArrayList<>();
    private List<String> monthLabelDates = new ArrayList<>();
    /**
     * Totals of the last loadWeekData. renderWeekPie divides by them to get the slice percentages.
     */
    private double weekExpense = 0.0;
    private double weekIncome = 0.0;
    /**
     * Slice lists of the last render, shared by the week, month and year pies. Each render
     * replaces them with the lists built by BillCategories. weekSliceNames and
     * weekIncomeSliceNames collect the slice names in drawing order for the value formatter.
     */
    private List<PieSlice> weekSlices = new ArrayList<>();
    private List<PieSlice> weekIncomeSlices = new ArrayList<>();
    private List<String> weekSliceNames = new ArrayList<>();
    private List<String> weekIncomeSliceNames = new ArrayList<>();
    /**
     * Months 1 to 12 in order. loadYearData and renderYearPie iterate over it, and its positions
     * index yearExpenseList and yearIncomeList. Arrays.asList gives a fixed-size list, so nothing
     * can be added to it or removed from it.
     */
    private List<Integer> monthNumbers = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12);
    private double monthIncome;
    private double monthExpense;
    /**
     * One total per month of currentYear, appended by accumulateTotals in monthNumbers order.
     * Index 0 is month 1 and index 11 is month 12.
     */
    private List<Double> yearExpenseList = new ArrayList<>();
    private List<Double> yearIncomeList = new ArrayList<>();
    private double yearIncome;
    private double yearExpense;
    /**
     * Parallel label and value lists for rlvNum in month and year mode. monthValues at position i
     * is the month number of the monthLabels entry at i, and yearValues at i is the year of the
     * yearLabels entry at i. The tab clicks and upData rebuild them from BillMoneyDao.findByName.
     */
    private List<String> monthLabels = new ArrayList<>();
    private List<Integer> monthValues = new ArrayList<>();
    private List<String> yearLabels = new ArrayList<>();
    private List<Integer> yearValues = new ArrayList<>();

    @Override
    public boolean isShowBannerAd() {
        return false;
    }

    @Override
    public boolean isShowInsertAd() {
        return false;
    }

    @Override
    public boolean isShowNativeAd() {
        return true;
    }

    @Override
    public int initContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // The matching unregister(this) call on the same object runs in onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.fragment_statistics;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /**
     * The order matters. chartAdapter, weekLabelPrefix and currentYear must exist before
     * setCurrentDate, which loads and renders the week.
     */
    @Override
    public void initData() {
        super.initData();
        // Read with an empty-string default. This value is passed to every DAO query in the class.
        this.mobile = (String) SharedPrefsUtil.get("Mobile", "");
        this.binding.tvZhichu.getPaint().setFakeBoldText(true);
        // rlvBill is laid out with nested scrolling off and a fixed size. chartAdapter starts with
        // the still-empty weekSlices list, type "1" and a 0.0 total. The render methods later push
        // real data to it through refreshData.
        this.binding.rlvBill.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        this.binding.rlvBill.setHasFixedSize(true);
        this.binding.rlvBill.setNestedScrollingEnabled(false);
        this.chartAdapter = new RLVBillChartAdapter(this.getActivity(), this.weekSlices, this.type, this.weekExpense);
        this.binding.rlvBill.setAdapter(this.chartAdapter);
        // Today's date is formatted three ways: weekday text for DateUtils, the date text that
        // setCurrentDate parses as yyyy-MM-dd, and the month prefix of the week labels.
        Date currentDate = Calendar.getInstance().getTime();
        this.todayWeekday = DateFormatter.formatWeekday(currentDate);
        this.todayDate = DateFormatter.formatDate(currentDate);
        this.weekLabelPrefix = DateFormatter.formatMonthChinese(currentDate);
        // updateWeek uses weekLabelPrefix before each week's label, and loadWeekData uses
        // currentYear, so both are set before setCurrentDate.
        this.currentYear = Integer.parseInt(DateFormatter.formatYear(currentDate));
        // This first load runs before numListAdapter exists. The bill text takes the label of
        // currentWeek.
        this.setCurrentDate(this.todayDate);
        // setCurrentDate filled weekLabels up to the current week, so the last position is the
        // current week. That position is selected and scrolled to below.
        this.selectedIndex = this.weekLabels.size() - 1;
        // The adapter receives the weekLabels list object itself. When the week tab clears and
        // refills that list, it passes the list to setNumbers again.
        this.numListAdapter = new RLVNumListAdapter(this.getActivity(), this.weekLabels);
        this.binding.rlvNum.setLayoutManager(new FullyLinearLayoutManager(this.getActivity(), LinearLayoutManager.HORIZONTAL, false));
        this.binding.rlvNum.setAdapter(this.numListAdapter);
        this.numListAdapter.setOnNumListClickListener(new RLVNumListAdapter.OnNumListClickListener(){

            @Override
            public void onNumClick(int position) {
                // selectedIndex is stored before the reload because the month and year load
                // methods read the label at selectedIndex for the total text.
                StatisticsFragment.this.selectedIndex = position;
                StatisticsFragment.this.numListAdapter.setSelectedPosition(position);
                // In week mode, weekNumbers at position p is p + 1, so tapping the third label
                // loads week 3 of currentMonth. loadWeekData runs before renderWeekPie because the
                // pie percentages divide by the weekExpense or weekIncome that it stores.
                if ("week".equals(StatisticsFragment.this.mode)) {
                    StatisticsFragment.this.currentWeek = StatisticsFragment.this.weekNumbers.get(position);
                    StatisticsFragment.this.loadWeekData();
                    StatisticsFragment.this.renderWeekPie();
                } else if ("moon".equals(StatisticsFragment.this.mode)) {
                    // monthValues must hold, at the same position, the month of the label tapped
                    // in monthLabels. The label gives the year.
                    StatisticsFragment.this.currentMonth = StatisticsFragment.this.monthValues.get(position);
                    StatisticsFragment.this.currentYear = StatisticsFragment.this.yearOfMonthLabel(position);
                    StatisticsFragment.this.loadMonthData();
                    StatisticsFragment.this.renderMonthPie();
                } else {
                    // yearValues holds, at the same position, the year of the label tapped.
                    StatisticsFragment.this.currentYear = StatisticsFragment.this.yearValues.get(position);
                    StatisticsFragment.this.loadYearData();
                    StatisticsFragment.this.renderYearPie();
                }
            }
        });
        this.numListAdapter.setSelectedPosition(this.selectedIndex);
        this.binding.rlvNum.scrollToPosition(this.selectedIndex);
        // All three line charts get the same setup: no scaling, no grid background, borders, right
        // axis, description or legend, and x labels along the bottom with no grid lines.
        this.binding.lineChartWeek.setScaleEnabled(false);
        this.binding.lineChartWeek.setDrawGridBackground(false);
        this.binding.lineChartWeek.setDrawBorders(false);
        this.binding.lineChartWeek.getAxisRight().setDrawAxisLine(false);
        this.binding.lineChartWeek.getAxisRight().setEnabled(false);
        this.binding.lineChartWeek.getDescription().setEnabled(false);
        this.binding.lineChartWeek.getLegend().setEnabled(false);
        YAxis axisLeft = this.binding.lineChartWeek.getAxisLeft();
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawLabels(true);
        XAxis xAxis = this.binding.lineChartWeek.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLabels(true);
        this.binding.lineChartMoon.setDrawGridBackground(false);
        this.binding.lineChartMoon.setDrawBorders(false);
        this.binding.lineChartMoon.getAxisRight().setDrawAxisLine(false);
        this.binding.lineChartMoon.getAxisRight().setEnabled(false);
        this.binding.lineChartMoon.getDescription().setEnabled(false);
        this.binding.lineChartMoon.getLegend().setEnabled(false);
        this.binding.lineChartMoon.setScaleEnabled(false);
        YAxis axisLeft2 = this.binding.lineChartMoon.getAxisLeft();
        axisLeft2.setDrawGridLines(false);
        axisLeft2.setDrawLabels(true);
        XAxis xAxis2 = this.binding.lineChartMoon.getXAxis();
        xAxis2.setEnabled(true);
        xAxis2.setDrawGridLines(false);
        xAxis2.setDrawAxisLine(true);
        xAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis2.setDrawLabels(true);
        // Only the month chart sets an x granularity of 1. This keeps its axis labels on whole day
        // numbers rather than values in between, such as 1.5.
        xAxis2.setGranularity(1.0f);
        this.binding.lineChartYear.setScaleEnabled(false);
        this.binding.lineChartYear.setDrawGridBackground(false);
        this.binding.lineChartYear.setDrawBorders(false);
        this.binding.lineChartYear.getAxisRight().setDrawAxisLine(false);
        this.binding.lineChartYear.getAxisRight().setEnabled(false);
        this.binding.lineChartYear.getDescription().setEnabled(false);
        this.binding.lineChartYear.getLegend().setEnabled(false);
        YAxis axisLeft3 = this.binding.lineChartYear.getAxisLeft();
        axisLeft3.setDrawGridLines(false);
        axisLeft3.setDrawLabels(true);
        XAxis xAxis3 = this.binding.lineChartYear.getXAxis();
        xAxis3.setEnabled(true);
        xAxis3.setDrawGridLines(false);
        xAxis3.setDrawAxisLine(true);
        xAxis3.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis3.setDrawLabels(true);
    }

    /**
     * Runs when a DbUpdateEvent is posted to the default EventBus, on the posting thread because
     * no thread mode is given. A null event or one whose isUpdated is false is ignored. The mobile
     * value is read again. The month and year branches then rebuild their label lists as the tab
     * clicks do, while the week branch keeps currentWeek and reloads only its data.
     */
    @Subscribe
    public void upData(DbUpdateEvent upDB) {
        if (upDB != null && upDB.isUpdated()) {
            this.mobile = (String) SharedPrefsUtil.get("Mobile", "");
            if (this.mode.equals("moon")) {
                // Each distinct getCategory text becomes one label, and monthValues takes the
                // getMonth of the first row with that text. Later rows with the same text are
                // skipped, so the two lists stay the same length.
                List<StatisticsItem> list = BillMoneyDao.getInstance(this.getActivity()).findByName(this.mobile);
                this.monthLabels.clear();
                this.monthValues.clear();
                for (StatisticsItem statisticsItem : list) {
                    String monthText = statisticsItem.getCategory();
                    if (!this.monthLabels.contains(monthText)) {
                        this.monthLabels.add(monthText);
                        this.monthValues.add(statisticsItem.getMonth());
                    }
                }
                // With no rows, one label for the current year and month is added and paired with
                // whatever currentMonth holds at that moment. After this block monthLabels is
                // never empty.
                if (this.monthLabels.size() <= 0) {
                    Date date = Calendar.getInstance().getTime();
                    String monthText = DateFormatter.formatYearMonth(date);
                    this.monthLabels.add(monthText);
                    this.monthValues.add(this.currentMonth);
                }
                // Both lists are reversed together so they stay aligned. Example: rows giving
                // labels A, B, C become C, B, A, and selecting the last position picks A, the
                // label of the first row returned.
                if (this.monthLabels.size() > 1) {
                    Collections.reverse(this.monthLabels);
                    Collections.reverse(this.monthValues);
                }
                // Selecting the last entry also sets currentMonth from monthValues and currentYear
                // from the label text, so loadMonthData below reads the selected month. If the
                // adapter is still null, the selection fields keep their earlier values.
                if (this.numListAdapter != null) {
                    this.numListAdapter.setNumbers(this.monthLabels);
                    this.selectedIndex = this.monthLabels.size() - 1;
                    this.currentMonth = this.monthValues.get(this.selectedIndex);
                    this.currentYear = this.yearOfMonthLabel(this.selectedIndex);
                    this.numListAdapter.setSelectedPosition(this.selectedIndex);
                    this.binding.rlvNum.scrollToPosition(this.selectedIndex);
                }
                this.loadMonthData();
                this.renderMonthPie();
            } else if (this.mode.equals("week")) {
                this.loadWeekData();
                this.renderWeekPie();
            } else {
                // Year labels and year values are deduplicated separately. Both come from the same
                // getYear, and a label is new only when its year is new, so both lists grow in the
                // same order.
                List<StatisticsItem> list = BillMoneyDao.getInstance(this.getActivity()).findByName(this.mobile);
                this.yearLabels.clear();
                this.yearValues.clear();
                for (StatisticsItem statisticsItem : list) {
                    String yearLabel = statisticsItem.getYear() + "\u5e74";
                    if (!this.yearLabels.contains(yearLabel)) {
                        this.yearLabels.add(yearLabel);
                    }
                    int year = statisticsItem.getYear();
                    if (!this.yearValues.contains(year)) {
                        this.yearValues.add(year);
                    }
                }
                // With no rows, the current year is added, with a label made by
                // DateFormatter.formatYearChinese. After this block yearLabels is never empty.
                if (this.yearLabels.size() <= 0) {
                    Date date = Calendar.getInstance().getTime();
                    int year = Integer.parseInt(DateFormatter.formatYear(date));
                    String yearLabel = DateFormatter.formatYearChinese(date);
                    this.yearLabels.add(yearLabel);
                    this.yearValues.add(year);
                }
                if (this.yearLabels.size() > 1) {
                    Collections.reverse(this.yearLabels);
                    Collections.reverse(this.yearValues);
                }
                if (this.numListAdapter != null) {
                    this.numListAdapter.setNumbers(this.yearLabels);
                    this.selectedIndex = this.yearLabels.size() - 1;
                    this.currentYear = this.yearValues.get(this.selectedIndex);
                    this.numListAdapter.setSelectedPosition(this.selectedIndex);
                    this.binding.rlvNum.scrollToPosition(this.selectedIndex);
                }
                this.loadYearData();
                this.renderYearPie();
            }
        }
    }

    /**
     * Loads the week given by currentYear, currentMonth and currentWeek. It runs one BillMoneyDao
     * query per date and plots one point per date for the side chosen by type. It then sets
     * weekExpense and weekIncome and, in week mode only, the total text. It builds no pie;
     * renderWeekPie reads the totals afterwards.
     */
    public void loadWeekData() {
        // These calls clear the lists the fields currently hold. weekDates and weekLabelDates are
        // then replaced by the lists DateUtils returns, and monthLabelDates stays empty.
        this.weekDates.clear();
        this.weekLabelDates.clear();
        this.monthLabelDates.clear();
        List<Float> incomeValues = new ArrayList<>();
        List<Float> expenseValues = new ArrayList<>();
        List<String> expenseTexts = new ArrayList<>();
        List<String> incomeTexts = new ArrayList<>();
        // weekDates (the query keys) and weekLabelDates (the axis labels) come from the same dates
        // and todayWeekday. The plotting loop reads expenseValues at each weekLabelDates position,
        // so both lists must have the same length and order.
        List<String> dates = DateUtils.getWeekDates(this.currentYear, this.currentMonth, this.currentWeek);
        this.weekDates = DateUtils.toMondayDates(dates, this.todayWeekday);
        this.weekLabelDates = DateUtils.toMondayMonthDays(dates, this.todayWeekday);
        for (String date : this.weekDates) {
            StatisticsItem statisticsItem = BillMoneyDao.getInstance(this.getActivity()).findUniqueByNameAndCurrentDate(this.mobile, date);
            // A date without a row is plotted as 0 on both sides but adds no text, so the totals
            // below sum only the dates that have rows. Example: seven dates with rows on two of
            // them, holding "12.5" and "30", plot five zeros and give a weekExpense of 42.5.
            if (statisticsItem == null) {
                expenseValues.add(0.0f);
                incomeValues.add(0.0f);
                continue;
            }
            // getAccount and getDate must hold numeric text. Float.parseFloat throws
            // NumberFormatException otherwise. The same text is parsed again as a double for the
            // totals.
            float expense = Float.parseFloat(statisticsItem.getAccount());
            float income = Float.parseFloat(statisticsItem.getDate());
            expenseValues.add(expense);
            incomeValues.add(income);
            expenseTexts.add(statisticsItem.getAccount());
            incomeTexts.add(statisticsItem.getDate());
        }
        ArrayList<Entry> entries = new ArrayList<Entry>();
        // The x value is the position i, not a date. The axis formatter below turns position i
        // back into weekLabelDates.get(i).
        if ("1".equals(this.type)) {
            for (int i = 0; i < this.weekLabelDates.size(); ++i) {
                entries.add(new Entry(i, expenseValues.get(i)));
            }
        } else {
            for (int i = 0; i < this.weekLabelDates.size(); ++i) {
                entries.add(new Entry(i, incomeValues.get(i)));
            }
        }
        // Point values are drawn at text size 12. The line and circle color follow type:
        // color_collection for "1" and color_collection3 otherwise.
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        lineDataSet.setValueTextSize(12.0f);
        if ("1".equals(this.type)) {
            lineDataSet.setColors(this.getActivity().getResources().getColor(R.color.color_collection));
            lineDataSet.setCircleColor(this.getActivity().getResources().getColor(R.color.color_collection));
        } else {
            lineDataSet.setColors(this.getActivity().getResources().getColor(R.color.color_collection3));
            lineDataSet.setCircleColor(this.getActivity().getResources().getColor(R.color.color_collection3));
        }
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        LineData lineData = new LineData(lineDataSet);
        this.binding.lineChartWeek.setData(lineData);
        this.binding.lineChartWeek.invalidate();
        // The formatter reads the weekLabelDates field each time the axis is drawn, so it shows
        // whatever list the field holds at that time. The x values it receives are expected to be
        // whole positions within that list.
        this.binding.lineChartWeek.getXAxis().setValueFormatter(new IAxisValueFormatter(){

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return StatisticsFragment.this.weekLabelDates.get((int) value);
            }
        });
        // The account and date texts are parsed a second time as doubles and added with
        // MoneyMath.add2, starting from 0.0. A week without rows therefore leaves both totals at
        // 0.0.
        ArrayList<Double> expenseAmounts = new ArrayList<Double>();
        for (String text : expenseTexts) {
            expenseAmounts.add(Double.parseDouble(text));
        }
        this.weekExpense = 0.0;
        if (expenseAmounts.size() > 0) {
            for (int i = 0; i < expenseAmounts.size(); ++i) {
                this.weekExpense = MoneyMath.add2(expenseAmounts.get(i), this.weekExpense);
            }
        }
        ArrayList<Double> incomeAmounts = new ArrayList<Double>();
        for (String text : incomeTexts) {
            incomeAmounts.add(Double.parseDouble(text));
        }
        this.weekIncome = 0.0;
        if (incomeAmounts.size() > 0) {
            for (int i = 0; i < incomeAmounts.size(); ++i) {
                this.weekIncome = MoneyMath.add2(incomeAmounts.get(i), this.weekIncome);
            }
        }
        // The total text joins the label at currentWeek - 1 with the total. This depends on
        // weekLabels holding weeks 1 to currentWeek from position 0, as addWeekLabels builds it on
        // empty lists.
        if ("1".equals(this.type)) {
            if ("week".equals(this.mode)) {
                this.binding.tvWeekBill.setText(this.weekLabels.get(this.currentWeek - 1) + "\u603b\u652f\u51fa\uff1a" + this.weekExpense);
            }
        } else if ("week".equals(this.mode)) {
            this.binding.tvWeekBill.setText(this.weekLabels.get(this.currentWeek - 1) + "\u603b\u6536\u5165\uff1a" + this.weekIncome);
        }
    }

    /**
     * Collects every bill of the current week from BillDao, groups the bills by category through
     * BillCategories and draws pieChartWeek for the side chosen by type. The percentages divide by
     * weekExpense or weekIncome, so loadWeekData must already have run for the same week.
     */
    private void renderWeekPie() {
        this.weekSlices.clear();
        this.weekIncomeSlices.clear();
        // The records kept by BillCategories are cleared first, so the summaries built below cover
        // only this week's bills.
        BillCategories.clearExpenseRecords();
        BillCategories.clearIncomeRecords();
        // The week dates are rebuilt from the same fields loadWeekData uses, so the pie and the
        // line cover the same days.
        List<String> dates = DateUtils.getWeekDates(this.currentYear, this.currentMonth, this.currentWeek);
        List<String> mondayDates = DateUtils.toMondayDates(dates, this.todayWeekday);
        for (String date : mondayDates) {
            // getTime decides the side: "1" adds the bill to the expense records and any other
            // value adds it to the income records, each with the category icon, name and money
            // text read from the bill.
            List<BillDetail> bills = BillDao.getInstance(this.getActivity()).findByNameAndNote(this.mobile, date);
            if (bills.size() <= 0) continue;
            for (BillDetail billDetail : bills) {
                String billType = billDetail.getTime();
                String categoryName = billDetail.getRemark();
                String money = billDetail.getImage();
                String categoryIcon = billDetail.getLocation();
                if ("1".equals(billType)) {
                    BillCategories.addExpenseRecord(categoryIcon, categoryName, money);
                    continue;
                }
                BillCategories.addIncomeRecord(categoryIcon, categoryName, money);
            }
        }
        // The summaries replace the slice lists. chartAdapter receives the new lists through
        // refreshData below.
        this.weekSlices = BillCategories.buildExpenseSummary();
        this.weekIncomeSlices = BillCategories.buildIncomeSummary();
        this.weekSliceNames.clear();
        this.weekIncomeSliceNames.clear();
        // The 20-unit extra offsets on every side give room around the pie for the labels drawn
        // outside the slices. Rotation and tap highlighting are turned off.
        this.binding.pieChartWeek.setExtraOffsets(20.0f, 20.0f, 20.0f, 20.0f);
        this.binding.pieChartWeek.getDescription().setEnabled(false);
        this.binding.pieChartWeek.getLegend().setEnabled(false);
        this.binding.pieChartWeek.setRotationEnabled(false);
        this.binding.pieChartWeek.setHighlightPerTapEnabled(false);
        // Only the side selected by type is drawn. If it has no slices, the pie and llChart are
        // hidden and tvNoData is shown.
        if ("1".equals(this.type)) {
            if (this.weekSlices.size() > 0) {
                this.binding.pieChartWeek.setVisibility(View.VISIBLE);
                this.binding.tvNoData.setVisibility(View.GONE);
                ArrayList<PieEntry> pieEntries = new ArrayList<PieEntry>();
                for (PieSlice pieSlice : this.weekSlices) {
                    String name = pieSlice.getCategoryName();
                    String money = pieSlice.getMoney();
                    // Each slice becomes a percentage of the week's total: money divided by
                    // weekExpense, then times 100, both through MoneyMath. Example: a category
                    // with 30 in a week total of 120 gives 0.25 and then 25. The slice names are
                    // kept in the same order for the formatter.
                    double percent = MoneyMath.multiply2(MoneyMath.divide2(Double.parseDouble(money), this.weekExpense), 100.0);
                    pieEntries.add(new PieEntry((float) percent, name));
                    this.weekSliceNames.add(name);
                }
                PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
                BillCategories.applyPieColors(this.getActivity(), this.type, pieDataSet, this.weekSlices, this.weekIncomeSlices);
                pieDataSet.setValueTextSize(12.0f);
                pieDataSet.setValueTextColor(this.getActivity().getResources().getColor(R.color.pie_text_color));
                pieDataSet.setSliceSpace(3.0f);
                pieDataSet.setValueLineColor(this.getActivity().getResources().getColor(R.color.pie_text_color));
                // Names and values sit outside the slices, joined by a value line whose first part
                // starts at 60 percent of the slice size. The line lengths vary with the label
                // positions.
                pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                pieDataSet.setValueLineVariableLength(true);
                pieDataSet.setValueLinePart1OffsetPercentage(60.0f);
                pieDataSet.setValueLinePart1Length(0.5f);
                pieDataSet.setValueLinePart2Length(1.0f);
                String[] labels = new String[this.weekSliceNames.size()];
                this.weekSliceNames.toArray(labels);
                // Prefixes each slice value with its category name, cycling through the labels in order.
                pieDataSet.setValueFormatter(new IValueFormatter(){
                    // The counter starts at -1, moves one step per call and wraps to 0 at
                    // labels.length. With three labels, successive calls give labels 0, 1, 2, 0
                    // and so on. The entry argument is not used, so a name matches its slice only
                    // while the calls arrive one per slice in slice order.
                    private int index = -1;

                    @Override
                    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                        ++this.index;
                        if (this.index >= labels.length) {
                            this.index = 0;
                        }
                        return labels[this.index] + value + "%";
                    }
                });
                PieData pieData = new PieData(pieDataSet);
                this.binding.pieChartWeek.setData(pieData);
                this.binding.pieChartWeek.invalidate();
                this.binding.llChart.setVisibility(View.VISIBLE);
                // refreshData hands the list adapter the new slices, the type and the same total
                // the percentages were computed from.
                this.chartAdapter.refreshData(this.weekSlices, this.type, this.weekExpense);
            } else {
                this.binding.pieChartWeek.setVisibility(View.GONE);
                this.binding.tvNoData.setVisibility(View.VISIBLE);
                this.binding.llChart.setVisibility(View.GONE);
            }
        } else if (this.weekIncomeSlices.size() > 0) {
            this.binding.pieChartWeek.setVisibility(View.VISIBLE);
            this.binding.tvNoData.setVisibility(View.GONE);
            ArrayList<PieEntry> pieEntries = new ArrayList<PieEntry>();
            for (PieSlice pieSlice : this.weekIncomeSlices) {
                String name = pieSlice.getCategoryName();
                String money = pieSlice.getMoney();
                double percent = MoneyMath.multiply2(MoneyMath.divide2(Double.parseDouble(money), this.weekIncome), 100.0);
                pieEntries.add(new PieEntry((float) percent, name));
                this.weekIncomeSliceNames.add(name);
            }
            PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
            BillCategories.applyPieColors(this.getActivity(), this.type, pieDataSet, this.weekSlices, this.weekIncomeSlices);
            pieDataSet.setValueTextSize(12.0f);
            pieDataSet.setValueTextColor(this.getActivity().getResources().getColor(R.color.pie_text_color));
            pieDataSet.setSliceSpace(3.0f);
            pieDataSet.setValueLineColor(this.getActivity().getResources().getColor(R.color.pie_text_color));
            pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            pieDataSet.setValueLineVariableLength(true);
            pieDataSet.setValueLinePart1OffsetPercentage(60.0f);
            pieDataSet.setValueLinePart1Length(0.5f);
            pieDataSet.setValueLinePart2Length(1.0f);
            String[] labels = new String[this.weekIncomeSliceNames.size()];
            this.weekIncomeSliceNames.toArray(labels);
            // The same cycling formatter as in the expense branch, here over the income slice
            // names.
            pieDataSet.setValueFormatter(new IValueFormatter(){
                private int index = -1;

                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    ++this.index;
                    if (this.index >= labels.length) {
                        this.index = 0;
                    }
                    return labels[this.index] + value + "%";
                }
            });
            PieData pieData = new PieData(pieDataSet);
            this.binding.pieChartWeek.setData(pieData);
            this.binding.pieChartWeek.invalidate();
            this.binding.llChart.setVisibility(View.VISIBLE);
            this.chartAdapter.refreshData(this.weekIncomeSlices, this.type, this.weekIncome);
        } else {
            this.binding.pieChartWeek.setVisibility(View.GONE);
            this.binding.tvNoData.setVisibility(View.VISIBLE);
            this.binding.llChart.setVisibility(View.GONE);
        }
    }

    /**
     * Loads every day of currentMonth in currentYear: one BillMoneyDao query per date from
     * DateUtils.getMonthDates and one point per day. It then sets monthExpense and monthIncome
     * and, in moon mode, the total text. Unlike loadWeekData, it uses the day numbers themselves
     * as x values.
     */
    public void loadMonthData() {
        this.weekDates.clear();
        this.weekLabelDates.clear();
        this.monthLabelDates.clear();
        List<Float> incomeValues = new ArrayList<>();
        List<Float> expenseValues = new ArrayList<>();
        List<String> expenseTexts = new ArrayList<>();
        List<String> incomeTexts = new ArrayList<>();
        // Position i of weekDates and of monthLabelDates must describe the same day, because the
        // plotting loop reads the value list at each index of monthLabelDates.
        this.weekDates = DateUtils.getMonthDates(this.currentYear, this.currentMonth);
        this.monthLabelDates = DateUtils.getMonthDays(this.currentYear, this.currentMonth);
        for (String date : this.weekDates) {
            StatisticsItem statisticsItem = BillMoneyDao.getInstance(this.getActivity()).findUniqueByNameAndCurrentDate(this.mobile, date);
            // As in the week load, a day without a row plots 0 but adds nothing to the texts
            // summed below.
            if (statisticsItem == null) {
                expenseValues.add(0.0f);
                incomeValues.add(0.0f);
                continue;
            }
            float expense = Float.parseFloat(statisticsItem.getAccount());
            float income = Float.parseFloat(statisticsItem.getDate());
            expenseValues.add(expense);
            incomeValues.add(income);
            expenseTexts.add(statisticsItem.getAccount());
            incomeTexts.add(statisticsItem.getDate());
        }
        ArrayList<Entry> entries = new ArrayList<Entry>();
        if ("1".equals(this.type)) {
            for (int i = 0; i < this.monthLabelDates.size(); ++i) {
                // The day text is parsed as the x value, so day "15" becomes x 15. Day text that
                // is not a number throws NumberFormatException.
                float day = Float.parseFloat(this.monthLabelDates.get(i));
                float value = expenseValues.get(i);
                // Both branches add a point at the same x, so a day with no amount is plotted at 0
                // rather than left out.
                if (value != 0.0) {
                    entries.add(new Entry(day, value));
                    continue;
                }
                entries.add(new Entry(day, 0.0f));
            }
        } else {
            for (int i = 0; i < this.monthLabelDates.size(); ++i) {
                float day = Float.parseFloat(this.monthLabelDates.get(i));
                float value = incomeValues.get(i);
                if (value != 0.0) {
                    entries.add(new Entry(day, value));
                    continue;
                }
                entries.add(new Entry(day, 0.0f));
            }
        }
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        // Point values are not printed on this chart. Instead, a new MyMarkerView is attached
        // below on each load.
        lineDataSet.setDrawValues(false);
        lineDataSet.setValueTextSize(12.0f);
        if ("1".equals(this.type)) {
            lineDataSet.setColors(this.getActivity().getResources().getColor(R.color.color_collection));
            lineDataSet.setCircleColor(this.getActivity().getResources().getColor(R.color.color_collection));
        } else {
            lineDataSet.setColors(this.getActivity().getResources().getColor(R.color.color_collection3));
            lineDataSet.setCircleColor(this.getActivity().getResources().getColor(R.color.color_collection3));
        }
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        LineData lineData = new LineData(lineDataSet);
        this.binding.lineChartMoon.invalidate();
        this.binding.lineChartMoon.setData(lineData);
        // With force set to true, the axis shows exactly one label per entry of monthLabelDates,
        // for example 31 labels for a 31-day month.
        this.binding.lineChartMoon.getXAxis().setLabelCount(this.monthLabelDates.size(), true);
        MyMarkerView myMarkerView = new MyMarkerView(this.getActivity());
        this.binding.lineChartMoon.setMarkerView(myMarkerView);
        ArrayList<Double> expenseAmounts = new ArrayList<Double>();
        for (String text : expenseTexts) {
            expenseAmounts.add(Double.parseDouble(text));
        }
        // The month totals are summed the same way as the week totals, from 0.0, over only the
        // days that had rows.
        this.monthExpense = 0.0;
        if (expenseAmounts.size() > 0) {
            for (int i = 0; i < expenseAmounts.size(); ++i) {
                this.monthExpense = MoneyMath.add2(expenseAmounts.get(i), this.monthExpense);
            }
        }
        ArrayList<Double> incomeAmounts = new ArrayList<Double>();
        for (String text : incomeTexts) {
            incomeAmounts.add(Double.parseDouble(text));
        }
        this.monthIncome = 0.0;
        if (incomeAmounts.size() > 0) {
            for (int i = 0; i < incomeAmounts.size(); ++i) {
                this.monthIncome = MoneyMath.add2(incomeAmounts.get(i), this.monthIncome);
            }
        }
        // The text is written only in moon mode and only when monthLabels has entries. It reads
        // the label at selectedIndex, so selectedIndex must lie within monthLabels.
        if ("1".equals(this.type)) {
            if ("moon".equals(this.mode) && this.monthLabels.size() > 0) {
                this.binding.tvWeekBill.setText(this.monthLabels.get(this.selectedIndex) + "\u603b\u652f\u51fa\uff1a" + this.monthExpense);
            }
        } else if ("moon".equals(this.mode) && this.monthLabels.size() > 0) {
            this.binding.tvWeekBill.setText(this.monthLabels.get(this.selectedIndex) + "\u603b\u6536\u5165\uff1a" + this.monthIncome);
        }
    }

    /**
     * Builds the category pie for currentMonth of currentYear into pieChartMoon the way
     * renderWeekPie does for a week, with monthExpense or monthIncome from loadMonthData as the
     * percentage base. It shares tvNoData, llChart and chartAdapter with the other pies and reuses
     * the week slice fields.
     */
    private void renderMonthPie() {
        this.weekSlices.clear();
        this.weekIncomeSlices.clear();
        BillCategories.clearExpenseRecords();
        BillCategories.clearIncomeRecords();
        List<String> dates = DateUtils.getMonthDates(this.currentYear, this.currentMonth);
        for (String date : dates) {
            List<BillDetail> bills = BillDao.getInstance(this.getActivity()).findByNameAndNote(this.mobile, date);
            if (bills.size() <= 0) continue;
            for (BillDetail billDetail : bills) {
                String billType = billDetail.getTime();
                String categoryName = billDetail.getRemark();
                String money = billDetail.getImage();
                String categoryIcon = billDetail.getLocation();
                if ("1".equals(billType)) {
                    BillCategories.addExpenseRecord(categoryIcon, categoryName, money);
                    continue;
                }
                BillCategories.addIncomeRecord(categoryIcon, categoryName, money);
            }
        }
        this.weekSlices = BillCategories.buildExpenseSummary();
        this.weekIncomeSlices = BillCategories.buildIncomeSummary();
        this.weekSliceNames.clear();
        this.weekIncomeSliceNames.clear();
        this.binding.pieChartMoon.setExtraOffsets(20.0f, 20.0f, 20.0f, 20.0f);
        this.binding.pieChartMoon.getDescription().setEnabled(false);
        this.binding.pieChartMoon.getLegend().setEnabled(false);
        this.binding.pieChartMoon.setRotationEnabled(false);
        this.binding.pieChartMoon.setHighlightPerTapEnabled(false);
        if ("1".equals(this.type)) {
            if (this.weekSlices.size() > 0) {
                this.binding.pieChartMoon.setVisibility(View.VISIBLE);
                this.binding.tvNoData.setVisibility(View.GONE);
                ArrayList<PieEntry> pieEntries = new ArrayList<PieEntry>();
                for (PieSlice pieSlice : this.weekSlices) {
                    String name = pieSlice.getCategoryName();
                    String money = pieSlice.getMoney();
                    // Example: a category with 50 in a month total of 200 gives 0.25, then 25.
                    double percent = MoneyMath.multiply2(MoneyMath.divide2(Double.parseDouble(money), this.monthExpense), 100.0);
                    pieEntries.add(new PieEntry((float) percent, name));
                    this.weekSliceNames.add(name);
                }
                PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
                BillCategories.applyPieColors(this.getActivity(), this.type, pieDataSet, this.weekSlices, this.weekIncomeSlices);
                pieDataSet.setValueTextSize(12.0f);
                pieDataSet.setValueTextColor(this.getActivity().getResources().getColor(R.color.pie_text_color));
                pieDataSet.setSliceSpace(3.0f);
                pieDataSet.setValueLineColor(this.getActivity().getResources().getColor(R.color.pie_text_color));
                pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                pieDataSet.setValueLineVariableLength(true);
                pieDataSet.setValueLinePart1OffsetPercentage(60.0f);
                pieDataSet.setValueLinePart1Length(0.5f);
                pieDataSet.setValueLinePart2Length(1.0f);
                String[] labels = new String[this.weekSliceNames.size()];
                this.weekSliceNames.toArray(labels);
                pieDataSet.setValueFormatter(new IValueFormatter(){
                    private int index = -1;

                    @Override
                    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                        ++this.index;
                        if (this.index >= labels.length) {
                            this.index = 0;
                        }
                        return labels[this.index] + value + "%";
                    }
                });
                PieData pieData = new PieData(pieDataSet);
                this.binding.pieChartMoon.setData(pieData);
                this.binding.pieChartMoon.invalidate();
                this.binding.llChart.setVisibility(View.VISIBLE);
                this.chartAdapter.refreshData(this.weekSlices, this.type, this.monthExpense);
            } else {
                this.binding.pieChartMoon.setVisibility(View.GONE);
                this.binding.tvNoData.setVisibility(View.VISIBLE);
                this.binding.llChart.setVisibility(View.GONE);
            }
        } else if (this.weekIncomeSlices.size() > 0) {
            this.binding.pieChartMoon.setVisibility(View.VISIBLE);
            this.binding.tvNoData.setVisibility(View.GONE);
            ArrayList<PieEntry> pieEntries = new ArrayList<PieEntry>();
            for (PieSlice pieSlice : this.weekIncomeSlices) {
                String name = pieSlice.getCategoryName();
                String money = pieSlice.getMoney();
                double percent = MoneyMath.multiply2(MoneyMath.divide2(Double.parseDouble(money), this.monthIncome), 100.0);
                pieEntries.add(new PieEntry((float) percent, name));
                this.weekIncomeSliceNames.add(name);
            }
            PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
            BillCategories.applyPieColors(this.getActivity(), this.type, pieDataSet, this.weekSlices, this.weekIncomeSlices);
            pieDataSet.setValueTextSize(12.0f);
            pieDataSet.setValueTextColor(this.getActivity().getResources().getColor(R.color.pie_text_color));
            pieDataSet.setSliceSpace(3.0f);
            pieDataSet.setValueLineColor(this.getActivity().getResources().getColor(R.color.pie_text_color));
            pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            pieDataSet.setValueLineVariableLength(true);
            pieDataSet.setValueLinePart1OffsetPercentage(60.0f);
            pieDataSet.setValueLinePart1Length(0.5f);
            pieDataSet.setValueLinePart2Length(1.0f);
            String[] labels = new String[this.weekIncomeSliceNames.size()];
            this.weekIncomeSliceNames.toArray(labels);
            pieDataSet.setValueFormatter(new IValueFormatter(){
                private int index = -1;

                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    ++this.index;
                    if (this.index >= labels.length) {
                        this.index = 0;
                    }
                    return labels[this.index] + value + "%";
                }
            });
            PieData pieData = new PieData(pieDataSet);
            this.binding.pieChartMoon.setData(pieData);
            this.binding.pieChartMoon.invalidate();
            this.binding.llChart.setVisibility(View.VISIBLE);
            this.chartAdapter.refreshData(this.weekIncomeSlices, this.type, this.monthIncome);
        } else {
            this.binding.pieChartMoon.setVisibility(View.GONE);
            this.binding.tvNoData.setVisibility(View.VISIBLE);
            this.binding.llChart.setVisibility(View.GONE);
        }
    }

    /**
     * Builds twelve monthly totals of currentYear, one BillMoneyDao query per month in
     * monthNumbers. It plots them by month and sums them into yearExpense and yearIncome.
     */
    public void loadYearData() {
        // The lists are cleared because accumulateTotals only appends. Without the clear, a second
        // call would add twelve more values while the loops below still read indexes 0 to 11.
        this.yearExpenseList.clear();
        this.yearIncomeList.clear();
        for (int month : this.monthNumbers) {
            // findByNameAndMonth is called with the month alone. accumulateTotals keeps only the
            // rows whose getYear equals currentYear.
            List<StatisticsItem> monthList = BillMoneyDao.getInstance(this.getActivity()).findByNameAndMonth(this.mobile, month);
            this.accumulateTotals(monthList);
        }
        ArrayList<Entry> entries = new ArrayList<Entry>();
        if ("1".equals(this.type)) {
            for (int i = 0; i < this.monthNumbers.size(); ++i) {
                // The x value is the month number, 1 to 12, and the y value is that month's total
                // at the same position in yearExpenseList or yearIncomeList.
                float value = (float) this.yearExpenseList.get(i).doubleValue();
                entries.add(new Entry(this.monthNumbers.get(i), value));
            }
        } else {
            for (int i = 0; i < this.monthNumbers.size(); ++i) {
                float value = (float) this.yearIncomeList.get(i).doubleValue();
                entries.add(new Entry(this.monthNumbers.get(i), value));
            }
        }
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        lineDataSet.setValueTextSize(12.0f);
        if ("1".equals(this.type)) {
            lineDataSet.setColors(this.getActivity().getResources().getColor(R.color.color_collection));
            lineDataSet.setCircleColor(this.getActivity().getResources().getColor(R.color.color_collection));
        } else {
            lineDataSet.setColors(this.getActivity().getResources().getColor(R.color.color_collection3));
            lineDataSet.setCircleColor(this.getActivity().getResources().getColor(R.color.color_collection3));
        }
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        LineData lineData = new LineData(lineDataSet);
        this.binding.lineChartYear.setData(lineData);
        this.binding.lineChartYear.invalidate();
        // Forces twelve x labels, one per month.
        this.binding.lineChartYear.getXAxis().setLabelCount(this.monthNumbers.size(), true);
        // Each year total is the sum of the twelve monthly totals, added with MoneyMath.add2
        // starting from 0.0.
        this.yearExpense = 0.0;
        if (this.yearExpenseList.size() > 0) {
            for (int i = 0; i < this.yearExpenseList.size(); ++i) {
                this.yearExpense = MoneyMath.add2(this.yearExpenseList.get(i), this.yearExpense);
            }
        }
        this.yearIncome = 0.0;
        if (this.yearIncomeList.size() > 0) {
            for (int i = 0; i < this.yearIncomeList.size(); ++i) {
                this.yearIncome = MoneyMath.add2(this.yearIncomeList.get(i), this.yearIncome);
            }
        }
        // The year text reads yearLabels at selectedIndex. It is written only in year mode and
        // only when yearLabels has entries.
        if ("1".equals(this.type)) {
            if ("year".equals(this.mode) && this.yearLabels.size() > 0) {
                this.binding.tvWeekBill.setText(this.yearLabels.get(this.selectedIndex) + "\u603b\u652f\u51fa\uff1a" + this.yearExpense);
            }
        } else if ("year".equals(this.mode) && this.yearLabels.size() > 0) {
            this.binding.tvWeekBill.setText(this.yearLabels.get(this.selectedIndex) + "\u603b\u6536\u5165\uff1a" + this.yearIncome);
        }
    }

    /**
     * Sums expense and income over one month's rows of currentYear and appends one total to each
     * year list. An empty list appends 0.0 to both, which keeps the per-month positions in step.
     * Text that is not numeric throws NumberFormatException.
     */
    private void accumulateTotals(List<StatisticsItem> list) {
        double incomeTotal;
        double expenseTotal;
        List<String> expenseTexts = new ArrayList<>();
        List<String> incomeTexts = new ArrayList<>();
        for (StatisticsItem statisticsItem : list) {
            // Rows of the same month in other years are skipped here.
            if (statisticsItem.getYear() != this.currentYear) continue;
            expenseTexts.add(statisticsItem.getAccount());
            incomeTexts.add(statisticsItem.getDate());
        }
        ArrayList<Double> expenseAmounts = new ArrayList<Double>();
        for (String text : expenseTexts) {
            expenseAmounts.add(Double.parseDouble(text));
        }
        if (expenseAmounts.size() > 0) {
            expenseTotal = 0.0;
            for (int i = 0; i < expenseAmounts.size(); ++i) {
                expenseTotal = MoneyMath.add2(expenseAmounts.get(i), expenseTotal);
            }
        } else {
            expenseTotal = 0.0;
        }
        ArrayList<Double> incomeAmounts = new ArrayList<Double>();
        for (String text : incomeTexts) {
            incomeAmounts.add(Double.parseDouble(text));
        }
        if (incomeAmounts.size() > 0) {
            incomeTotal = 0.0;
            for (int i = 0; i < incomeAmounts.size(); ++i) {
                incomeTotal = MoneyMath.add2(incomeAmounts.get(i), incomeTotal);
            }
        } else {
            incomeTotal = 0.0;
        }
        // Exactly one value is appended to each list per call, even for an empty list, so after
        // twelve calls both lists hold twelve values.
        this.yearExpenseList.add(expenseTotal);
        this.yearIncomeList.add(incomeTotal);
    }

    /**
     * Builds the category pie for the whole of currentYear into pieChartYear. For each month in
     * monthNumbers it queries BillDao once per date of that month, so a full year takes one query
     * per day. The percentages use yearExpense or yearIncome from loadYearData, which must run
     * first for the same year.
     */
    private void renderYearPie() {
        this.weekSlices.clear();
        this.weekIncomeSlices.clear();
        BillCategories.clearExpenseRecords();
        BillCategories.clearIncomeRecords();
        for (int month : this.monthNumbers) {
            List<String> dates = DateUtils.getMonthDates(this.currentYear, month);
            for (String date : dates) {
                List<BillDetail> bills = BillDao.getInstance(this.getActivity()).findByNameAndNote(this.mobile, date);
                if (bills.size() <= 0) continue;
                for (BillDetail billDetail : bills) {
                    String billType = billDetail.getTime();
                    String categoryName = billDetail.getRemark();
                    String money = billDetail.getImage();
                    String categoryIcon = billDetail.getLocation();
                    if ("1".equals(billType)) {
                        BillCategories.addExpenseRecord(categoryIcon, categoryName, money);
                        continue;
                    }
                    BillCategories.addIncomeRecord(categoryIcon, categoryName, money);
                }
            }
        }
        this.weekSlices = BillCategories.buildExpenseSummary();
        this.weekIncomeSlices = BillCategories.buildIncomeSummary();
        this.weekSliceNames.clear();
        this.weekIncomeSliceNames.clear();
        this.binding.pieChartYear.setExtraOffsets(20.0f, 20.0f, 20.0f, 20.0f);
        this.binding.pieChartYear.getDescription().setEnabled(false);
        this.binding.pieChartYear.getLegend().setEnabled(false);
        this.binding.pieChartYear.setRotationEnabled(false);
        this.binding.pieChartYear.setHighlightPerTapEnabled(false);
        if ("1".equals(this.type)) {
            if (this.weekSlices.size() > 0) {
                this.binding.pieChartYear.setVisibility(View.VISIBLE);
                this.binding.tvNoData.setVisibility(View.GONE);
                ArrayList<PieEntry> pieEntries = new ArrayList<PieEntry>();
                for (PieSlice pieSlice : this.weekSlices) {
                    String name = pieSlice.getCategoryName();
                    String money = pieSlice.getMoney();
                    // Example: a category totalling 300 in a year whose yearExpense is 1200 gives
                    // 0.25, then 25.
                    double percent = MoneyMath.multiply2(MoneyMath.divide2(Double.parseDouble(money), this.yearExpense), 100.0);
                    pieEntries.add(new PieEntry((float) percent, name));
                    this.weekSliceNames.add(name);
                }
                PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
                BillCategories.applyPieColors(this.getActivity(), this.type, pieDataSet, this.weekSlices, this.weekIncomeSlices);
                pieDataSet.setValueTextSize(12.0f);
                pieDataSet.setValueTextColor(this.getActivity().getResources().getColor(R.color.pie_text_color));
                pieDataSet.setSliceSpace(3.0f);
                pieDataSet.setValueLineColor(this.getActivity().getResources().getColor(R.color.pie_text_color));
                pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                pieDataSet.setValueLineVariableLength(true);
                pieDataSet.setValueLinePart1OffsetPercentage(60.0f);
                pieDataSet.setValueLinePart1Length(0.5f);
                pieDataSet.setValueLinePart2Length(1.0f);
                String[] labels = new String[this.weekSliceNames.size()];
                this.weekSliceNames.toArray(labels);
                pieDataSet.setValueFormatter(new IValueFormatter(){
                    private int index = -1;

                    @Override
                    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                        ++this.index;
                        if (this.index >= labels.length) {
                            this.index = 0;
                        }
                        return labels[this.index] + value + "%";
                    }
                });
                PieData pieData = new PieData(pieDataSet);
                this.binding.pieChartYear.setData(pieData);
                this.binding.pieChartYear.invalidate();
                this.binding.llChart.setVisibility(View.VISIBLE);
                this.chartAdapter.refreshData(this.weekSlices, this.type, this.yearExpense);
            } else {
                this.binding.pieChartYear.setVisibility(View.GONE);
                this.binding.tvNoData.setVisibility(View.VISIBLE);
                this.binding.llChart.setVisibility(View.GONE);
            }
        } else if (this.weekIncomeSlices.size() > 0) {
            this.binding.pieChartYear.setVisibility(View.VISIBLE);
            this.binding.tvNoData.setVisibility(View.GONE);
            ArrayList<PieEntry> pieEntries = new ArrayList<PieEntry>();
            for (PieSlice pieSlice : this.weekIncomeSlices) {
                String name = pieSlice.getCategoryName();
                String money = pieSlice.getMoney();
                double percent = MoneyMath.multiply2(MoneyMath.divide2(Double.parseDouble(money), this.yearIncome), 100.0);
                pieEntries.add(new PieEntry((float) percent, name));
                this.weekIncomeSliceNames.add(name);
            }
            PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
            BillCategories.applyPieColors(this.getActivity(), this.type, pieDataSet, this.weekSlices, this.weekIncomeSlices);
            pieDataSet.setValueTextSize(12.0f);
            pieDataSet.setValueTextColor(this.getActivity().getResources().getColor(R.color.pie_text_color));
            pieDataSet.setSliceSpace(3.0f);
            pieDataSet.setValueLineColor(this.getActivity().getResources().getColor(R.color.pie_text_color));
            pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            pieDataSet.setValueLineVariableLength(true);
            pieDataSet.setValueLinePart1OffsetPercentage(60.0f);
            pieDataSet.setValueLinePart1Length(0.5f);
            pieDataSet.setValueLinePart2Length(1.0f);
            String[] labels = new String[this.weekIncomeSliceNames.size()];
            this.weekIncomeSliceNames.toArray(labels);
            pieDataSet.setValueFormatter(new IValueFormatter(){
                private int index = -1;

                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    ++this.index;
                    if (this.index >= labels.length) {
                        this.index = 0;
                    }
                    return labels[this.index] + value + "%";
                }
            });
            PieData pieData = new PieData(pieDataSet);
            this.binding.pieChartYear.setData(pieData);
            this.binding.pieChartYear.invalidate();
            this.binding.llChart.setVisibility(View.VISIBLE);
            this.chartAdapter.refreshData(this.weekIncomeSlices, this.type, this.yearIncome);
        } else {
            this.binding.pieChartYear.setVisibility(View.GONE);
            this.binding.tvNoData.setVisibility(View.VISIBLE);
            this.binding.llChart.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Week tab: highlights tvWeek, shows only the week charts and hides tvNoData, which
        // renderWeekPie shows again if the chosen side has no slices. It then rebuilds the week
        // list from today and selects the current week.
        this.binding.tvWeek.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                StatisticsFragment.this.binding.tvWeek.setTextColor(StatisticsFragment.this.getActivity().getResources().getColor(R.color.color_collection5));
                StatisticsFragment.this.binding.tvMoon.setTextColor(StatisticsFragment.this.getActivity().getResources().getColor(R.color.color_collection6));
                StatisticsFragment.this.binding.tvYear.setTextColor(StatisticsFragment.this.getActivity().getResources().getColor(R.color.color_collection6));
                StatisticsFragment.this.binding.tvWeek.setBackgroundDrawable(StatisticsFragment.this.getActivity().getResources().getDrawable(R.drawable.shape_bill_bg3));
                StatisticsFragment.this.binding.tvMoon.setBackgroundDrawable(StatisticsFragment.this.getActivity().getResources().getDrawable(R.drawable.shape_bill_bg8));
                StatisticsFragment.this.binding.tvYear.setBackgroundDrawable(StatisticsFragment.this.getActivity().getResources().getDrawable(R.drawable.shape_bill_bg8));
                StatisticsFragment.this.binding.lineChartWeek.setVisibility(View.VISIBLE);
                StatisticsFragment.this.binding.lineChartMoon.setVisibility(View.GONE);
                StatisticsFragment.this.binding.lineChartYear.setVisibility(View.GONE);
                StatisticsFragment.this.binding.pieChartWeek.setVisibility(View.VISIBLE);
                StatisticsFragment.this.binding.pieChartMoon.setVisibility(View.GONE);
                StatisticsFragment.this.binding.pieChartYear.setVisibility(View.GONE);
                StatisticsFragment.this.binding.tvNoData.setVisibility(View.GONE);
                // setCurrentDate appends to weekLabels and weekNumbers through addWeekLabels, so
                // both are emptied first. mode is set to "week" before that call because
                // loadWeekData, which runs inside it, writes the bill text only in week mode.
                StatisticsFragment.this.weekLabels.clear();
                StatisticsFragment.this.weekNumbers.clear();
                StatisticsFragment.this.mode = "week";
                StatisticsFragment.this.setCurrentDate(StatisticsFragment.this.todayDate);
                // When the adapter exists, it gets the refilled weekLabels, and the last position,
                // which is the current week, is selected and scrolled to. setCurrentDate has
                // already set currentWeek.
                if (StatisticsFragment.this.numListAdapter != null) {
                    StatisticsFragment.this.numListAdapter.setNumbers(StatisticsFragment.this.weekLabels);
                    StatisticsFragment.this.selectedIndex = StatisticsFragment.this.weekLabels.size() - 1;
                    StatisticsFragment.this.numListAdapter.setSelectedPosition(StatisticsFragment.this.selectedIndex);
                    StatisticsFragment.this.binding.rlvNum.scrollToPosition(StatisticsFragment.this.selectedIndex);
                }
            }
        });
        // Month tab: highlights tvMoon, shows only the month charts, rebuilds monthLabels and
        // monthValues from the account's BillMoneyDao rows, selects the last entry and reloads
        // that month. The list building matches the month branch of upData.
        this.binding.tvMoon.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                StatisticsFragment.this.binding.tvWeek.setTextColor(StatisticsFragment.this.getActivity().getResources().getColor(R.color.color_collection6));
                StatisticsFragment.this.binding.tvMoon.setTextColor(StatisticsFragment.this.getActivity().getResources().getColor(R.color.color_collection5));
                StatisticsFragment.this.binding.tvYear.setTextColor(StatisticsFragment.this.getActivity().getResources().getColor(R.color.color_collection6));
                StatisticsFragment.this.binding.tvWeek.setBackgroundDrawable(StatisticsFragment.this.getActivity().getResources().getDrawable(R.drawable.shape_bill_bg8));
                StatisticsFragment.this.binding.tvMoon.setBackgroundDrawable(StatisticsFragment.this.getActivity().getResources().getDrawable(R.drawable.shape_bill_bg3));
                StatisticsFragment.this.binding.tvYear.setBackgroundDrawable(StatisticsFragment.this.getActivity().getResources().getDrawable(R.drawable.shape_bill_bg8));
                StatisticsFragment.this.binding.lineChartWeek.setVisibility(View.GONE);
                StatisticsFragment.this.binding.lineChartMoon.setVisibility(View.VISIBLE);
                StatisticsFragment.this.binding.lineChartYear.setVisibility(View.GONE);
                StatisticsFragment.this.binding.pieChartWeek.setVisibility(View.GONE);
                StatisticsFragment.this.binding.pieChartMoon.setVisibility(View.VISIBLE);
                StatisticsFragment.this.binding.pieChartYear.setVisibility(View.GONE);
                StatisticsFragment.this.binding.tvNoData.setVisibility(View.GONE);
                // Every row of the account is read. The month list is built from getCategory
                // texts, and yearOfMonthLabel later parses the year out of them.
                List<StatisticsItem> list = BillMoneyDao.getInstance(StatisticsFragment.this.getActivity()).findByName(StatisticsFragment.this.mobile);
                StatisticsFragment.this.monthLabels.clear();
                StatisticsFragment.this.monthValues.clear();
                // Each new label adds its month number with it. onNumClick relies on position i
                // of each list describing the same month.
                for (StatisticsItem statisticsItem : list) {
                    String monthText = statisticsItem.getCategory();
                    if (!StatisticsFragment.this.monthLabels.contains(monthText)) {
                        StatisticsFragment.this.monthLabels.add(monthText);
                        StatisticsFragment.this.monthValues.add(statisticsItem.getMonth());
                    }
                }
                // This fallback guarantees at least one label, so selecting size - 1 below always
                // finds an entry.
                if (StatisticsFragment.this.monthLabels.size() <= 0) {
                    Date date = Calendar.getInstance().getTime();
                    String monthText = DateFormatter.formatYearMonth(date);
                    StatisticsFragment.this.monthLabels.add(monthText);
                    StatisticsFragment.this.monthValues.add(StatisticsFragment.this.currentMonth);
                }
                if (StatisticsFragment.this.monthLabels.size() > 1) {
                    Collections.reverse(StatisticsFragment.this.monthLabels);
                    Collections.reverse(StatisticsFragment.this.monthValues);
                }
                if (StatisticsFragment.this.numListAdapter != null) {
                    StatisticsFragment.this.numListAdapter.setNumbers(StatisticsFragment.this.monthLabels);
                    // The last entry is selected, and the reload below loads its month.
                    StatisticsFragment.this.selectedIndex = StatisticsFragment.this.monthLabels.size() - 1;
                    StatisticsFragment.this.currentMonth = StatisticsFragment.this.monthValues.get(StatisticsFragment.this.selectedIndex);
                    StatisticsFragment.this.currentYear = StatisticsFragment.this.yearOfMonthLabel(StatisticsFragment.this.selectedIndex);
                    StatisticsFragment.this.numListAdapter.setSelectedPosition(StatisticsFragment.this.selectedIndex);
                    StatisticsFragment.this.binding.rlvNum.scrollToPosition(StatisticsFragment.this.selectedIndex);
                }
                // mode becomes "moon" before loadMonthData, which writes the total text only in
                // moon mode.
                StatisticsFragment.this.mode = "moon";
                StatisticsFragment.this.loadMonthData();
                StatisticsFragment.this.renderMonthPie();
            }
        });
        // Year tab: highlights tvYear, shows only the year charts, rebuilds yearLabels and
        // yearValues from the account's rows with the current year as a fallback, selects the last
        // entry and reloads that year, taking currentYear from yearValues.
        this.binding.tvYear.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                StatisticsFragment.this.binding.tvWeek.setTextColor(StatisticsFragment.this.getActivity().getResources().getColor(R.color.color_collection6));
                StatisticsFragment.this.binding.tvMoon.setTextColor(StatisticsFragment.this.getActivity().getResources().getColor(R.color.color_collection6));
                StatisticsFragment.this.binding.tvYear.setTextColor(StatisticsFragment.this.getActivity().getResources().getColor(R.color.color_collection5));
                StatisticsFragment.this.binding.tvWeek.setBackgroundDrawable(StatisticsFragment.this.getActivity().getResources().getDrawable(R.drawable.shape_bill_bg8));
                StatisticsFragment.this.binding.tvMoon.setBackgroundDrawable(StatisticsFragment.this.getActivity().getResources().getDrawable(R.drawable.shape_bill_bg8));
                StatisticsFragment.this.binding.tvYear.setBackgroundDrawable(StatisticsFragment.this.getActivity().getResources().getDrawable(R.drawable.shape_bill_bg3));
                StatisticsFragment.this.binding.lineChartWeek.setVisibility(View.GONE);
                StatisticsFragment.this.binding.lineChartMoon.setVisibility(View.GONE);
                StatisticsFragment.this.binding.lineChartYear.setVisibility(View.VISIBLE);
                StatisticsFragment.this.binding.pieChartWeek.setVisibility(View.GONE);
                StatisticsFragment.this.binding.pieChartMoon.setVisibility(View.GONE);
                StatisticsFragment.this.binding.pieChartYear.setVisibility(View.VISIBLE);
                StatisticsFragment.this.binding.tvNoData.setVisibility(View.GONE);
                List<StatisticsItem> list = BillMoneyDao.getInstance(StatisticsFragment.this.getActivity()).findByName(StatisticsFragment.this.mobile);
                StatisticsFragment.this.yearLabels.clear();
                StatisticsFragment.this.yearValues.clear();
                for (StatisticsItem statisticsItem : list) {
                    String yearLabel = statisticsItem.getYear() + "\u5e74";
                    if (!StatisticsFragment.this.yearLabels.contains(yearLabel)) {
                        StatisticsFragment.this.yearLabels.add(yearLabel);
                    }
                    int year = statisticsItem.getYear();
                    if (!StatisticsFragment.this.yearValues.contains(year)) {
                        StatisticsFragment.this.yearValues.add(year);
                    }
                }
                // This fallback guarantees at least one year, so selecting size - 1 below always
                // finds an entry.
                if (StatisticsFragment.this.yearLabels.size() <= 0) {
                    Date date = Calendar.getInstance().getTime();
                    int year = Integer.parseInt(DateFormatter.formatYear(date));
                    String yearLabel = DateFormatter.formatYearChinese(date);
                    StatisticsFragment.this.yearLabels.add(yearLabel);
                    StatisticsFragment.this.yearValues.add(year);
                }
                if (StatisticsFragment.this.yearLabels.size() > 1) {
                    Collections.reverse(StatisticsFragment.this.yearLabels);
                    Collections.reverse(StatisticsFragment.this.yearValues);
                }
                if (StatisticsFragment.this.numListAdapter != null) {
                    StatisticsFragment.this.numListAdapter.setNumbers(StatisticsFragment.this.yearLabels);
                    StatisticsFragment.this.selectedIndex = StatisticsFragment.this.yearLabels.size() - 1;
                    StatisticsFragment.this.currentYear = StatisticsFragment.this.yearValues.get(StatisticsFragment.this.selectedIndex);
                    StatisticsFragment.this.numListAdapter.setSelectedPosition(StatisticsFragment.this.selectedIndex);
                    StatisticsFragment.this.binding.rlvNum.scrollToPosition(StatisticsFragment.this.selectedIndex);
                }
                // mode becomes "year" before loadYearData, which writes the total text only when
                // mode equals "year".
                StatisticsFragment.this.mode = "year";
                StatisticsFragment.this.loadYearData();
                StatisticsFragment.this.renderYearPie();
            }
        });
        // Expense toggle: styles tvZhichu as selected, sets type to "1", changes the tvTag and
        // tvDetail texts and reloads the current mode's period. The selected week, month or year
        // stays the same.
        this.binding.llZhichu.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                StatisticsFragment.this.binding.tvZhichu.setTextColor(StatisticsFragment.this.getActivity().getResources().getColor(R.color.color_collection));
                StatisticsFragment.this.binding.tvShouru.setTextColor(StatisticsFragment.this.getActivity().getResources().getColor(R.color.color_collection4));
                StatisticsFragment.this.binding.ivZhichu.setVisibility(View.VISIBLE);
                StatisticsFragment.this.binding.ivShouru.setVisibility(View.GONE);
                StatisticsFragment.this.binding.tvZhichu.getPaint().setFakeBoldText(true);
                StatisticsFragment.this.binding.tvShouru.getPaint().setFakeBoldText(false);
                StatisticsFragment.this.type = "1";
                StatisticsFragment.this.binding.tvTag.setText("\u652f\u51fa\u8d8b\u52bf");
                StatisticsFragment.this.binding.tvDetail.setText("\u652f\u51fa\u660e\u7ec6");
                if ("week".equals(StatisticsFragment.this.mode)) {
                    StatisticsFragment.this.loadWeekData();
                    StatisticsFragment.this.renderWeekPie();
                } else if ("moon".equals(StatisticsFragment.this.mode)) {
                    StatisticsFragment.this.loadMonthData();
                    StatisticsFragment.this.renderMonthPie();
                } else {
                    StatisticsFragment.this.loadYearData();
                    StatisticsFragment.this.renderYearPie();
                }
            }
        });
        // Income toggle: mirrors the expense toggle with type "2". Because the checks compare only
        // against "1", the income side is shown.
        this.binding.llShouru.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                StatisticsFragment.this.binding.tvZhichu.setTextColor(StatisticsFragment.this.getActivity().getResources().getColor(R.color.color_collection4));
                StatisticsFragment.this.binding.tvShouru.setTextColor(StatisticsFragment.this.getActivity().getResources().getColor(R.color.color_collection3));
                StatisticsFragment.this.binding.ivZhichu.setVisibility(View.GONE);
                StatisticsFragment.this.binding.ivShouru.setVisibility(View.VISIBLE);
                StatisticsFragment.this.binding.tvZhichu.getPaint().setFakeBoldText(false);
                StatisticsFragment.this.binding.tvShouru.getPaint().setFakeBoldText(true);
                StatisticsFragment.this.type = "2";
                StatisticsFragment.this.binding.tvTag.setText("\u6536\u5165\u8d8b\u52bf");
                StatisticsFragment.this.binding.tvDetail.setText("\u6536\u5165\u660e\u7ec6");
                if ("week".equals(StatisticsFragment.this.mode)) {
                    StatisticsFragment.this.loadWeekData();
                    StatisticsFragment.this.renderWeekPie();
                } else if ("moon".equals(StatisticsFragment.this.mode)) {
                    StatisticsFragment.this.loadMonthData();
                    StatisticsFragment.this.renderMonthPie();
                } else {
                    StatisticsFragment.this.loadYearData();
                    StatisticsFragment.this.renderYearPie();
                }
            }

        });
    }

    /**
     * On logout, llChart is hidden. The stored mobile is read again and the page goes back to the
     * week view for today, as a tap on the week tab does, so no mode keeps the old account's data.
     */
    @Override
    public void onLoginStatus(boolean isLogin) {
        super.onLoginStatus(isLogin);
        if (!isLogin) {
            this.binding.llChart.setVisibility(View.GONE);
        }
        this.mobile = (String) SharedPrefsUtil.get("Mobile", "");
        // performClick calls the tvWeek listener directly, so the week list is rebuilt and loaded
        // with the new mobile value before this method returns. type is not changed, so the same
        // side is shown.
        this.binding.tvWeek.performClick();
    }

    @Override
    public void onUserInfo(UserModel.DataBean dataBean) {
        super.onUserInfo(dataBean);
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onLoginOut() {
        super.onLoginOut();
    }

    /**
     * Parses yyyy-MM-dd text, stores its year and 1-based month and passes on to updateWeek. If the
     * text does not match, the ParseException is printed and currentYear, currentMonth,
     * currentWeek and the charts stay as they were.
     */
    public void setCurrentDate(String dateText) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = simpleDateFormat.parse(dateText);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            this.currentYear = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so the increment stores January as 1. That 1-based
            // value is what DateUtils receives through currentMonth.
            this.currentMonth = calendar.get(Calendar.MONTH);
            ++this.currentMonth;
            // updateWeek parses the same text again to get the week, then loads and renders it.
            this.updateWeek(dateText);
            Log.e("aaa", "\u65e5\u671f:" + dateText + "\uff0c\u6708\uff1a" + this.currentMonth);
        }
        catch (ParseException parseException) {
            parseException.printStackTrace();
        }
    }

    /**
     * Sets currentWeek from dateText, adds week labels up to that week, and loads and renders that
     * week. It uses currentYear and currentMonth as they are, so setCurrentDate sets them first.
     * addWeekLabels only appends, so callers empty weekLabels and weekNumbers beforehand.
     */
    public void updateWeek(String dateText) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = simpleDateFormat.parse(dateText);
            Calendar calendar = Calendar.getInstance();
            // Monday is set before the week field is read, so weeks are counted from Mondays.
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.setTime(date);
            // WEEK_OF_MONTH also depends on the calendar's minimal days in the first week, which
            // Calendar.getInstance takes from the default locale. addWeekLabels acts only on 1 to
            // 6.
            this.currentWeek = calendar.get(Calendar.WEEK_OF_MONTH);
            Log.e("aaa", "\u65e5\u671f:" + dateText + "\uff0c\u5468\uff1a" + this.currentWeek);
            this.addWeekLabels(this.weekLabelPrefix, this.currentWeek);
            this.loadWeekData();
            this.renderWeekPie();
        }
        catch (ParseException parseException) {
            parseException.printStackTrace();
        }
    }

    // Adds one label and one week number for every week of the month up to the given week.
    private void addWeekLabels(String prefix, int weekCount) {
        // Example: weekCount 3 appends the labels for weeks 1, 2 and 3 and the numbers 1, 2 and 3.
        // On empty lists, position p then holds week p + 1, which both onNumClick and the total
        // text in loadWeekData depend on. Each label is the prefix followed by its week text.
        switch (weekCount) {
            case 1: {
                this.weekLabels.add(prefix + "\u7b2c1\u5468");
                this.weekNumbers.add(1);
                break;
            }
            case 2: {
                this.weekLabels.add(prefix + "\u7b2c1\u5468");
                this.weekLabels.add(prefix + "\u7b2c2\u5468");
                this.weekNumbers.add(1);
                this.weekNumbers.add(2);
                break;
            }
            case 3: {
                this.weekLabels.add(prefix + "\u7b2c1\u5468");
                this.weekLabels.add(prefix + "\u7b2c2\u5468");
                this.weekLabels.add(prefix + "\u7b2c3\u5468");
                this.weekNumbers.add(1);
                this.weekNumbers.add(2);
                this.weekNumbers.add(3);
                break;
            }
            case 4: {
                this.weekLabels.add(prefix + "\u7b2c1\u5468");
                this.weekLabels.add(prefix + "\u7b2c2\u5468");
                this.weekLabels.add(prefix + "\u7b2c3\u5468");
                this.weekLabels.add(prefix + "\u7b2c4\u5468");
                this.weekNumbers.add(1);
                this.weekNumbers.add(2);
                this.weekNumbers.add(3);
                this.weekNumbers.add(4);
                break;
            }
            case 5: {
                this.weekLabels.add(prefix + "\u7b2c1\u5468");
                this.weekLabels.add(prefix + "\u7b2c2\u5468");
                this.weekLabels.add(prefix + "\u7b2c3\u5468");
                this.weekLabels.add(prefix + "\u7b2c4\u5468");
                this.weekLabels.add(prefix + "\u7b2c5\u5468");
                this.weekNumbers.add(1);
                this.weekNumbers.add(2);
                this.weekNumbers.add(3);
                this.weekNumbers.add(4);
                this.weekNumbers.add(5);
                break;
            }
            case 6: {
                this.weekLabels.add(prefix + "\u7b2c1\u5468");
                this.weekLabels.add(prefix + "\u7b2c2\u5468");
                this.weekLabels.add(prefix + "\u7b2c3\u5468");
                this.weekLabels.add(prefix + "\u7b2c4\u5468");
                this.weekLabels.add(prefix + "\u7b2c5\u5468");
                this.weekLabels.add(prefix + "\u7b2c6\u5468");
                this.weekNumbers.add(1);
                this.weekNumbers.add(2);
                this.weekNumbers.add(3);
                this.weekNumbers.add(4);
                this.weekNumbers.add(5);
                this.weekNumbers.add(6);
                break;
            }
            // Any other count, such as 0, adds nothing.
            default:
                break;
        }
    }

    // The year of the month label at index: the number before "年" in a label like "2026年12月".
    private int yearOfMonthLabel(int index) {
        String monthLabel = this.monthLabels.get(index);
        // The label must begin with an integer followed by that character. If the character is
        // missing, indexOf returns -1 and substring(0, -1) throws StringIndexOutOfBoundsException.
        // If the text before it is not an integer, parseInt throws NumberFormatException.
        return Integer.parseInt(monthLabel.substring(0, monthLabel.indexOf("\u5e74")));
    }

    @Override
    protected void onVisibleChanged(boolean visible) {
        super.onVisibleChanged(visible);
    }

    /**
     * This and the other lifecycle overrides below first let the base class run, then pass the
     * same call to immersionProxy.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        this.immersionProxy.onActivityCreated(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        this.immersionProxy.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.immersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.immersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        this.immersionProxy.onConfigurationChanged(configuration);
    }

}
