/*
 * Maps TbMeetingUser to the TB_MEETING_USER table for greenDAO, keyed by the phone text. Writes
 * bind the four fields by position into statements greenDAO prepares. Reads rebuild or refresh an
 * entity from cursor columns starting at an offset. The key methods tell greenDAO that the phone
 * is the identity. Properties, createTable, bindValues and readEntity all share one column order,
 * so a change must be made in each of them.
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
 * DAO for table "TB_MEETING_USER".
 */
public class TbMeetingUserDao extends AbstractDao<TbMeetingUser, String> {

    public static final String TABLENAME = "TB_MEETING_USER";

    /**
     * Properties of entity TbMeetingUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals are column positions, and true marks phone as the primary key.
         */
        public final static Property Phone = new Property(0, String.class, "phone", true, "PHONE");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property HeadImg = new Property(3, String.class, "headImg", false, "HEAD_IMG");
    }


    public TbMeetingUserDao(DaoConfig config) {
        super(config);
    }

    public TbMeetingUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When false no clause is added, and creating a table that already exists fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // PHONE is a TEXT primary key with NOT NULL, so a user without a phone cannot be stored
        // and a second insert with the same phone violates the key.
        db.execSQL("CREATE TABLE " + constraint + "\"TB_MEETING_USER\" (" + //
                "\"PHONE\" TEXT PRIMARY KEY NOT NULL ," + // 0: phone
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"USERNAME\" TEXT," + // 2: username
                "\"HEAD_IMG\" TEXT);"); // 3: headImg
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TB_MEETING_USER\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TbMeetingUser entity) {
        // Statements are reused, so clearing first makes a null field go in as NULL instead of the
        // previous entity's value.
        stmt.clearBindings();

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(1, phone);
        }
        // Indices are 1-based, so column i is ordinal i minus one; userId is a primitive and is
        // always bound.
        stmt.bindLong(2, entity.getUserId());

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }

        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(4, headImg);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TbMeetingUser entity) {
        // Same binding for the platform statement type; keep it identical to the one above.
        stmt.clearBindings();

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(1, phone);
        }
        stmt.bindLong(2, entity.getUserId());

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }

        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(4, headImg);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public TbMeetingUser readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so with offset 0 the row
        // reads columns 0 to 3; USER_ID is NOT NULL, so it needs no null check.
        TbMeetingUser entity = new TbMeetingUser( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // phone
                cursor.getInt(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // headImg
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, TbMeetingUser entity, int offset) {
        // Overwrites every field of an existing entity from the same columns, nulls included.
        entity.setPhone(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHeadImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final String updateKeyAfterInsert(TbMeetingUser entity, long rowId) {
        // The key is the phone text, not the SQLite row id, so rowId is not used.
        return entity.getPhone();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(TbMeetingUser entity) {
        // A null entity yields a null key.
        if (entity != null) {
            return entity.getPhone();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(TbMeetingUser entity) {
        // True once a phone is set.
        return entity.getPhone() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Entities may be updated in place.
        return true;
    }

}
