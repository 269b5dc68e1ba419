/*
 * Tests bills end to end through MainActivity's bill page. addBill goes through AddBillActivity's
 * tabs, tag list, date picker and amount field, and openDetail taps a listed bill to open
 * BillDetailActivity. edit and finishEdit make the edit round trip back to the detail page. Checks
 * read BillDao for bills, BillMoneyDao for the per-day expense and income rows, and the page for
 * its rows and its income, expense and balance sums. main is set by start, which every test calls
 * first, and the page helpers all read it.
 */
package com.sytatec.bookkeeping;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytatec.bookkeeping.dao.BillDao;
import com.sytatec.bookkeeping.dao.BillMoneyDao;
import com.sytatec.bookkeeping.dao.DaoManager;
import com.sytatec.bookkeeping.greendao.DaoMaster;
import com.sytatec.bookkeeping.statistics.BillCategories;
import com.sytatec.bookkeeping.statistics.DateFormatter;
import com.sytatec.bookkeeping.ui.activity.AddBillActivity;
import com.sytatec.bookkeeping.ui.activity.BillDetailActivity;
import com.sytatec.bookkeeping.ui.activity.LoginActivity;
import com.sytatec.bookkeeping.ui.activity.MainActivity;
import com.sytatec.bookkeeping.viewmodel.BillDetail;
import com.sytatec.bookkeeping.viewmodel.StatisticsItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Add, list by month, detail, edit and delete bills, and the day rows they keep. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest extends AppTestCase {

    /**
     * The login account, and the owner of every bill the tests store and look up.
     */
    private static final String ACCOUNT = "13800138000";
    /**
     * Tags are checked by their index in these name lists, the same index the tests tap in the tag
     * grids.
     */
    private static final List<String> OUT = BillCategories.expenseCategoryNames;
    private static final List<String> IN = BillCategories.incomeCategoryNames;

    private MainActivity main;

    @Test
    public void addStoresTheBillAndItsDayRowAndRefusesWithoutTagOrAmount() {
        start(true);
        Calendar today = Calendar.getInstance();
        // A day from 1 to 3 of this month other than today, so its bills stay in the month the
        // page shows.
        Calendar other = dayOfThisMonth(0);

        click(main.findViewById(R.id.tv_add));
        AddBillActivity add = startNext(main, AddBillActivity.class);
        // An amount without a chosen tag is refused first.
        type(add, "30");
        click(add.findViewById(R.id.tv_sure));
        assertEquals("请点击图标选择账单类型", lastToast());
        click(item(add.findViewById(R.id.rlv_zhichu), 0));
        // Once a tag is chosen, empty and zero amounts are still refused.
        for (String amount : new String[]{"", "0"}) {
            type(add, amount);
            click(add.findViewById(R.id.tv_sure));
            assertEquals("请输入账单金额", lastToast());
        }
        assertFalse(add.isFinishing());
        assertTrue(BillDao.getInstance(add).findByName(ACCOUNT).isEmpty());
        assertTrue(BillMoneyDao.getInstance(add).findByName(ACCOUNT).isEmpty());
        type(add, "30");
        ((EditText) add.findViewById(R.id.et_remarks)).setText("午饭");
        click(add.findViewById(R.id.tv_sure));
        assertTrue(add.isFinishing());

        BillDetail bill = BillDao.getInstance(add).findByName(ACCOUNT).get(0);
        // Fields in getter order: type "1" for expense, the tag name, "0", the remark, the amount
        // with two decimals, the year-month, the day key and the date.
        assertEquals(Arrays.asList("1", OUT.get(0), "0", "午饭", "30.00", DateFormatter.formatYearMonth(
                        today.getTime()), dayKey(today), DateFormatter.formatDate(today.getTime())),
                Arrays.asList(bill.getTime(), bill.getRemark(), bill.getLocation(), bill.getTag(), bill.getImage(),
                        bill.getCategory(), bill.getNote(), bill.getCurrency()));
        assertRow(today, 30, 0);

        // a second bill of the same day adds to its row (a typed third decimal is refused)
        addBill(false, 1, null, "", "12.505");
        // 30 + 12.50 = 42.5, because the 5 typed after "12.50" was dropped.
        assertRow(today, 42.5, 0);

        // income on a picked day of this month starts that day's row
        addBill(true, 0, other, "", "100");
        assertRow(other, 0, 100);

        assertEquals(3, rows().size());
        // Income 100, expense 42.5, balance 100 − 42.5 = 57.5.
        assertEquals("¥100.0 ¥42.5 ¥57.5", sums());
    }

    @Test
    public void listShowsTheAccountsBillsAndTheMonthPickerFiltersListAndSums() {
        start(true);
        Calendar today = Calendar.getInstance();
        Calendar lastMonth = (Calendar) today.clone();
        // The day is set to the 15th before stepping back a month, so the date exists in every
        // month and lands in the previous one.
        lastMonth.set(Calendar.DAY_OF_MONTH, 15);
        lastMonth.add(Calendar.MONTH, -1);
        addBill(false, 2, null, "纸巾", "20");
        // One expense this month and one income last month, so each month's list holds one bill.
        addBill(true, 1, lastMonth, "红包", "50");

        // this month's bills and sums
        assertEquals(Arrays.asList(OUT.get(2) + "|纸巾|" + shown(today) + "|-20.00"), rows());
        assertEquals(R.drawable.daily_icon, iconOf(item(main.findViewById(R.id.rlv_bill), 0), R.id.iv_bill_icon));
        // No income and 20 expense give a balance of −20.
        assertEquals("¥0.0 ¥20.0 ¥-20.0", sums());

        // The month selector opens a date picker, and picking any day of last month switches the
        // page to that month.
        click(main.findViewById(R.id.ll_moon_select));
        pickDate(lastMonth);
        assertEquals(DateFormatter.formatYearMonth(lastMonth.getTime()), text(main, R.id.tv_moon));
        assertEquals(Arrays.asList(IN.get(1) + "|红包|" + shown(lastMonth) + "|+50.00"), rows());
        assertEquals(R.drawable.hongbao_icon, iconOf(item(main.findViewById(R.id.rlv_bill), 0), R.id.iv_bill_icon));
        assertEquals("¥50.0 ¥0.0 ¥50.0", sums());

        // a bill added while another month is shown leaves that month on the page
        addBill(false, 3, null, "", "5");
        assertEquals(1, rows().size());
        assertEquals("¥50.0 ¥0.0 ¥50.0", sums());
    }

    @Test
    public void loggedOutTheListIsEmptyAndTheMonthPickerOpensLogin() {
        start(false);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rlv_bill).getVisibility());

        // Logged out, the selector asks for login instead of opening a picker, so no dialog has
        // been shown.
        click(main.findViewById(R.id.ll_moon_select));
        startNext(main, LoginActivity.class);
        assertEquals("请先登录", lastToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void detailShowsTheTappedBill() {
        start(true);
        Calendar day = dayOfThisMonth(0);
        addBill(false, 5, day, "苹果", "0.5");

        BillDetailActivity detail = openDetail("-0.50");
        assertEquals(R.drawable.fruit_icon, iconOf(root(detail), R.id.iv_detail_icon));
        // The date shows as yyyy.MM.dd, with a zero-padded month and day, e.g. the 3rd shows as
        // "03".
        assertEquals(Arrays.asList("支出", OUT.get(5), "0.50", "苹果",
                        String.format("%1$tY.%1$tm.%1$td", day)),
                texts(root(detail), R.id.tv_detail_type, R.id.tv_detail_tag, R.id.tv_detail_money,
                        R.id.tv_detail_remarks, R.id.tv_detail_date));
    }

    @Test
    public void editSavesTypeTagAmountAndDateAndMovesTheDayTotals() {
        start(true);
        Calendar today = Calendar.getInstance();
        Calendar other = dayOfThisMonth(0);
        Calendar third = dayOfThisMonth(1);
        // Two bills today (30 and 12.5, 42.5 in all) and one of 8 on another day of this month.
        addBill(false, 0, null, "午饭", "30");
        addBill(false, 1, null, "", "12.5");
        addBill(false, 2, other, "", "8");

        // expense -> income, new tag and amount: the amount moves from the expense to the income total
        BillDetailActivity detail = openDetail("-30.00");
        AddBillActivity edit = edit(detail);
        // The edit screen opens with the bill's amount and remark filled in.
        assertEquals(Arrays.asList("30.00", "午饭"), texts(root(edit), R.id.et_money, R.id.et_remarks));
        click(edit.findViewById(R.id.ll_shouru));
        click(item(edit.findViewById(R.id.rlv_shouru), 3));
        type(edit, "40");
        finishEdit(detail, edit);
        assertEquals(R.drawable.lijin_icon, iconOf(root(detail), R.id.iv_detail_icon));
        assertEquals(Arrays.asList("收入", IN.get(3), "40.00"),
                texts(root(detail), R.id.tv_detail_type, R.id.tv_detail_tag, R.id.tv_detail_money));
        // Today's expense drops to 42.5 − 30 = 12.5, and its income becomes 40.
        assertRow(today, 12.5, 40);
        click(detail.findViewById(R.id.iv_detail_back));
        assertTrue(rows().contains(IN.get(3) + "|午饭|" + shown(today) + "|+40.00"));
        // Income 40, expense 12.5 + 8 = 20.5, balance 40 − 20.5 = 19.5.
        assertEquals("¥40.0 ¥20.5 ¥19.5", sums());

        // a new date moves the bill and its day row; a tag tapped only in the other tab keeps the
        // bill's own tag
        detail = openDetail("-8.00");
        edit = edit(detail);
        click(edit.findViewById(R.id.ll_shouru));
        // A tag is tapped in the income tab, then the expense tab is chosen again without a new
        // tag.
        click(item(edit.findViewById(R.id.rlv_shouru), 1));
        click(edit.findViewById(R.id.ll_zhichu));
        click(edit.findViewById(R.id.ll_time));
        pickDate(third);
        finishEdit(detail, edit);
        assertEquals(Arrays.asList("支出", OUT.get(2), String.format("%1$tY.%1$tm.%1$td", third)),
                texts(root(detail), R.id.tv_detail_type, R.id.tv_detail_tag, R.id.tv_detail_date));
        // The other day's row goes with its only bill, and the third day gets a new row; the count
        // stays at 3, so the bill was moved, not copied.
        assertNull(row(other));
        assertRow(third, 8, 0);
        assertEquals(3, BillDao.getInstance(main).findByName(ACCOUNT).size());

        // moved to a day with bills, it joins that day's row, which keeps its other bills
        edit = edit(detail);
        click(edit.findViewById(R.id.ll_time));
        pickDate(today);
        finishEdit(detail, edit);
        assertNull(row(third));
        // Joining today gives 12.5 + 8 = 20.5 expense, with income still 40.
        assertRow(today, 20.5, 40);

        // deleting right after the edit, from the same detail page, deletes the edited bill
        click(detail.findViewById(R.id.tv_detail_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // 20.5 − 8 = 12.5, so the deleted bill is the 8 one just moved, not the bill as it was
        // when the detail opened.
        assertRow(today, 12.5, 40);
        assertEquals(2, BillDao.getInstance(main).findByName(ACCOUNT).size());
    }

    @Test
    public void aSchemaUpgradeKeepsTheBills() throws Exception {
        start(true);
        addBill(false, 0, null, "", "30");
        DaoManager.getInstance(main).setDatabaseName("bill");
        Field field = DaoManager.class.getDeclaredField("helper");
        field.setAccessible(true);
        SQLiteOpenHelper helper = (SQLiteOpenHelper) field.get(null);
        // onUpgrade is called directly on the helper DaoManager holds, from SCHEMA_VERSION to one
        // above it; the bill and its day row must still read back afterwards.
        helper.onUpgrade(helper.getWritableDatabase(), DaoMaster.SCHEMA_VERSION, DaoMaster.SCHEMA_VERSION + 1);
        assertEquals(1, BillDao.getInstance(main).findByName(ACCOUNT).size());
        assertRow(Calendar.getInstance(), 30, 0);
    }

    @Test
    public void deleteReducesTheDayRowAndRemovesItWithTheDaysLastBill() {
        start(true);
        Calendar today = Calendar.getInstance();
        addBill(false, 0, null, "", "30");
        addBill(false, 1, null, "", "12.5");

        BillDetailActivity detail = openDetail("-30.00");
        click(detail.findViewById(R.id.tv_detail_delete));
        // Cancel leaves the detail open and both bills stored.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertFalse(detail.isFinishing());
        assertEquals(2, BillDao.getInstance(main).findByName(ACCOUNT).size());
        click(detail.findViewById(R.id.tv_detail_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertTrue(detail.isFinishing());
        // 42.5 − 30 = 12.5 is left in today's row, and the page lists only the 12.50 bill.
        assertRow(today, 12.5, 0);
        assertTrue(rows().get(0).endsWith("-12.50"));
        assertEquals(1, rows().size());
        assertEquals("¥0.0 ¥12.5 ¥-12.5", sums());

        detail = openDetail("-12.50");
        click(detail.findViewById(R.id.tv_detail_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertTrue(BillDao.getInstance(main).findByName(ACCOUNT).isEmpty());
        // When the day's last bill goes, its row is removed, not left at zero.
        assertNull(row(today));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_empty).getVisibility());
        assertEquals("¥0.0 ¥0.0 ¥0.0", sums());
    }

    private void start(boolean loggedIn) {
        // Logs in before MainActivity is built, so the pages load with the account already set.
        if (loggedIn) {
            login(ACCOUNT, "123456");
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Adds a bill through 记一笔 -> AddBillActivity; date null keeps today. */
    private void addBill(boolean income, int tag, Calendar date, String remark, String amount) {
        // The income tab must be opened before the tag is tapped, because the tag is taken from
        // that tab's list; date, remark and amount follow, and the save must close the screen.
        click(main.findViewById(R.id.tv_add));
        AddBillActivity add = startNext(main, AddBillActivity.class);
        if (income) {
            click(add.findViewById(R.id.ll_shouru));
        }
        click(item(add.findViewById(income ? R.id.rlv_shouru : R.id.rlv_zhichu), tag));
        if (date != null) {
            click(add.findViewById(R.id.ll_time));
            pickDate(date);
        }
        ((EditText) add.findViewById(R.id.et_remarks)).setText(remark);
        type(add, amount);
        click(add.findViewById(R.id.tv_sure));
        assertTrue(add.isFinishing());
    }

    /** Taps the bill row showing this amount. */
    private BillDetailActivity openDetail(String amount) {
        // Opens the first row whose amount text matches; if no row matches, the test fails with
        // the rows listed.
        List<String> rows = rows();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).endsWith("|" + amount)) {
                click(item(main.findViewById(R.id.rlv_bill), i));
                return startNext(main, BillDetailActivity.class);
            }
        }
        throw new AssertionError(amount + " not in " + rows);
    }

    private static AddBillActivity edit(BillDetailActivity detail) {
        click(detail.findViewById(R.id.tv_detail_edit));
        // peek leaves the intent in place so startNext can still consume it; the edit must start
        // for a result with request code 100 and extra from = 1.
        ShadowActivity.IntentForResult next = shadowOf(detail).peekNextStartedActivityForResult();
        assertEquals(100, next.requestCode);
        assertEquals(1, next.intent.getIntExtra("from", -1));
        return startNext(detail, AddBillActivity.class);
    }

    /** Saves the edit and hands the (unset) result back to the detail, as the system does. */
    private static void finishEdit(BillDetailActivity detail, AddBillActivity edit) {
        click(edit.findViewById(R.id.tv_sure));
        assertTrue(edit.isFinishing());
        // Passing the edit's own intent lets the shadow match it to the pending request, and idle
        // then runs what the detail does with the result.
        shadowOf(detail).receiveResult(edit.getIntent(), Activity.RESULT_CANCELED, null);
        idle();
    }

    private static void type(Activity add, String amount) {
        // The field is cleared, then typed one character at a time so its input handling sees each
        // keystroke, e.g. "12.505" keeps "12.50".
        EditText money = add.findViewById(R.id.et_money);
        money.setText("");
        for (char c : amount.toCharArray()) {
            money.append(String.valueOf(c));
        }
    }

    private static View item(RecyclerView list, int position) {
        // Scrolling first binds rows that are off screen; running the looper before and after lets
        // pending updates and the scroll's layout finish.
        idle();
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void pickDate(Calendar date) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar and DatePicker both count months from 0, so the values pass straight through.
        dialog.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The n-th (0-based) of the days 1..3 of this month that is not today. */
    private static Calendar dayOfThisMonth(int n) {
        Calendar day = Calendar.getInstance();
        List<Integer> days = new ArrayList<>(Arrays.asList(1, 2, 3));
        // Removes by value, not index: on the 2nd the list is [1, 3], so n = 0 gives the 1st and n
        // = 1 the 3rd; from the 4th on it is [1, 2, 3].
        days.remove(Integer.valueOf(day.get(Calendar.DAY_OF_MONTH)));
        day.set(Calendar.DAY_OF_MONTH, days.get(n));
        return day;
    }

    private static String dayKey(Calendar day) {
        // The shown "monthDay weekday" text with the space turned into a comma, which is the key
        // bills and day rows are stored under.
        return shown(day).replace(' ', ',');
    }

    private static String shown(Calendar day) {
        return DateFormatter.formatMonthDay(day.getTime()) + " " + DateFormatter.formatWeekday(day.getTime());
    }

    private static StatisticsItem row(Calendar day) {
        return BillMoneyDao.getInstance(RuntimeEnvironment.getApplication())
                .findUniqueByNameAndDate(ACCOUNT, dayKey(day));
    }

    private static void assertRow(Calendar day, double expense, double income) {
        // getAccount holds the expense and getDate the income, compared within 0.001; category and
        // time must match the day's year-month and date.
        StatisticsItem row = row(day);
        assertEquals(expense, Double.parseDouble(row.getAccount()), 0.001);
        assertEquals(income, Double.parseDouble(row.getDate()), 0.001);
        assertEquals(DateFormatter.formatYearMonth(day.getTime()), row.getCategory());
        assertEquals(DateFormatter.formatDate(day.getTime()), row.getTime());
    }

    /** The bill page's rows as "tag|remark|date|amount". */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        RecyclerView list = main.findViewById(R.id.rlv_bill);
        // A hidden list counts as no rows, which is how the empty and logged-out states read.
        if (list.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                View row = item(list, i);
                rows.add(String.join("|", texts(row, R.id.tv_bill_tag, R.id.tv_bill_remark, R.id.tv_bill_date,
                        R.id.tv_bill_money)));
            }
        }
        return rows;
    }

    private String sums() {
        // Income, expense and balance, in that order, joined by spaces.
        return String.join(" ", texts(root(main), R.id.tv_income, R.id.tv_expenditure,
                R.id.tv_balance));
    }

    private static List<String> texts(View root, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(((TextView) root.findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static View root(Activity activity) {
        // The decor view reaches every view in the window, including the detail page's fields.
        return activity.getWindow().getDecorView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int iconOf(View root, int id) {
        // Compares the resource id the shown drawable was created from, so the icon check does not
        // depend on the image itself.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
