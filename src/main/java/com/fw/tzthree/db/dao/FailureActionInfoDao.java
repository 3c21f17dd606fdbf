package com.fw.tzthree.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "FAILURE_ACTION_INFO".
 */
public class FailureActionInfoDao extends AbstractDao<FailureActionInfo, Long> {

    public static final String TABLENAME = "FAILURE_ACTION_INFO";

    /**
     * Properties of entity FailureActionInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Action = new Property(1, Integer.class, "action", false, "ACTION");
        public final static Property AdId = new Property(2, Integer.class, "adId", false, "AD_ID");
        public final static Property AdType = new Property(3, Integer.class, "adType", false, "AD_TYPE");
        public final static Property AppName = new Property(4, String.class, "appName", false, "APP_NAME");
        public final static Property PackageName = new Property(5, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property Count = new Property(6, Integer.class, "count", false, "COUNT");
        public final static Property Date = new Property(7, String.class, "date", false, "DATE");
    }

    public FailureActionInfoDao(DaoConfig config) {
        super(config);
    }
    
    public FailureActionInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'FAILURE_ACTION_INFO' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'ACTION' INTEGER," + // 1: action
                "'AD_ID' INTEGER," + // 2: adId
                "'AD_TYPE' INTEGER," + // 3: adType
                "'APP_NAME' TEXT," + // 4: appName
                "'PACKAGE_NAME' TEXT," + // 5: packageName
                "'COUNT' INTEGER," + // 6: count
                "'DATE' TEXT);"); // 7: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FAILURE_ACTION_INFO'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, FailureActionInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer action = entity.getAction();
        if (action != null) {
            stmt.bindLong(2, action);
        }
 
        Integer adId = entity.getAdId();
        if (adId != null) {
            stmt.bindLong(3, adId);
        }
 
        Integer adType = entity.getAdType();
        if (adType != null) {
            stmt.bindLong(4, adType);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(5, appName);
        }
 
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(6, packageName);
        }
 
        Integer count = entity.getCount();
        if (count != null) {
            stmt.bindLong(7, count);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(8, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FailureActionInfo readEntity(Cursor cursor, int offset) {
        FailureActionInfo entity = new FailureActionInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // action
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // adId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // adType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // appName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // packageName
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // count
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FailureActionInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAction(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setAdId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setAdType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setAppName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPackageName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCount(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected Long updateKeyAfterInsert(FailureActionInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FailureActionInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

}
