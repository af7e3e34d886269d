/*
 * Opens the meeting database through greenDAO's helper and replaces its upgrade step. Any version
 * change removes every table and its rows, then onCreate builds the current schema again, so no
 * stored data survives an upgrade.
 */
package com.belvetix.tnsomeeting.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

public class MeetingOpenHelper extends DaoMaster.OpenHelper {
    public MeetingOpenHelper(Context context, String name) {
        super(context, name);
    }

    public MeetingOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Drops and recreates all tables on any schema upgrade.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The true flag adds IF EXISTS, so a table that the old schema lacked does not abort the
        // drop.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
