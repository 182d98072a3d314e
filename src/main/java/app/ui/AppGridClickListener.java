/*
 * Passes only the tapped cell's adapter position.
 */
package app.ui;

/**
 * Receives the tapped cell of AppGridAdapter.
 */
public interface AppGridClickListener {
    void onItemClick(int position);
}
