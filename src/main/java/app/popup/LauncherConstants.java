package app.popup;

/**
 * Holds the item states; ItemDatabase stores their ordinals.
 */
public class LauncherConstants {
    /** Visible: shown; Gone: hidden from the home screen and the App Library; Delete: removed from Home. */
    public enum ItemState {Visible, Gone, Delete}
}
