/*
 * Passes only the tapped slot's adapter position.
 */
package app.ui;

/**
 * Receives the tapped slot of AppDefaultAdapter.
 */
public interface AppDefaultClickListener {
    void onItemClick(int position);
}
