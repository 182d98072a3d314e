/*
 * Holds one App Lock row: the app and a mutable locked flag that the list toggles through
 * setStatus, with getMsg turning that flag into the row's text.
 */
package com.ralrefen.openlauncher.model;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Application;

/**
 * An app in the App Lock list and whether it is locked (its status).
 */
public class AppLockItem {
    private final App app;
    private boolean status;

    public AppLockItem(App app, boolean status) {
        this.app = app;
        this.status = status;
    }

    public App getApp() {
        return app;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /** The row's second line: the lock state in words. */
    public CharSequence getMsg() {
        // Looked up on every call, so the text follows setStatus at once.
        return Application.getInstance().getString(status ? R.string.app_lock_locked : R.string.app_lock_unlocked);
    }
}
