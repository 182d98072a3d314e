/*
 * A plain View whose only addition, setBg, installs the given drawable as its background, which
 * the view stretches to its bounds.
 */
package com.ralrefen.openlauncher.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the theme's frame behind a popup's rows.
 */
public class ThemeBackground extends View {
    public ThemeBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBg(Drawable bg) {
        setBackground(bg);
    }
}
