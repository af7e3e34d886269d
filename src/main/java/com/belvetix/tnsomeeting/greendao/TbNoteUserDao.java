/*
 * Maps TbNoteUser objects to rows of the SQLite table TB_NOTE_USER through greenDAO's AbstractDao,
 * keyed by the text value userphone. The static createTable and dropTable methods set up or remove
 * the schema. AbstractDao then calls bindValues to write an entity into a prepared statement,
 * readEntity and readKey to turn cursor rows back into objects, and the key methods to find the
 * row for an entity. Four places must agree on one column order: the Properties ordinals, the
 * CREATE TABLE text, the bind indexes and the cursor offsets. Adding or moving a column means
 * changing all four, plus the TbNoteUser constructor.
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
 * DAO for table "TB_NOTE_USER".
 */
public class TbNoteUserDao extends AbstractDao<TbNoteUser, String> {

    /**
     * The CREATE and DROP statements below spell this same name out literally, so renaming the
     * table means changing all three.
     */
    public static final String TABLENAME = "TB_NOTE_USER";

    /**
     * Properties of entity TbNoteUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name, and only Userphone has the flag set. The ordinal equals the cursor offset used in
         * readEntity and is one less than the bind index used in bindValues.
         */
        public final static Property Userphone = new Property(0, String.class, "userphone", true, "USERPHONE");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property Bigurl = new Property(2, String.class, "bigurl", false, "BIGURL");
        public final static Property Birthday = new Property(3, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Blood = new Property(4, String.class, "blood", false, "BLOOD");
        public final static Property Gender = new Property(5, String.class, "gender", false, "GENDER");
        public final static Property Homecity = new Property(6, String.class, "homecity", false, "HOMECITY");
        public final static Property Homeprovince = new Property(7, String.class, "homeprovince", false, "HOMEPROVINCE");
        public final static Property Interest = new Property(8, String.class, "interest", false, "INTEREST");
        public final static Property Introduction = new Property(9, String.class, "introduction", false, "INTRODUCTION");
        public final static Property Isonline = new Property(10, String.class, "isonline", false, "ISONLINE");
        public final static Property Isswitch = new Property(11, String.class, "isswitch", false, "ISSWITCH");
        public final static Property Livecity = new Property(12, String.class, "livecity", false, "LIVECITY");
        public final static Property Liveprovince = new Property(13, String.class, "liveprovince", false, "LIVEPROVINCE");
        public final static Property Logintimes = new Property(14, String.class, "logintimes", false, "LOGINTIMES");
        public final static Property Middleurl = new Property(15, String.class, "middleurl", false, "MIDDLEURL");
        /**
         * The only column whose name is not simply the upper-cased field name: field passID,
         * column PASS_ID.
         */
        public final static Property PassID = new Property(16, String.class, "passID", false, "PASS_ID");
        public final static Property Profileurl = new Property(17, String.class, "profileurl", false, "PROFILEURL");
        public final static Property Status = new Property(18, String.class, "status", false, "STATUS");
        public final static Property Tinyurl = new Property(19, String.class, "tinyurl", false, "TINYURL");
    }


    public TbNoteUserDao(DaoConfig config) {
        super(config);
    }

