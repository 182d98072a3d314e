package com.ralrefen.openlauncher;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

/**
 * The launcher's application: the one singleton that holds the screen size and the shared helpers.
 */
public class Application extends android.app.Application {
    private static Application instance;

    public Bitmap backgroundBitmap;
    public int backgroundColor;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public int getScreenWidth() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    public int getScreenHeight() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }
}
