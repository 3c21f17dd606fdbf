package com.fw.tzthree.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "ACTION_INFO".
 */
public class ActionInfoDao extends AbstractDao<ActionInfo, Void> {

    public static final String TABLENAME = "ACTION_INFO";

    /**
     * Properties of entity ActionInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Action = new Property(0, Integer.class, "action", false, "ACTION");
        public final static Property AdId = new Property(1, Integer.class, "adId", false, "AD_ID");
        public final static Property AdType = new Property(2, Integer.class, "adType", false, "AD_TYPE");
        public final static Property AppName = new Property(3, String.class, "appName", false, "APP_NAME");
        public final static Property PackageName = new Property(4, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property Count = new Property(5, Integer.class, "count", false, "COUNT");
        public final static Property Date = new Property(6, String.class, "date", false, "DATE");
        public final static Property ExpireDate = new Property(7, Long.class, "expireDate", false, "EXPIRE_DATE");
    }

    public ActionInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ActionInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'ACTION_INFO' (" +
                "'ACTION' INTEGER," + // 0: action
                "'AD_ID' INTEGER," + // 1: adId
                "'AD_TYPE' INTEGER," + // 2: adType
                "'APP_NAME' TEXT," + // 3: appName
                "'PACKAGE_NAME' TEXT," + // 4: packageName
                "'COUNT' INTEGER," + // 5: count
                "'DATE' TEXT," + // 6: date
                "'EXPIRE_DATE' INTEGER);"); // 7: expireDate
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ACTION_INFO_ACTION_AD_ID_AD_TYPE ON ACTION_INFO" +
                " (ACTION,AD_ID,AD_TYPE);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ACTION_INFO'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ActionInfo entity) {
        stmt.clearBindings();
 
        Integer action = entity.getAction();
        if (action != null) {
            stmt.bindLong(1, action);
        }
 
        Integer adId = entity.getAdId();
        if (adId != null) {
            stmt.bindLong(2, adId);
        }
 
        Integer adType = entity.getAdType();
        if (adType != null) {
            stmt.bindLong(3, adType);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(4, appName);
        }
 
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(5, packageName);
        }
 
        Integer count = entity.getCount();
        if (count != null) {
            stmt.bindLong(6, count);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(7, date);
        }
 
        Long expireDate = entity.getExpireDate();
        if (expireDate != null) {
            stmt.bindLong(8, expireDate);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public ActionInfo readEntity(Cursor cursor, int offset) {
        ActionInfo entity = new ActionInfo(
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // action
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // adId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // adType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // appName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // packageName
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // count
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // date
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // expireDate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ActionInfo entity, int offset) {
        entity.setAction(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setAdId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setAdType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setAppName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPackageName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setExpireDate(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    @Override
    protected Void updateKeyAfterInsert(ActionInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(ActionInfo entity) {
        return null;
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

}
