/*
 * Plain three-field record with an empty constructor, a full one and accessors. Every value is
 * text, so any numeric use of the amount needs a parse.
 */
package com.sytatec.bookkeeping.viewmodel;

/**
 * One bill's share of a category in the statistics pies, as BillCategories collects them.
 */
public class PieSlice {

    /** Icon index of the category, as text. */
    private String remark;

    /** Category (tag) name. */
    private String categoryName;

    /** Amount text. */
    private String money;

    /**
     * The order is remark, categoryName, money, all Strings, so swapping them compiles silently.
     */
    public PieSlice(String remark, String categoryName, String money) {
        this.remark = remark;
        this.categoryName = categoryName;
        this.money = money;
    }

    /**
     * Leaves all three fields null until the setters run.
     */
    public PieSlice() {
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getMoney() {
        return this.money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
