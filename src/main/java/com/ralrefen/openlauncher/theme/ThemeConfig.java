package com.ralrefen.openlauncher.theme;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.ralrefen.openlauncher.Application;

/**
 * The settings of an icon pack theme. Without a chosen pack every value is the plain default.
 */
public class ThemeConfig {
    public Home home = new Home();
    public DarkLight darkLight = new DarkLight();
    public Cc cc = new Cc();

    public static class Home {
        /** Label text size, in percent of the default. */
        public int text_size = 100;
    }

    public static class DarkLight {
        public boolean dark_wallpaper = false;
        public boolean dark_wallpaper_value = false;
    }

    public static class Cc {
        /** 0 tints every Control Center icon with the icon colour; the default keeps their own colours. */
        public int icon_style = 1;
        private int icon_color = Color.WHITE;

        public int getIcon_color() {
            return icon_color;
        }

        /** The Control Center icon for a drawable; without a pack, the drawable itself. */
        public Drawable getIc(int drawableRes) {
            return ContextCompat.getDrawable(Application.getInstance(), drawableRes);
        }
    }
}