    /**
     * Variant that also hands the owning DaoSession to AbstractDao.
     */
    public TbNoteUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "TB_NOTE_USER" and
        // does nothing when the table already exists. With false it begins CREATE TABLE
        // "TB_NOTE_USER", and SQLite raises an error if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // USERPHONE is a TEXT primary key, so SQLite does not make it an alias of the internal
        // rowid, and NOT NULL rejects a row whose phone was left unbound. The other nineteen
        // columns are nullable TEXT, matching the all-String entity.
        db.execSQL("CREATE TABLE " + constraint + "\"TB_NOTE_USER\" (" + //
                "\"USERPHONE\" TEXT PRIMARY KEY NOT NULL ," + // 0: userphone
                "\"USERNAME\" TEXT," + // 1: username
                "\"BIGURL\" TEXT," + // 2: bigurl
                "\"BIRTHDAY\" TEXT," + // 3: birthday
                "\"BLOOD\" TEXT," + // 4: blood
                "\"GENDER\" TEXT," + // 5: gender
                "\"HOMECITY\" TEXT," + // 6: homecity
                "\"HOMEPROVINCE\" TEXT," + // 7: homeprovince
                "\"INTEREST\" TEXT," + // 8: interest
                "\"INTRODUCTION\" TEXT," + // 9: introduction
                "\"ISONLINE\" TEXT," + // 10: isonline
                "\"ISSWITCH\" TEXT," + // 11: isswitch
                "\"LIVECITY\" TEXT," + // 12: livecity
                "\"LIVEPROVINCE\" TEXT," + // 13: liveprovince
                "\"LOGINTIMES\" TEXT," + // 14: logintimes
                "\"MIDDLEURL\" TEXT," + // 15: middleurl
                "\"PASS_ID\" TEXT," + // 16: passID
                "\"PROFILEURL\" TEXT," + // 17: profileurl
                "\"STATUS\" TEXT," + // 18: status
                "\"TINYURL\" TEXT);"); // 19: tinyurl
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite report an error, which
        // execSQL throws. With true the drop does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TB_NOTE_USER\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TbNoteUser entity) {
        // The statement is reused across entities, and null fields are skipped rather than bound.
        // Without this call, a skipped slot would keep the previous entity's value; after
        // clearing, a skipped slot goes in as NULL.
        stmt.clearBindings();

        String userphone = entity.getUserphone();
        // A null userphone leaves index 1 as NULL, which the NOT NULL primary key rejects on
        // insert.
        if (userphone != null) {
            // Bind indexes start at 1, so each index is the property ordinal plus one: userphone,
            // ordinal 0, binds at 1, and tinyurl, ordinal 19, binds at 20.
            stmt.bindString(1, userphone);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }

        String bigurl = entity.getBigurl();
        if (bigurl != null) {
            stmt.bindString(3, bigurl);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(4, birthday);
        }

