/*
 * A cell grid whose height grows to hold all of its rows. It uses the app-wide cell height and a
 * horizontal padding of one icon margin on each side.
 */
package com.ralrefen.openlauncher.al;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.widget.CellContainerBase;

import app.popup.SettingsManager;
import app.util.DisplayUtils;
import app.util.SystemBars;

public class CellContainerScroll extends CellContainerBase {
    public CellContainerScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPadding(SettingsManager.getInstance().getIconMargin(), 0, SettingsManager.getInstance().getIconMargin(), 0);
    }

    @Override
    public int getCellHeight() {
        return Application.getInstance().cellHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Keeps the parent's measurement until both cell height and row count are positive.
        // Otherwise the height is rows times cell height plus the navigation bar and 16dp, for
        // example 5*200 + 126 + 42 = 1168 px.
        if (getCellHeight() > 0 && rowCount > 0) {
            setMeasuredDimension(
                    View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                    (getCellHeight() * rowCount) + SystemBars.getInstance().getNavigationBarHeight() + DisplayUtils.dpToPx(getContext(), 16)
            );
        }
    }
}
