package com.fw.tzthree.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "DOWNLOAD_FRAGMENT_INFO".
 */
public class DownloadFragmentInfoDao extends AbstractDao<DownloadFragmentInfo, Void> {

    public static final String TABLENAME = "DOWNLOAD_FRAGMENT_INFO";

    /**
     * Properties of entity DownloadFragmentInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property DownloadTaskId = new Property(0, Integer.class, "downloadTaskId", false, "DOWNLOAD_TASK_ID");
        public final static Property FragmentId = new Property(1, Integer.class, "fragmentId", false, "FRAGMENT_ID");
        public final static Property FinishSize = new Property(2, Long.class, "finishSize", false, "FINISH_SIZE");
        public final static Property TotalSize = new Property(3, Long.class, "totalSize", false, "TOTAL_SIZE");
        public final static Property UpdateTime = new Property(4, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property ThreadId = new Property(5, Long.class, "threadId", false, "THREAD_ID");
        public final static Property IsRunning = new Property(6, Boolean.class, "isRunning", false, "IS_RUNNING");
    }

    public DownloadFragmentInfoDao(DaoConfig config) {
        super(config);
    }
    
    public DownloadFragmentInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'DOWNLOAD_FRAGMENT_INFO' (" +
                "'DOWNLOAD_TASK_ID' INTEGER," + // 0: downloadTaskId
                "'FRAGMENT_ID' INTEGER," + // 1: fragmentId
                "'FINISH_SIZE' INTEGER," + // 2: finishSize
                "'TOTAL_SIZE' INTEGER," + // 3: totalSize
                "'UPDATE_TIME' INTEGER," + // 4: updateTime
                "'THREAD_ID' INTEGER," + // 5: threadId
                "'IS_RUNNING' INTEGER);"); // 6: isRunning
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DOWNLOAD_FRAGMENT_INFO_DOWNLOAD_TASK_ID_FRAGMENT_ID ON DOWNLOAD_FRAGMENT_INFO" +
                " (DOWNLOAD_TASK_ID,FRAGMENT_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DOWNLOAD_FRAGMENT_INFO'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DownloadFragmentInfo entity) {
        stmt.clearBindings();
 
        Integer downloadTaskId = entity.getDownloadTaskId();
        if (downloadTaskId != null) {
            stmt.bindLong(1, downloadTaskId);
        }
 
        Integer fragmentId = entity.getFragmentId();
        if (fragmentId != null) {
            stmt.bindLong(2, fragmentId);
        }
 
        Long finishSize = entity.getFinishSize();
        if (finishSize != null) {
            stmt.bindLong(3, finishSize);
        }
 
        Long totalSize = entity.getTotalSize();
        if (totalSize != null) {
            stmt.bindLong(4, totalSize);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(5, updateTime);
        }
 
        Long threadId = entity.getThreadId();
        if (threadId != null) {
            stmt.bindLong(6, threadId);
        }
 
        Boolean isRunning = entity.getIsRunning();
        if (isRunning != null) {
            stmt.bindLong(7, isRunning ? 1l: 0l);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public DownloadFragmentInfo readEntity(Cursor cursor, int offset) {
        DownloadFragmentInfo entity = new DownloadFragmentInfo(
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // downloadTaskId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // fragmentId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // finishSize
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // totalSize
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // updateTime
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // threadId
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0 // isRunning
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DownloadFragmentInfo entity, int offset) {
        entity.setDownloadTaskId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setFragmentId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setFinishSize(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTotalSize(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setUpdateTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setThreadId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setIsRunning(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
     }
    
    @Override
    protected Void updateKeyAfterInsert(DownloadFragmentInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(DownloadFragmentInfo entity) {
        return null;
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

}
