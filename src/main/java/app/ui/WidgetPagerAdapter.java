/*
 * Gives a pager one WidgetCategoryFragment per widget category, titled with the category name.
 * Fragments are made on first request and cached by position. Each gets the theme-select listener
 * held when it is made.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralrefen.openlauncher.theme.WidgetCategory;

import java.util.ArrayList;
import java.util.HashMap;

import app.fragment.WidgetCategoryFragment;

public class WidgetPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Public, so callers fill it directly. The count and titles follow its size and order.
     */
    public ArrayList<WidgetCategory> widgetCategories = new ArrayList<>();
    /**
     * Cache of created pages. Entries are never removed, so a position keeps its first fragment
     * even if the category list changes.
     */
    private HashMap<Integer, WidgetCategoryFragment> pages = new HashMap<>();

    private ThemeSelectListener listener;

    public WidgetPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return widgetCategories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return widgetCategories.get(position).getName();
    }

    @Override
    public Fragment getItem(int position) {
        WidgetCategoryFragment page;
        // A cached page is returned as is, so setListener reaches only pages made after the call.
        if (pages.containsKey(position)) {
            page = pages.get(position);
        } else {
            page = WidgetCategoryFragment.newInstance(widgetCategories.get(position));
            page.setListener(listener);
            pages.put(position, page);
        }
        return page;
    }

    public void setListener(ThemeSelectListener listener) {
        this.listener = listener;
    }
}
