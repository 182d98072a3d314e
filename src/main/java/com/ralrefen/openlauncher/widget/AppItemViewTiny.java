/*
 * Shows only an app's icon, with no label, in a plain ImageView.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ralrefen.openlauncher.model.App;

/**
 * A small app icon, as the search results show it.
 */
public class AppItemViewTiny extends ImageView {
    public AppItemViewTiny(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setApp(App app) {
        // Nothing is kept from app, so the view must be set again when the icon changes.
        setImageDrawable(app.getIcon());
    }
}
