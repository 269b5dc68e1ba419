/*
 * Wraps greenDAO access to AssetItem rows through AssetsMoneyBeanDao, in the database named
 * assetsmoney. Its constructor sets the name before getting a session, and getInstance hands out
 * one cached instance.
 */
package com.sytatec.bookkeeping.dao;

import android.content.Context;

import com.sytatec.bookkeeping.greendao.AssetsMoneyBeanDao;
import com.sytatec.bookkeeping.greendao.DaoSession;
import com.sytatec.bookkeeping.viewmodel.AssetItem;

import java.util.List;

public class AssetsMoneyDao {

    private static AssetsMoneyDao instance;

    private AssetsMoneyBeanDao dao;

    public AssetsMoneyDao(Context context) {
        DaoManager manager = DaoManager.getInstance(context).setDatabaseName("assetsmoney");
        DaoSession daoSession = manager.getDaoSession();
        dao = daoSession.getAssetsMoneyBeanDao();
    }

    public static AssetsMoneyDao getInstance(Context context) {
        if (instance == null) {
            instance = new AssetsMoneyDao(context);
        }
        return instance;
    }

    public void insert(AssetItem be) {
        dao.insert(be);
    }

    /**
     * Passing null deletes every AssetItem row.
     */
    public void delete(AssetItem be) {
        if (be != null) {
            this.dao.delete(be);
        } else {
            //删除所有
            this.dao.deleteAll();
        }
    }

    /**
     * Writes the given entity's current values back to the stored row that has its key.
     */
    public void update(AssetItem be) {
        this.dao.update(be);
    }

    public List<AssetItem> findByName(String name) {
        return this.dao.queryBuilder().where(AssetsMoneyBeanDao.Properties.name.eq(name)).build().list();
    }

    /**
     * sortDate is compared for exact equality as a double; unique() yields null when no row
     * matches and fails when more than one does.
     */
    public AssetItem findByNameAndValue(String name, double sortDate) {
        return this.dao.queryBuilder().where(AssetsMoneyBeanDao.Properties.name.eq(name), AssetsMoneyBeanDao.Properties.sortDate.eq(sortDate)).build().unique();
    }
}
