/*
 * Gson model for the theme store: each category has a name and its themes, and ThemeItem adds a
 * search key computed on demand. Both classes are Serializable, so they can go into a Bundle. The
 * list starts empty, so a response that omits it leaves an empty list.
 */
package com.ralrefen.openlauncher.theme;

import java.io.Serializable;
import java.util.ArrayList;

import app.util.DateFormatter;

/**
 * One category of the theme store, as its server sends it.
 */
public class ThemeCategory implements Serializable {
    private String name;
    private ArrayList<ThemeItem> list_themes = new ArrayList<>();

    public String getName() {
        return name;
    }

    public ArrayList<ThemeItem> getList_themes() {
        return list_themes;
    }

    public static class ThemeItem implements Serializable {
        private int id;
        private String name;
        private String thumb;
        /**
         * transient keeps this cache out of both Gson and Java serialization, so it is rebuilt
         * after either.
         */
        private transient String searchName;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }

        /** The name as a search compares it: lower case, without accents. */
        public String getSearchName() {
            if (searchName == null) {
                // Computed on the first call and reused after that.
                searchName = DateFormatter.normalize(name, true, true);
            }
            return searchName;
        }
    }
}
