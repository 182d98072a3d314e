/*
 * Holds only a display name, so reordering the list changes which code each name stands for.
 */
package com.ralrefen.openlauncher.model;

/**
 * A touch-panel action in the action chooser; its row number is its action code.
 */
public class CustomActionItem {
    private final String name;

    public CustomActionItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
