/*
 * Keeps the home screen's pages in its own list and exposes them through an inline PagerAdapter,
 * so adding or dropping a page is a list change followed by notifyDataSetChanged. Items arrive in
 * one of two ways: showItem places a stored item and first creates pages up to its page number,
 * while addItemToPage finds a free cell, saves the placement and then shows the item. updatePages
 * later drops empty pages, then renumbers and saves the items whose page moved. Swiping can be
 * switched off, which stops both touch interception and paging.
 */
package com.ralrefen.openlauncher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.widget.CellContainerBase;
import com.ralrefen.openlauncher.widget.WidgetContainer;
import com.ralrefen.openlauncher.widget.WidgetPageView;

import java.util.ArrayList;
import java.util.List;

import app.popup.ItemDatabase;
import app.popup.LauncherConstants;
import app.popup.SettingsManager;
import app.view.AppItemView;

/**
 * The home screen's pages of icons, swiped through; each page is a grid of
 * getDesktopColumns() x getDesktopRows() cells.
 */
public class Desktop extends ViewPager {
    /**
     * The adapter's data; a page's index here is the number stored in Item.page. It always holds
     * at least one page, since the constructor adds one and updatePages never removes the last.
     */
    private final List<CellContainerBase> pages = new ArrayList<>();
    private boolean swipeEnabled = true;

    public Desktop(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so the view is its own key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // addView throws if the page still has a parent, which is why destroyItem removes
                // it.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE for a page no longer in the list makes notifyDataSetChanged
                // destroy it; any other page keeps or moves to its current index.
                int i = pages.indexOf(object);
                return i < 0 ? POSITION_NONE : i;
            }
        });
        addPage();
    }

    private void addPage() {
        CellContainerBase page = new WidgetPageView(getContext());
        // getDesktopRows() is the count across the width (see SettingsManager.getIconMargin).
        page.setGrid(SettingsManager.getInstance().getDesktopRows(), SettingsManager.getInstance().getDesktopColumns());
        pages.add(page);
        // Lets the ViewPager see the new count; without it the new page could not be swiped to.
        getAdapter().notifyDataSetChanged();
    }

    public CellContainerBase getCurrentPage() {
        // getCurrentItem stays in range because pages is never empty.
        return pages.get(getCurrentItem());
    }

    /** Shows a stored item on its page. */
    public void showItem(Item item) {
        while (pages.size() <= item.page) addPage();
        // The loop above creates any missing pages first, so an item stored on page 3 makes pages
        // 0 to 3 exist. Widgets get a WidgetContainer and every other kind an AppItemView.
        pages.get(item.page).addView(item.getType() == Item.Type.WIDGET
                ? new WidgetContainer(getContext(), item) : new AppItemView(getContext(), item, true));
    }

    public List<View> findItemViews(Item item) {
        List<View> views = new ArrayList<>();
        // Searches every page, so an item shown in more than one place is found in all of them.
        for (CellContainerBase page : pages) views.addAll(page.findItemViews(item));
        return views;
    }

    private void removeItemViews(Item item) {
        // Detaches each view from whatever parent holds it; the stored entry is left as it is.
        for (View view : findItemViews(item)) ((ViewGroup) view.getParent()).removeView(view);
    }

    public void addItemToPage(Item item) {
        addItemToPage(item, 0);
    }

    /** Puts the item in the first free cell from page from on, on a new page when they are all full, and stores it. */
    public void addItemToPage(Item item, int from) {
        // Removes any existing views first, so moving an item never leaves a copy on its old page.
        removeItemViews(item);
        int p = from;
        while (p < pages.size() && pages.get(p).firstFreeCell() < 0) p++;
        // The loop stops at the first page from "from" on that has a free cell; e.g. with pages 0
        // and 1 full and from 0, p becomes 2, a page is added, and the item gets its first cell.
        if (p == pages.size()) addPage();
        item.page = p;
        item.cell = pages.get(p).firstFreeCell();
        item.dock = false;
        // Saved as Visible whatever the item's state field holds, and before its view is added.
        ItemDatabase.getInstance().saveItem(item, LauncherConstants.ItemState.Visible.ordinal());
        showItem(item);
    }

    public void removeShortcut(Item item) {
        removeItemViews(item);
    }

    public void removeWidgetItem(Item item) {
        removeItemViews(item);
    }

    /** Drops the empty pages (one page always stays) and stores the new page numbers. */
    public void updatePages() {
        // Walks backwards so a removal does not shift the indexes still to be checked, and stops
        // when one page is left; e.g. pages [A, empty, B, empty] become [A, B].
        for (int i = pages.size() - 1; i >= 0 && pages.size() > 1; i--) {
            if (pages.get(i).getChildCount() == 0) pages.remove(i);
        }
        for (int p = 0; p < pages.size(); p++) {
            for (View view : pages.get(p).getAllCells()) {
                // Every cell view carries its Item as its tag.
                Item item = (Item) view.getTag();
                // Only items whose page number changed are written back, with their current state.
                if (item.page != p) {
                    item.page = p;
                    ItemDatabase.getInstance().saveItem(item, item.state.ordinal());
                }
            }
        }
        // Pages that were removed now report POSITION_NONE and are destroyed.
        getAdapter().notifyDataSetChanged();
    }

    public void setSwipeEnable(boolean enable) {
        swipeEnabled = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, the pager neither takes touches from its children nor scrolls; the
        // children still get their events.
        return swipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipeEnabled && super.onTouchEvent(ev);
    }
}
