/*
 * Exercises the mine page and the screens it opens: the budget screen end to end, the plain rows,
 * the VIP tab and the store links. A test logs in through login when it needs an account and seeds
 * bill rows straight into BillMoneyDao with dayRow. It then drives the real activities and checks
 * both the views, reached through the layout's BudgetBinding, and what BudgetDao stored. Started
 * activities are read from Robolectric's shadow of the starting activity, and toasts through
 * lastToast.
 */
package com.sytatec.bookkeeping;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sytatec.bookkeeping.dao.BillMoneyDao;
import com.sytatec.bookkeeping.dao.BudgetDao;
import com.sytatec.bookkeeping.databinding.BudgetBinding;
import com.sytatec.bookkeeping.statistics.DateFormatter;
import com.sytatec.bookkeeping.ui.activity.AboutActivity;
import com.sytatec.bookkeeping.ui.activity.BudgetActivity;
import com.sytatec.bookkeeping.ui.activity.LoginActivity;
import com.sytatec.bookkeeping.ui.activity.MainActivity;
import com.sytatec.bookkeeping.ui.activity.MineWorksActivity;
import com.sytatec.bookkeeping.ui.fragment.VipFragment;
import com.sytatec.bookkeeping.viewmodel.StatisticsItem;
import com.xinqidian.adcommon.ui.activity.FeedBackActivity;
import com.xinqidian.adcommon.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Budget (我的 -> 预算), the mine page's other rows and the VIP page. */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends AppTestCase {

    /**
     * The login name that budgets and seeded bill rows are stored under; dayRow and every
     * BudgetDao lookup key on it.
     */
    private static final String ACCOUNT = "13800000000";

    @Test
    public void budgetIsSavedShownReopenedAndDeleted() {
        MainActivity main = mainOnMinePage();
        // Before any login the budget row must not open the budget screen: it starts LoginActivity
        // and shows the please-log-in toast instead.
        click(main.findViewById(R.id.rl_yusuan));
        startNext(main, LoginActivity.class);
        assertEquals("请先登录", lastToast());

        login(ACCOUNT, "123456");
        // Seeded rows: this month has expenses of 30 and 20.5 and an income-only day, and last
        // month has 1000. Only 30 + 20.5 = 50.5 counts as this month's spending.
        dayRow(0, 1, "30.00", "0.00");
        dayRow(0, 2, "20.5", "8.00");      // a day total as a second bill leaves it
        dayRow(0, 3, "0.00", "100.00");    // an income-only day
        dayRow(1, 3, "1000.00", "0.00");   // last month

        click(main.findViewById(R.id.rl_yusuan));
        BudgetActivity budget = startNext(main, BudgetActivity.class);
        BudgetBinding b = binding(budget);
        // With no saved budget the summary block is hidden and the input is editable.
        assertEquals(View.GONE, b.budgetInfo.getVisibility());
        b.etBudget.setText("100");
        click(b.save);
        // A budget typed as 100 is stored with two decimals, 100.00. The form then locks: the
        // summary and delete show, save hides and the input is disabled.
        assertEquals("100.00", BudgetDao.getInstance(budget).findByName(ACCOUNT).getBudget());
        assertEquals(View.VISIBLE, b.budgetInfo.getVisibility());
        assertEquals(View.VISIBLE, b.delete.getVisibility());
        assertEquals(View.GONE, b.save.getVisibility());
        assertFalse(b.etBudget.isEnabled());
        assertEquals(100.0, Double.parseDouble(b.tvBudget.getText().toString()), 0);
        // Spent is this month's expenses, 50.5. The balance is 100 - 50.5 = 49.5, which is
        // positive, so no over-budget warning shows.
        assertEquals(50.5, Double.parseDouble(b.tvSpent.getText().toString()), 0);
        assertEquals(49.5, Double.parseDouble(b.tvBalance.getText().toString()), 0);
        assertEquals(View.GONE, b.overBudget.getVisibility());

        // A fresh BudgetActivity must load the stored budget and recompute the balance itself, not
        // lean on the first screen's state.
        BudgetBinding again = binding(Robolectric.buildActivity(BudgetActivity.class).setup().get());
        assertEquals("100.00", again.etBudget.getText().toString());
        assertEquals("100.00", again.tvBudget.getText().toString());
        assertEquals(49.5, Double.parseDouble(again.tvBalance.getText().toString()), 0);
        assertFalse(again.etBudget.isEnabled());

        // Deleting removes the stored row and returns this screen's form to its empty, editable
        // state.
        click(again.delete);
        assertNull(BudgetDao.getInstance(budget).findByName(ACCOUNT));
        assertEquals("", again.etBudget.getText().toString());
        assertTrue(again.etBudget.isEnabled());
        assertEquals(View.GONE, again.budgetInfo.getVisibility());
        assertEquals(View.VISIBLE, again.save.getVisibility());
    }

    @Test
    public void budgetRefusesEmptyOrZeroAndWarnsWhenNothingIsLeft() {
        login(ACCOUNT, "123456");
        dayRow(0, 1, "80.00", "0.00");
        BudgetActivity budget = Robolectric.buildActivity(BudgetActivity.class).setup().get();
        BudgetBinding b = binding(budget);
        // An empty field and zero in either spelling are all refused with the enter-amount toast.
        // Nothing is stored and save stays visible; the refused text is the assertion message.
        for (String refused : new String[]{"", "0", "0.00"}) {
            b.etBudget.setText(refused);
            click(b.save);
            assertEquals(refused, "请输入账户金额", lastToast());
            assertNull(BudgetDao.getInstance(budget).findByName(ACCOUNT));
            assertEquals(View.VISIBLE, b.save.getVisibility());
        }

        // With 80 spent, a budget of 80 leaves 80 - 80 = 0. The over-budget warning already shows
        // at zero, not only below it.
        b.etBudget.setText("80");        // balance exactly zero
        click(b.save);
        assertEquals(0.0, Double.parseDouble(b.tvBalance.getText().toString()), 0);
        assertEquals(View.VISIBLE, b.overBudget.getVisibility());

        // Delete comes first because save is hidden while a budget is stored.
        click(b.delete);
        b.etBudget.setText("50.5");      // over budget
        click(b.save);
        // 50.5 is stored as 50.50, and the balance is 50.5 - 80 = -29.5, so the warning stays.
        assertEquals("50.50", BudgetDao.getInstance(budget).findByName(ACCOUNT).getBudget());
        assertEquals(-29.5, Double.parseDouble(b.tvBalance.getText().toString()), 0);
        assertEquals(View.VISIBLE, b.overBudget.getVisibility());
    }

    @Test
    public void budgetSavedWhereTheDecimalSeparatorIsACommaReopens() {
        // The default locale is switched to one that writes decimals with a comma. It is restored
        // in finally so later tests in the same JVM keep the original.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            login(ACCOUNT, "123456");
            dayRow(0, 1, "30.00", "0.00");
            BudgetBinding b = binding(Robolectric.buildActivity(BudgetActivity.class).setup().get());
            b.etBudget.setText("100.5");
            click(b.save);
            // The balance 100.5 - 30 = 70.5 must still show with a period, and the budget saved
            // under this locale must parse back when the screen reopens.
            assertEquals("70.5", b.tvBalance.getText().toString());
            BudgetBinding again = binding(Robolectric.buildActivity(BudgetActivity.class).setup().get());
            assertEquals("100.50", again.tvBudget.getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void mineRowsAndVipPageOpenWhatTheyShould() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // After the VIP tab is tapped, only the VipFragment may be visible.
        click(main.findViewById(R.id.tv_tab_vip));
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            assertEquals(f.toString(), f instanceof VipFragment, f.isVisible());
        }
        click(main.findViewById(R.id.tv_tab_mine));

        // The version label is V followed by the package's versionName. The name must not be
        // empty, or the check would pass on a bare V.
        String version = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionName;
        assertFalse(version.isEmpty());
        assertEquals("V" + version, text(main, R.id.tv_version));

        click(main.findViewById(R.id.rl_huilv));
        // peekNextStartedActivity leaves the intent queued, so the startNext call below can still
        // take it as a WebViewActivity start.
        Intent web = shadowOf(main).peekNextStartedActivity();
        assertEquals("https://qq.ip138.com/hl.asp", web.getStringExtra("url"));
        assertEquals("汇率转换", web.getStringExtra("title"));
        startNext(main, WebViewActivity.class);

        click(main.findViewById(R.id.rl_about));
        AboutActivity about = startNext(main, AboutActivity.class);
        assertEquals(main.getString(R.string.app_name), text(about, R.id.tv_app_name));
        assertEquals("V" + version, text(about, R.id.tv_app_version));

        click(main.findViewById(R.id.rl_share));
        // Share goes through a chooser; the ACTION_SEND intent wrapped inside it carries the
        // download text.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("APP下载链接：https://downloads.example/app", send.getStringExtra(Intent.EXTRA_TEXT));

        click(main.findViewById(R.id.rl_yijian));
        startNext(main, FeedBackActivity.class);

        click(main.findViewById(R.id.rl_kefu));
        // This row starts nothing of its own here and only shows the already-latest-version toast.
        assertEquals("当前已是最新版本", lastToast());

        click(main.findViewById(R.id.rl_jizhang));
        // The rl_jizhang row starts nothing. The toast count staying at 1, the one from the row
        // above, shows it adds no toast either.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void storeRowsSendTheMarketIntentOrSayNoStoreIsThere() {
        MainActivity main = mainOnMinePage();
        // Both the rate row and each works entry must open this market URI for the app's own
        // package.
        String market = "market://details?id=" + main.getPackageName();

        click(main.findViewById(R.id.rl_rate_us));
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(market, rate.getDataString());
        // When something answers the market intent, no toast is shown.
        assertNull(lastToast());

        click(main.findViewById(R.id.rl_more_app));
        MineWorksActivity works = startNext(main, MineWorksActivity.class);
        RecyclerView list = works.findViewById(R.id.rlv_works);
        // The works list's first entry is this app, under its app_name.
        View entry = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(main.getString(R.string.app_name),
                ((TextView) entry.findViewById(R.id.tv_works_name)).getText().toString());
        click(entry);
        Intent store = shadowOf(works).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(market, store.getDataString());

        // No app answers market: now; startActivity throws as on a phone without a store.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Once no activity resolves, tapping the entry starts nothing. The rate row then falls
        // back to the no-store toast and the click does not throw out of the test.
        click(entry);
        assertNull(shadowOf(works).getNextStartedActivity());
        click(main.findViewById(R.id.rl_rate_us));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("您的手机没有安装Android应用市场", lastToast());
    }

    /**
     * Opens MainActivity and switches to the mine tab, where the rows these tests tap live.
     */
    private static MainActivity mainOnMinePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_tab_mine));
        return main;
    }

    /** Day {@code dayOfMonth}'s row, monthsBack months ago, as AddBillActivity writes it. */
    private static void dayRow(int monthsBack, int dayOfMonth, String expense, String income) {
        // The month is moved back first and the day of month set after, both from today's
        // calendar.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, -monthsBack);
        day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        StatisticsItem row = new StatisticsItem();
        row.setName(ACCOUNT);
        row.setCategory(DateFormatter.formatYearMonth(day.getTime()));
        row.setNote(DateFormatter.formatMonthDay(day.getTime()) + "," + DateFormatter.formatWeekday(day.getTime()));
        row.setTime(DateFormatter.formatDate(day.getTime()));
        // The month is stored 1-based, hence the + 1. As the fields stand, setAccount takes the
        // day's expense total and setDate its income.
        row.setMonth(day.get(Calendar.MONTH) + 1);
        row.setAccount(expense);
        row.setDate(income);
        BillMoneyDao.getInstance(RuntimeEnvironment.getApplication()).insert(row);
    }

    /**
     * Recovers the layout's BudgetBinding from the budget input view, so a test can reach every
     * bound view of an activity it built without holding the binding.
     */
    private static BudgetBinding binding(Activity activity) {
        return DataBindingUtil.findBinding(activity.findViewById(R.id.et_budget));
    }

    /**
     * Reads a TextView's text as a String, for comparing labels by id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
