/*
 * Wraps greenDAO access to BillItem rows through AssetsBeanDao, in the database DaoManager opens
 * under the name assets. The constructor names the database before asking for a session, because
 * getDaoSession opens whichever name was set last. getInstance keeps a single instance after the
 * first call.
 */
package com.sytatec.bookkeeping.dao;

import android.content.Context;

import com.sytatec.bookkeeping.greendao.AssetsBeanDao;
import com.sytatec.bookkeeping.greendao.DaoSession;
import com.sytatec.bookkeeping.viewmodel.BillItem;

import java.util.List;

public class AssetsDao {

    private static AssetsDao instance;

    private AssetsBeanDao dao;

    public AssetsDao(Context context) {
        DaoManager manager = DaoManager.getInstance(context).setDatabaseName("assets");
        DaoSession daoSession = manager.getDaoSession();
        dao = daoSession.getAssetsBeanDao();
    }

    public static AssetsDao getInstance(Context context) {
        if (instance == null) {
            instance = new AssetsDao(context);
        }
        return instance;
    }

    public void insert(BillItem be) {
        dao.insert(be);
    }

    /**
     * A null argument clears the whole table instead of deleting nothing.
     */
    public void delete(BillItem be) {
        if (be != null) {
            this.dao.delete(be);
        } else {
            //删除所有
            this.dao.deleteAll();
        }
    }

    public List<BillItem> findByName(String name) {
        return this.dao.queryBuilder().where(AssetsBeanDao.Properties.name.eq(name)).build().list();
    }
}
