/*
 * Tests the assets page end to end. storeDay writes entries and day totals for USER directly, and
 * openPage builds MainActivity and switches to the assets tab. The tests then add entries through
 * AddAssetsActivity and AddAssetsDataActivity, hide amounts and delete rows, checking the list
 * rows, the three totals and the per-day rows in AssetsMoneyDao. main and page are set only by
 * openPage and read by every view helper, so openPage must run first; calling it again replaces
 * both with a new activity.
 */
package com.sytatec.bookkeeping;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sytatec.bookkeeping.dao.AssetsDao;
import com.sytatec.bookkeeping.dao.AssetsMoneyDao;
import com.sytatec.bookkeeping.statistics.DateFormatter;
import com.sytatec.bookkeeping.ui.activity.AddAssetsActivity;
import com.sytatec.bookkeeping.ui.activity.AddAssetsDataActivity;
import com.sytatec.bookkeeping.ui.activity.LoginActivity;
import com.sytatec.bookkeeping.ui.activity.MainActivity;
import com.sytatec.bookkeeping.viewmodel.AssetItem;
import com.sytatec.bookkeeping.viewmodel.BillItem;
import com.xinqidian.adcommon.util.SharedPrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The assets page (资产): add, list and totals, hide/show, delete, logged out. */
@RunWith(RobolectricTestRunner.class)
public class AssetsTest extends AppTestCase {

    /**
     * USER is both the login account and the owner of every stored row, so the page shows those
     * rows.
     */
    private static final String USER = "13800000000";

    private MainActivity main;
    private View page;

    private static double dayKey(int daysFromToday) {
        // The day key of today plus the offset (e.g. -1 for yesterday), as the double the assets
        // rows are keyed by.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return Double.parseDouble(DateFormatter.formatDateDot(c.getTime()));
    }

    /** Stores a day's row and its entries (type, amount, ...) as AddAssetsDataActivity writes them. */
    private static void storeDay(double day, String asset, String liability, Object... entries) {
        AssetsMoneyDao.getInstance(RuntimeEnvironment.getApplication()).insert(
                new AssetItem(null, USER, day, asset, liability));
        // Entries alternate an Integer type and a String amount; types up to 7 are stored as
        // assets ("1") and higher ones as liabilities ("2"). The day row's totals are written as
        // passed, so callers give totals that match the entries, e.g. 70 and 50 for types 3 and 9.
        for (int i = 0; i < entries.length; i += 2) {
            int type = (Integer) entries[i];
            AssetsDao.getInstance(RuntimeEnvironment.getApplication()).insert(new BillItem(null, USER,
                    type <= 7 ? "1" : "2", (String) entries[i + 1], day, "" + type, "acct" + type, "r" + type));
        }
    }

