/*
 * Keeps one shared instance that starts a theme app by intent and remembers the theme id until the
 * result comes back. openTheme stores the id and launches; onResult hands it to the current
 * listener once and clears it.
 */
package app.connect;

import android.app.Activity;
import android.content.Intent;

/**
 * Themes that come as apps of their own: a tap on such a theme opens the installed app that takes
 * its id, and when that app returns, the theme goes to the listener.
 */
public class ThemeLinkManager {
    private static final String ACTION_THEME = "com.launcher.launcher2022.action.THEME";
    private static ThemeLinkManager instance;
    private ThemeLinkListener listener;
    private Integer pendingId;

    public static ThemeLinkManager getInstance() {
        if (instance == null) {
            instance = new ThemeLinkManager();
        }
        return instance;
    }

    public void register(Activity activity, ThemeLinkListener listener) {
        setListener(listener);
    }

    public void setListener(ThemeLinkListener listener) {
        this.listener = listener;
    }

    /** False when no installed theme app takes the id. */
    public boolean openTheme(Activity activity, int id) {
        Intent intent = new Intent(ACTION_THEME).putExtra("id", id);
        // resolveActivity returns null when no installed activity handles the action, so nothing
        // starts and pendingId keeps its earlier value.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        pendingId = id;
        activity.startActivityForResult(intent, 1221);
        return true;
    }

    /**
     * Example: openTheme(a, 7) then onResult passes Integer 7 to the listener and clears it; with
     * no listener the id is dropped all the same.
     */
    public void onResult() {
        if (listener != null && pendingId != null) {
            listener.onReceive(pendingId);
        }
        pendingId = null;
    }
}
