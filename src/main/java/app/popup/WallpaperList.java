/*
 * Lists the bundled wallpaper drawables by index. apply decodes one into a bitmap and hands it to
 * WallpaperManager, choosing the call by Android version.
 */
package app.popup;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.launcher.launcher2022.R;

import java.io.IOException;

/**
 * The wallpapers that the app ships, and how one is set as the device's wallpaper.
 */
public class WallpaperList {
    public static final int[] wallpapers = {R.drawable.wallpaper_0, R.drawable.wallpaper_1, R.drawable.wallpaper_2,
            R.drawable.wallpaper_3};

    /**
     * Sets a wallpaper for the home screen, the lock screen or both: which is WallpaperManager's
     * FLAG_SYSTEM, FLAG_LOCK or both of them. Before Android 7 there is only the one wallpaper.
     */
    public static void apply(Context context, int drawableRes, int which) throws IOException {
        // The whole drawable is decoded at full size into memory before it is set.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableRes);
        WallpaperManager manager = WallpaperManager.getInstance(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A null crop hint means the whole bitmap is used, true allows backup, and which picks
            // home, lock or both.
            manager.setBitmap(bitmap, null, true, which);
        } else {
            // Older versions take no flag, so which is ignored and the single wallpaper is
            // replaced.
            manager.setBitmap(bitmap);
        }
    }
}
