/*
 * Turns a Date into display strings using fixed SimpleDateFormat patterns in the default locale,
 * several of them with Chinese year, month and day markers. Each method builds a new formatter on
 * every call. Every method except formatWeekday returns an empty string if formatting throws, as
 * it does for a null date.
 */
package com.sytatec.bookkeeping.statistics;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {
    public static String minuteSecondFormat = "mm:ss";
    public static String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";

    public static String formatYear(final Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String s = "";
        try {
            s = sdf.format(date);
        } catch (Exception e) {
        }
        return s;
    }

    public static String formatYearChinese(final Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年");
        String s = "";
        try {
            s = sdf.format(date);
        } catch (Exception e) {
        }
        return s;
    }

    public static String formatMonthChinese(final Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月");
        String s = "";
        try {
            s = sdf.format(date);
        } catch (Exception e) {
        }
        return s;
    }

    public static String formatYearMonth(final Date date) {
        // Month is zero-padded, so month 3 shows as 03月 after the year.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        String s = "";
        try {
            s = sdf.format(date);
        } catch (Exception e) {
        }
        return s;
    }

    public static String formatMonthDay(final Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        String s = "";
        try {
            s = sdf.format(date);
        } catch (Exception e) {
        }
        return s;
    }

    public static String formatDate(final Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String s = "";
        try {
            s = sdf.format(date);
        } catch (Exception e) {
        }
        return s;
    }


    public static String formatDateDot(final Date date) {
        // There is no separator between month and day, so month 3, day 5 gives the year, a dot,
        // then 0305.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MMdd");
        String s = "";
        try {
            s = sdf.format(date);
        } catch (Exception e) {
        }
        return s;
    }

    /**
     * 获取星期几
     */
    public static String formatWeekday(final Date date) {
        // E gives the locale's short weekday name; where that contains 周, as in 周三, it becomes
        // 星期三, the form that toMondayDates switches on.
        SimpleDateFormat sdf = new SimpleDateFormat("E");
        // Not wrapped in try, so a null date throws here.
        return sdf.format(date).replace("周", "星期");
    }

    public static String formatTime(Date date) {
        // Uses the 24-hour clock and shows hours and minutes only.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        String time = "";
        try {
            time = format.format(date);
        } catch (Exception e) {
        }
        return time;
    }
}
