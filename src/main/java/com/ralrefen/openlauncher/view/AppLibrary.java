package com.ralrefen.openlauncher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import app.popup.HomeCallbacks;
import app.view.AppItemView;

/**
 * The App Library: every installed, not hidden app, each with the library's popup rows (issue
 * "App Library and search" gives it its categories and A-Z list).
 */
public class AppLibrary extends LinearLayout {
    public AppLibrary(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Loads the apps from the package manager again and shows them. */
    public void reloadApps() {
        HomeCallbacks.getInstance(getContext()).notifyAppsChanged();
        refreshApps(false);
    }

    /** Shows the loaded apps again, fading them in when animate. */
    public void refreshApps(boolean animate) {
        removeAllViews();
        for (App app : HomeCallbacks.getInstance(getContext()).getApps()) {
            addView(new AppItemView(getContext(), Item.newAppItem(app), false));
        }
        if (animate) {
            setAlpha(0);
            animate().alpha(1);
        }
    }
}
