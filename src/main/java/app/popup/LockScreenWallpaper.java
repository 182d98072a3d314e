/*
 * Three possible sources for the lock screen wallpaper, as an enum.
 */
package app.popup;

/**
 * Where the lock screen takes its wallpaper from.
 */
public class LockScreenWallpaper {
    public enum Type {
        DEVICE, WALLPAPER, SHUFFLE
    }
}
