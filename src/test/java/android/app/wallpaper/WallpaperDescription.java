/* Stand-in for the host: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in its
   methods, so under SDK 35 (which lacks it) WallpaperManager cannot load without it. */
package android.app.wallpaper;

public final class WallpaperDescription {
}
