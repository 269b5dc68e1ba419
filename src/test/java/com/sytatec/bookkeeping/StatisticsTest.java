/*
 * Drives the statistics tab as a user would and checks its charts, totals and lists against sums
 * the test works out itself. add enters each bill through AddBillActivity and records it in bills.
 * sum, assertLine and assertPeriod derive from that list the expected line points, total text, pie
 * shares and tag rows for any period, and assertWeek and assertMonth fix which period. start
 * fetches the page view by fragment tag, so it must run again after a login or to see the page as
 * it first opens.
 */
package com.sytatec.bookkeeping;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.sytatec.bookkeeping.adapter.RLVNumListAdapter;
import com.sytatec.bookkeeping.statistics.BillCategories;
import com.sytatec.bookkeeping.ui.activity.AddBillActivity;
import com.sytatec.bookkeeping.ui.activity.BillDetailActivity;
import com.sytatec.bookkeeping.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.Predicate;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static java.util.Calendar.DATE;
import static java.util.Calendar.MONTH;
import static org.junit.Assert.assertEquals;

/** The statistics page: week, month and year, expense and income, kept up to date by DbUpdateEvent. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest extends AppTestCase {

    /**
     * Mirror of every bill entered through the UI. A test that edits or deletes a bill must update
     * it by hand, or the expected sums go wrong.
     */
    private final List<Object[]> bills = new ArrayList<>();   // {day, "1"|"2", tag, amount}
    private MainActivity main;
    private View page;

    /**
     * Uses the default locale. Two calendars formatting to the same string under a pattern is how
     * periods are compared throughout.
     */
    private static String fmt(String pattern, Calendar c) {
        return new SimpleDateFormat(pattern).format(c.getTime());
    }

    private static Calendar plus(Calendar c, int field, int n) {
        Calendar d = (Calendar) c.clone();
        d.add(field, n);
        return d;
    }

    /**
     * DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so (d + 5) % 7 is the number of days since
     * Monday: Monday gives 0, Saturday 5, Sunday 6.
     */
    private static Calendar monday(Calendar c) {
        return plus(c, DATE, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
    }

    /** That day of this month, or of another month of this year (the one before; February in January). */
    private static Calendar day(int date, boolean other) {
        // The day of month is set before the month moves, and only 1, 10 and 15 are passed, all
        // valid in every month. January borrows February so the other month stays in this year.
        Calendar c = Calendar.getInstance();
        c.set(DATE, date);
        return plus(c, MONTH, !other ? 0 : c.get(MONTH) == 0 ? 1 : -1);
    }

    /**
     * Matches calendars that format alike, for example yyyyMM for the same month.
     */
    private static Predicate<Calendar> same(String pattern, Calendar c) {
        return d -> fmt(pattern, d).equals(fmt(pattern, c));
    }

    private void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_tab_statistics));
        // Looked up by the fragment tag statistics, so page is the live view of the current
        // MainActivity.
        page = main.getSupportFragmentManager().findFragmentByTag("statistics").getView();
    }

    /** Adds a bill as a person does: 记一笔, type, tag, date picker, amount, 确定. */
    private void add(Calendar day, String type, String tag, double amount) {
        click(main.findViewById(R.id.tv_add));
        AddBillActivity add = startNext(main, AddBillActivity.class);
        boolean expense = "1".equals(type);
        // Type 1 is expense and anything else income. The tag's row is found by its index in the
        // matching category list.
        click(add.findViewById(expense ? R.id.ll_zhichu : R.id.ll_shouru));
        clickRow(add.findViewById(expense ? R.id.rlv_zhichu : R.id.rlv_shouru),
                (expense ? BillCategories.expenseCategoryNames : BillCategories.incomeCategoryNames).indexOf(tag));
        click(add.findViewById(R.id.ll_time));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's date is set directly and confirmed with its positive button.
        picker.updateDate(day.get(Calendar.YEAR), day.get(MONTH), day.get(DATE));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        ((EditText) add.findViewById(R.id.et_money)).setText(String.valueOf(amount));
        click(add.findViewById(R.id.tv_sure));
        // Recorded only after the save tap, so bills matches what was entered.
        bills.add(new Object[]{day, type, tag, amount});
    }

    /** Bills of another month first, then of today, the 1st and this week's Monday (if of this year). */
    private void addBills() {
        // Bills: on the 15th of another month of this year, an expense of 50 and an income of
        // 20.5. In this month, 30.5 today and 12 on the 1st.
        login("13800000000", "123456");
        start();
        Calendar today = Calendar.getInstance();
        add(day(15, true), "1", "餐饮", 50);
        add(day(15, true), "2", "红包", 20.5);
        add(today, "1", "餐饮", 30.5);
        add(day(1, false), "1", "交通", 12);
        // The 8.25 goes on this week's Monday unless that Monday falls in last year, in which case
        // on today, so every bill stays within this year.
        add(same("yyyy", today).test(monday(today)) ? monday(today) : today, "1", "购物", 8.25);
        // Rebuilding the activity checks that the page loads stored bills, not only ones added
        // while it was open.
        start();   // the page as it opens
    }

    private static void clickRow(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        rv.scrollToPosition(position);
        // A fixed-size measure and layout pass makes the list create holders; without a layout
        // pass findViewHolderForAdapterPosition returns null.
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The rows of a list as its adapter binds them: the given text views joined by spaces. */
    private List<String> rows(int list, int... ids) {
        RecyclerView rv = v(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // A fresh holder of view type 0 is created and bound for each position, so rows off
            // screen are read too.
            RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
            rv.getAdapter().bindViewHolder(holder, i);
            String row = "";
            for (int id : ids) {
                row += ((TextView) holder.itemView.findViewById(id)).getText() + " ";
            }
            out.add(row.trim());
        }
        return out;
    }

    private <T extends View> T v(int id) {
        return page.findViewById(id);
    }

    private String total() {
        return ((TextView) v(R.id.tv_week_bill)).getText().toString();
    }

    /** The sum of the bills of a type in a period, of one tag unless tag is null. */
    private double sum(String type, Predicate<Calendar> period, String tag) {
        BigDecimal total = BigDecimal.ZERO;
        for (Object[] b : bills) {
            if (type.equals(b[1]) && period.test((Calendar) b[0]) && (tag == null || tag.equals(b[2]))) {
                // BigDecimal.valueOf adds the doubles' decimal forms, so 30.5 + 12 + 8.25 sums to
                // exactly 50.75.
                total = total.add(BigDecimal.valueOf((Double) b[3]));
            }
        }
        return total.doubleValue();
    }

    /** Checks count points from x = firstX on, each the sum of one day (or month) from start on. */
    private void assertLine(int chart, String type, int firstX, Calendar start, int field, int count) {
        List<String> expected = new ArrayList<>();
        List<String> actual = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Point i covers the day or month start + i, depending on field.
            Predicate<Calendar> period = same(field == DATE ? "yyyyMMdd" : "yyyyMM", plus(start, field, i));
            // Both sides print as x:y floats, for example 0.0:30.5, so expected points and chart
            // entries compare as strings. Days without bills must appear with 0.0.
            expected.add((float) (firstX + i) + ":" + (float) sum(type, period, null));
        }
        for (Entry e : ((LineChart) v(chart)).getData().getDataSets().get(0).getEntries()) {
            actual.add(e.getX() + ":" + e.getY());
        }
        assertEquals(expected, actual);
    }

    /** Checks the total text, then the pie (tag and percent, in tag order) and tag list, or the no-data view. */
    private void assertPeriod(String label, int pie, String type, Predicate<Calendar> period) {
        double total = sum(type, period, null);
        // The total text is the period label, then the expense or income caption, then the total
        // as a double.
        assertEquals(label + ("1".equals(type) ? "总支出：" : "总收入：") + total, total());
        for (int id : new int[]{R.id.tv_no_data, R.id.ll_chart, pie}) {
            // For a total above zero the no-data view is gone and the chart block and pie are
            // visible; for zero it is the other way round.
            assertEquals((id == R.id.tv_no_data) == (total > 0) ? View.GONE : View.VISIBLE, v(id).getVisibility());
        }
        if (total == 0) {
            return;
        }
        List<String> slices = new ArrayList<>();
        List<String> rows = new ArrayList<>();
        // Expected slices and rows follow the category list's order and skip tags with nothing in
        // the period.
        for (String tag : "1".equals(type) ? BillCategories.expenseCategoryNames : BillCategories.incomeCategoryNames) {
            double amount = sum(type, period, tag);
            if (amount > 0) {
                // Share is amount / total to four places, half-up, times 100. 12 of 50.75 is
                // 0.23645…, which gives 0.2365, shown as 23.65 on the slice and 23.65% in the row.
                BigDecimal share = BigDecimal.valueOf(amount).divide(BigDecimal.valueOf(total), 4, RoundingMode.HALF_UP)
                        .multiply(BigDecimal.valueOf(100)).setScale(2);
                slices.add(tag + " " + share.floatValue());
                rows.add(tag + " " + share + "% " + amount);
            }
        }
        List<String> actual = new ArrayList<>();
        for (PieEntry e : ((PieChart) v(pie)).getData().getDataSet().getEntries()) {
            actual.add(e.getLabel() + " " + e.getValue());
        }
        assertEquals(slices, actual);
        assertEquals(rows, rows(R.id.rlv_bill, R.id.tv_chart_name, R.id.tv_chart_percent, R.id.tv_chart_money));
    }

    private void assertWeek(Calendar day, String label, String type) {
        assertLine(R.id.lineChart_week, type, 0, monday(day), DATE, 7);
        // The seventh x label is the Sunday of that week, in MM-dd.
        assertEquals(fmt("MM-dd", plus(monday(day), DATE, 6)), this.<LineChart>v(R.id.lineChart_week).getXAxis().getFormattedLabel(6));
        // A bill belongs to the week when its own Monday equals that day's Monday.
        assertPeriod(label, R.id.pieChart_week, type, d -> same("yyyyMMdd", monday(day)).test(monday(d)));
    }

    private void assertMonth(Calendar month, String type) {
        Calendar first = (Calendar) month.clone();
        first.set(DATE, 1);
        // Month points run from x = 1 to the month's last day, so 28 to 31 points.
        assertLine(R.id.lineChart_moon, type, 1, first, DATE, month.getActualMaximum(DATE));
        assertPeriod(fmt("yyyy年MM月", month), R.id.pieChart_moon, type, same("yyyyMM", month));
    }

    @Test
    public void weekViewShowsThisWeekAndTheListSelectsOtherWeeks() {
        addBills();
        Calendar today = Calendar.getInstance();
        today.setFirstDayOfWeek(Calendar.MONDAY);
        List<String> labels = new ArrayList<>();
        // Weeks start on Monday. There is one label per week of this month up to the current one,
        // so the last label is this week.
        for (int i = 1; i <= today.get(Calendar.WEEK_OF_MONTH); i++) {
            labels.add(fmt("MM月第" + i + "周", today));
        }
        assertEquals(labels, rows(R.id.rlv_num, R.id.tv_num));
        assertWeek(today, labels.get(labels.size() - 1), "1");
        // Tapping the first label must switch to the week containing the 1st.
        clickRow(v(R.id.rlv_num), 0);
        assertWeek(day(1, false), labels.get(0), "1");
    }

    @Test
    public void monthViewListsTheStoredMonthsAndShowsTheChosenOne() {
        addBills();
        click(v(R.id.tv_moon));
        List<String> labels = rows(R.id.rlv_num, R.id.tv_num);
        assertEquals(2, labels.size());
        // Exactly this month and the other month appear, in whatever order the list uses.
        assertEquals(true, labels.containsAll(Arrays.asList(fmt("yyyy年MM月", day(1, false)), fmt("yyyy年MM月", day(1, true)))));
        int selected = assertSelectedMonth();
        // The list holds two rows, so 1 - selected is the other one.
        clickRow(v(R.id.rlv_num), 1 - selected);
        assertEquals(1 - selected, assertSelectedMonth());
        // Adding an income to this month must make the month view reload; the selected month's
        // expense figures are then checked again.
        add(day(1, false), "2", "工资", 100);   // the month view reloads (DbUpdateEvent)
        assertSelectedMonth();
    }

    /** Checks that the month view shows the month selected in its list; gives its position. */
    private int assertSelectedMonth() {
        int selected = ((RLVNumListAdapter) this.<RecyclerView>v(R.id.rlv_num).getAdapter()).getSelectedPosition();
        // The shown month is the other month when the selected label is that month's label, and
        // this month otherwise. The expense view is checked either way.
        assertMonth(day(1, rows(R.id.rlv_num, R.id.tv_num).get(selected).equals(fmt("yyyy年MM月", day(1, true)))), "1");
        return selected;
    }

    @Test
    public void yearViewShowsTwelveMonthsOfTheYear() {
        addBills();
        click(v(R.id.tv_year));
        Calendar today = Calendar.getInstance();
        assertEquals(Arrays.asList(fmt("yyyy年", today)), rows(R.id.rlv_num, R.id.tv_num));
        // Twelve monthly points from January of this year, reached by moving the 1st of this month
        // back by its month index.
        assertLine(R.id.lineChart_year, "1", 1, plus(day(1, false), MONTH, -today.get(MONTH)), MONTH, 12);
        assertPeriod(fmt("yyyy年", today), R.id.pieChart_year, "1", same("yyyy", today));
    }

    @Test
    public void eachMonthAndYearLabelShowsItsOwnYearsBills() {
        login("13700000000", "123456");
        start();
        // Two expenses on the same date a year apart give two month labels and two year labels.
        Calendar thisYear = day(10, false);
        Calendar lastYear = plus(thisYear, Calendar.YEAR, -1);
        add(thisYear, "1", "餐饮", 30);
        add(lastYear, "1", "交通", 40);
        click(v(R.id.tv_moon));
        List<String> labels = rows(R.id.rlv_num, R.id.tv_num);
        assertEquals(2, labels.size());
        for (Calendar month : new Calendar[]{lastYear, thisYear}) {
            // Each month label must show only its own year's bill, though both months share a
            // month number.
            clickRow(v(R.id.rlv_num), labels.indexOf(fmt("yyyy年MM月", month)));
            assertMonth(month, "1");
        }
        click(v(R.id.tv_year));
        labels = rows(R.id.rlv_num, R.id.tv_num);
        for (Calendar year : new Calendar[]{lastYear, thisYear}) {
            clickRow(v(R.id.rlv_num), labels.indexOf(fmt("yyyy年", year)));
            assertLine(R.id.lineChart_year, "1", 1, plus(year, MONTH, -year.get(MONTH)), MONTH, 12);
            assertPeriod(fmt("yyyy年", year), R.id.pieChart_year, "1", same("yyyy", year));
        }
        click(v(R.id.tv_week));
        labels = rows(R.id.rlv_num, R.id.tv_num);
        // Back on the week view, the last label is again the current week, holding neither seeded
        // bill.
        assertWeek(Calendar.getInstance(), labels.get(labels.size() - 1), "1");
    }

    @Test
    public void incomeSwitchShowsIncomeFiguresAndNoDataWhereThereAreNone() {
        addBills();
        // With income selected, this week shows no data, since the only income is in the other
        // month.
        click(v(R.id.ll_shouru));   // no income this week
        // The label is taken from the total text: everything before its caption.
        assertWeek(Calendar.getInstance(), total().split("总")[0], "2");
        click(v(R.id.tv_moon));
        // The other month holds the single 20.5 income, so its pie has one slice of 100%.
        // Switching back shows that month's 50 expense.
        clickRow(v(R.id.rlv_num), rows(R.id.rlv_num, R.id.tv_num).indexOf(fmt("yyyy年MM月", day(1, true))));
        assertMonth(day(1, true), "2");
        click(v(R.id.ll_zhichu));
        assertMonth(day(1, true), "1");
    }

    @Test
    public void billsAddedEditedAndDeletedShowWithoutRestart() {
        login("13900000000", "123456");
        start();
        // With no bills yet the week shows no data; the label is read from the total text.
        String label = total().split("总")[0];
        Calendar today = Calendar.getInstance();
        assertWeek(today, label, "1");
        add(today, "1", "餐饮", 30.5);
        assertWeek(today, label, "1");

        BillDetailActivity detail = openBill();
        click(detail.findViewById(R.id.tv_detail_edit));
        AddBillActivity edit = startNext(detail, AddBillActivity.class);
        ((EditText) edit.findViewById(R.id.et_money)).setText("45.25");
        click(edit.findViewById(R.id.tv_sure));
        click(detail.findViewById(R.id.iv_detail_back));
        // The edit changed the first bill's amount, so the mirror becomes 45.25. The week must
        // show it without the page being reopened.
        bills.get(0)[3] = 45.25;
        assertWeek(today, label, "1");

        detail = openBill();
        click(detail.findViewById(R.id.tv_detail_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // After the delete is confirmed the account has no bills, so the week goes back to no
        // data.
        bills.clear();
        assertWeek(today, label, "1");
    }

    /** Taps the first bill of the bill page, as a person opens its detail. */
    private BillDetailActivity openBill() {
        // The bill list lives on the bill tab. The statistics tab is reselected before the started
        // detail screen is taken, so the test returns to the page it checks.
        click(main.findViewById(R.id.tv_tab_bill));
        clickRow(main.getSupportFragmentManager().findFragmentByTag("bill").getView().findViewById(R.id.rlv_bill), 0);
        click(main.findViewById(R.id.tv_tab_statistics));
        return startNext(main, BillDetailActivity.class);
    }
}
