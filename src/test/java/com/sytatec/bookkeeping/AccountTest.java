/*
 * Runs the mine page's account flows end to end under Robolectric. Each test seeds accounts
 * through UserUtil and bills and assets through the DAOs, builds MainActivity, then taps through
 * LoginActivity, RegisterActivity and the confirm dialogs. It then checks the toasts,
 * SharedPrefsUtil's login state and what the bill, assets, statistics and mine pages show.
 * typeAndLogin and startNext chain activities by consuming the intent each page started, so a
 * started activity must be taken before the next tap that starts one. The bills and asset helpers
 * give two accounts data, so the tests can prove that only the logged-in account's rows appear.
 */
package com.sytatec.bookkeeping;

import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sytatec.bookkeeping.dao.AssetsDao;
import com.sytatec.bookkeeping.dao.AssetsMoneyDao;
import com.sytatec.bookkeeping.dao.BillDao;
import com.sytatec.bookkeeping.dao.BillMoneyDao;
import com.sytatec.bookkeeping.statistics.DateFormatter;
import com.sytatec.bookkeeping.ui.activity.LoginActivity;
import com.sytatec.bookkeeping.ui.activity.MainActivity;
import com.sytatec.bookkeeping.ui.activity.RegisterActivity;
import com.sytatec.bookkeeping.ui.fragment.AssetsFragment;
import com.sytatec.bookkeeping.ui.fragment.BillFragment;
import com.sytatec.bookkeeping.ui.fragment.MineFragment;
import com.sytatec.bookkeeping.ui.fragment.StatisticsFragment;
import com.sytatec.bookkeeping.viewmodel.AssetItem;
import com.sytatec.bookkeeping.viewmodel.BillDetail;
import com.sytatec.bookkeeping.viewmodel.BillItem;
import com.sytatec.bookkeeping.viewmodel.StatisticsItem;
import com.xinqidian.adcommon.login.UserUtil;
import com.xinqidian.adcommon.util.SharedPrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs of the mine page: log in, register, log out, delete the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestCase {

    @Test
    public void loginFromMinePageShowsTheAccountOnEveryPage() {
        Calendar today = Calendar.getInstance();
        // If today is the 1st, other becomes the 2nd, because the day before would fall in the
        // previous month; on the 15th, other becomes the 14th.
        Calendar other = Calendar.getInstance();
        // another day of the same month, so the month sums hold both
        other.add(Calendar.DATE, today.get(Calendar.DAY_OF_MONTH) == 1 ? 1 : -1);
        // alice gets 10 + 5.5 = 15.5 of type "1" today, 100 of type "2" on the other day and a 50
        // asset; bob's 7 bill and 80 asset must stay off every page once alice logs in.
        UserUtil.register("alice", "secret1", NO_CALLBACK);
        bills("alice", today, "1", "10", "5.5");
        bills("alice", other, "2", "100");
        bills("bob", today, "1", "7");
        asset("alice", "50");
        asset("bob", "80");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The week list's size is read before login so it can be compared once the page has gone
        // back to the week view.
        int weeks = adapter(page(main, StatisticsFragment.class), R.id.rlv_num).getItemCount();
        // Switches statistics to the month view so the test can see the login change reset it to
        // the week.
        click(page(main, StatisticsFragment.class).getView().findViewById(R.id.tv_moon));

        LoginActivity login = typeAndLogin(main, "alice", "secret1");
        assertEquals("登录成功", lastToast());
        assertTrue(login.isFinishing());
        assertTrue(SharedPrefsUtil.isLogin());
        assertEquals("alice", SharedPrefsUtil.get("Mobile", ""));
        // No value in the default preferences may equal the password.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(login).getAll().containsValue("secret1"));

        Fragment mine = page(main, MineFragment.class);
        assertEquals("alice", text(mine, R.id.tv_login));
        // alice's bills span two days, which matches the 2 in this text; bob's bill adds nothing.
        assertEquals("你已经记账2天了，加油", text(mine, R.id.tv_my_describe));
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.tv_exit_login).getVisibility());
        Fragment bill = page(main, BillFragment.class);
        // Only alice's three bills are listed, two today and one on the other day; 15.5 and 100.0
        // are her month's type "1" and type "2" sums.
        assertEquals(3, adapter(bill, R.id.rlv_bill).getItemCount());
        assertEquals("¥15.5", text(bill, R.id.tv_expenditure));
        assertEquals("¥100.0", text(bill, R.id.tv_income));
        Fragment assets = page(main, AssetsFragment.class);
        assertEquals(1, adapter(assets, R.id.rlv_assets).getItemCount());
        assertEquals("¥50.0", text(assets, R.id.tv_assets_total));
        Fragment stats = page(main, StatisticsFragment.class);
        // the login change brings the page back from the month to this week
        assertTrue(text(stats, R.id.tv_week_bill).endsWith("总支出：15.5"));
        assertEquals(View.GONE, stats.getView().findViewById(R.id.pieChart_moon).getVisibility());
        assertEquals(View.VISIBLE, stats.getView().findViewById(R.id.ll_chart).getVisibility());
        // The same size as before login shows the list is back on the week view, not the month.
        assertEquals(weeks, adapter(stats, R.id.rlv_num).getItemCount());
    }

    @Test
    public void loginRefusesWrongLengthsAndWrongPassword() {
        // Each refused case is one character past an edge: account lengths 1 and 12 against the
        // allowed 2–11, and password lengths 5 and 13 against 6–12.
        UserUtil.register("alice", "secret1", NO_CALLBACK);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[][] refused = {{"a", "secret1", "用户账号要求长度为2-11位"},
                {"abcdefghijkl", "secret1", "用户账号要求长度为2-11位"},
                {"alice", "12345", "密码要求长度为6到12位"},
                {"alice", "1234567890123", "密码要求长度为6到12位"}};
        for (String[] c : refused) {
            // Cleared each round so lastToast can only read this attempt's toast.
            ShadowToast.reset();
            LoginActivity login = typeAndLogin(main, c[0], c[1]);
            assertEquals(c[2], lastToast());
            assertFalse(login.isFinishing());
            // A refusal starts no activity, neither a return nor RegisterActivity.
            assertNull(shadowOf(login).getNextStartedActivity());
            assertEquals("", SharedPrefsUtil.get("Mobile", ""));
        }
        // The lengths are valid, but the password differs from the registered one, so nothing logs
        // in and the mine page keeps its logged-out label.
        LoginActivity login = typeAndLogin(main, "alice", "secret2");
        assertFalse(SharedPrefsUtil.isLogin());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNotEquals("登录成功", lastToast());
        assertEquals("点击登录", text(page(main, MineFragment.class), R.id.tv_login));
    }

    @Test
    public void showPasswordTogglesThePasswordField() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = login.findViewById(R.id.et_password);
        // Each tap flips the field between visible and hidden password, starting from hidden.
        click(login.findViewById(R.id.show_password));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        click(login.findViewById(R.id.show_password));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
    }

    @Test
    public void unknownAccountRegistersAndThenLogsIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both values sit on an edge (a 2-character account and a 12-character password), and the
        // account is unknown, so login starts RegisterActivity instead of logging in.
        LoginActivity login = typeAndLogin(main, "ab", "123456789012");
        assertFalse(SharedPrefsUtil.isLogin());
        RegisterActivity register = startNext(login, RegisterActivity.class);
        ((EditText) register.findViewById(R.id.et_account)).setText("ab");
        ((EditText) register.findViewById(R.id.et_password)).setText("123456789012");
        click(register.findViewById(R.id.register));
        assertEquals("注册成功", lastToast());
        assertTrue(register.isFinishing());

        // Registering the same account again with another password is refused with its own toast.
        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.et_account)).setText("ab");
        ((EditText) again.findViewById(R.id.et_password)).setText("654321");
        click(again.findViewById(R.id.register));
        assertEquals("该账号已注册", lastToast());

        // The first login page still holds the typed values, so tapping login again now succeeds.
        click(login.findViewById(R.id.login));
        assertEquals("登录成功", lastToast());
        assertTrue(login.isFinishing());
        Fragment mine = page(main, MineFragment.class);
        assertEquals("ab", text(mine, R.id.tv_login));
        // A new account has no bills, so the mine page shows its start text instead of a day
        // count.
        assertEquals("开始记录吧~", text(mine, R.id.tv_my_describe));
    }

    @Test
    public void logoutClearsTheLoginAndEveryPage() {
        login("alice", "secret1");
        bills("alice", Calendar.getInstance(), "1", "10");
        asset("alice", "50");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment bill = page(main, BillFragment.class);
        Fragment assets = page(main, AssetsFragment.class);
        Fragment stats = page(main, StatisticsFragment.class);
        // The pages show alice's data before logout, so the empty states checked below come from
        // the logout.
        assertEquals(View.VISIBLE, bill.getView().findViewById(R.id.rlv_bill).getVisibility());
        assertEquals(View.VISIBLE, stats.getView().findViewById(R.id.ll_chart).getVisibility());

        Fragment mine = page(main, MineFragment.class);
        // Logout waits for a confirm dialog, and confirm taps its positive button.
        click(mine.getView().findViewById(R.id.tv_exit_login));
        confirm();
        assertEquals("退出成功", lastToast());
        assertFalse(SharedPrefsUtil.isLogin());
        assertEquals("", SharedPrefsUtil.get("Mobile", ""));
        assertEquals("点击登录", text(mine, R.id.tv_login));
        assertEquals("开始记录吧~", text(mine, R.id.tv_my_describe));
        assertEquals(View.GONE, mine.getView().findViewById(R.id.tv_exit_login).getVisibility());
        // Both account actions are hidden once logged out.
        assertEquals(View.GONE, mine.getView().findViewById(R.id.rl_logout).getVisibility());
        assertEquals(View.VISIBLE, bill.getView().findViewById(R.id.ll_empty).getVisibility());
        // Logged-out totals show two decimals ("¥0.00", "0.00"), unlike the one-decimal totals
        // shown with data.
        assertEquals("¥0.00", text(bill, R.id.tv_expenditure));
        assertEquals(View.VISIBLE, assets.getView().findViewById(R.id.ll_empty).getVisibility());
        assertEquals("0.00", text(assets, R.id.tv_assets_total));
        assertEquals(View.GONE, stats.getView().findViewById(R.id.ll_chart).getVisibility());
        assertEquals(View.VISIBLE, stats.getView().findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void deleteAccountRemovesItAndLogsOut() {
        login("dave", "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment mine = page(main, MineFragment.class);
        click(mine.getView().findViewById(R.id.rl_logout));
        confirm();
        assertEquals("注销成功", lastToast());
        assertFalse(SharedPrefsUtil.isLogin());
        assertEquals("点击登录", text(mine, R.id.tv_login));

        // After deletion, the same account and password are treated as unknown, so login sends the
        // user to RegisterActivity.
        LoginActivity login = typeAndLogin(main, "dave", "secret1");
        startNext(login, RegisterActivity.class);
        assertFalse(SharedPrefsUtil.isLogin());
    }

    /** Taps 点击登录 on the mine page, types into the login page and taps login. */
    private static LoginActivity typeAndLogin(MainActivity main, String account, String password) {
        // Each call opens a new LoginActivity from the mine page and consumes its start intent;
        // the returned page can be tapped again later.
        click(page(main, MineFragment.class).getView().findViewById(R.id.tv_login));
        LoginActivity login = startNext(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        click(login.findViewById(R.id.login));
        return login;
    }

    private static void confirm() {
        // This is the latest AlertDialog Robolectric recorded, which is the confirm dialog the
        // previous click opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static Fragment page(MainActivity main, Class<? extends Fragment> type) {
        // Returns the first fragment of the given type held by MainActivity's manager; if there is
        // none, the test fails with the type's name.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    private static RecyclerView.Adapter<?> adapter(Fragment page, int id) {
        // The adapter's item count is the number of entries the page loaded.
        return ((RecyclerView) page.getView().findViewById(id)).getAdapter();
    }

    /** Stores bills of one type on one day and that day's row, as AddBillActivity writes them. */
    private static void bills(String owner, Calendar day, String type, String... amounts) {
        Date d = day.getTime();
        // The note is "monthDay,weekday", the same day key BillsTest builds, so the day row and
        // its bills share it.
        String note = DateFormatter.formatMonthDay(d) + "," + DateFormatter.formatWeekday(d);
        // Calendar months count from 0, hence the +1.
        int year = day.get(Calendar.YEAR), month = day.get(Calendar.MONTH) + 1;
        double sum = 0;
        for (String amount : amounts) {
            // Each amount is stored in "#.00" form, e.g. "10" becomes "10.00" and "5.5" becomes
            // "5.50".
            String money = new DecimalFormat("#.00").format(Double.parseDouble(amount));
            BillDao.getInstance(RuntimeEnvironment.getApplication()).insert(new BillDetail(null, owner,
                    DateFormatter.formatYearMonth(d), note, DateFormatter.formatWeekday(d),
                    DateFormatter.formatTime(d), type, "餐饮", "0", "", money,
                    Double.parseDouble(DateFormatter.formatDateDot(d)), DateFormatter.formatDate(d), year, month));
            sum += Double.parseDouble(amount);
        }
        // Each call inserts one new day row holding the sum, e.g. 10 + 5.5 gives "15.50". Type "1"
        // (counted as expense on the bill page) fills the first total, and any other type fills
        // the second. Call it once per owner and day, because it never adds to an existing row.
        String total = new DecimalFormat("#.00").format(sum);
        BillMoneyDao.getInstance(RuntimeEnvironment.getApplication()).insert(new StatisticsItem(null, owner,
                DateFormatter.formatYearMonth(d), note, DateFormatter.formatDate(d), year, month,
                day.get(Calendar.WEEK_OF_MONTH), "1".equals(type) ? total : "0.00", "1".equals(type) ? "0.00" : total));
    }

    /** Stores one cash asset of today and today's totals row, as AddAssetsDataActivity writes them. */
    private static void asset(String owner, String amount) {
        // The day key is today's dotted date parsed as a double, the value the assets rows are
        // looked up by.
        double dayKey = Double.parseDouble(DateFormatter.formatDateDot(new Date()));
        String money = new DecimalFormat("#.00").format(Double.parseDouble(amount));
        // One asset entry ("1") of type "0", which the assets page lists as cash, plus today's
        // totals row with the amount as assets and "0.00" liabilities. Each call inserts a new
        // totals row.
        AssetsDao.getInstance(RuntimeEnvironment.getApplication())
                .insert(new BillItem(null, owner, "1", money, dayKey, "0", "钱包", ""));
        AssetsMoneyDao.getInstance(RuntimeEnvironment.getApplication())
                .insert(new AssetItem(null, owner, dayKey, money, "0.00"));
    }
}
