/*
 * Maps BillDetail objects to rows of the BILL_BEAN table for greenDAO's AbstractDao, which calls
 * these overrides to insert, update, load and refresh entities. The fifteen columns run from _id
 * at position 0 to MONTH at 14. That order is shared by createTable, the bind indices (position
 * plus one) and the cursor reads (offset plus position). amount, year and month are primitives in
 * NOT NULL columns and are always bound, while every other field may be null and is then stored as
 * NULL. On insert a null id lets SQLite assign the key, which updateKeyAfterInsert copies back
 * into the entity.
 */
package com.sytatec.bookkeeping.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.sytatec.bookkeeping.viewmodel.BillDetail;

// Written in the form greenDAO 3.2.2 generates.
/** 
 * DAO for table "BILL_BEAN".
*/
public class BillBeanDao extends AbstractDao<BillDetail, Long> {

    /**
     * Must equal the table name written in createTable and dropTable.
     */
    public static final String TABLENAME = "BILL_BEAN";

    /**
     * Properties of entity BillDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column position used for cursor reads, and the last
         * is the SQL column name that QueryBuilder conditions refer to.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        public final static Property category = new Property(2, String.class, "category", false, "CATEGORY");
        public final static Property monthDay = new Property(3, String.class, "note", false, "NOTE");
        public final static Property account = new Property(4, String.class, "account", false, "ACCOUNT");
        public final static Property date = new Property(5, String.class, "date", false, "DATE");
        public final static Property time = new Property(6, String.class, "time", false, "TIME");
        public final static Property remark = new Property(7, String.class, "remark", false, "REMARK");
        public final static Property location = new Property(8, String.class, "location", false, "LOCATION");
        public final static Property tag = new Property(9, String.class, "tag", false, "TAG");
        public final static Property image = new Property(10, String.class, "image", false, "IMAGE");
        /**
         * amount at position 11 and year and month at 13 and 14 are primitives, matching the NOT
         * NULL columns in createTable.
         */
        public final static Property amount = new Property(11, double.class, "amount", false, "AMOUNT");
        public final static Property note = new Property(12, String.class, "currency", false, "CURRENCY");
        public final static Property year = new Property(13, int.class, "year", false, "YEAR");
        public final static Property month = new Property(14, int.class, "month", false, "MONTH");
    }


    public BillBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BillBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true leaves an existing BILL_BEAN table untouched whatever its columns;
        // false makes SQLite fail if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BILL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"CATEGORY\" TEXT," + // 2: category
                "\"NOTE\" TEXT," + // 3: note
                "\"ACCOUNT\" TEXT," + // 4: account
                "\"DATE\" TEXT," + // 5: date
                "\"TIME\" TEXT," + // 6: time
                "\"REMARK\" TEXT," + // 7: remark
                "\"LOCATION\" TEXT," + // 8: location
                "\"TAG\" TEXT," + // 9: tag
                "\"IMAGE\" TEXT," + // 10: image
                "\"AMOUNT\" REAL NOT NULL ," + // 11: amount
                "\"CURRENCY\" TEXT," + // 12: currency
                "\"YEAR\" INTEGER NOT NULL ," + // 13: year
                "\"MONTH\" INTEGER NOT NULL );"); // 14: month
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BILL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BillDetail entity) {
        // Only non-null fields are bound below, so clearing first resets every parameter to NULL
        // and no value from the previous row on a reused statement leaks into a skipped one.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, and SQLite then assigns the next id for the INTEGER
        // PRIMARY KEY AUTOINCREMENT column, never reusing one from a deleted row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(3, category);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(4, note);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(5, account);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(6, date);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(9, location);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(10, tag);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(11, image);
        }
        // amount is always bound, at index 12 for position 11; there is no null branch because the
        // getter returns a primitive.
        stmt.bindDouble(12, entity.getAmount());
 
        String currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(13, currency);
        }
        // year and month are widened to long for bindLong and fill parameters 14 and 15, the last
        // two; readEntity reads them back with getInt.
        stmt.bindLong(14, entity.getYear());
        stmt.bindLong(15, entity.getMonth());
    }

    /**
     * Repeats the DatabaseStatement binding for a raw Android SQLiteStatement; any change to
     * indices or fields must be made in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BillDetail entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(3, category);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(4, note);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(5, account);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(6, date);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(9, location);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(10, tag);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(11, image);
        }
        stmt.bindDouble(12, entity.getAmount());
 
        String currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(13, currency);
        }
        stmt.bindLong(14, entity.getYear());
        stmt.bindLong(15, entity.getMonth());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; the key is read from that
        // first column, and a NULL key gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BillDetail readEntity(Cursor cursor, int offset) {
        // Builds a new BillDetail from fifteen consecutive columns, passed to the constructor in
        // position order; with offset 2, amount is read from column 13 and month from column 16.
        BillDetail entity = new BillDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // category
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // note
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // account
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // date
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // time
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // remark
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // location
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // tag
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // image
            cursor.getDouble(offset + 11), // amount
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // currency
            cursor.getInt(offset + 13), // year
            cursor.getInt(offset + 14) // month
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BillDetail entity, int offset) {
        // Refreshes an existing instance in place; every setter runs, so id is overwritten too and
        // NULL text columns reset fields to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCategory(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNote(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAccount(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRemark(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLocation(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTag(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setImage(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // The three primitive columns get no isNull check, since the schema declares them NOT
        // NULL.
        entity.setAmount(cursor.getDouble(offset + 11));
        entity.setCurrency(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setYear(cursor.getInt(offset + 13));
        entity.setMonth(cursor.getInt(offset + 14));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BillDetail entity, long rowId) {
        // Stores the id SQLite assigned so the entity can be updated or deleted by key afterwards;
        // the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BillDetail entity) {
        // A null entity and an entity without an id both yield null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BillDetail entity) {
        // entity is dereferenced directly, so it must not be null; the result is true only when an
        // id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
