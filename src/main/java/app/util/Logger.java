package app.util;

import android.util.Log;

/**
 * The launcher's log, under one tag.
 */
public class Logger {
    private static final String TAG = "launcher";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Throwable e) {
        Log.e(TAG, message, e);
    }
}
