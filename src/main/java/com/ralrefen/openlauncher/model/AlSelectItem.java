/*
 * Keeps an app's own category, the category it had when the item was made and the category chosen
 * on screen; the item's App reports the chosen one, so adapters that read it show live edits.
 * toggle changes the chosen category, isMoved compares it with the starting one, and
 * getUserCategory gives what to store.
 */
package com.ralrefen.openlauncher.model;

import android.content.pm.ApplicationInfo;

/**
 * An app in the App Library's category settings, with the category it is given there until Save.
 * Its app answers that category, so AppSearchAdapter ticks it in the category it is in now.
 */
public class AlSelectItem {
    private final App app;
    private final int ownCategoryId, savedCategoryId;
    private int categoryId;

    public AlSelectItem(App source) {
        ownCategoryId = source.getOwnCategoryId();
        // The category the app had when the item was made, which may already be one the user gave
        // it; both fields start from it, and only categoryId changes afterwards.
        savedCategoryId = categoryId = source.getCategoryId();
        // A new App for the same package whose category is read from this item on every call, so
        // toggles show through it.
        app = new App(source.getPackageName(), source.getClassName(), source.getLabel()) {
            @Override
            public int getCategoryId() {
                return categoryId;
            }
        };
    }

    public App getApp() {
        return app;
    }

    /**
     * Moves the app into the category, or out of it when it is there: back to its own category, or
     * to none ("Other") when its own is this one.
     */
    public void toggle(int category) {
        // For example, with own category 3: toggle(5) sets 5, toggle(5) again sets 3, and
        // toggle(3) while in 3 sets CATEGORY_UNDEFINED.
        if (categoryId != category) categoryId = category;
        else categoryId = ownCategoryId != category ? ownCategoryId : ApplicationInfo.CATEGORY_UNDEFINED;
    }

    public boolean isMoved() {
        return categoryId != savedCategoryId;
    }

    /** The category to store for the app, or null when it is back in its own. */
    public Integer getUserCategory() {
        // Returning null when the app is back in its own category makes setAppCategory delete its
        // row instead of storing that category.
        return categoryId == ownCategoryId ? null : categoryId;
    }
}
