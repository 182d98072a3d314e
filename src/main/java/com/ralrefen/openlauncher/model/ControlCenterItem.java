/*
 * Immutable pair of a tile id and the name shown for it; the id, not the tile's position, decides
 * which tile it is.
 */
package com.ralrefen.openlauncher.model;

/**
 * One Control Center tile: its id (1 to 20, as ControlCenterAdapter maps them to icons) and its name.
 */
public class ControlCenterItem {
    private final int id;
    private final String name;

    public ControlCenterItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
