/*
 * Events from SearchAppAdapter: an app was tapped, long-pressed, or changed by a popup action.
 */
package app.ui;

public interface SearchAppListener {
    public void onItemClick();
    public void onItemLongClick();
    public void onRefresh();
}
