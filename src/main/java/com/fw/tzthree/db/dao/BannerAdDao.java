package com.fw.tzthree.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "BANNER_AD".
 */
public class BannerAdDao extends AbstractDao<BannerAd, Long> {

    public static final String TABLENAME = "BANNER_AD";

    /**
     * Properties of entity BannerAd.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AdId = new Property(1, Integer.class, "adId", false, "AD_ID");
        public final static Property PackageName = new Property(2, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property AppName = new Property(3, String.class, "appName", false, "APP_NAME");
        public final static Property Icon = new Property(4, String.class, "icon", false, "ICON");
        public final static Property Url = new Property(5, String.class, "url", false, "URL");
        public final static Property AppVersion = new Property(6, String.class, "appVersion", false, "APP_VERSION");
        public final static Property Intro = new Property(7, String.class, "intro", false, "INTRO");
        public final static Property Printscreen = new Property(8, String.class, "printscreen", false, "PRINTSCREEN");
        public final static Property Recommend = new Property(9, String.class, "recommend", false, "RECOMMEND");
        public final static Property ShowPeriod = new Property(10, String.class, "showPeriod", false, "SHOW_PERIOD");
        public final static Property AppSize = new Property(11, String.class, "appSize", false, "APP_SIZE");
        public final static Property G2Switches = new Property(12, String.class, "g2Switches", false, "G2_SWITCHES");
        public final static Property G3Switches = new Property(13, String.class, "g3Switches", false, "G3_SWITCHES");
        public final static Property WifiSwitches = new Property(14, String.class, "wifiSwitches", false, "WIFI_SWITCHES");
        public final static Property Kind = new Property(15, Integer.class, "kind", false, "KIND");
        public final static Property Expires = new Property(16, Long.class, "expires", false, "EXPIRES");
        public final static Property ShowTime = new Property(17, Integer.class, "showTime", false, "SHOW_TIME");
        public final static Property ShowStyle = new Property(18, Integer.class, "showStyle", false, "SHOW_STYLE");
        public final static Property BannerImg = new Property(19, String.class, "bannerImg", false, "BANNER_IMG");
        public final static Property BannerImgAll = new Property(20, String.class, "bannerImgAll", false, "BANNER_IMG_ALL");
    }

    public BannerAdDao(DaoConfig config) {
        super(config);
    }
    
    public BannerAdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'BANNER_AD' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'AD_ID' INTEGER," + // 1: adId
                "'PACKAGE_NAME' TEXT," + // 2: packageName
                "'APP_NAME' TEXT," + // 3: appName
                "'ICON' TEXT," + // 4: icon
                "'URL' TEXT," + // 5: url
                "'APP_VERSION' TEXT," + // 6: appVersion
                "'INTRO' TEXT," + // 7: intro
                "'PRINTSCREEN' TEXT," + // 8: printscreen
                "'RECOMMEND' TEXT," + // 9: recommend
                "'SHOW_PERIOD' TEXT," + // 10: showPeriod
                "'APP_SIZE' TEXT," + // 11: appSize
                "'G2_SWITCHES' TEXT," + // 12: g2Switches
                "'G3_SWITCHES' TEXT," + // 13: g3Switches
                "'WIFI_SWITCHES' TEXT," + // 14: wifiSwitches
                "'KIND' INTEGER," + // 15: kind
                "'EXPIRES' INTEGER," + // 16: expires
                "'SHOW_TIME' INTEGER," + // 17: showTime
                "'SHOW_STYLE' INTEGER," + // 18: showStyle
                "'BANNER_IMG' TEXT," + // 19: bannerImg
                "'BANNER_IMG_ALL' TEXT);"); // 20: bannerImgAll
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'BANNER_AD'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, BannerAd entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer adId = entity.getAdId();
        if (adId != null) {
            stmt.bindLong(2, adId);
        }
 
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(3, packageName);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(4, appName);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }
 
        String appVersion = entity.getAppVersion();
        if (appVersion != null) {
            stmt.bindString(7, appVersion);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(8, intro);
        }
 
        String printscreen = entity.getPrintscreen();
        if (printscreen != null) {
            stmt.bindString(9, printscreen);
        }
 
        String recommend = entity.getRecommend();
        if (recommend != null) {
            stmt.bindString(10, recommend);
        }
 
        String showPeriod = entity.getShowPeriod();
        if (showPeriod != null) {
            stmt.bindString(11, showPeriod);
        }
 
        String appSize = entity.getAppSize();
        if (appSize != null) {
            stmt.bindString(12, appSize);
        }
 
        String g2Switches = entity.getG2Switches();
        if (g2Switches != null) {
            stmt.bindString(13, g2Switches);
        }
 
        String g3Switches = entity.getG3Switches();
        if (g3Switches != null) {
            stmt.bindString(14, g3Switches);
        }
 
        String wifiSwitches = entity.getWifiSwitches();
        if (wifiSwitches != null) {
            stmt.bindString(15, wifiSwitches);
        }
 
        Integer kind = entity.getKind();
        if (kind != null) {
            stmt.bindLong(16, kind);
        }
 
        Long expires = entity.getExpires();
        if (expires != null) {
            stmt.bindLong(17, expires);
        }
 
        Integer showTime = entity.getShowTime();
        if (showTime != null) {
            stmt.bindLong(18, showTime);
        }
 
        Integer showStyle = entity.getShowStyle();
        if (showStyle != null) {
            stmt.bindLong(19, showStyle);
        }
 
        String bannerImg = entity.getBannerImg();
        if (bannerImg != null) {
            stmt.bindString(20, bannerImg);
        }
 
        String bannerImgAll = entity.getBannerImgAll();
        if (bannerImgAll != null) {
            stmt.bindString(21, bannerImgAll);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BannerAd readEntity(Cursor cursor, int offset) {
        BannerAd entity = new BannerAd(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // adId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // packageName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // appName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // icon
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // appVersion
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // intro
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // printscreen
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // recommend
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // showPeriod
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // appSize
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // g2Switches
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // g3Switches
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // wifiSwitches
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // kind
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // expires
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // showTime
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // showStyle
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // bannerImg
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // bannerImgAll
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BannerAd entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setPackageName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAppName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAppVersion(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIntro(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPrintscreen(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRecommend(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setShowPeriod(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAppSize(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setG2Switches(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setG3Switches(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setWifiSwitches(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setKind(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setExpires(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setShowTime(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setShowStyle(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setBannerImg(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setBannerImgAll(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    @Override
    protected Long updateKeyAfterInsert(BannerAd entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BannerAd entity) {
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
