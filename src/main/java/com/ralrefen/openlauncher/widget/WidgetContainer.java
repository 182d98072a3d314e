package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Holds one placed widget's view (issue "Widgets" places them).
 */
public class WidgetContainer extends FrameLayout {
    public WidgetContainer(Context context) {
        super(context);
    }
}
