/*
 * Positions child views on a fixed grid by reading the cell number from the Item in each child's
 * tag. Cells count row by row from the top-left, so a cell splits into column = cell % columnCount
 * and row = cell / columnCount. Measuring gives every child exactly one cell's size; compactPage
 * renumbers the items in order and saves them through ItemDatabase. Every child must carry an Item
 * tag, as cellOf, findItemViews and compactPage cast it without checks.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ralrefen.openlauncher.model.Item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import app.popup.ItemDatabase;

/**
 * A grid of columnCount x rowCount cells; each child is an item's view (tag = its Item) and sits in
 * the item's cell.
 */
public class CellContainerBase extends ViewGroup {
    protected int columnCount = 1;
    protected int rowCount = 1;

    public CellContainerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGrid(int columns, int rows) {
        columnCount = columns;
        rowCount = rows;
        requestLayout();
    }

    public int getCellHeight() {
        // Valid only after measuring; pixels left over by the integer division stay empty at the
        // bottom.
        return (getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / rowCount;
    }

    private int getCellWidth() {
        // For example, 1000 px wide with 20 px padding each side and 4 columns gives 240 px cells.
        return (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / columnCount;
    }

    private static int cellOf(View view) {
        return ((Item) view.getTag()).cell;
    }

    /** The children, copied, so a caller may remove views while it walks them. */
    public View[] getAllCells() {
        View[] cells = new View[getChildCount()];
        for (int i = 0; i < cells.length; i++) cells[i] = getChildAt(i);
        return cells;
    }

    public List<View> findItemViews(Item item) {
        List<View> views = new ArrayList<>();
        for (View view : getAllCells()) {
            // Matches by id, so more than one view can come back for one item.
            if (item.getId().equals(((Item) view.getTag()).getId())) views.add(view);
        }
        return views;
    }

    /** The first cell no item holds, or -1 when the grid is full. */
    public int firstFreeCell() {
        boolean[] used = new boolean[columnCount * rowCount];
        for (View view : getAllCells()) {
            // Items whose cell lies outside the current grid are skipped, which keeps the index
            // inside the array.
            if (cellOf(view) < used.length) used[cellOf(view)] = true;
        }
        for (int i = 0; i < used.length; i++) {
            if (!used[i]) return i;
        }
        return -1;
    }

    /** Closes the gaps that removed items left, keeping the order, and stores the new cells. */
    public void compactPage(int page) {
        View[] cells = getAllCells();
        // Sorting by the old cell keeps the items' order while the loop renumbers them: cells 0, 2
        // and 5 become 0, 1 and 2.
        Arrays.sort(cells, Comparator.comparingInt(CellContainerBase::cellOf));
        for (int i = 0; i < cells.length; i++) {
            Item item = (Item) cells[i].getTag();
            item.page = page;
            item.cell = i;
            // Every item is saved, moved or not, with its current state's ordinal.
            ItemDatabase.getInstance().saveItem(item, item.state.ordinal());
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the sizes the parent offers as they are, so the parent must give definite sizes.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        for (View child : getAllCells()) {
            child.measure(MeasureSpec.makeMeasureSpec(getCellWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getCellHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (View child : getAllCells()) {
            // With 4 columns and 240 px cells, cell 6 sits at column 2, row 1: x = left padding +
            // 480, y = top padding + one cell height.
            int x = getPaddingLeft() + cellOf(child) % columnCount * getCellWidth();
            int y = getPaddingTop() + cellOf(child) / columnCount * getCellHeight();
            child.layout(x, y, x + getCellWidth(), y + getCellHeight());
        }
    }
}
