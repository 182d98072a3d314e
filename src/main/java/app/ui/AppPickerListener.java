/*
 * A callback with no arguments for the picker's add row.
 */
package app.ui;

/**
 * Told when the add row of AppPickerAdapter is tapped.
 */
public interface AppPickerListener {
    void onAddAppClicked();
}
