/* Stand-in for the vendor base library's BaseTypeface (not served by any registry): eight font styles
   taken from the font families that Android itself has. */
package com.huyanh.base.dao;

import android.graphics.Typeface;

public class BaseTypeface {
    public enum STYLE {
        Roboto("sans-serif"), RobotoCondensed("sans-serif-condensed"), RobotoLight("sans-serif-light"),
        RobotoMedium("sans-serif-medium"), RobotoMono("monospace"), NotoSerif("serif"),
        ComingSoon("casual"), DancingScript("cursive");

        private final String family;

        STYLE(String family) {
            this.family = family;
        }

        public Typeface getRegular() {
            return Typeface.create(family, Typeface.NORMAL);
        }

        public Typeface getMedium() {
            return Typeface.create(family, Typeface.BOLD);
        }

        public Typeface getThin() {
            return Typeface.create(family, Typeface.NORMAL);
        }

        public Typeface getBold() {
            return Typeface.create(family, Typeface.BOLD);
        }

        public Typeface getItalic() {
            return Typeface.create(family, Typeface.ITALIC);
        }
    }
}
