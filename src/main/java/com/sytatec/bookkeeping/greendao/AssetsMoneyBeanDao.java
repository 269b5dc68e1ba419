/*
 * Maps AssetItem objects to rows of the ASSETS_MONEY_BEAN table for greenDAO's AbstractDao, which
 * drives these overrides on save, load and refresh. Each of the five fields keeps one position
 * across Properties, the CREATE TABLE columns, the 1-based bind indices and the cursor reads, so
 * all four must change together. A null id is left unbound on insert for SQLite to assign, and
 * updateKeyAfterInsert writes the assigned id back into the entity.
 */
package com.sytatec.bookkeeping.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.sytatec.bookkeeping.viewmodel.AssetItem;

// Written in the form greenDAO 3.2.2 generates.
/** 
 * DAO for table "ASSETS_MONEY_BEAN".
*/
public class AssetsMoneyBeanDao extends AbstractDao<AssetItem, Long> {

    public static final String TABLENAME = "ASSETS_MONEY_BEAN";

    /**
     * Properties of entity AssetItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        /**
         * sortDate is a primitive double stored in a REAL NOT NULL column, so unlike the text
         * fields around it, it is always bound and read without a null check.
         */
        public final static Property sortDate = new Property(2, double.class, "sortDate", false, "SORT_DATE");
        public final static Property note = new Property(3, String.class, "note", false, "NOTE");
        public final static Property account = new Property(4, String.class, "account", false, "ACCOUNT");
    }


    public AssetsMoneyBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AssetsMoneyBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left untouched whatever its columns; with
        // false SQLite fails if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ASSETS_MONEY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"SORT_DATE\" REAL NOT NULL ," + // 2: sortDate
                "\"NOTE\" TEXT," + // 3: note
                "\"ACCOUNT\" TEXT);"); // 4: account
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ASSETS_MONEY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AssetItem entity) {
        // Null text fields are skipped rather than bound, so clearing first keeps a reused
        // statement from carrying a previous row's value into them.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Bind index is ordinal plus one: sortDate, ordinal 2, goes to parameter 3, and account,
        // ordinal 4, goes to parameter 5.
        stmt.bindDouble(3, entity.getSortDate());
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(4, note);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(5, account);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement; its index layout
     * must match exactly.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AssetItem entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindDouble(3, entity.getSortDate());
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(4, note);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(5, account);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AssetItem readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset+4 in Property order; with offset 0, sortDate is
        // column 2 and account is column 4.
        AssetItem entity = new AssetItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getDouble(offset + 2), // sortDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // note
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // account
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AssetItem entity, int offset) {
        // Refreshes an existing instance in place, overwriting id and every field, so NULL columns
        // set the text fields to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSortDate(cursor.getDouble(offset + 2));
        entity.setNote(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAccount(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AssetItem entity, long rowId) {
        // The inserted row's id is stored on the entity and also returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AssetItem entity) {
        // Returns null both for a null entity and for one whose id is unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AssetItem entity) {
        // Reads entity without a null check, so the caller must pass a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
