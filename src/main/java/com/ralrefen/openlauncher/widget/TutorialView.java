package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * An overlay that points the user at one part of a screen until it is dismissed.
 */
public class TutorialView extends FrameLayout {
    public TutorialView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
