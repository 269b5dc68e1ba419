/*
 * Checks the static helpers the statistics page builds on. BillCategories sums tagged records into
 * pie slices and colours them, DateUtils and DateFormatter turn a year, month and week into date
 * strings, and MoneyMath does decimal arithmetic. BillCategories keeps its records in static
 * state, so the summary check clears both sides before adding and again after reading.
 */
package com.sytatec.bookkeeping;

import com.github.mikephil.charting.data.PieDataSet;
import com.sytatec.bookkeeping.statistics.BillCategories;
import com.sytatec.bookkeeping.statistics.DateFormatter;
import com.sytatec.bookkeeping.statistics.DateUtils;
import com.sytatec.bookkeeping.statistics.MoneyMath;
import com.sytatec.bookkeeping.viewmodel.PieSlice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The rules the statistics page rests on: tag summaries, pie colours, week and month dates, money. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsRulesTest extends AppTestCase {

    /**
     * Flattens slices to remark:category=money separated by spaces, so a whole summary compares as
     * one string; an empty list gives an empty string.
     */
    private static String describe(List<PieSlice> slices) {
        String s = "";
        for (PieSlice slice : slices) {
            s += slice.getRemark() + ":" + slice.getCategoryName() + "=" + slice.getMoney() + " ";
        }
        return s.trim();
    }

    @Test
    public void summariesSumEachTagInTagOrderAndKeepTheSidesApart() {
        BillCategories.clearExpenseRecords();
        BillCategories.clearIncomeRecords();
        // Records are added out of order. The summary must come back ordered as the tag list
        // orders the tags, so 交通 lands after 餐饮 although it was added first.
        BillCategories.addExpenseRecord("3", "交通", "12.00");
        BillCategories.addExpenseRecord("0", "餐饮", "30.50");
        // The two 餐饮 records merge into 30.50 + 19.5 = 50.0 under the remark of the first one.
        BillCategories.addExpenseRecord("5", "餐饮", "19.5");
        BillCategories.addExpenseRecord("26", "红包", "3");
        BillCategories.addExpenseRecord("9", "娱乐", "0");      // no positive total: no slice
        BillCategories.addExpenseRecord("0", "工资", "5");      // an income tag: dropped
        BillCategories.addIncomeRecord("1", "红包", "20.5");
        BillCategories.addIncomeRecord("0", "工资", "100.00");
        assertEquals("0:餐饮=50.0 3:交通=12.0 26:红包=3.0", describe(BillCategories.buildExpenseSummary()));
        BillCategories.clearExpenseRecords();
        assertEquals("", describe(BillCategories.buildExpenseSummary()));
        // Clearing the expense side leaves the income records untouched.
        assertEquals("0:工资=100.0 1:红包=20.5", describe(BillCategories.buildIncomeSummary()));
        BillCategories.clearIncomeRecords();
        assertEquals("", describe(BillCategories.buildIncomeSummary()));
    }

    /** How many colours applyPieColors gives a pie of count slices of a type, and that they run from pie_color1. */
    private static int colors(String type, int count) {
        // Each slice gets a distinct remark and name, and the amount 1.
        List<PieSlice> slices = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            slices.add(new PieSlice("" + i, "t" + i, "1"));
        }
        PieDataSet set = new PieDataSet(null, "");
        BillCategories.applyPieColors(RuntimeEnvironment.getApplication(), type, set, slices, slices);
        int[] ids = {R.color.pie_color1, R.color.pie_color2, R.color.pie_color3, R.color.pie_color4, R.color.pie_color5,
                R.color.pie_color6, R.color.pie_color7, R.color.pie_color8, R.color.pie_color9, R.color.pie_color10};
        // Every colour handed out must be the matching pie_colorN in order, starting at
        // pie_color1.
        for (int i = 0; i < set.getColors().size(); i++) {
            assertEquals((Integer) RuntimeEnvironment.getApplication().getColor(ids[i]), set.getColors().get(i));
        }
        return set.getColors().size();
    }

    @Test
    public void pieColorsFollowTheSliceCountUpToTen() {
        // Both types give one colour per slice, capped at ten: 14 slices still get 10 colours, and
        // no slices get none.
        assertEquals(Arrays.asList(0, 3, 7, 10, 0, 5, 10),
                Arrays.asList(colors("1", 0), colors("1", 3), colors("1", 7), colors("1", 14), colors("2", 0), colors("2", 5), colors("2", 10)));
    }

    /** Week w of a month as the page takes it: that week's days moved back by today's weekday. */
    private static List<String> week(int year, int month, int w) {
        // The week's dates pass through toMondayDates with today's weekday name. The expected
        // results hold whatever today is. Only the first and seventh day are kept.
        List<String> days = DateUtils.toMondayDates(DateUtils.getWeekDates(year, month, w), DateFormatter.formatWeekday(new Date()));
        return Arrays.asList(days.get(0), days.get(6));
    }

    @Test
    public void weeksRunMondayToSundayAndMonthsListEveryDay() {
        // November 2026 starts on a Sunday, June 2026 on a Monday.
        assertEquals(Arrays.asList("2026-10-26", "2026-11-01"), week(2026, 11, 1));
        // In a month that starts on a Sunday, week 1 runs from the previous month's Monday to that
        // Sunday, and week 2 starts the next day.
        assertEquals(Arrays.asList("2026-11-02", "2026-11-08"), week(2026, 11, 2));
        // In a month that starts on a Monday, week 1 lies wholly inside it and week 5 runs into
        // the next month.
        assertEquals(Arrays.asList("2026-06-01", "2026-06-07"), week(2026, 6, 1));
        assertEquals(Arrays.asList("2026-06-29", "2026-07-05"), week(2026, 6, 5));
        // A Wednesday and the Sunday after it both map to the Monday of their week, given in MM-dd
        // form.
        assertEquals(Arrays.asList("12-14", "12-14"), Arrays.asList(
                DateUtils.toMondayMonthDays(Arrays.asList("2026-12-16"), "星期三").get(0),
                DateUtils.toMondayMonthDays(Arrays.asList("2026-12-20"), "星期日").get(0)));
        // A leap-year February lists 29 full dates; getMonthDays gives only two-digit day numbers.
        List<String> february = DateUtils.getMonthDates(2028, 2);
        assertEquals(Arrays.asList(29, "2028-02-01", "2028-02-29"), Arrays.asList(february.size(), february.get(0), february.get(28)));
        List<String> april = DateUtils.getMonthDays(2026, 4);
        assertEquals(Arrays.asList(30, "01", "30"), Arrays.asList(april.size(), april.get(0), april.get(29)));
    }

    @Test
    public void moneyMathIsExactAndDividesToFourPlaces() {
        // 0.1 + 0.2 comes out as exactly 0.3 and 0.7059 × 100 as 70.59. Division keeps four places
        // and rounds the fifth, so 2 / 3 becomes 0.6667.
        assertEquals(Arrays.asList(0.3, 69.5, 70.59, 3.3333, 0.6667), Arrays.asList(MoneyMath.add2(0.1, 0.2),
                MoneyMath.subtract2(100.0, 30.5), MoneyMath.multiply2(0.7059, 100), MoneyMath.divide2(10, 3), MoneyMath.divide2(2, 3)));
    }
}
