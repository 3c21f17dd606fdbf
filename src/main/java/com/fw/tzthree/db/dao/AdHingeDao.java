package com.fw.tzthree.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "AD_HINGE".
 */
public class AdHingeDao extends AbstractDao<AdHinge, Void> {

    public static final String TABLENAME = "AD_HINGE";

    /**
     * Properties of entity AdHinge.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property AdType = new Property(0, Integer.class, "adType", false, "AD_TYPE");
        public final static Property Category = new Property(1, Integer.class, "category", false, "CATEGORY");
        public final static Property AdId = new Property(2, Integer.class, "adId", false, "AD_ID");
        public final static Property LastAdId = new Property(3, Integer.class, "lastAdId", false, "LAST_AD_ID");
        public final static Property IsOver = new Property(4, Boolean.class, "isOver", false, "IS_OVER");
    }

    public AdHingeDao(DaoConfig config) {
        super(config);
    }
    
    public AdHingeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'AD_HINGE' (" +
                "'AD_TYPE' INTEGER," + // 0: adType
                "'CATEGORY' INTEGER," + // 1: category
                "'AD_ID' INTEGER," + // 2: adId
                "'LAST_AD_ID' INTEGER," + // 3: lastAdId
                "'IS_OVER' INTEGER);"); // 4: isOver
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_AD_HINGE_AD_TYPE_CATEGORY ON AD_HINGE" +
                " (AD_TYPE,CATEGORY);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'AD_HINGE'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AdHinge entity) {
        stmt.clearBindings();
 
        Integer adType = entity.getAdType();
        if (adType != null) {
            stmt.bindLong(1, adType);
        }
 
        Integer category = entity.getCategory();
        if (category != null) {
            stmt.bindLong(2, category);
        }
 
        Integer adId = entity.getAdId();
        if (adId != null) {
            stmt.bindLong(3, adId);
        }
 
        Integer lastAdId = entity.getLastAdId();
        if (lastAdId != null) {
            stmt.bindLong(4, lastAdId);
        }
 
        Boolean isOver = entity.getIsOver();
        if (isOver != null) {
            stmt.bindLong(5, isOver ? 1l: 0l);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public AdHinge readEntity(Cursor cursor, int offset) {
        AdHinge entity = new AdHinge(
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // adType
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // category
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // adId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // lastAdId
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0 // isOver
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AdHinge entity, int offset) {
        entity.setAdType(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setCategory(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setAdId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setLastAdId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIsOver(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
     }
    
    @Override
    protected Void updateKeyAfterInsert(AdHinge entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(AdHinge entity) {
        return null;
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

}
