/*
 * Maps TbMeetingAttachment objects to the TB_MEETING_ATTACHMENT table, keyed by the attachment id
 * string. The properties, the CREATE TABLE columns, the bind positions and the cursor offsets all
 * follow one order: id, path, transcode state, upload MD5, download MD5. A change to that order
 * must be made in every one of these places, or values land in the wrong column.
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
 * DAO for table "TB_MEETING_ATTACHMENT".
 */
public class TbMeetingAttachmentDao extends AbstractDao<TbMeetingAttachment, String> {

    public static final String TABLENAME = "TB_MEETING_ATTACHMENT";

    /**
     * Properties of entity TbMeetingAttachment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag makes attachmentId the primary-key property.
         */
        public final static Property AttachmentId = new Property(0, String.class, "attachmentId", true, "ATTACHMENT_ID");
        public final static Property AttachmentPath = new Property(1, String.class, "attachmentPath", false, "ATTACHMENT_PATH");
        /**
         * int.class, not a nullable wrapper, matches the NOT NULL INTEGER column created below.
         */
        public final static Property TranscodeState = new Property(2, int.class, "transcodeState", false, "TRANSCODE_STATE");
        public final static Property UploadMD5 = new Property(3, String.class, "uploadMD5", false, "UPLOAD_MD5");
        public final static Property DownloadMD5 = new Property(4, String.class, "downloadMD5", false, "DOWNLOAD_MD5");
    }


    public TbMeetingAttachmentDao(DaoConfig config) {
        super(config);
    }

    public TbMeetingAttachmentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, creating the table again does nothing; with false, it fails if the table
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Besides the key, TRANSCODE_STATE is the only NOT NULL column, matching the primitive
        // field.
        db.execSQL("CREATE TABLE " + constraint + "\"TB_MEETING_ATTACHMENT\" (" + //
                "\"ATTACHMENT_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: attachmentId
                "\"ATTACHMENT_PATH\" TEXT," + // 1: attachmentPath
                "\"TRANSCODE_STATE\" INTEGER NOT NULL ," + // 2: transcodeState
                "\"UPLOAD_MD5\" TEXT," + // 3: uploadMD5
                "\"DOWNLOAD_MD5\" TEXT);"); // 4: downloadMD5
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TB_MEETING_ATTACHMENT\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TbMeetingAttachment entity) {
        // Cleared first because the statement is reused. Without this, a null path or MD5 would
        // keep the previous entity's bound value.
        stmt.clearBindings();

        String attachmentId = entity.getAttachmentId();
        if (attachmentId != null) {
            stmt.bindString(1, attachmentId);
        }

        String attachmentPath = entity.getAttachmentPath();
        if (attachmentPath != null) {
            stmt.bindString(2, attachmentPath);
        }

        // There is no null check because the state is primitive and always bound. A new entity,
        // for example, writes 0.
        stmt.bindLong(3, entity.getTranscodeState());

        String uploadMD5 = entity.getUploadMD5();
        if (uploadMD5 != null) {
            stmt.bindString(4, uploadMD5);
        }
        // downloadMD5 goes to position 5, the last column.
        String downloadMD5 = entity.getDownloadMD5();
        if (downloadMD5 != null) {
            stmt.bindString(5, downloadMD5);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TbMeetingAttachment entity) {
        // Same bindings as above, for the platform SQLiteStatement type.
        stmt.clearBindings();

        String attachmentId = entity.getAttachmentId();
        if (attachmentId != null) {
            stmt.bindString(1, attachmentId);
        }

        String attachmentPath = entity.getAttachmentPath();
        if (attachmentPath != null) {
            stmt.bindString(2, attachmentPath);
        }

        stmt.bindLong(3, entity.getTranscodeState());

        String uploadMD5 = entity.getUploadMD5();
        if (uploadMD5 != null) {
            stmt.bindString(4, uploadMD5);
        }
        String downloadMD5 = entity.getDownloadMD5();
        if (downloadMD5 != null) {
            stmt.bindString(5, downloadMD5);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is in column 0 past the offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public TbMeetingAttachment readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+4 in constructor order. The text columns turn SQL NULL
        // into null, while the state is read directly with getInt because its column is NOT NULL.
        TbMeetingAttachment entity = new TbMeetingAttachment( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // attachmentId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // attachmentPath
                cursor.getInt(offset + 2), // transcodeState
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uploadMD5
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // downloadMD5
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, TbMeetingAttachment entity, int offset) {
        // Fills an existing object in place, using the same offsets as the constructor path.
        entity.setAttachmentId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAttachmentPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTranscodeState(cursor.getInt(offset + 2));
        entity.setUploadMD5(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDownloadMD5(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final String updateKeyAfterInsert(TbMeetingAttachment entity, long rowId) {
        // The key is the attachment id the caller supplied, so the row id from the insert is not
        // used.
        return entity.getAttachmentId();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(TbMeetingAttachment entity) {
        // A null entity yields a null key rather than throwing.
        if (entity != null) {
            return entity.getAttachmentId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(TbMeetingAttachment entity) {
        // An entity with a null id has no key, and inserting it would fail the NOT NULL key
        // column.
        return entity.getAttachmentId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Permits update calls on this table.
        return true;
    }

}
