/*
 * Maps StatisticsItem objects to rows of the BILL_MONEY_BEAN table for greenDAO's AbstractDao,
 * which calls these methods to insert, load, update and key entities. createTable and dropTable
 * manage the ten-column table. bindValues copies an entity into statement parameters 1 to 10, and
 * the readEntity methods copy cursor columns back. The column order in the CREATE statement, the
 * Property ordinals, the bind indexes and the cursor offsets must therefore all stay in step.
 * After an insert, updateKeyAfterInsert writes the new row id into the entity, and getKey and
 * hasKey read it back so the base class can tell saved items from unsaved ones.
 */
package com.sytatec.bookkeeping.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.sytatec.bookkeeping.viewmodel.StatisticsItem;

// Written in the form greenDAO 3.2.2 generates.
/** 
 * DAO for table "BILL_MONEY_BEAN".
*/
public class BillMoneyBeanDao extends AbstractDao<StatisticsItem, Long> {

    /**
     * Must match the table name written into the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "BILL_MONEY_BEAN";

    /**
     * Properties of entity StatisticsItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal, 0 to 9, is the column position that readEntity adds to its cursor offset;
         * id is the primary key stored in _id.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Several field names differ from the columns they refer to: moon is the CATEGORY column,
         * date is NOTE, currentDate is TIME, moonOfYear is MONTH and income is DATE, so queries
         * must pick a field by the column it names.
         */
        public final static Property moon = new Property(2, String.class, "category", false, "CATEGORY");
        public final static Property date = new Property(3, String.class, "note", false, "NOTE");
        public final static Property currentDate = new Property(4, String.class, "time", false, "TIME");
        public final static Property year = new Property(5, int.class, "year", false, "YEAR");
        public final static Property moonOfYear = new Property(6, int.class, "month", false, "MONTH");
        public final static Property day = new Property(7, int.class, "day", false, "DAY");
        public final static Property account = new Property(8, String.class, "account", false, "ACCOUNT");
        public final static Property income = new Property(9, String.class, "date", false, "DATE");
    }


    public BillMoneyBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession uses this constructor with its cloned config, so the DAO works inside that
     * session's identity scope.
     */
    public BillMoneyBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing on an existing table; with false,
        // creating a table that already exists makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // YEAR, MONTH and DAY are NOT NULL, which is why bindValues binds them unconditionally
        // while every TEXT column may stay NULL; _id is an INTEGER PRIMARY KEY, so it is the
        // SQLite row id, and AUTOINCREMENT keeps ids of deleted rows from being handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"BILL_MONEY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"CATEGORY\" TEXT," + // 2: category
                "\"NOTE\" TEXT," + // 3: note
                "\"TIME\" TEXT," + // 4: time
                "\"YEAR\" INTEGER NOT NULL ," + // 5: year
                "\"MONTH\" INTEGER NOT NULL ," + // 6: month
                "\"DAY\" INTEGER NOT NULL ," + // 7: day
                "\"ACCOUNT\" TEXT," + // 8: account
                "\"DATE\" TEXT);"); // 9: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BILL_MONEY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StatisticsItem entity) {
        // The compiled statement is reused, so it is cleared first: a null field is then simply
        // left unbound and stored as NULL instead of keeping the previous entity's value, e.g. an
        // item with a null note inserted after one with note "x" stores NULL in NOTE.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the next row id on insert.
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
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
        // Parameter indexes are one-based, one more than the column ordinal: year, ordinal 5, is
        // parameter 6.
        stmt.bindLong(6, entity.getYear());
        stmt.bindLong(7, entity.getMonth());
        stmt.bindLong(8, entity.getDay());
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(9, account);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(10, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StatisticsItem entity) {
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
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
        stmt.bindLong(6, entity.getYear());
        stmt.bindLong(7, entity.getMonth());
        stmt.bindLong(8, entity.getDay());
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(9, account);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(10, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row: 0 for a plain query, and
        // larger when other columns come first in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StatisticsItem readEntity(Cursor cursor, int offset) {
        // Builds a new item through the ten-argument constructor, whose parameter order must
        // follow the column order; with offset 3, id comes from cursor column 3 and date from
        // column 12. The three int columns are read without a null check because the table
        // declares them NOT NULL.
        StatisticsItem entity = new StatisticsItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // category
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // note
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // time
            cursor.getInt(offset + 5), // year
            cursor.getInt(offset + 6), // month
            cursor.getInt(offset + 7), // day
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // account
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StatisticsItem entity, int offset) {
        // Refreshes an existing instance field by field from the same columns, so callers holding
        // that reference see the stored values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCategory(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNote(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setYear(cursor.getInt(offset + 5));
        entity.setMonth(cursor.getInt(offset + 6));
        entity.setDay(cursor.getInt(offset + 7));
        entity.setAccount(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StatisticsItem entity, long rowId) {
        // The row id returned by the insert is the _id value, because _id is an INTEGER PRIMARY
        // KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StatisticsItem entity) {
        // Returns null both for a null entity and for an entity that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StatisticsItem entity) {
        // Expects a non-null entity; returns true once an id has been set, either by the caller or
        // by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update rows and refresh loaded instances in place
        // through the three-argument readEntity.
        return true;
    }
    
}