        String blood = entity.getBlood();
        if (blood != null) {
            stmt.bindString(5, blood);
        }

        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(6, gender);
        }

        String homecity = entity.getHomecity();
        if (homecity != null) {
            stmt.bindString(7, homecity);
        }

        String homeprovince = entity.getHomeprovince();
        if (homeprovince != null) {
            stmt.bindString(8, homeprovince);
        }

        String interest = entity.getInterest();
        if (interest != null) {
            stmt.bindString(9, interest);
        }

        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(10, introduction);
        }

        // isonline is bound as whatever text the entity holds, with no mapping to a number or
        // flag.
        String isonline = entity.getIsonline();
        if (isonline != null) {
            stmt.bindString(11, isonline);
        }

        String isswitch = entity.getIsswitch();
        if (isswitch != null) {
            stmt.bindString(12, isswitch);
        }

        String livecity = entity.getLivecity();
        if (livecity != null) {
            stmt.bindString(13, livecity);
        }

        String liveprovince = entity.getLiveprovince();
        if (liveprovince != null) {
            stmt.bindString(14, liveprovince);
        }

        String logintimes = entity.getLogintimes();
        if (logintimes != null) {
            stmt.bindString(15, logintimes);
        }

        String middleurl = entity.getMiddleurl();
        if (middleurl != null) {
            stmt.bindString(16, middleurl);
        }

        // passID goes to index 17, the PASS_ID column, which has ordinal 16.
        String passID = entity.getPassID();
        if (passID != null) {
            stmt.bindString(17, passID);
        }

        String profileurl = entity.getProfileurl();
        if (profileurl != null) {
            stmt.bindString(18, profileurl);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(19, status);
        }

        String tinyurl = entity.getTinyurl();
        if (tinyurl != null) {
            // Index 20, the highest, equals the number of columns the table is created with.
            stmt.bindString(20, tinyurl);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TbNoteUser entity) {
        // Same mapping for the plain Android SQLiteStatement. Both overloads must change together
        // when a column changes, or the two write paths would store different rows.
        stmt.clearBindings();

        String userphone = entity.getUserphone();
        // As in the other overload, a null phone leaves index 1 NULL here.
        if (userphone != null) {
            stmt.bindString(1, userphone);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }

        String bigurl = entity.getBigurl();
        if (bigurl != null) {
            stmt.bindString(3, bigurl);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(4, birthday);
        }

        String blood = entity.getBlood();
        if (blood != null) {
            stmt.bindString(5, blood);
        }

        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(6, gender);
        }

        String homecity = entity.getHomecity();
        if (homecity != null) {
            stmt.bindString(7, homecity);
        }

        String homeprovince = entity.getHomeprovince();
        if (homeprovince != null) {
            stmt.bindString(8, homeprovince);
        }

        String interest = entity.getInterest();
        if (interest != null) {
            stmt.bindString(9, interest);
        }

        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(10, introduction);
        }

        String isonline = entity.getIsonline();
        if (isonline != null) {
            stmt.bindString(11, isonline);
        }

        String isswitch = entity.getIsswitch();
        if (isswitch != null) {
            stmt.bindString(12, isswitch);
        }

        String livecity = entity.getLivecity();
        if (livecity != null) {
            stmt.bindString(13, livecity);
        }

        String liveprovince = entity.getLiveprovince();
        if (liveprovince != null) {
            stmt.bindString(14, liveprovince);
        }

        String logintimes = entity.getLogintimes();
        if (logintimes != null) {
            stmt.bindString(15, logintimes);
        }

        String middleurl = entity.getMiddleurl();
        if (middleurl != null) {
            stmt.bindString(16, middleurl);
        }

        String passID = entity.getPassID();
        if (passID != null) {
            stmt.bindString(17, passID);
        }

        String profileurl = entity.getProfileurl();
        if (profileurl != null) {
            stmt.bindString(18, profileurl);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(19, status);
        }

        String tinyurl = entity.getTinyurl();
        if (tinyurl != null) {
            stmt.bindString(20, tinyurl);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, and offset is where those columns start
        // in the cursor row. With offset 0 the key is read from column 0; if five other columns
        // came first, offset would be 5 and the key would come from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public TbNoteUser readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a SQL NULL becomes a Java null. Arguments
        // run from offset+0 to offset+19 in the constructor's parameter order, which is the
        // table's column order.
        TbNoteUser entity = new TbNoteUser( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userphone
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bigurl
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // birthday
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // blood
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // gender
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // homecity
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // homeprovince
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // interest
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // introduction
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // isonline
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // isswitch
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // livecity
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // liveprovince
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // logintimes
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // middleurl
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // passID
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // profileurl
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // status
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // tinyurl
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, TbNoteUser entity, int offset) {
        // Refills an existing object in place. Every field is set, to null for NULL columns, so no
        // value from the object's earlier state survives.
        entity.setUserphone(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBigurl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBirthday(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBlood(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGender(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHomecity(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHomeprovince(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setInterest(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIntroduction(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsonline(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsswitch(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLivecity(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLiveprovince(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLogintimes(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMiddleurl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPassID(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setProfileurl(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setStatus(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // Offset 19 is the last of the twenty columns that createTable defines.
        entity.setTinyurl(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final String updateKeyAfterInsert(TbNoteUser entity, long rowId) {
        // rowId is ignored because the key is the caller-supplied phone text, not a number SQLite
        // generates, so the insert leaves the entity's key unchanged.
        return entity.getUserphone();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(TbNoteUser entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getUserphone();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(TbNoteUser entity) {
        // Unlike getKey, this reads the entity without a null check, so it expects a non-null
        // entity. An entity with a null phone counts as having no key.
        return entity.getUserphone() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update rows of this table, matched by the userphone key.
        return true;
    }

}
