/*
 * Wraps greenDAO access to StatisticsItem rows through BillMoneyBeanDao. It opens the same
 * database name, bill, as BillDao, so both tables live in one database file. DaoManager keeps a
 * single static helper, so the constructor resets it to that name before taking a session. Queries
 * pair name with another column and return a list, or a single row for the two date lookups.
 */
package com.sytatec.bookkeeping.dao;

import android.content.Context;

import com.sytatec.bookkeeping.greendao.BillMoneyBeanDao;
import com.sytatec.bookkeeping.greendao.DaoSession;
import com.sytatec.bookkeeping.viewmodel.StatisticsItem;

import java.util.List;

public class BillMoneyDao {

    private static BillMoneyDao instance;

    private BillMoneyBeanDao dao;

    public BillMoneyDao(Context context) {
        DaoManager manager = DaoManager.getInstance(context).setDatabaseName("bill");
        DaoSession daoSession = manager.getDaoSession();
        dao = daoSession.getBillMoneyBeanDao();
    }

    public static BillMoneyDao getInstance(Context context) {
        if (instance == null) {
            instance = new BillMoneyDao(context);
        }
        return instance;
    }

    public void insert(StatisticsItem be) {
        dao.insert(be);
    }

    /**
     * A null item empties the table.
     */
    public void delete(StatisticsItem be) {
        if (be != null) {
            this.dao.delete(be);
        } else {
            //删除所有
            this.dao.deleteAll();
        }
    }

    /**
     * Rewrites the stored row that has the item's key with the item's current values.
     */
    public void update(StatisticsItem be) {
        this.dao.update(be);
    }

    public List<StatisticsItem> findByName(String name) {
        return this.dao.queryBuilder().where(BillMoneyBeanDao.Properties.name.eq(name)).build().list();
    }

    /**
     * The category argument is compared with the moon column, not with a category column.
     */
    public List<StatisticsItem> findByNameAndCategory(String name, String category) {
        return this.dao.queryBuilder().where(BillMoneyBeanDao.Properties.name.eq(name), BillMoneyBeanDao.Properties.moon.eq(category)).build().list();
    }

    /**
     * month is matched against the moonOfYear column.
     */
    public List<StatisticsItem> findByNameAndMonth(String name, int month) {
        return this.dao.queryBuilder().where(BillMoneyBeanDao.Properties.name.eq(name), BillMoneyBeanDao.Properties.moonOfYear.eq(month)).build().list();
    }

    /**
     * currentDate is matched against the currentDate column. unique() returns null for no match
     * and throws if several rows match.
     */
    public StatisticsItem findUniqueByNameAndCurrentDate(String name, String currentDate) {
        return this.dao.queryBuilder().where(BillMoneyBeanDao.Properties.name.eq(name), BillMoneyBeanDao.Properties.currentDate.eq(currentDate)).build().unique();
    }

    /**
     * Works like findUniqueByNameAndCurrentDate but matches the date column: it returns null when
     * nothing matches and throws when several rows share the name and date.
     */
    public StatisticsItem findUniqueByNameAndDate(String name, String date) {
        return this.dao.queryBuilder().where(BillMoneyBeanDao.Properties.name.eq(name), BillMoneyBeanDao.Properties.date.eq(date)).build().unique();
    }

}
