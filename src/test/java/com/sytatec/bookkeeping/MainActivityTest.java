/*
 * Drives the app from its launcher entry through every bottom tab and on to the bill editor, in
 * one Robolectric run. The launch intent comes from the package manager and is used to set up
 * MainActivity. click and startNext, from AppTestCase, tap views and take the next started
 * activity.
 */
package com.sytatec.bookkeeping;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.sytatec.bookkeeping.ui.activity.AddBillActivity;
import com.sytatec.bookkeeping.ui.activity.MainActivity;
import com.sytatec.bookkeeping.ui.fragment.AssetsFragment;
import com.sytatec.bookkeeping.ui.fragment.BillFragment;
import com.sytatec.bookkeeping.ui.fragment.MineFragment;
import com.sytatec.bookkeeping.ui.fragment.StatisticsFragment;
import com.sytatec.bookkeeping.ui.fragment.VipFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: the launcher intent opens MainActivity, each tab shows its page, 记一笔 adds a bill. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestCase {

    @Test
    public void launcherStartsMainActivityWithItsPages() {
        // The package manager's launch intent for this package must name MainActivity, so the
        // manifest's launcher entry is checked rather than assumed.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        // pages and tabs are parallel arrays: tapping tabs[i] must bring up pages[i].
        Class<?>[] pages = {BillFragment.class, StatisticsFragment.class, AssetsFragment.class,
                VipFragment.class, MineFragment.class};
        int[] tabs = {R.id.tv_tab_bill, R.id.tv_tab_statistics, R.id.tv_tab_assets, R.id.tv_tab_vip,
                R.id.tv_tab_mine};
        for (int i = 0; i < tabs.length; i++) {
            click(main.findViewById(tabs[i]));
            List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
            // Every fragment the manager holds is checked, so a page left visible behind the
            // selected one also fails; the fragment's toString serves as the message.
            for (Fragment fragment : fragments) {
                boolean selected = pages[i].isInstance(fragment);
                assertEquals(fragment.toString(), selected, fragment.isVisible());
                if (selected) {
                    assertTrue(fragment.getView().isShown());
                }
            }
        }

        click(main.findViewById(R.id.tv_add));
        // The add button must start AddBillActivity, whose expense category list is visible from
        // the start.
        AddBillActivity add = startNext(main, AddBillActivity.class);
        assertEquals(View.VISIBLE, add.findViewById(R.id.rlv_zhichu).getVisibility());
    }
}
