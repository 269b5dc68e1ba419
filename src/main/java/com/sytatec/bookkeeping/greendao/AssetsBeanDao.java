/*
 * Maps BillItem objects to rows of the ASSETS_BEAN table through greenDAO's AbstractDao, which
 * calls these overrides when it saves, loads or refreshes entities. Each field keeps one fixed
 * position, and that position is shared by Properties, the CREATE TABLE column list, the
 * bindValues parameter indices and the readEntity cursor reads. A column added or moved must
 * therefore change all four places together. On insert a null id is left unbound so SQLite assigns
 * it, and updateKeyAfterInsert copies the new row id back into the entity, after which hasKey and
 * getKey report it.
 */
package com.sytatec.bookkeeping.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.sytatec.bookkeeping.viewmodel.BillItem;

// Written in the form greenDAO 3.2.2 generates.
/** 
 * DAO for table "ASSETS_BEAN".
*/
public class AssetsBeanDao extends AbstractDao<BillItem, Long> {

    /**
     * Must equal the table name spelled out in createTable and dropTable.
     */
    public static final String TABLENAME = "ASSETS_BEAN";

    /**
     * Properties of entity BillItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal equals the column's position in createTable and in the cursor reads below,
         * so id is 0 and tag is 7.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        public final static Property note = new Property(2, String.class, "note", false, "NOTE");
        public final static Property remark = new Property(3, String.class, "remark", false, "REMARK");
        /**
         * amount is a primitive double matching the REAL NOT NULL column, so it never holds null
         * and is always bound and read without a null check.
         */
        public final static Property amount = new Property(4, double.class, "amount", false, "AMOUNT");
        public final static Property type = new Property(5, String.class, "type", false, "TYPE");
        public final static Property account = new Property(6, String.class, "account", false, "ACCOUNT");
        public final static Property tag = new Property(7, String.class, "tag", false, "TAG");
    }


    public AssetsBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AssetsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is kept as it is, even if its columns differ;
        // with false SQLite raises an error when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ASSETS_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"NOTE\" TEXT," + // 2: note
                "\"REMARK\" TEXT," + // 3: remark
                "\"AMOUNT\" REAL NOT NULL ," + // 4: amount
                "\"TYPE\" TEXT," + // 5: type
                "\"ACCOUNT\" TEXT," + // 6: account
                "\"TAG\" TEXT);"); // 7: tag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ASSETS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BillItem entity) {
        // The statement can be reused for several rows, and null fields below are skipped rather
        // than bound, so clearing first makes every skipped parameter NULL instead of the previous
        // row's value.
        stmt.clearBindings();
 
        // Parameter indices are 1-based, one above the Property ordinal: id binds at 1, and
        // amount, ordinal 4, binds at 5. A null id leaves the INTEGER PRIMARY KEY column NULL, so
        // SQLite picks the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(3, note);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }
        stmt.bindDouble(5, entity.getAmount());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(7, account);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(8, tag);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for a raw Android SQLiteStatement; the
     * two must keep identical index layouts.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BillItem entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(3, note);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }
        stmt.bindDouble(5, entity.getAmount());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(7, account);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(8, tag);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin; a NULL key comes back as
        // null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BillItem readEntity(Cursor cursor, int offset) {
        // Builds a new BillItem from eight consecutive columns starting at offset; with offset 3,
        // id comes from column 3 and amount from column 7.
        BillItem entity = new BillItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // note
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // remark
            cursor.getDouble(offset + 4), // amount
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // account
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // tag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BillItem entity, int offset) {
        // Overwrites every field of an existing instance with the row's values, including id, so a
        // NULL text column resets that field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNote(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRemark(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAmount(cursor.getDouble(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAccount(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTag(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BillItem entity, long rowId) {
        // rowId is the value SQLite assigned to _id; storing it lets later updates and deletes
        // address this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BillItem entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BillItem entity) {
        // Unlike getKey this reads entity directly, so entity must not be null; false means no id
        // is set, as for an entity not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
