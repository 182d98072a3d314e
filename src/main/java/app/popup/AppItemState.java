/*
 * Gives the hidden-apps list its own names for Visible and Gone, which are the very same ItemState
 * enum constants.
 */
package app.popup;

public class AppItemState {
    /** The hidden-apps list's states: the store's own item states under another name. */
    public static final class HideAppState {
        public static final LauncherConstants.ItemState Visible = LauncherConstants.ItemState.Visible;
        public static final LauncherConstants.ItemState Gone = LauncherConstants.ItemState.Gone;
    }
}