    private void openPage() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_tab_assets));
        // The page is looked up by its fragment tag after the tab tap has run.
        page = main.getSupportFragmentManager().findFragmentByTag("assets").getView();
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private void assertTotals(String net, String assets, String liabilities) {
        assertEquals(net, text(R.id.tv_assets));
        assertEquals(assets, text(R.id.tv_assets_total));
        assertEquals(liabilities, text(R.id.tv_assets_liabilities));
    }

    /** Each row as "name account remark money", top to bottom. */
    private String rows() {
        RecyclerView list = page.findViewById(R.id.rlv_assets);
        // Measuring and laying out at a fixed 1080×1920 makes the list bind its rows, so
        // findViewHolderForAdapterPosition has holders to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            for (int id : new int[]{R.id.tv_assets_tag_name, R.id.tv_assets_tag_account,
                    R.id.tv_assets_tag_remark, R.id.tv_assets_tag_money}) {
                // Fields end with a space and the money with "|", so an empty remark shows as two
                // spaces, e.g. "储蓄卡 工行  19.50|".
                sb.append(((TextView) row.findViewById(id)).getText()).append(id == R.id.tv_assets_tag_money ? "|" : " ");
            }
        }
        return sb.toString();
    }

    private AddAssetsDataActivity openType(int rowId) {
        // Opens the type chooser, taps one type row, and expects the chooser to finish and start
        // the data screen.
        click(page.findViewById(R.id.ll_assets_add));
        AddAssetsActivity types = startNext(main, AddAssetsActivity.class);
        click(types.findViewById(rowId));
        assertTrue(types.isFinishing());
        return startNext(types, AddAssetsDataActivity.class);
    }

    private void add(int rowId, String amount, String account, String remark) {
        AddAssetsDataActivity data = openType(rowId);
        ((EditText) data.findViewById(R.id.et_money)).setText(amount);
        ((EditText) data.findViewById(R.id.et_account)).setText(account);
        ((EditText) data.findViewById(R.id.et_remarks)).setText(remark);
        click(data.findViewById(R.id.tv_conserve));
        // A refused amount keeps the screen open and fails here, so this helper is only for
        // amounts that save.
        assertTrue(data.isFinishing());
    }

    private AssetItem dayRow(double day) {
        // The totals row for that day key: getNote holds assets and getAccount liabilities, as the
        // tests below compare them.
        return AssetsMoneyDao.getInstance(main).findByNameAndValue(USER, day);
    }

    @Test
    public void addStoresEntryAddsToTheDayRowAndThePageFollows() {
        login(USER, "123456");
        storeDay(dayKey(-1), "40.00", "0.00", 2, "40.00");
        openPage();
        // Only yesterday's 40 asset exists: net and assets are 40, and liabilities are 0.
        assertTotals("净资产：¥40.0", "¥40.0", "¥0.0");

        // Refusals: nothing stored, the page stays.
        AddAssetsDataActivity data = openType(R.id.rl_assets_xianjing);
        // Every empty or zero form of the amount is refused with the same toast, and the screen
        // stays open.
        for (String refused : new String[]{"", "0", "0.00", "00", ".", "0."}) {
            ((EditText) data.findViewById(R.id.et_money)).setText(refused);
            click(data.findViewById(R.id.tv_conserve));
            assertEquals("请输入账户金额", lastToast());
            assertFalse(data.isFinishing());
        }
        // Still only the entry stored for yesterday.
        assertEquals(1, AssetsDao.getInstance(main).findByName(USER).size());

        add(R.id.rl_assets_xianjing, "100.5", "钱包", "零钱");
        add(R.id.rl_assets_xingyongka, "30", "招行", "账单");
        add(R.id.rl_assets_chuxuka, "19.5", "工行", "");

        // Today: one row created by the first entry and added to by the others; yesterday untouched.
        AssetItem today = dayRow(dayKey(0));
        // 100.5 cash + 19.5 debit = 120 assets, and the 30 credit card is today's liability.
        assertEquals(120.0, Double.parseDouble(today.getNote()), 0);
        assertEquals(30.0, Double.parseDouble(today.getAccount()), 0);
        assertEquals("40.00", dayRow(dayKey(-1)).getNote());
        List<BillItem> stored = AssetsDao.getInstance(main).findByName(USER);
        assertEquals(4, stored.size());
        // Index 2 is the credit card: the stored order is yesterday's entry, then the three adds
        // in order.
        BillItem card = stored.get(2);
        // getNote "2" marks a liability, getRemark holds the amount with two decimals, getType the
        // type row index 8, and getAmount the day key.
        assertEquals("2", card.getNote());
        assertEquals("30.00", card.getRemark());
        assertEquals("8", card.getType());
        assertEquals(dayKey(0), card.getAmount(), 0);

        // 160 assets (40 + 120) minus 30 liabilities gives 130 net.
        assertTotals("净资产：¥130.0", "¥160.0", "¥30.0");
        assertEquals(View.VISIBLE, page.findViewById(R.id.rlv_assets).getVisibility());
        // Rows come newest stored first, and liabilities show with a minus sign.
        assertEquals("储蓄卡 工行  19.50|信用卡 招行 账单 -30.00|现金 钱包 零钱 100.50|支付宝 acct2 r2 40.00|",
                rows());
    }

    @Test
    public void eyeIconHidesAndShowsAmounts() {
        login(USER, "123456");
        storeDay(dayKey(0), "80.00", "0.00", 0, "80.00");
        openPage();
        View eye = page.findViewById(R.id.iv_show);

        // The first tap masks every total and row amount with "**", and the second restores them.
        click(eye);
        assertTotals("净资产：**", "**", "**");
        assertEquals("现金 acct0 r0 **|", rows());

        click(eye);
        assertTotals("净资产：¥80.0", "¥80.0", "¥0.0");
        assertEquals("现金 acct0 r0 80.00|", rows());
    }

    @Test
    public void deleteRemovesEntryAndReducesItsDayTotals() {
        login(USER, "123456");
        double yesterday = dayKey(-1);
        // Stored order is today's type 1 asset, then yesterday's type 9 liability and type 3
        // asset; the list shows them newest first.
        storeDay(dayKey(0), "200.00", "0.00", 1, "200.00");
        storeDay(yesterday, "70.00", "50.00", 9, "50.00", 3, "70.00");
        openPage();
        // 270 assets (200 + 70) minus 50 liabilities gives 220 net.
        assertTotals("净资产：¥220.0", "¥270.0", "¥50.0");
        RecyclerView list = page.findViewById(R.id.rlv_assets);
        assertEquals("微信 acct3 r3 70.00|花呗 acct9 r9 -50.00|储蓄卡 acct1 r1 200.00|", rows());

        // Cancel keeps the entry.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认删除此条资产信息？", ((TextView) dialog.findViewById(R.id.tv_detail)).getText().toString());
        click(dialog.findViewById(R.id.tv_cancel));
        assertEquals(3, AssetsDao.getInstance(main).findByName(USER).size());

        // The liability of yesterday, then the asset of yesterday.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // Deleting the liability brings yesterday's liability total to 0 and leaves its 70 assets,
        // so net rises to 270.
        assertEquals(0.0, Double.parseDouble(dayRow(yesterday).getAccount()), 0);
        assertEquals("70.00", dayRow(yesterday).getNote());
        assertTotals("净资产：¥270.0", "¥270.0", "¥0.0");
        assertEquals("微信 acct3 r3 70.00|储蓄卡 acct1 r1 200.00|", rows());

        // Row 0 is now yesterday's 70 asset. Deleting it brings yesterday's asset total to 0 but
        // keeps the row, and today's 200 is left alone.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals(0.0, Double.parseDouble(dayRow(yesterday).getNote()), 0);
        assertEquals("200.00", dayRow(dayKey(0)).getNote());
        assertTotals("净资产：¥200.0", "¥200.0", "¥0.0");
        assertEquals("储蓄卡 acct1 r1 200.00|", rows());
    }

    @Test
    public void loggedOutShowsEmptyViewAndAddOpensLogin() {
        login(USER, "123456");
        storeDay(dayKey(0), "10.00", "0.00", 0, "10.00");
        openPage();
        assertEquals(View.VISIBLE, page.findViewById(R.id.rlv_assets).getVisibility());

        // Logging out through SharedPrefsUtil, without the UI, is enough to switch the open page
        // to its empty view once the looper has run.
        SharedPrefsUtil.logout();
        idle();
        assertEquals(View.GONE, page.findViewById(R.id.rlv_assets).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_empty).getVisibility());
        // Logged-out totals drop the ¥ sign and show two decimals.
        assertTotals("净资产：0.00", "0.00", "0.00");

        // A new MainActivity opened while logged out starts empty, and adding goes to login first.
        openPage();
        assertEquals(View.GONE, page.findViewById(R.id.rlv_assets).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_empty).getVisibility());
        click(page.findViewById(R.id.ll_assets_add));
        startNext(main, LoginActivity.class);
    }
}
