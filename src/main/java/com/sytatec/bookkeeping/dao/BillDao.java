/*
 * Wraps greenDAO access to BillDetail rows through BillBeanDao in the database named bill. The
 * constructor sets that name before opening a session, and getInstance caches one instance.
 * Lookups filter on name alone or on name together with category or note, and each returns a list.
 */
package com.sytatec.bookkeeping.dao;

import android.content.Context;

import com.sytatec.bookkeeping.greendao.BillBeanDao;
import com.sytatec.bookkeeping.greendao.DaoSession;
import com.sytatec.bookkeeping.viewmodel.BillDetail;

import java.util.List;

public class BillDao {

    private static BillDao instance;

    private BillBeanDao dao;

    public BillDao(Context context) {
        DaoManager manager = DaoManager.getInstance(context).setDatabaseName("bill");
        DaoSession daoSession = manager.getDaoSession();
        dao = daoSession.getBillBeanDao();
    }

    public static BillDao getInstance(Context context) {
        if (instance == null) {
            instance = new BillDao(context);
        }
        return instance;
    }

    public void insert(BillDetail be) {
        dao.insert(be);
    }

    /**
     * null means delete all BillDetail rows.
     */
    public void delete(BillDetail be) {
        if (be != null) {
            this.dao.delete(be);
        } else {
            //删除所有
            this.dao.deleteAll();
        }
    }

    public List<BillDetail> findByName(String name) {
        return this.dao.queryBuilder().where(BillBeanDao.Properties.name.eq(name)).build().list();
    }

    /**
     * Both conditions must hold, since greenDAO joins them with AND; no match gives an empty list.
     */
    public List<BillDetail> findByNameAndCategory(String name, String category) {
        return this.dao.queryBuilder().where(BillBeanDao.Properties.name.eq(name), BillBeanDao.Properties.category.eq(category)).build().list();
    }

    /**
     * Matches note exactly, so a difference in spacing or case finds nothing.
     */
    public List<BillDetail> findByNameAndNote(String name, String note) {
        return this.dao.queryBuilder().where(BillBeanDao.Properties.name.eq(name), BillBeanDao.Properties.note.eq(note)).build().list();
    }

}
