/*
 * Passes the tapped row's position to whoever owns the list.
 */
package app.ui;

/**
 * Receives the tapped row of a list (CustomActionAdapter, AppSearchAdapter).
 */
public interface ItemClickListener {
    void onItemClick(int position);
}
