/*
 * Holds every table the launcher keeps in one SQLite file; onCreate makes them all at once and
 * puts in the Control Center's default tiles. Each method opens the readable or writable database
 * itself, so callers need no setup. The methods that swap a whole list, the Control Center's tiles
 * and the locked apps, delete and insert inside one transaction. Weather locations and their
 * cached answers are tied by location id, so removing a location also removes its cache, and
 * moving the auto detect location drops its cache.
 */
package com.ralrefen.openlauncher.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralrefen.openlauncher.model.ControlCenterItem;
import com.ralrefen.openlauncher.model.LocationWeather;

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
    /**
     * SQLiteOpenHelper calls onCreate for a new file at this version and onUpgrade when an
     * existing file has a lower one.
     */
    private static final int VERSION = 1;
    /** The Control Center's tiles on a new install, in their order. */
    private static final int[] CONTROL_CENTER_DEFAULT = {1, 4, 5, 8, 17, 19, 20};

    public DbHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE control_center (id INTEGER PRIMARY KEY, position INTEGER)");
        // Each id's index in the array becomes its position, so 1 goes at 0, 4 at 1 and 20 at 6.
        for (int i = 0; i < CONTROL_CENTER_DEFAULT.length; i++) {
            db.execSQL("INSERT INTO control_center (id, position) VALUES (?, ?)", new Object[]{CONTROL_CENTER_DEFAULT[i], i});
        }
        // app.popup.ItemDatabase: the home screen's items
        db.execSQL("CREATE TABLE items (id INTEGER PRIMARY KEY, type TEXT, package TEXT, class TEXT, label TEXT,"
                + " state INTEGER, page INTEGER, cell INTEGER, dock INTEGER, int_value INTEGER)");
        // With AUTOINCREMENT SQLite never reuses a deleted row's id, so a new location cannot take
        // over cache rows keyed by an old id.
        db.execSQL("CREATE TABLE location_weather (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, address TEXT,"
                + " lat REAL, lon REAL, position INTEGER, auto INTEGER)");
        // One row per location and kind, which lets putWeatherCache replace the earlier answer.
        db.execSQL("CREATE TABLE weather_cache (location_id INTEGER, kind TEXT, time INTEGER, json TEXT,"
                + " PRIMARY KEY (location_id, kind))");
        // App Lock: the locked apps' packages
        db.execSQL("CREATE TABLE app_lock (package TEXT PRIMARY KEY)");
        // the apps picked from the search; the category the user gave an app (App Library settings)
        db.execSQL("CREATE TABLE search_apps (package TEXT, type TEXT, time INTEGER)");
        // The package key keeps one category per app; an app without a row keeps its own category.
        db.execSQL("CREATE TABLE app_category (package TEXT PRIMARY KEY, category INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The ids of the Control Center's active tiles, in their order. */
    public List<Integer> getControlCenterIds() {
        List<Integer> ids = new ArrayList<>();
        // Ordered by the position column that setControlCenterItems writes from list order.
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
        // Either all of the new tiles are stored or, when something throws before
        // setTransactionSuccessful, the old ones stay.
        db.beginTransaction();
        try {
            // Clears every stored tile first, so tiles missing from the list are dropped.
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
    /** The saved weather locations in their order. */
    public List<LocationWeather> getLocationWeathers() {
        List<LocationWeather> locations = new ArrayList<>();
        // The auto detect location, stored at position -1, sorts first; locations with equal
        // positions keep the order of their ids.
        try (Cursor c = getReadableDatabase().rawQuery(
                "SELECT id, name, address, lat, lon, auto FROM location_weather ORDER BY position, id", null)) {
            while (c.moveToNext()) {
                // The auto column holds 1 or 0; only 1 counts as auto detect.
                locations.add(new LocationWeather(c.getLong(0), c.getString(1), c.getString(2), c.getDouble(3), c.getDouble(4), c.getInt(5) == 1));
            }
        }
        return locations;
    }

    /**
     * Adds a location at the end; the auto detect one is kept once, in first place, and moved when given again,
     * its stored weather dropped when its coordinates change.
     */
    public void addLocationWeather(LocationWeather location, boolean auto) {
        SQLiteDatabase db = getWritableDatabase();
        // Runs before the update, while the auto row still has its old coordinates; for example a
        // stored (10, 20) given (10, 21) has its cache deleted, while the same coordinates keep
        // it.
        if (auto) db.execSQL("DELETE FROM weather_cache WHERE location_id IN (SELECT id FROM location_weather"
                + " WHERE auto = 1 AND (lat != ? OR lon != ?))", new Object[]{location.getLat(), location.getLon()});
        ContentValues values = new ContentValues();
        values.put("name", location.getName());
        values.put("address", location.getAddress());
        values.put("lat", location.getLat());
        values.put("lon", location.getLon());
        // An existing auto row is updated in place, keeping its id, position and cache rows, and
        // nothing is inserted; a new row is made only when no auto row exists.
        if (auto && db.update("location_weather", values, "auto = 1", null) > 0) return;
        values.put("auto", auto ? 1 : 0);
        // The auto location goes at -1, ahead of all others; any other goes one past the highest
        // position, so 0, 1, 2 give 3, and an empty table gives IFNULL(NULL, -1) + 1 = 0.
        values.put("position", auto ? -1 : DatabaseUtils.longForQuery(db,
                "SELECT IFNULL(MAX(position), -1) + 1 FROM location_weather", null));
        db.insert("location_weather", null, values);
    }

    public void removeLocationWeather(LocationWeather location) {
        // The same id is used for both deletes, so the location's cached weather goes with it.
        String[] id = {String.valueOf(location.getId())};
        getWritableDatabase().delete("location_weather", "id = ?", id);
        getWritableDatabase().delete("weather_cache", "location_id = ?", id);
    }

    /** Stores the locations' order as the list gives it. */
    public void setLocationWeathersOrder(List<LocationWeather> locations) {
        // Each location's position becomes its list index; rows missing from the list keep their
        // old positions.
        for (int i = 0; i < locations.size(); i++) {
            ContentValues values = new ContentValues();
            values.put("position", i);
            getWritableDatabase().update("location_weather", values, "id = ?", new String[]{String.valueOf(locations.get(i).getId())});
        }
    }

    /** The weather server's last answer of a kind (weather, forecast, air) for a location, or null. */
    public String getWeatherCache(long locationId, String kind) {
        // The key on location and kind makes this match one row at most.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT json FROM weather_cache WHERE location_id = ? AND kind = ?",
                new String[]{String.valueOf(locationId), kind})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    public void putWeatherCache(long locationId, String kind, String json) {
        ContentValues values = new ContentValues();
        values.put("location_id", locationId);
        values.put("kind", kind);
        // Marks the answer with the time it was stored, in milliseconds.
        values.put("time", System.currentTimeMillis());
        values.put("json", json);
        // An existing row for the same location and kind is replaced rather than added to.
        getWritableDatabase().insertWithOnConflict("weather_cache", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The packages of the apps that App Lock locks. */
    public Set<String> getLockedApps() {
        // A set, so each locked package appears once.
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
            // Clears the old set first, so apps missing from the collection are unlocked.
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

    /** Records an app picked from the search; type tells how it was picked. */
    public void trackSearchApp(String packageName, String type) {
        // A plain insert into a table with no key, so every pick adds a new row.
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
            // No row means the user never moved the app, so null is returned rather than a
            // category.
            return c.moveToFirst() ? c.getInt(0) : null;
        }
    }

    /** Gives the app the category, or back its own one when category is null. */
    public void setAppCategory(String packageName, Integer category) {
        // Null deletes the row, giving the app back its own category; otherwise the package key
        // makes the insert replace any earlier category.
        if (category == null) {
            getWritableDatabase().execSQL("DELETE FROM app_category WHERE package = ?", new Object[]{packageName});
        } else {
            getWritableDatabase().execSQL("INSERT OR REPLACE INTO app_category (package, category) VALUES (?, ?)",
                    new Object[]{packageName, category});
        }
    }
}
