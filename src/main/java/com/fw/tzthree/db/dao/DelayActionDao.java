/*
 * Maps DelayAction objects to the DELAY_ACTION SQLite table through greenDAO. createTable and
 * dropTable manage the schema, bindValues writes an entity's fields into a reused statement, and
 * the readEntity methods rebuild entities from a cursor row. The table has no primary key, so the
 * key type is Void and the key methods return null.
 */
package com.fw.tzthree.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class DelayActionDao extends AbstractDao<DelayAction, Void> {

    public static final String TABLENAME = "DELAY_ACTION";

    /**
     * Properties of entity DelayAction.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's position; it matches the column order in
         * createTable and the offsets read in readEntity.
         */
        public final static Property Action = new Property(0, Integer.class, "action", false, "ACTION");
        public final static Property AdType = new Property(1, Integer.class, "adType", false, "AD_TYPE");
        public final static Property Delay = new Property(2, Integer.class, "delay", false, "DELAY");
    }

    public DelayActionDao(DaoConfig config) {
        super(config);
    }
    
    public DelayActionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index on (ACTION, AD_TYPE) allows one row per action and ad type pair, so a
        // second insert with the same pair fails. SQLite treats NULLs as distinct in unique
        // indexes, so rows with a null action or ad type are not limited this way.
        db.execSQL("CREATE TABLE " + constraint + "'DELAY_ACTION' (" + //
                "'ACTION' INTEGER," + // 0: action
                "'AD_TYPE' INTEGER," + // 1: adType
                "'DELAY' INTEGER);"); // 2: delay
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DELAY_ACTION_ACTION_AD_TYPE ON DELAY_ACTION" +
                " (ACTION,AD_TYPE);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DELAY_ACTION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DelayAction entity) {
        // Null fields are skipped below rather than bound, so clearing first makes them store as
        // NULL; without it a reused statement would keep the previous entity's value at that
        // position.
        stmt.clearBindings();
 
        Integer action = entity.getAction();
        if (action != null) {
            // Statement parameters count from 1, one more than the Property position.
            stmt.bindLong(1, action);
        }
 
        Integer adType = entity.getAdType();
        if (adType != null) {
            stmt.bindLong(2, adType);
        }
 
        Integer delay = entity.getDelay();
        if (delay != null) {
            stmt.bindLong(3, delay);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public DelayAction readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor, so the same code works
        // inside a wider joined row; the isNull checks keep NULL as null instead of getInt's 0.
        DelayAction entity = new DelayAction( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // action
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // adType
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // delay
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DelayAction entity, int offset) {
        entity.setAction(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setAdType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setDelay(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(DelayAction entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(DelayAction entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
