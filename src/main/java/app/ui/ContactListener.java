/*
 * One callback with no arguments, shared by the row, call and SMS taps.
 */
package app.ui;

/**
 * Told by ContactAdapter when a contact's row, call or SMS icon is tapped.
 */
public interface ContactListener {
    void onContactSelected();
}
