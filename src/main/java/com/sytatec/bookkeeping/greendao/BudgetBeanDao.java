/*
 * Maps CategoryItem objects to the four-column BUDGET_BEAN table (_id, MOBILE, BUDGET, DATE), in
 * the same way as the other DAOs. bindValues fills statement parameters 1 to 4 from the item's id,
 * mobile, budget and date, and readEntity reads cursor columns offset to offset+3 back.
 * updateKeyAfterInsert stores the new row id in the item. All text columns are nullable, so a null
 * field is written as NULL and read back as null.
 */
package com.sytatec.bookkeeping.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.sytatec.bookkeeping.viewmodel.CategoryItem;

// Written in the form greenDAO 3.2.2 generates.
/** 
 * DAO for table "BUDGET_BEAN".
*/
public class BudgetBeanDao extends AbstractDao<CategoryItem, Long> {

    public static final String TABLENAME = "BUDGET_BEAN";

    /**
     * Properties of entity CategoryItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The field named name refers to the mobile property and the MOBILE column, which the
         * entity exposes through getMobile and setMobile.
         */
        public final static Property name = new Property(1, String.class, "mobile", false, "MOBILE");
        public final static Property budget = new Property(2, String.class, "budget", false, "BUDGET");
        public final static Property date = new Property(3, String.class, "date", false, "DATE");
    }


    public BudgetBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BudgetBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes the cursor offsets readEntity uses: MOBILE is offset+1, BUDGET
        // offset+2 and DATE offset+3.
        db.execSQL("CREATE TABLE " + constraint + "\"BUDGET_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MOBILE\" TEXT," + // 1: mobile
                "\"BUDGET\" TEXT," + // 2: budget
                "\"DATE\" TEXT);"); // 3: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUDGET_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CategoryItem entity) {
        // Cleared so that a null mobile, budget or date is stored as NULL rather than as a value
        // left bound by the previous insert on this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Without an id, parameter 1 stays NULL and SQLite picks the next _id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(2, mobile);
        }
 
        String budget = entity.getBudget();
        if (budget != null) {
            stmt.bindString(3, budget);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CategoryItem entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(2, mobile);
        }
 
        String budget = entity.getBudget();
        if (budget != null) {
            stmt.bindString(3, budget);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CategoryItem readEntity(Cursor cursor, int offset) {
        // Example: a row (7, NULL, "500.00", NULL) read at offset 0 gives id 7, mobile null,
        // budget "500.00" and date null.
        CategoryItem entity = new CategoryItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mobile
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // budget
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CategoryItem entity, int offset) {
        // Overwrites every field of the given instance, setting a field to null where its column
        // is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMobile(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBudget(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CategoryItem entity, long rowId) {
        // The insert's row id is the _id, so the item carries its key from then on and later
        // updates find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CategoryItem entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CategoryItem entity) {
        // Expects a non-null entity; returns true once the item has an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows in-place updates and refreshes through the three-argument
        // readEntity.
        return true;
    }
    
}
