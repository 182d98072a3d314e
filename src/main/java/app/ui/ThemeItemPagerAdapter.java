/*
 * Supplies one SelectThemeFragment per SelectThemeItem to a ViewPager and keeps each created
 * fragment in a map keyed by page index, so fullscreen and selection state can be pushed to pages
 * later. getThemeItems exposes the backing list for callers to fill. updateSelection sets
 * fullscreen on every cached fragment, then applySelection marks exactly one cached page as
 * selected.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralrefen.openlauncher.model.SelectThemeItem;

import java.util.ArrayList;
import java.util.HashMap;

import app.fragment.SelectThemeFragment;

public class ThemeItemPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<SelectThemeItem> themeItems = new ArrayList<>();

    public ThemeItemPagerAdapter(FragmentManager fm) {
        super(fm);

    }

    /**
     * Entries are added in getItem and never removed, so an index maps to the same fragment
     * instance for the adapter's lifetime.
     */
    private HashMap<Integer, SelectThemeFragment> fragments = new HashMap<>();

    @Override
    public int getCount() {
        return themeItems.size();
    }

    @Override
    public Fragment getItem(int i) {
        SelectThemeFragment fragment;
        if (fragments.containsKey(i)) {
            fragment = fragments.get(i);
            // a cached fragment may have lost its item, so bind it again
            if (fragment.getItem() == null) {
                fragment.setItem(themeItems.get(i));
                fragment.bindItem();
            }
        } else {
            // A new fragment receives its item through the constructor, so only the reuse path
            // needs setItem and bindItem.
            fragment = new SelectThemeFragment(themeItems.get(i));
            fragments.put(i, fragment);
        }
        return fragment;
    }

    public void updateSelection(int position, boolean fullscreen) {
        // Only cached fragments are touched, so pages that getItem has not yet created get neither
        // the fullscreen mode nor the selection here.
        for (int i = 0; i < getCount(); i++) {
            if (fragments.containsKey(i)) {
                if (fragments.get(i) != null && fragments.get(i) instanceof SelectThemeFragment) {
                    SelectThemeFragment fragment = fragments.get(i);
                    fragment.setFullscreen(fullscreen);
                }
            }
        }
        applySelection(position);
    }

    public ArrayList<SelectThemeItem> getThemeItems() {
        return themeItems;
    }

    public void applySelection(int position) {
        for (int i = 0; i < getCount(); i++) {
            if (fragments.containsKey(i)) {
                if (fragments.get(i) != null && fragments.get(i) instanceof SelectThemeFragment) {
                    SelectThemeFragment fragment = fragments.get(i);

                    // For example, with three cached pages and position 1, page 1 gets select()
                    // while pages 0 and 2 get unselect(). A position outside the range unselects
                    // every page.
                    if (i == position) {
                        fragment.select();
                    } else {
                        fragment.unselect();
                    }
                }
            }
        }
    }
}
