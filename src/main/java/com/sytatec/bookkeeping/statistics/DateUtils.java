/*
 * Builds lists of date strings for the days of a week or a month, and shifts dates back to the
 * Monday of their week. Months are passed 1-based and converted inside to Calendar's 0-based
 * months. toMondayDates and toMondayMonthDays take a list and one weekday name, and move every
 * entry back by that weekday's distance from Monday. The week and Monday methods also write each
 * result to the error log.
 */
package com.sytatec.bookkeeping.statistics;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtils {


    //获取一周的日期数组
    public static List<String> getWeekDates(int year, int month, int week) {
        // Starts from the current moment, so fields not set below, such as the weekday and the
        // time of day, come from now and affect which day the week resolves to.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.WEEK_OF_MONTH, week);
        // Calendar resolves the fields set above only at the first get below, so this Monday-first
        // setting is in effect when the week is worked out.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);

        List<String> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // Month and day are not zero-padded, so month 3, day 5 appears as -3-5 after the year;
            // the seven consecutive days cross into the next month when needed.
            list.add(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE));
            Log.e("aaa", "一周日期3...:" + calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE));
            calendar.add(Calendar.DATE, 1);
        }
        return list;
    }


    //获取一个月的日期数组
    public static List<String> getMonthDates(int year, int month) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        List<String> dates = new ArrayList<String>(32);
        Calendar c = Calendar.getInstance();
        // clear() drops the current time, so only year, month and day 1 are set and each formatted
        // day starts at midnight.
        c.clear();
        c.set(Calendar.YEAR, year);
        // 由于Calendar的月份从0开始
        c.set(Calendar.MONTH, month - 1);
        // 从一号开始
        c.set(Calendar.DAY_OF_MONTH, 1);
        // 取得一个月最大有多少天
        int totalday = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // A 30-day month yields 30 entries; because the calendar is lenient, a month outside 1..12
        // rolls into the neighbouring year, so 13 gives January of the next year.
        for (int i = 1; i <= totalday; i++) {
            dates.add(sdf.format(c.getTime()));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    //获取一个月每天的日号数组
    public static List<String> getMonthDays(int year, int month) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        List<String> dates = new ArrayList<String>(32);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.YEAR, year);
        // 由于Calendar的月份从0开始
        c.set(Calendar.MONTH, month - 1);
        // 从一号开始
        c.set(Calendar.DAY_OF_MONTH, 1);
        // 取得一个月最大有多少天
        int totalday = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= totalday; i++) {
            // substring(8) keeps only the two day digits of yyyy-MM-dd, so the first day becomes
            // 01.
            dates.add(sdf.format(c.getTime()).substring(8));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;

    }

    //按给定的星期几把每个日期回退到所在周的星期一
    public static List<String> toMondayDates(List<String> list, String weekday) {
        // Every entry is shifted by the same amount, taken from weekday, so weekday must be the
        // weekday of every entry. For example, "星期三" moves each date back two days.
        List<String> mondayDates = new ArrayList<>();
        // A new SimpleDateFormat is built for each entry; an entry that fails to parse is logged
        // and skipped, so the result can be shorter than the input.
        for (String date : list) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date dateTime = sdf.parse(date);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(dateTime);
                // Any other value leaves the date unchanged, and a null weekday throws
                // NullPointerException here.
                switch (weekday) {
                    case "星期一":
                        calendar.add(Calendar.DATE, 0);
                        break;
                    case "星期二":
                        calendar.add(Calendar.DATE, -1);
                        break;
                    case "星期三":
                        calendar.add(Calendar.DATE, -2);
                        break;
                    case "星期四":
                        calendar.add(Calendar.DATE, -3);
                        break;
                    case "星期五":
                        calendar.add(Calendar.DATE, -4);
                        break;
                    case "星期六":
                        calendar.add(Calendar.DATE, -5);
                        break;
                    case "星期日":
                        calendar.add(Calendar.DATE, -6);
                        break;

                }
                // The date is written back as zero-padded yyyy-MM-dd.
                mondayDates.add(sdf.format(calendar.getTime()));
                Log.e("aaa", "正确日期...:" + sdf.format(calendar.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return mondayDates;
    }

    //同上，但只返回"MM-dd"部分
    public static List<String> toMondayMonthDays(List<String> list, String weekday) {
        List<String> mondayMonthDays = new ArrayList<>();
        for (String date : list) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date dateTime = sdf.parse(date);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(dateTime);
                // Uses the same weekday offsets as toMondayDates: an unknown weekday leaves the
                // date as it is, and a null one throws.
                switch (weekday) {
                    case "星期一":
                        calendar.add(Calendar.DATE, 0);
                        break;
                    case "星期二":
                        calendar.add(Calendar.DATE, -1);
                        break;
                    case "星期三":
                        calendar.add(Calendar.DATE, -2);
                        break;
                    case "星期四":
                        calendar.add(Calendar.DATE, -3);
                        break;
                    case "星期五":
                        calendar.add(Calendar.DATE, -4);
                        break;
                    case "星期六":
                        calendar.add(Calendar.DATE, -5);
                        break;
                    case "星期日":
                        calendar.add(Calendar.DATE, -6);
                        break;
                }
                // substring(5) drops the year and the dash and keeps MM-dd, so the fifth day of
                // month 3 becomes 03-05.
                String monthDay = sdf.format(calendar.getTime()).substring(5);
                mondayMonthDays.add(monthDay);
                Log.e("aaa", "正确日期2...:" + monthDay);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return mondayMonthDays;
    }

}
