package com.ralrefen.openlauncher.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The launcher's own database. Each area keeps its tables here.
 */
public class DbHelper extends SQLiteOpenHelper {
    private static final String NAME = "launcher.db";
    private static final int VERSION = 1;

    public DbHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // app.popup.ItemDatabase: the home screen's items
        db.execSQL("CREATE TABLE items (id INTEGER PRIMARY KEY, type TEXT, package TEXT, class TEXT, label TEXT,"
                + " state INTEGER, page INTEGER, cell INTEGER, dock INTEGER, int_value INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
