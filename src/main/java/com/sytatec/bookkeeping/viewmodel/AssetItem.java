/*
 * Plain holder with a no-argument constructor, a full constructor in field order and accessors
 * that only read or write their field.
 */
package com.sytatec.bookkeeping.viewmodel;

/**
 * Asset and liability totals of one owner on one day. Stored by AssetsMoneyBeanDao (AssetsMoneyDao).
 */
public class AssetItem {

    /**
     * Boxed, so it can be null.
     */
    private Long id;

    /** Owner. */
    private String name;

    /** Day key, "yyyy.MMdd" parsed to a double. */
    private double sortDate;

    /** Asset total. */
    private String note;

    /** Liability total. */
    private String account;

    /**
     * Arguments go in field order; note and account are both Strings, so swapping them compiles
     * silently.
     */
    public AssetItem(Long id, String name, double sortDate, String note, String account) {
        this.id = id;
        this.name = name;
        this.sortDate = sortDate;
        this.note = note;
        this.account = account;
    }

    public AssetItem() {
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

    /**
     * With the yyyy.MMdd layout a larger year compares larger, then a larger MMdd fraction, so
     * numeric order follows day order.
     */
    public double getSortDate() {
        return this.sortDate;
    }

    public void setSortDate(double sortDate) {
        this.sortDate = sortDate;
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
}
