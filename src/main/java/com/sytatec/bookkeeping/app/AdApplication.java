/*
 * Subclass of Application that stores the application context in a static field during onCreate.
 * It also holds static fields that the screens read and write between one another. The month field
 * is filled from the current date when the class loads.
 */
package com.sytatec.bookkeeping.app;

import android.app.Application;
import android.content.Context;

import com.sytatec.bookkeeping.statistics.DateFormatter;
import com.sytatec.bookkeeping.viewmodel.BillDetail;
import com.xinqidian.adcommon.util.Utils;

import java.util.Calendar;

/**
 * The application (manifest android:name). Holds the app context and the state the screens share.
 */
public class AdApplication extends Application {

    private static Context context;

    /** The bill opened in BillDetailActivity (and edited in AddBillActivity). */
    public static BillDetail sBillBean;

    /** True once AddBillActivity has saved an edit of sBillBean. */
    public static boolean isEditFinish;

    /** Number of distinct days the user has bills on, shown by MineFragment. */
    public static int sDay;

    /** The month BillFragment shows, formatYearMonth text ("yyyy年MM月"). */
    public static String sMoon = DateFormatter.formatYearMonth(Calendar.getInstance().getTime());

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Utils.init(this);
    }

    /**
     * Returns null if called before onCreate has run, since the field is assigned only there.
     */
    public static Context getContext() {
        return context;
    }
}
