/*
 * Base class for the Robolectric tests. Before each test it resets the app's static singletons by
 * reflection. It also gives helpers that run the main looper after every action, log in directly
 * through UserUtil and SharedPrefsUtil, and start the activity the previous page asked for.
 */
package com.sytatec.bookkeeping;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sytatec.bookkeeping.app.AdApplication;
import com.sytatec.bookkeeping.dao.AssetsDao;
import com.sytatec.bookkeeping.dao.AssetsMoneyDao;
import com.sytatec.bookkeeping.dao.BillDao;
import com.sytatec.bookkeeping.dao.BillMoneyDao;
import com.sytatec.bookkeeping.dao.BudgetDao;
import com.sytatec.bookkeeping.dao.DaoManager;
import com.sytatec.bookkeeping.statistics.DateFormatter;
import com.xinqidian.adcommon.login.UserUtil;
import com.xinqidian.adcommon.util.SharedPrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric keeps one class loader across tests, so the app's singletons (DAOs, DaoManager,
 * EventBus, the login listeners, AdApplication's statics) are reset before each test.
 */
public abstract class AppTestCase {

    @Before
    public void resetSingletons() throws Exception {
        // Nulling each static instance means no DAO or DaoManager left by an earlier test is
        // reused.
        for (Class<?> c : new Class<?>[]{BillDao.class, BillMoneyDao.class, BudgetDao.class,
                AssetsDao.class, AssetsMoneyDao.class, DaoManager.class}) {
            setStatic(c, "instance", null);
        }
        // With the default EventBus dropped, no subscriber from an earlier test's activities
        // receives this test's events.
        setStatic(EventBus.class, "defaultInstance", null);
        Field listeners = SharedPrefsUtil.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((List<?>) listeners.get(null)).clear();
        AdApplication.sBillBean = null;
        AdApplication.isEditFinish = false;
        AdApplication.sDay = 0;
        // sMoon starts at the current year-month, in the formatYearMonth form.
        AdApplication.sMoon = DateFormatter.formatYearMonth(Calendar.getInstance().getTime());
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Registers the account in the sign-in stand-in and logs in as LoginActivity does. */
    protected static void login(String account, String password) {
        // Registering first lets the login succeed; the account is stored under "Mobile", the key
        // AccountTest reads back as the logged-in account, and idle runs whatever the login
        // posted.
        UserUtil.register(account, password, NO_CALLBACK);
        SharedPrefsUtil.put("Mobile", account);
        UserUtil.login(account, password, NO_CALLBACK, null);
        idle();
    }

    protected static void click(View view) {
        // Running the main looper after every tap lets posted toasts, dialogs and page updates
        // happen before the test looks.
        view.performClick();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts, as the system would, the activity that {@code from} asked for last. */
    protected static <T extends Activity> T startNext(Activity from, Class<T> expected) {
        // getNextStartedActivity consumes the intent, so each started activity can be taken only
        // once; a later call sees the next intent or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        // Building with the same intent passes its extras to the new activity.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Results are checked through app state and toasts, so these callbacks do nothing.
     */
    protected static final UserUtil.CallBack NO_CALLBACK = new UserUtil.CallBack() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onSuccess2(String s) {
        }

        @Override
        public void onFail() {
        }

        @Override
        public void loginFial() {
        }
    };
}
