package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A desktop page's widget area (issue "Widgets" places widgets in it).
 */
public class WidgetPageView extends FrameLayout {
    public WidgetPageView(Context context) {
        super(context);
    }
}
