package com.ralrefen.openlauncher;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.ralrefen.openlauncher.db.DbHelper;

import app.popup.SettingsManager;
import app.util.BaseConfig;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The launcher's application: the one singleton that holds the screen size and the shared helpers.
 */
public class Application extends android.app.Application {
    private static Application instance;

    private DbHelper dbHelper;
    private OkHttpClient httpClient;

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

    public BaseConfig getConfig() {
        return BaseConfig.getInstance();
    }

    /**
     * The app's HTTP client. The system property "store.server" (an address such as
     * http://localhost:8089) names the theme store's server: the store's requests go there.
     */
    public OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl store = HttpUrl.parse(System.getProperty("store.server", ""));
                if (store != null && request.url().host().equals("api.themestore.example")) {
                    request = request.newBuilder().url(request.url().newBuilder()
                            .scheme(store.scheme()).host(store.host()).port(store.port()).build()).build();
                }
                return chain.proceed(request);
            }).build();
        }
        return httpClient;
    }
}
