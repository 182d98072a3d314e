/*
 * Adds nothing to ImageView; layouts can name it by its own class.
 */
package com.ralrefen.openlauncher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A small preview of the lock screen, as one wallpaper type shows it.
 */
public class DemoLS extends ImageView {
    public DemoLS(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
