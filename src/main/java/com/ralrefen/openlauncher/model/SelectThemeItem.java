/*
 * Immutable bundle of what the style picker draws for one launcher style: a label in its own
 * typeface and four ready-made previews. The four cover the two combinations of unselected or
 * selected and normal or fullscreen desktop. All four are given at construction and never change.
 */
package com.ralrefen.openlauncher.model;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * One launcher style on the style picker: its label, the label's typeface and its previews, for the
 * normal and the fullscreen desktop, each unselected and selected.
 */
public class SelectThemeItem {
    private final String label;
    private final Typeface typeface;
    /**
     * The getters return the same Drawable instances every time, so a state change on one, such as
     * bounds or alpha, reaches every view that shows it.
     */
    private final Drawable preview, previewSelected, previewFullScreen, previewSelectedFullScreen;

    public SelectThemeItem(String label, Typeface typeface, Drawable preview, Drawable previewSelected,
                           Drawable previewFullScreen, Drawable previewSelectedFullScreen) {
        this.label = label;
        this.typeface = typeface;
        this.preview = preview;
        this.previewSelected = previewSelected;
        this.previewFullScreen = previewFullScreen;
        this.previewSelectedFullScreen = previewSelectedFullScreen;
    }

    public String getLabel() {
        return label;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public Drawable getPreview() {
        return preview;
    }

    public Drawable getPreviewSelected() {
        return previewSelected;
    }

    public Drawable getPreviewFullScreen() {
        return previewFullScreen;
    }

    public Drawable getPreviewSelectedFullScreen() {
        return previewSelectedFullScreen;
    }
}
