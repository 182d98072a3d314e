package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ralrefen.openlauncher.model.Item;

/**
 * The side menu's list of widgets (issue "Widgets" places them); each child's tag is its Item.
 */
public class SMChild extends LinearLayout {
    public SMChild(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void removeWidget(Item item) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getTag() instanceof Item && item.getId().equals(((Item) child.getTag()).getId())) removeViewAt(i);
        }
    }
}
