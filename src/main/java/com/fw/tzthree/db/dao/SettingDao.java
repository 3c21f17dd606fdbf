/*
 * Maps Setting objects to rows of the SETTING table for greenDAO: AD_TYPE is the integer primary
 * key and nine nullable columns hold the other fields. createTable and dropTable manage the
 * schema. bindValues writes an entity's fields into a statement, and readKey and the two
 * readEntity forms turn cursor rows back into keys and objects. Each column has one position that
 * must match in four places: the Properties ordinal, the CREATE column order, the bind index minus
 * one and the cursor offset.
 */
package com.fw.tzthree.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "SETTING".
 */
public class SettingDao extends AbstractDao<Setting, Long> {

    public static final String TABLENAME = "SETTING";

    /**
     * Properties of entity Setting.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run 0 to 9 and equal each column's place in createTable; the fourth argument
         * marks AD_TYPE as the primary key, and the last names the SQL column used in queries.
         */
        public final static Property AdType = new Property(0, Long.class, "adType", true, "AD_TYPE");
        public final static Property ResourcesAddr = new Property(1, String.class, "resourcesAddr", false, "RESOURCES_ADDR");
        public final static Property PushMaximum = new Property(2, Integer.class, "pushMaximum", false, "PUSH_MAXIMUM");
        public final static Property PushTimePeriod = new Property(3, String.class, "pushTimePeriod", false, "PUSH_TIME_PERIOD");
        public final static Property CacheExpires = new Property(4, String.class, "cacheExpires", false, "CACHE_EXPIRES");
        public final static Property CwMaxInstall = new Property(5, String.class, "cwMaxInstall", false, "CW_MAX_INSTALL");
        public final static Property InstallInterval = new Property(6, Integer.class, "installInterval", false, "INSTALL_INTERVAL");
        public final static Property PushMinimumInterval = new Property(7, Integer.class, "pushMinimumInterval", false, "PUSH_MINIMUM_INTERVAL");
        public final static Property FirstDelayshow = new Property(8, Integer.class, "firstDelayshow", false, "FIRST_DELAYSHOW");
        public final static Property UninstallInterval = new Property(9, Integer.class, "uninstallInterval", false, "UNINSTALL_INTERVAL");
    }

    public SettingDao(DaoConfig config) {
        super(config);
    }
    
    public SettingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AD_TYPE as INTEGER PRIMARY KEY is an alias for SQLite's rowid, which is why
        // updateKeyAfterInsert can take the returned row id as the key.
        db.execSQL("CREATE TABLE " + constraint + "'SETTING' (" +
                "'AD_TYPE' INTEGER PRIMARY KEY ," + // 0: adType
                "'RESOURCES_ADDR' TEXT," + // 1: resourcesAddr
                "'PUSH_MAXIMUM' INTEGER," + // 2: pushMaximum
                "'PUSH_TIME_PERIOD' TEXT," + // 3: pushTimePeriod
                "'CACHE_EXPIRES' TEXT," + // 4: cacheExpires
                "'CW_MAX_INSTALL' TEXT," + // 5: cwMaxInstall
                "'INSTALL_INTERVAL' INTEGER," + // 6: installInterval
                "'PUSH_MINIMUM_INTERVAL' INTEGER," + // 7: pushMinimumInterval
                "'FIRST_DELAYSHOW' INTEGER," + // 8: firstDelayshow
                "'UNINSTALL_INTERVAL' INTEGER);"); // 9: uninstallInterval
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SETTING'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Setting entity) {
        // A statement may be reused for several entities; clearing first resets every parameter to
        // NULL, so a null field below is stored as NULL rather than inheriting the previous
        // entity's value.
        stmt.clearBindings();
 
        Long adType = entity.getAdType();
        if (adType != null) {
            // Bind indexes are 1-based while cursor offsets in readEntity start at 0, so column n
            // binds at n + 1; AD_TYPE, column 0, binds at 1.
            stmt.bindLong(1, adType);
        }
 
        String resourcesAddr = entity.getResourcesAddr();
        if (resourcesAddr != null) {
            stmt.bindString(2, resourcesAddr);
        }
 
        Integer pushMaximum = entity.getPushMaximum();
        if (pushMaximum != null) {
            stmt.bindLong(3, pushMaximum);
        }
 
        String pushTimePeriod = entity.getPushTimePeriod();
        if (pushTimePeriod != null) {
            stmt.bindString(4, pushTimePeriod);
        }
 
        String cacheExpires = entity.getCacheExpires();
        if (cacheExpires != null) {
            stmt.bindString(5, cacheExpires);
        }
 
        String cwMaxInstall = entity.getCwMaxInstall();
        if (cwMaxInstall != null) {
            stmt.bindString(6, cwMaxInstall);
        }
 
        Integer installInterval = entity.getInstallInterval();
        if (installInterval != null) {
            stmt.bindLong(7, installInterval);
        }
 
        Integer pushMinimumInterval = entity.getPushMinimumInterval();
        if (pushMinimumInterval != null) {
            stmt.bindLong(8, pushMinimumInterval);
        }
 
        Integer firstDelayshow = entity.getFirstDelayshow();
        if (firstDelayshow != null) {
            stmt.bindLong(9, firstDelayshow);
        }
 
        Integer uninstallInterval = entity.getUninstallInterval();
        if (uninstallInterval != null) {
            // The last index, 10, equals the column count; a new column would bind at 11.
            stmt.bindLong(10, uninstallInterval);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read, so no entity is built; a NULL key yields null instead of a
        // number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Setting readEntity(Cursor cursor, int offset) {
        // Values go positionally into the ten-argument constructor, so their order must match both
        // its parameters and the columns. With offset 3, AD_TYPE is read from cursor column 3 and
        // UNINSTALL_INTERVAL from column 12.
        Setting entity = new Setting(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // adType
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // resourcesAddr
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // pushMaximum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pushTimePeriod
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cacheExpires
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cwMaxInstall
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // installInterval
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // pushMinimumInterval
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // firstDelayshow
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9) // uninstallInterval
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Setting entity, int offset) {
        // Refills an existing instance from the same columns; a NULL column sets the field to null
        // rather than leaving its old value.
        entity.setAdType(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setResourcesAddr(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPushMaximum(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setPushTimePeriod(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCacheExpires(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCwMaxInstall(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setInstallInterval(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setPushMinimumInterval(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setFirstDelayshow(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setUninstallInterval(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
     }
    
    @Override
    protected Long updateKeyAfterInsert(Setting entity, long rowId) {
        // After an insert the row id becomes the key: inserting a Setting with null adType into an
        // empty table gets row id 1, so adType is set to 1 and 1 is returned.
        entity.setAdType(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Setting entity) {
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
