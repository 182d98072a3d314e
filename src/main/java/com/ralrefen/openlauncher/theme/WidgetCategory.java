/*
 * Gson model for the widget-style store: a named category with its widget entries, each carrying
 * id_theme, link_dl and bg as the server sent them. Both classes are Serializable, so they can go
 * into a Bundle. The list starts empty when a response omits it.
 */
package com.ralrefen.openlauncher.theme;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One category of widget styles, as the store's server sends it.
 */
public class WidgetCategory implements Serializable {
    private String name;
    private ArrayList<WidgetItem> list_widgets = new ArrayList<>();

    public String getName() {
        return name;
    }

    public ArrayList<WidgetItem> getList_widgets() {
        return list_widgets;
    }

    public static class WidgetItem implements Serializable {
        private int id_theme;
        private String link_dl;
        private String bg;

        public int getId_theme() {
            return id_theme;
        }

        public String getLink_dl() {
            return link_dl;
        }

        public String getBg() {
            return bg;
        }
    }
}
