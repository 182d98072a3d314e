/*
 * Wraps a widget's host view and times its own long press from the raw touch stream.
 * dispatchTouchEvent runs before any child sees an event, so the timer starts even when the touch
 * lands on a button inside the widget. After the long-press timeout, performLongClick runs the
 * listener, which opens AppItemPopup for the Item in the tag.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.Item;

import app.popup.AppItemPopup;

/**
 * Holds one placed widget's view from Home's widget host; its tag is the widget's Item. A long
 * press anywhere on it, even on the widget's own buttons, opens the widget's popup.
 */
public class WidgetContainer extends FrameLayout {
    /**
     * Kept in one field so removeCallbacks can cancel the same runnable that postDelayed queued.
     */
    private final Runnable longPress = this::performLongClick;

    public WidgetContainer(Context context, Item item) {
        super(context);
        setTag(item);
        // Becomes child 0, which SMChild reads as the widget's host view.
        addView(Home.launcher.createWidgetView(item.intValue));
        setOnLongClickListener(v -> {
            AppItemPopup.show(Home.launcher, v, (Item) getTag(), null, false, true);
            return true;
        });
        // The press is timed below alone, over the widget's views too; clickable keeps the touch's end here.
        setLongClickable(false);
        setClickable(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
        } else if (ev.getActionMasked() != MotionEvent.ACTION_MOVE) {
            removeCallbacks(longPress);
        }
        // The event always goes on to the children, so the widget still gets its taps.
        return super.dispatchTouchEvent(ev);
    }
}
