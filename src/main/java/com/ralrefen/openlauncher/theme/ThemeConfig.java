/*
 * Tree of theme settings with fixed defaults. Home, DarkLight, Cc and PopupTouch are public
 * instances that theme code reads directly. Cc.getIc loads the plain drawable, and
 * PopupTouch.getBackground builds a fresh rounded GradientDrawable whose colour follows the
 * dark-mode setting at call time. Every Padding value starts at zero.
 */
package com.ralrefen.openlauncher.theme;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.ralrefen.openlauncher.Application;

import app.popup.SettingsManager;

/**
 * The settings of an icon pack theme. Without a chosen pack every value is the plain default.
 */
public class ThemeConfig {
    public Home home = new Home();
    public DarkLight darkLight = new DarkLight();
    public Cc cc = new Cc();
    public PopupTouch popup_touch = new PopupTouch();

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
        /**
         * Private with a getter only, so it stays white.
         */
        private int icon_color = Color.WHITE;

        public int getIcon_color() {
            return icon_color;
        }

        /** The Control Center icon for a drawable; without a pack, the drawable itself. */
        public Drawable getIc(int drawableRes) {
            // Loads through the application context, so it works without an activity.
            return ContextCompat.getDrawable(Application.getInstance(), drawableRes);
        }
    }

    /** The long-press popup's frame: a rounded panel, light or dark with the launcher's mode. */
    public static class PopupTouch {
        private final Padding padding = new Padding();

        public Padding getPadding() {
            return padding;
        }

        /** A pack may draw its frame per row count; the plain one suits any. */
        public Drawable getBackground(int rows) {
            // A new drawable on every call, so changing one popup's background never affects
            // another's.
            GradientDrawable bg = new GradientDrawable();
            // The mode is read when the drawable is built, so a background made before a mode
            // switch keeps the old colour.
            bg.setColor(SettingsManager.getInstance().isDarkMode() ? 0xF2303030 : 0xF2FFFFFF);
            // Display density turns 14 dp into pixels; e.g. density 2.75 gives 38.5 px.
            bg.setCornerRadius(14 * Resources.getSystem().getDisplayMetrics().density);
            return bg;
        }
    }

    public static class Padding {
        /**
         * Public and writable next to the getters; all four start at 0.
         */
        public int left, top, right, bottom;

        public int getLeft() {
            return left;
        }

        public int getTop() {
            return top;
        }

        public int getRight() {
            return right;
        }

        public int getBottom() {
            return bottom;
        }
    }
}
