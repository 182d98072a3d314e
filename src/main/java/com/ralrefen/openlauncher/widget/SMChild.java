/*
 * Keeps the side menu's widgets in a vertical list, one WidgetContainer per Item. showItem appends
 * a container sized from the widget provider's minimum height, and removeWidget takes out every
 * container whose Item has the given id.
 */
package com.ralrefen.openlauncher.widget;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ralrefen.openlauncher.model.Item;

/**
 * The side menu's list of widgets (WidgetContainers); each child's tag is its Item.
 */
public class SMChild extends LinearLayout {
    /** The page that ItemDatabase stores for the side menu's widgets, the one left of the desktop's first. */
    public static final int PAGE = -1;

    public SMChild(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Adds the widget under the others, as high as its provider asks. */
    public void showItem(Item item) {
        WidgetContainer widget = new WidgetContainer(getContext(), item);
        // A WidgetContainer's first child is the widget's host view; its provider info may be
        // null, and then the row wraps its content.
        AppWidgetProviderInfo info = ((AppWidgetHostView) widget.getChildAt(0)).getAppWidgetInfo();
        addView(widget, LayoutParams.MATCH_PARENT, info != null ? info.minHeight : LayoutParams.WRAP_CONTENT);
    }

    public void removeWidget(Item item) {
        // Walking from the end keeps the indices of children not yet checked valid as views are
        // removed.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            // Children without an Item tag are skipped; all matches go, not just the first.
            if (child.getTag() instanceof Item && item.getId().equals(((Item) child.getTag()).getId())) removeViewAt(i);
        }
    }
}
