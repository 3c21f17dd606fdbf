package com.fw.tzthree.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "DEVICE_INFO".
 */
public class DeviceInfoDao extends AbstractDao<DeviceInfo, Long> {

    public static final String TABLENAME = "DEVICE_INFO";

    /**
     * Properties of entity DeviceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Imei = new Property(1, String.class, "imei", false, "IMEI");
        public final static Property SdkVersion = new Property(2, String.class, "sdkVersion", false, "SDK_VERSION");
        public final static Property Brand = new Property(3, String.class, "brand", false, "BRAND");
        public final static Property Model = new Property(4, String.class, "model", false, "MODEL");
        public final static Property Resolution = new Property(5, String.class, "resolution", false, "RESOLUTION");
        public final static Property Network = new Property(6, String.class, "network", false, "NETWORK");
        public final static Property AppKey = new Property(7, String.class, "appKey", false, "APP_KEY");
        public final static Property SimSerialNum = new Property(8, String.class, "simSerialNum", false, "SIM_SERIAL_NUM");
        public final static Property PhoneNumber = new Property(9, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property Operator = new Property(10, String.class, "operator", false, "OPERATOR");
        public final static Property SystemVersion = new Property(11, String.class, "systemVersion", false, "SYSTEM_VERSION");
        public final static Property MobileSystem = new Property(12, String.class, "mobileSystem", false, "MOBILE_SYSTEM");
        public final static Property DevAppPackage = new Property(13, String.class, "devAppPackage", false, "DEV_APP_PACKAGE");
    }

    public DeviceInfoDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'DEVICE_INFO' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'IMEI' TEXT," + // 1: imei
                "'SDK_VERSION' TEXT," + // 2: sdkVersion
                "'BRAND' TEXT," + // 3: brand
                "'MODEL' TEXT," + // 4: model
                "'RESOLUTION' TEXT," + // 5: resolution
                "'NETWORK' TEXT," + // 6: network
                "'APP_KEY' TEXT," + // 7: appKey
                "'SIM_SERIAL_NUM' TEXT," + // 8: simSerialNum
                "'PHONE_NUMBER' TEXT," + // 9: phoneNumber
                "'OPERATOR' TEXT," + // 10: operator
                "'SYSTEM_VERSION' TEXT," + // 11: systemVersion
                "'MOBILE_SYSTEM' TEXT," + // 12: mobileSystem
                "'DEV_APP_PACKAGE' TEXT);"); // 13: devAppPackage
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DEVICE_INFO'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DeviceInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(2, imei);
        }
 
        String sdkVersion = entity.getSdkVersion();
        if (sdkVersion != null) {
            stmt.bindString(3, sdkVersion);
        }
 
        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(4, brand);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(5, model);
        }
 
        String resolution = entity.getResolution();
        if (resolution != null) {
            stmt.bindString(6, resolution);
        }
 
        String network = entity.getNetwork();
        if (network != null) {
            stmt.bindString(7, network);
        }
 
        String appKey = entity.getAppKey();
        if (appKey != null) {
            stmt.bindString(8, appKey);
        }
 
        String simSerialNum = entity.getSimSerialNum();
        if (simSerialNum != null) {
            stmt.bindString(9, simSerialNum);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(10, phoneNumber);
        }
 
        String operator = entity.getOperator();
        if (operator != null) {
            stmt.bindString(11, operator);
        }
 
        String systemVersion = entity.getSystemVersion();
        if (systemVersion != null) {
            stmt.bindString(12, systemVersion);
        }
 
        String mobileSystem = entity.getMobileSystem();
        if (mobileSystem != null) {
            stmt.bindString(13, mobileSystem);
        }
 
        String devAppPackage = entity.getDevAppPackage();
        if (devAppPackage != null) {
            stmt.bindString(14, devAppPackage);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DeviceInfo readEntity(Cursor cursor, int offset) {
        DeviceInfo entity = new DeviceInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imei
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sdkVersion
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // brand
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // model
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // resolution
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // network
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // appKey
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // simSerialNum
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // phoneNumber
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // operator
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // systemVersion
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // mobileSystem
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // devAppPackage
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeviceInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImei(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSdkVersion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBrand(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setModel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setResolution(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNetwork(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAppKey(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSimSerialNum(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPhoneNumber(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOperator(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSystemVersion(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMobileSystem(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDevAppPackage(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    @Override
    protected Long updateKeyAfterInsert(DeviceInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DeviceInfo entity) {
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
