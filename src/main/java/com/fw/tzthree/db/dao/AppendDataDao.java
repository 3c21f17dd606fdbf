package com.fw.tzthree.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "APPEND_DATA".
 */
public class AppendDataDao extends AbstractDao<AppendData, Long> {

    public static final String TABLENAME = "APPEND_DATA";

    /**
     * Properties of entity AppendData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property AdType = new Property(0, Long.class, "adType", true, "AD_TYPE");
        public final static Property Data = new Property(1, byte[].class, "data", false, "DATA");
    }

    public AppendDataDao(DaoConfig config) {
        super(config);
    }
    
    public AppendDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'APPEND_DATA' (" +
                "'AD_TYPE' INTEGER PRIMARY KEY ," + // 0: adType
                "'DATA' BLOB);"); // 1: data
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'APPEND_DATA'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AppendData entity) {
        stmt.clearBindings();
 
        Long adType = entity.getAdType();
        if (adType != null) {
            stmt.bindLong(1, adType);
        }
 
        byte[] data = entity.getData();
        if (data != null) {
            stmt.bindBlob(2, data);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AppendData readEntity(Cursor cursor, int offset) {
        AppendData entity = new AppendData(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // adType
            cursor.isNull(offset + 1) ? null : cursor.getBlob(offset + 1) // data
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AppendData entity, int offset) {
        entity.setAdType(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setData(cursor.isNull(offset + 1) ? null : cursor.getBlob(offset + 1));
     }
    
    @Override
    protected Long updateKeyAfterInsert(AppendData entity, long rowId) {
        entity.setAdType(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AppendData entity) {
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
