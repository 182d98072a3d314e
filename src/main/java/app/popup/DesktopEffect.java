/*
 * Display names of the desktop effects; a stored setting index picks one, and 0 is None.
 */
package app.popup;

/**
 * The page-turn effects of the desktop, indexed by SettingsManager.getDesktopEffect().
 */
public class DesktopEffect {
    public static final String[] effectList = {"None", "Cube", "Fade", "Zoom"};
}
