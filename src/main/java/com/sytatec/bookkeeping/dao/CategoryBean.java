/*
 * Plain holder for a category entry: an id, a name, a note and a whole-number amount. The
 * no-argument constructor leaves every field at null or 0.
 */
package com.sytatec.bookkeeping.dao;

public class CategoryBean {

    /**
     * A boxed Long, so unlike money it can be null.
     */
    private Long id;

    public CategoryBean(Long id, String name, String note, long money) {
        this.id = id;
        this.name = name;
        this.note = note;
        this.money = money;
    }

    public CategoryBean() {
    }

    private String name;

    private String note;

    /**
     * A long, so amounts carry no fractional part.
     */
    private long money;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        this.money = money;
    }
}
