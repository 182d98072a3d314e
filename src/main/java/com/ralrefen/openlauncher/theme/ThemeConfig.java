package com.ralrefen.openlauncher.theme;

/**
 * The settings of an icon pack theme. Without a chosen pack every value is the plain default.
 */
public class ThemeConfig {
    public Home home = new Home();
    public DarkLight darkLight = new DarkLight();

    public static class Home {
        /** Label text size, in percent of the default. */
        public int text_size = 100;
    }

    public static class DarkLight {
        public boolean dark_wallpaper = false;
        public boolean dark_wallpaper_value = false;
    }
}
