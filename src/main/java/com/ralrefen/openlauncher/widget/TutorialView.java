/*
 * Each showTutorial call rebuilds the overlay from scratch, so repeated calls do not stack icons
 * or texts. The icon is placed purely by margins from the top-left, and the text sits centered
 * whatever its length. Setting a click listener makes the whole overlay clickable, so a tap
 * anywhere ends the tutorial instead of reaching the screen beneath.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.popup.SettingsManager;
import app.tutorial.TutorialListener;

/**
 * An overlay that points the user at one part of a screen until it is dismissed.
 */
public class TutorialView extends FrameLayout {
    public TutorialView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Dims the screen, shows the icon at location (its top-left, in this view) with the text, and
     * on a tap marks the tutorial id as done and tells the listener.
     */
    public void showTutorial(Drawable icon, String text, String id, int[] size, int[] location, TutorialListener listener) {
        removeAllViews();
        setBackgroundColor(0xB3000000);
        ImageView image = new ImageView(getContext());
        image.setImageDrawable(icon);
        // size holds width then height and location holds left then top, both in pixels; they
        // become the icon's size and margins.
        LayoutParams iconParams = new LayoutParams(size[0], size[1]);
        iconParams.leftMargin = location[0];
        iconParams.topMargin = location[1];
        addView(image, iconParams);
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextColor(Color.WHITE);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            setVisibility(GONE);
            SettingsManager.getInstance().resetTutorial(id);
            listener.onDismiss();
        });
        setVisibility(VISIBLE);
    }
}
