package com.ralrefen.openlauncher.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralrefen.openlauncher.model.ControlCenterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher's own database. Each area keeps its tables here.
 */
public class DbHelper extends SQLiteOpenHelper {
    private static final String NAME = "launcher.db";
    private static final int VERSION = 1;
    /** The Control Center's tiles on a new install, in their order. */
    private static final int[] CONTROL_CENTER_DEFAULT = {1, 4, 5, 8, 17, 19, 20};

    public DbHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE control_center (id INTEGER PRIMARY KEY, position INTEGER)");
        for (int i = 0; i < CONTROL_CENTER_DEFAULT.length; i++) {
            db.execSQL("INSERT INTO control_center (id, position) VALUES (?, ?)", new Object[]{CONTROL_CENTER_DEFAULT[i], i});
        }
        // app.popup.ItemDatabase: the home screen's items
        db.execSQL("CREATE TABLE items (id INTEGER PRIMARY KEY, type TEXT, package TEXT, class TEXT, label TEXT,"
                + " state INTEGER, page INTEGER, cell INTEGER, dock INTEGER, int_value INTEGER)");
        // the apps picked from the search; the category the user gave an app (App Library settings)
        db.execSQL("CREATE TABLE search_apps (package TEXT, type TEXT, time INTEGER)");
        db.execSQL("CREATE TABLE app_category (package TEXT PRIMARY KEY, category INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The ids of the Control Center's active tiles, in their order. */
    public List<Integer> getControlCenterIds() {
        List<Integer> ids = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT id FROM control_center ORDER BY position", null)) {
            while (c.moveToNext()) {
                ids.add(c.getInt(0));
            }
        }
        return ids;
    }

    /** Stores the Control Center's active tiles and their order, in place of the ones stored before. */
    public void setControlCenterItems(List<ControlCenterItem> items) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("control_center", null, null);
            for (int i = 0; i < items.size(); i++) {
                ContentValues values = new ContentValues();
                values.put("id", items.get(i).getId());
                values.put("position", i);
                db.insert("control_center", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Records an app picked from the search; type tells how it was picked. */
    public void trackSearchApp(String packageName, String type) {
        ContentValues values = new ContentValues();
        values.put("package", packageName);
        values.put("type", type);
        values.put("time", System.currentTimeMillis());
        getWritableDatabase().insert("search_apps", null, values);
    }

    /** The category the user gave the app, or null when it keeps its own. */
    public Integer getAppCategory(String packageName) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT category FROM app_category WHERE package = ?",
                new String[]{packageName})) {
            return c.moveToFirst() ? c.getInt(0) : null;
        }
    }
}
