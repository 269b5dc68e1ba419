/*
 * Wraps greenDAO access to CategoryItem rows through BudgetBeanDao in the database named budget.
 * It sets that name on the shared DaoManager before opening a session and keeps one cached
 * instance.
 */
package com.sytatec.bookkeeping.dao;

import android.content.Context;

import com.sytatec.bookkeeping.greendao.BudgetBeanDao;
import com.sytatec.bookkeeping.greendao.DaoSession;
import com.sytatec.bookkeeping.viewmodel.CategoryItem;

public class BudgetDao {

    private static BudgetDao instance;

    private BudgetBeanDao dao;

    public BudgetDao(Context context) {
        DaoManager manager = DaoManager.getInstance(context).setDatabaseName("budget");
        DaoSession daoSession = manager.getDaoSession();
        dao = daoSession.getBudgetBeanDao();
    }

    public static BudgetDao getInstance(Context context) {
        if (instance == null) {
            instance = new BudgetDao(context);
        }
        return instance;
    }

    public void insert(CategoryItem be) {
        dao.insert(be);
    }

    /**
     * With null, every budget row is removed.
     */
    public void delete(CategoryItem be) {
        if (be != null) {
            this.dao.delete(be);
        } else {
            //删除所有
            this.dao.deleteAll();
        }
    }

    /**
     * Expects at most one row per name: unique() returns null when none matches and throws when
     * several do.
     */
    public CategoryItem findByName(String name) {
        return this.dao.queryBuilder().where(BudgetBeanDao.Properties.name.eq(name)).build().unique();
    }

}
