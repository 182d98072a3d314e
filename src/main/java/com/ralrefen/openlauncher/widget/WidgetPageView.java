/*
 * Reuses CellContainerBase's grid unchanged, with no attributes, for the desktop's pages.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;

/**
 * A desktop page: the grid that holds its icons and its widgets (WidgetContainers).
 */
public class WidgetPageView extends CellContainerBase {
    public WidgetPageView(Context context) {
        super(context, null);
    }
}
