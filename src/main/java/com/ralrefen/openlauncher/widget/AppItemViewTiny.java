package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A small app icon, as the search results show it.
 */
public class AppItemViewTiny extends ImageView {
    public AppItemViewTiny(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
