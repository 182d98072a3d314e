/*
 * Paints a rounded rectangle behind its children in onDraw, with the fill chosen from isDark each
 * time it draws.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.launcher.launcher2022.R;

/**
 * A frame on a rounded, see-through backdrop: dark when isDark, light otherwise. Subclasses add
 * their views in initView(), which the constructor calls.
 */
public class BlurViewColor extends FrameLayout {
    /**
     * Read only while drawing, so a change shows once the view is invalidated.
     */
    public boolean isDark;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BlurViewColor(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw unless this is cleared.
        setWillNotDraw(false);
        // Runs from inside this constructor, before a subclass's own field initializers, so
        // initView must not rely on them.
        initView();
    }

    public void initView() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(ContextCompat.getColor(getContext(), isDark ? R.color.black50 : R.color.white30));
        // The corners grow with the width: a 300 px wide frame gets a 50 px radius.
        float radius = getWidth() / 6f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
    }
}
