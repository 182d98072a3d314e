package com.ralrefen.openlauncher.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralrefen.openlauncher.model.ControlCenterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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
        // App Lock: the locked apps' packages
        db.execSQL("CREATE TABLE app_lock (package TEXT PRIMARY KEY)");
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

    /** The packages of the apps that App Lock locks. */
    public Set<String> getLockedApps() {
        Set<String> packages = new HashSet<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT package FROM app_lock", null)) {
            while (c.moveToNext()) {
                packages.add(c.getString(0));
            }
        }
        return packages;
    }

    /** Stores the locked apps' packages in place of the ones stored before. */
    public void setLockedApps(Collection<String> packages) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("app_lock", null, null);
            for (String pkg : packages) {
                ContentValues values = new ContentValues();
                values.put("package", pkg);
                db.insert("app_lock", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
