/*
 * Callbacks a store page sends to its host; a tap carries only an id.
 */
package app.ui;

/**
 * What a store page reports: a theme or widget tapped (by its id), or the list dragged.
 */
public interface ThemeSelectListener {
    void onThemeSelected(int id);

    void onScrollStarted();
}
