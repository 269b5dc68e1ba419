/*
 * Plain record of one day's totals, with an empty constructor, a full one in field order and
 * accessors that neither check nor convert. Date parts come as text in category, note and time and
 * as ints in year, month and day. Both totals are text, so any arithmetic on them needs a parse
 * first.
 */
package com.sytatec.bookkeeping.viewmodel;

/**
 * Totals of one owner's bills on one day, as AddBillActivity writes them. Stored by BillMoneyBeanDao (BillMoneyDao).
 */
public class StatisticsItem {

    /**
     * Boxed, so it can be null.
     */
    private Long id;

    /** Owner. */
    private String name;

    /** Month, "yyyy年MM月". */
    private String category;

    /** Day key, "MM月dd日,星期X". */
    private String note;

    /** Day, "yyyy-MM-dd". */
    private String time;

    /** Year. */
    private int year;

    /** Month, 1 to 12. */
    private int month;

    /** Week of the month (weeks start on Monday). */
    private int day;

    /** The day's expense total. */
    private String account;

    /** The day's income total. */
    private String date;

    /**
     * Positional in field order: id, name, category, note, time, year, month, day, account, date.
     * Mixing up two Strings or two ints compiles silently.
     */
    public StatisticsItem(Long id, String name, String category, String note, String time, int year, int month, int day, String account, String date) {
        this.id = id;
        this.name = name;
        this.category = category;
        this.note = note;
        this.time = time;
        this.year = year;
        this.month = month;
        this.day = day;
        this.account = account;
        this.date = date;
    }

    /**
     * Leaves the Strings and id null and the three ints at 0.
     */
    public StatisticsItem() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getNote() {
        return this.note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getYear() {
        return this.year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return this.month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return this.day;
    }

    /**
     * No range check; any int is stored as given.
     */
    public void setDay(int day) {
        this.day = day;
    }

    public String getAccount() {
        return this.account;
    }

    /**
     * Stored as given; the text is not checked to be a number.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
