/*
 * Plain record with an empty constructor, a four-argument one in field order and accessors that
 * only read or write their field.
 */
package com.sytatec.bookkeeping.viewmodel;

/**
 * A user's monthly budget, as BudgetActivity writes it. Stored by BudgetBeanDao (BudgetDao).
 */
public class CategoryItem {

    private Long id;

    /** Owner. */
    private String mobile;

    /** Budget amount, DecimalFormat("#.00"). */
    private String budget;

    /** Day the budget was set, "yyyy.MMdd". */
    private String date;

    /**
     * Arguments go id, mobile, budget, date; the last three are Strings, so the compiler doesn't
     * check their order.
     */
    public CategoryItem(Long id, String mobile, String budget, String date) {
        this.id = id;
        this.mobile = mobile;
        this.budget = budget;
        this.date = date;
    }

    public CategoryItem() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBudget() {
        return this.budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    /**
     * Stored as text, not as a double like the day keys of AssetItem and BillItem.
     */
    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
