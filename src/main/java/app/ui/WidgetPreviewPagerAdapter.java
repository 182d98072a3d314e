/*
 * Pages through a list of widget providers with one WidgetPreviewFragment per position, created on
 * first request and reused after that. Each getItem gives the reused fragment the provider now at
 * its position. Callers change the list through getWidgetInfos and must notify the pager
 * themselves.
 */
package app.ui;

import android.appwidget.AppWidgetProviderInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import app.fragment.WidgetPreviewFragment;

public class WidgetPreviewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Starts empty, so the pager has no pages until entries are added to the returned list.
     */
    private ArrayList<AppWidgetProviderInfo> widgetInfos = new ArrayList<>();

    /**
     * Entries are never removed, so the map keeps one fragment for every position ever requested,
     * even after widgetInfos shrinks.
     */
    private HashMap<Integer, Fragment> fragments = new HashMap<>();

    public WidgetPreviewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return widgetInfos.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Page titles are just the position as text, e.g. "2".
        return "" + position;
    }

    // Reuses one fragment per page position
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        if (fragments.containsKey(position)) {
            fragment = fragments.get(position);
        } else {
            fragment = new WidgetPreviewFragment();
            fragments.put(position, fragment);
        }
        ((WidgetPreviewFragment) fragment).setProviderInfo(widgetInfos.get(position));
        return fragment;
    }

    /**
     * Returns the backing list itself; the pager sees changes only after it is notified.
     */
    public ArrayList<AppWidgetProviderInfo> getWidgetInfos() {
        return widgetInfos;
    }
}
