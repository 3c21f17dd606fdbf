/*
 * Maps PushSetting objects to rows of the PUSH_SETTING table for greenDAO, with AD_TYPE as the
 * primary key and two nullable value columns. createTable and dropTable manage the schema.
 * bindValues writes an entity into a statement, and readKey and both readEntity forms turn cursor
 * rows back into keys and objects. Each column's Properties ordinal, CREATE position, bind index
 * minus one and cursor offset must agree, so a new or moved column means editing every method
 * together.
 */
package com.fw.tzthree.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "PUSH_SETTING".
 */
public class PushSettingDao extends AbstractDao<PushSetting, Long> {

    public static final String TABLENAME = "PUSH_SETTING";

    /**
     * Properties of entity PushSetting.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property AdType = new Property(0, Long.class, "adType", true, "AD_TYPE");
        public final static Property LastShowTime = new Property(1, Long.class, "lastShowTime", false, "LAST_SHOW_TIME");
        public final static Property PushCount = new Property(2, Integer.class, "pushCount", false, "PUSH_COUNT");
    }

    public PushSettingDao(DaoConfig config) {
        super(config);
    }
    
    public PushSettingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'PUSH_SETTING' (" +
                "'AD_TYPE' INTEGER PRIMARY KEY ," + // 0: adType
                "'LAST_SHOW_TIME' INTEGER," + // 1: lastShowTime
                "'PUSH_COUNT' INTEGER);"); // 2: pushCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PUSH_SETTING'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, PushSetting entity) {
        // Clearing first resets every parameter to NULL, so a null field below is stored as NULL
        // rather than keeping a value bound for an earlier entity on the same statement.
        stmt.clearBindings();
 
        Long adType = entity.getAdType();
        if (adType != null) {
            // Bind indexes are 1-based while cursor offsets start at 0, so column 0 binds at 1.
            stmt.bindLong(1, adType);
        }
 
        Long lastShowTime = entity.getLastShowTime();
        if (lastShowTime != null) {
            stmt.bindLong(2, lastShowTime);
        }
 
        Integer pushCount = entity.getPushCount();
        if (pushCount != null) {
            stmt.bindLong(3, pushCount);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first so a NULL key comes back as null rather than as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PushSetting readEntity(Cursor cursor, int offset) {
        // offset is where AD_TYPE sits in the cursor; with offset 2, for example, PUSH_COUNT is
        // read from cursor column 4.
        PushSetting entity = new PushSetting(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // adType
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // lastShowTime
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // pushCount
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PushSetting entity, int offset) {
        entity.setAdType(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLastShowTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPushCount(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }
    
    @Override
    protected Long updateKeyAfterInsert(PushSetting entity, long rowId) {
        // AD_TYPE is an INTEGER PRIMARY KEY, so SQLite uses it as the rowid; inserting with a null
        // adType into an empty table gets row id 1, which is copied back into the entity here.
        entity.setAdType(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PushSetting entity) {
        if(entity != null) {
            return entity.getAdType();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

}
