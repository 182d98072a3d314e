package app.util;

import android.content.res.Resources;

/**
 * The system bars' sizes, as the system's resources give them.
 */
public class SystemBars {
    private static final SystemBars instance = new SystemBars();

    public static SystemBars getInstance() {
        return instance;
    }

    public int getNavigationBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
