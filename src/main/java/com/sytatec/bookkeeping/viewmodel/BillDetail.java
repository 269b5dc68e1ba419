/*
 * Carries one bill between the screens and its DAO. It has an empty constructor, one taking every
 * field in declaration order, and getters and setters with no checks or conversion. Most values
 * are stored as text, so parsing and formatting are left to whoever reads them; year and month are
 * ints beside them and id is a boxed Long.
 */
package com.sytatec.bookkeeping.viewmodel;

/**
 * One bill, as AddBillActivity writes it. Stored by BillBeanDao (BillDao).
 */
public class BillDetail {

    /**
     * Boxed, so it can be null, unlike the primitive amount, year and month.
     */
    private Long id;

    /** Owner: the "Mobile" preference of the signed-in user. */
    private String name;

    /** Bill month, "yyyy年MM月". */
    private String category;

    /** Bill day, "MM月dd日,星期X" (the key of the day's StatisticsItem). */
    private String note;

    /** Weekday of the bill day. */
    private String account;

    /** Time of entry, "HH:mm". */
    private String date;

    /** Bill type: "1" expense, "2" income. */
    private String time;

    /** Tag name, e.g. "餐饮". */
    private String remark;

    /** Tag position in its list (icon index), as text. */
    private String location;

    /** The user's remark. */
    private String tag;

    /** Amount text, DecimalFormat("#.00"). */
    private String image;

    /** The bill day as "yyyy.MMdd" parsed to a double. */
    private double amount;

    /** Bill day, "yyyy-MM-dd". */
    private String currency;

    /** Year of the bill day. */
    private int year;

    /** Month of the bill day, 1 to 12. */
    private int month;

    /**
     * Arguments are positional in field order: id, name, category, note, account, date, time,
     * remark, location, tag, image, amount, currency, year, month. Ten of them are Strings, so
     * swapping two compiles silently.
     */
    public BillDetail(Long id, String name, String category, String note, String account, String date, String time, String remark, String location, String tag, String image, double amount, String currency, int year, int month) {
        this.id = id;
        this.name = name;
        this.category = category;
        this.note = note;
        this.account = account;
        this.date = date;
        this.time = time;
        this.remark = remark;
        this.location = location;
        this.tag = tag;
        this.image = image;
        this.amount = amount;
        this.currency = currency;
        this.year = year;
        this.month = month;
    }

    /**
     * Leaves every String and id null and amount, year and month at 0.
     */
    public BillDetail() {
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

    public String getAccount() {
        return this.account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLocation() {
        return this.location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Returned as stored; with the yyyy.MMdd layout a later day is a larger number, the year first
     * and then month and day in the fraction.
     */
    public double getAmount() {
        return this.amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getYear() {
        return this.year;
    }

    /**
     * No range check is made; whatever int is passed is stored.
     */
    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return this.month;
    }

    /**
     * Taken as given, with no check that it falls between 1 and 12.
     */
    public void setMonth(int month) {
        this.month = month;
    }
}
