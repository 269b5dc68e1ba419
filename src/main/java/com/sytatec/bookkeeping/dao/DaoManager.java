/*
 * Holds one greenDAO OpenHelper, DaoMaster and DaoSession in static fields, which all the DAO
 * classes share. Callers must call setDatabaseName before getDaoSession. The first call replaces
 * the static helper with one for the given name. The second opens that helper's writable database
 * and builds a fresh session on it, so the last name set decides which database a later session
 * uses.
 */
package com.sytatec.bookkeeping.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.sytatec.bookkeeping.app.AdApplication;
import com.sytatec.bookkeeping.greendao.DaoMaster;
import com.sytatec.bookkeeping.greendao.DaoSession;

import org.greenrobot.greendao.database.Database;

public class DaoManager {
    /**
     * Taken from AdApplication; the constructor's argument is ignored.
     */
    private Context context = AdApplication.getContext();
    private static DaoMaster.OpenHelper helper;
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;
    private static DaoManager instance;

    private DaoManager(Context context) {
    }

    public static DaoManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DaoManager.class) {
                if (instance == null) {
                    instance = new DaoManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取数据库
     */
    public SQLiteDatabase getDatabase() {
        SQLiteDatabase database = null;
        // Without a prior setDatabaseName the helper is null and this returns null.
        if (helper != null) {
            database = helper.getWritableDatabase();
        }
        return database;
    }

    /**
     * 设置数据库名字并创建OpenHelper。升级时保留已有数据，只建新版本新增的表
     */
    public DaoManager setDatabaseName(String dataName) {
        helper = new DaoMaster.OpenHelper(context, dataName, null) {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                DaoMaster.createAllTables(db, true);
            }
        };
        return instance;
    }

    /**
     * 获取DaoSession
     */
    public DaoSession getDaoSession() {
        daoMaster = new DaoMaster(getDatabase());
        daoSession = daoMaster.newSession();
        return daoSession;
    }
}
