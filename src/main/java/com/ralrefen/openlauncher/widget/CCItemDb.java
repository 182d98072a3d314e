/*
 * Paints a plain view as a filled shape whose form depends on type and whose color depends on
 * item.enabled. Each call to updateState builds a new drawable from both, so a change to type or
 * item.enabled shows only after it runs; setType and onRecordStopped call it themselves.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * The control center's screen-recorder tile: red while its recording runs, grey otherwise.
 */
public class CCItemDb extends View {
    /** The tile's item; enabled while it shows a running recording. */
    public static class Item {
        public boolean enabled;
    }

    public final Item item = new Item();
    private int type;

    public CCItemDb(Context context, AttributeSet attrs) {
        super(context, attrs);
        // type is still 0 here, so the view starts as a grey rectangle.
        updateState();
    }

    /** Type 2 is the round button of the recorder screen; others are square tiles. */
    public void setType(int type) {
        this.type = type;
        updateState();
    }

    public void updateState() {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(type == 2 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        shape.setColor(item.enabled ? Color.RED : Color.GRAY);
        setBackground(shape);
    }

    public void onRecordStopped() {
        item.enabled = false;
        updateState();
    }
}
