/*
 * Serves one ThemeCategoryFragment per category. Each is built on first request with the current
 * query and listener, then cached by position. filter stores the query and forwards it to every
 * cached page, so pages built later start from the same search.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralrefen.openlauncher.theme.ThemeCategory;

import java.util.ArrayList;
import java.util.HashMap;

import app.fragment.ThemeCategoryFragment;

/**
 * One page per ThemeCategory, titled with the category's name. The search query reaches the pages
 * already built and is kept for the pages built later.
 */
public class ThemePagerAdapter extends FragmentStatePagerAdapter {
    public ArrayList<ThemeCategory> themeCategories = new ArrayList<>();
    /**
     * Cached pages are never replaced, so the page at a position keeps the category it was built
     * with.
     */
    private HashMap<Integer, ThemeCategoryFragment> pages = new HashMap<>();
    private ThemeSelectListener listener;
    private String query = "";

    public ThemePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return themeCategories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return themeCategories.get(position).getName();
    }

    @Override
    public Fragment getItem(int position) {
        ThemeCategoryFragment page = pages.get(position);
        if (page == null) {
            page = ThemeCategoryFragment.newInstance(themeCategories.get(position), query);
            // The listener is given when the page is built; calling setListener later does not
            // reach pages already cached.
            page.setListener(listener);
            pages.put(position, page);
        }
        return page;
    }

    public void setListener(ThemeSelectListener listener) {
        this.listener = listener;
    }

    public void filter(String query) {
        this.query = query;
        for (ThemeCategoryFragment page : pages.values()) {
            page.search(query);
        }
    }
}
