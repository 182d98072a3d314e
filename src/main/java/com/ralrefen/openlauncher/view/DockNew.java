/*
 * Builds the dock as a padded frame around one CellContainerBase row whose column count comes from
 * the dock-size setting. Its height is fixed in onMeasure from the icon box size, whatever the
 * parent offers. Callers add icons with showItem, take them out with removeDockItem and then call
 * updateDock, so the remaining icons move into cells 0, 1, 2 and so on and are saved.
 */
package com.ralrefen.openlauncher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.widget.CellContainerBase;

import app.popup.SettingsManager;
import app.view.AppItemView;

/**
 * The dock: one row of getDockSize() icons under the desktop.
 */
public class DockNew extends FrameLayout {
    private final CellContainerBase page;

    public DockNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = getResources().getDimensionPixelSize(R.dimen.dock_padding);
        setPadding(padding, padding, padding, padding);
        // The grid fills the frame inside the padding set above, so its cells share the padded
        // width.
        page = new CellContainerBase(context, null);
        page.setGrid(SettingsManager.getInstance().getDockSize(), 1);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** As high as an icon with its top offset above and below, inside the padding. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, an icon box of 120 px and 10 px padding gives 120 + 40 = 160 px; the width
        // spec passes through unchanged.
        int height = SettingsManager.getInstance().getIconBoxSize() + 4 * getPaddingTop();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public CellContainerBase getCurrentPage() {
        return page;
    }

    public void showItem(Item item) {
        // CellContainerBase places each child by the cell of the Item in its tag, so that cell
        // should not already be taken.
        page.addView(new AppItemView(getContext(), item, true));
    }

    public void removeDockItem(Item item) {
        // Every view holding an item with the same id goes, so duplicates are cleared too; the
        // other cells keep their numbers until updateDock.
        for (View view : page.findItemViews(item)) page.removeView(view);
    }

    /** Closes the gaps that removed icons left and stores the new cells. */
    public void updateDock() {
        page.compactPage(0);
    }
}
