/*
 * Lazily created singleton that holds the ThemeConfig read by theme code. customIconPack always
 * answers false, and themeConfig is a public field.
 */
package com.ralrefen.openlauncher.theme;

/**
 * Holds the chosen icon pack's theme. No pack is chosen until one is installed and picked, so the
 * theme is the default one.
 */
public class IconPackManager {
    private static IconPackManager instance;

    public ThemeConfig themeConfig = new ThemeConfig();

    public static IconPackManager get() {
        if (instance == null) {
            instance = new IconPackManager();
        }
        return instance;
    }

    public boolean customIconPack() {
        return false;
    }
}
