package com.fw.tzthree.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "DOWNLOAD_INFO".
 */
public class DownloadInfoDao extends AbstractDao<DownloadInfo, Void> {

    public static final String TABLENAME = "DOWNLOAD_INFO";

    /**
     * Properties of entity DownloadInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property AdId = new Property(0, Integer.class, "adId", false, "AD_ID");
        public final static Property AdType = new Property(1, Integer.class, "adType", false, "AD_TYPE");
        public final static Property DownloadType = new Property(2, Integer.class, "downloadType", false, "DOWNLOAD_TYPE");
        public final static Property PackageName = new Property(3, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property AppName = new Property(4, String.class, "appName", false, "APP_NAME");
        public final static Property Icon = new Property(5, String.class, "icon", false, "ICON");
        public final static Property Url = new Property(6, String.class, "url", false, "URL");
        public final static Property Recommend = new Property(7, String.class, "recommend", false, "RECOMMEND");
        public final static Property AppSize = new Property(8, String.class, "appSize", false, "APP_SIZE");
        public final static Property G2Switches = new Property(9, String.class, "g2Switches", false, "G2_SWITCHES");
        public final static Property G3Switches = new Property(10, String.class, "g3Switches", false, "G3_SWITCHES");
        public final static Property WifiSwitches = new Property(11, String.class, "wifiSwitches", false, "WIFI_SWITCHES");
        public final static Property CompleteTime = new Property(12, Long.class, "completeTime", false, "COMPLETE_TIME");
        public final static Property IsInstalled = new Property(13, Boolean.class, "isInstalled", false, "IS_INSTALLED");
    }

    public DownloadInfoDao(DaoConfig config) {
        super(config);
    }
    
    public DownloadInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'DOWNLOAD_INFO' (" +
                "'AD_ID' INTEGER," + // 0: adId
                "'AD_TYPE' INTEGER," + // 1: adType
                "'DOWNLOAD_TYPE' INTEGER," + // 2: downloadType
                "'PACKAGE_NAME' TEXT," + // 3: packageName
                "'APP_NAME' TEXT," + // 4: appName
                "'ICON' TEXT," + // 5: icon
                "'URL' TEXT," + // 6: url
                "'RECOMMEND' TEXT," + // 7: recommend
                "'APP_SIZE' TEXT," + // 8: appSize
                "'G2_SWITCHES' TEXT," + // 9: g2Switches
                "'G3_SWITCHES' TEXT," + // 10: g3Switches
                "'WIFI_SWITCHES' TEXT," + // 11: wifiSwitches
                "'COMPLETE_TIME' INTEGER," + // 12: completeTime
                "'IS_INSTALLED' INTEGER);"); // 13: isInstalled
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DOWNLOAD_INFO_AD_ID_AD_TYPE ON DOWNLOAD_INFO" +
                " (AD_ID,AD_TYPE);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DOWNLOAD_INFO'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DownloadInfo entity) {
        stmt.clearBindings();
 
        Integer adId = entity.getAdId();
        if (adId != null) {
            stmt.bindLong(1, adId);
        }
 
        Integer adType = entity.getAdType();
        if (adType != null) {
            stmt.bindLong(2, adType);
        }
 
        Integer downloadType = entity.getDownloadType();
        if (downloadType != null) {
            stmt.bindLong(3, downloadType);
        }
 
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(4, packageName);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(5, appName);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(6, icon);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
 
        String recommend = entity.getRecommend();
        if (recommend != null) {
            stmt.bindString(8, recommend);
        }
 
        String appSize = entity.getAppSize();
        if (appSize != null) {
            stmt.bindString(9, appSize);
        }
 
        String g2Switches = entity.getG2Switches();
        if (g2Switches != null) {
            stmt.bindString(10, g2Switches);
        }
 
        String g3Switches = entity.getG3Switches();
        if (g3Switches != null) {
            stmt.bindString(11, g3Switches);
        }
 
        String wifiSwitches = entity.getWifiSwitches();
        if (wifiSwitches != null) {
            stmt.bindString(12, wifiSwitches);
        }
 
        Long completeTime = entity.getCompleteTime();
        if (completeTime != null) {
            stmt.bindLong(13, completeTime);
        }
 
        Boolean isInstalled = entity.getIsInstalled();
        if (isInstalled != null) {
            stmt.bindLong(14, isInstalled ? 1l: 0l);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public DownloadInfo readEntity(Cursor cursor, int offset) {
        DownloadInfo entity = new DownloadInfo(
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // adId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // adType
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // downloadType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // packageName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // appName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // icon
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // url
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // recommend
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // appSize
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // g2Switches
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // g3Switches
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // wifiSwitches
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // completeTime
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0 // isInstalled
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DownloadInfo entity, int offset) {
        entity.setAdId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setAdType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setDownloadType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setPackageName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAppName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIcon(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRecommend(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAppSize(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setG2Switches(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setG3Switches(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setWifiSwitches(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCompleteTime(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setIsInstalled(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
     }
    
    @Override
    protected Void updateKeyAfterInsert(DownloadInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(DownloadInfo entity) {
        return null;
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

}
