/*
 * Maps TSRecentOpenFile objects to the TSRECENT_OPEN_FILE table, whose primary key is the path
 * text rather than a row id. Writes go through bindValues and reads go through readEntity and
 * readKey. Both rely on one column order: FILE_PATH first, OPEN_TIME second. Because the path is
 * the key, the table holds at most one row per path.
 */
package com.belvetix.tnsomeeting.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TSRECENT_OPEN_FILE".
 */
public class TSRecentOpenFileDao extends AbstractDao<TSRecentOpenFile, String> {

    public static final String TABLENAME = "TSRECENT_OPEN_FILE";

    /**
     * Properties of entity TSRecentOpenFile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark filePath as the key property. The ordinals match the
         * column positions used when binding and reading.
         */
        public final static Property FilePath = new Property(0, String.class, "filePath", true, "FILE_PATH");
        public final static Property OpenTime = new Property(1, String.class, "openTime", false, "OPEN_TIME");
    }


    public TSRecentOpenFileDao(DaoConfig config) {
        super(config);
    }

    public TSRecentOpenFileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists; with
        // false, it fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TSRECENT_OPEN_FILE\" (" + //
                "\"FILE_PATH\" TEXT PRIMARY KEY NOT NULL ," + // 0: filePath
                "\"OPEN_TIME\" TEXT);"); // 1: openTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TSRECENT_OPEN_FILE\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TSRecentOpenFile entity) {
        // Statements are reused across entities. Clearing first makes a null field bind as NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();

        String filePath = entity.getFilePath();
        if (filePath != null) {
            // Bind positions start at 1, so position 1 is FILE_PATH. A null path is left unbound,
            // which the NOT NULL key column rejects.
            stmt.bindString(1, filePath);
        }

        String openTime = entity.getOpenTime();
        if (openTime != null) {
            stmt.bindString(2, openTime);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TSRecentOpenFile entity) {
        // Same binding as above, for the platform SQLiteStatement type.
        stmt.clearBindings();

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(1, filePath);
        }

        String openTime = entity.getOpenTime();
        if (openTime != null) {
            stmt.bindString(2, openTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is in column 0 past the offset. The offset lets the entity's columns start
        // further into a wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public TSRecentOpenFile readEntity(Cursor cursor, int offset) {
        // Column offset+0 feeds filePath and offset+1 feeds openTime, in constructor order. SQL
        // NULL becomes a Java null.
        TSRecentOpenFile entity = new TSRecentOpenFile( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // filePath
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // openTime
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, TSRecentOpenFile entity, int offset) {
        // Fills an existing object in place, using the same offsets as the constructor path.
        entity.setFilePath(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOpenTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final String updateKeyAfterInsert(TSRecentOpenFile entity, long rowId) {
        // The key is the path the caller set, so the SQLite row id is not used.
        return entity.getFilePath();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(TSRecentOpenFile entity) {
        if (entity != null) {
            return entity.getFilePath();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(TSRecentOpenFile entity) {
        // A null path means the entity has no key.
        return entity.getFilePath() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // True permits update calls on this table.
        return true;
    }

}
