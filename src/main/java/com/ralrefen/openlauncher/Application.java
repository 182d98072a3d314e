package com.ralrefen.openlauncher;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.ralrefen.openlauncher.db.DbHelper;

import app.popup.SettingsManager;

/**
 * The launcher's application: the one singleton that holds the screen size and the shared helpers.
 */
public class Application extends android.app.Application {
    private static Application instance;

    private DbHelper dbHelper;

    public Bitmap backgroundBitmap;
    public int backgroundColor;
    /** Where the launcher's window starts on the screen (0 while it fills the screen). */
    public int screenOffsetX, screenOffsetY;
    /** The status bar's height over Home's window, as Home's insets give it. */
    public int topInset;
    /** A desktop cell's height, as Home lays the desktop out; the App Library's grids take it. */
    public int cellHeight;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public DbHelper getDbHelper() {
        if (dbHelper == null) {
            dbHelper = new DbHelper(this);
        }
        return dbHelper;
    }

    public int getScreenWidth() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    public int getScreenHeight() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    /** The launcher's style, as the style picker stored it: 0 is iOS's, 1 Android's. */
    public boolean isIosStyle() {
        return SettingsManager.getInstance().getTheme() == 0;
    }
}
