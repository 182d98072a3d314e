/*
 * A notice that carries no data, so the listener must read the new lock state from elsewhere.
 */
package app.ui;

/**
 * Told after a lock button in AppLockAdapter changed an item's lock state.
 */
public interface AppLockListener {
    void onLockChanged();
}
