/*
 * Plain record of one asset or liability entry, with an empty constructor, a full one in field
 * order and accessors that neither check nor convert.
 */
package com.sytatec.bookkeeping.viewmodel;

/**
 * One asset or liability entry. Stored by AssetsBeanDao (AssetsDao).
 */
public class BillItem {

    /**
     * Boxed, so it can be null.
     */
    private Long id;

    /** Owner. */
    private String name;

    /** "1" asset, "2" liability. */
    private String note;

    /** Amount text, DecimalFormat("#.00"). */
    private String remark;

    /** Entry day as "yyyy.MMdd" parsed to a double: the key of that day's AssetItem. */
    private double amount;

    /** Asset type index, "0" to "13". */
    private String type;

    /** Account text. */
    private String account;

    /** The user's remark. */
    private String tag;

    /**
     * Positional in field order: id, name, note, remark, amount, type, account, tag. Six are
     * Strings, so swapped arguments compile silently.
     */
    public BillItem(Long id, String name, String note, String remark, double amount, String type, String account, String tag) {
        this.id = id;
        this.name = name;
        this.note = note;
        this.remark = remark;
        this.amount = amount;
        this.type = type;
        this.account = account;
        this.tag = tag;
    }

    /**
     * Leaves every String and id null and amount at 0.
     */
    public BillItem() {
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

    public String getNote() {
        return this.note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Equal day strings parse to equal doubles, so this value can be matched against an
     * AssetItem's sortDate for the same day.
     */
    public double getAmount() {
        return this.amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Any String is stored; the 0 to 13 range is not checked here.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getAccount() {
        return this.account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
