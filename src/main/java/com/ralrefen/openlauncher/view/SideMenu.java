package com.ralrefen.openlauncher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ralrefen.openlauncher.widget.SMChild;

/**
 * The page beside the desktop that holds the side menu's widgets (SMChild), one view under another.
 */
public class SideMenu extends LinearLayout {
    private final SMChild smChild;

    public SideMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        smChild = new SMChild(context);
        addView(smChild);
    }

    public SMChild getSmChild() {
        return smChild;
    }
}
