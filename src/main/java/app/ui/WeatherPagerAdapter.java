/*
 * Builds the weather screen's pages from the saved locations read from the app database. When a
 * fragment's current data loads, its callback updates the activity's page if that page is showing,
 * and then refreshes the indicator. The activity reads background images back through
 * getBackgroundRes, which depends on the cached fragments.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.fragment.WeatherDataListener;
import app.fragment.WeatherFragment;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.WeatherActivity;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.WeatherData;
import com.launcher.launcher2022.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One page per saved weather location. The fragment for each position is created once and cached
 * in fragments until the locations are reloaded.
 */
public class WeatherPagerAdapter extends FragmentStatePagerAdapter {
    private WeatherActivity activity;
    private HashMap<Integer, Fragment> fragments = new HashMap<>();
    private ArrayList<LocationWeather> locations = new ArrayList<>();

    public WeatherPagerAdapter(FragmentManager fm, WeatherActivity c) {
        super(fm);
        activity = c;
        // The location list is read from the database once here, and again only in
        // notifyDataSetChanged.
        locations.addAll(Application.getInstance().getDbHelper().getLocationWeathers());
    }

    @Override
    public int getCount() {
        return locations.size();
    }

    public CharSequence getPageTitle(int position) {
        return "" + position;
    }

    @Override
    public void notifyDataSetChanged() {
        // Reloads locations before calling super, so getCount already matches the new list when
        // the pager asks for it. The cached pages belong to the old list, so each page is made again.
        locations.clear();
        locations.addAll(Application.getInstance().getDbHelper().getLocationWeathers());
        fragments.clear();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that every existing page is stale, so all pages are
        // rebuilt after a notify rather than kept at their old positions.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments.containsKey(position)) {
            return fragments.get(position);
        } else {
            WeatherFragment fragment = WeatherFragment.newInstance(locations.get(position));
            fragment.setCallback(new WeatherDataListener() {
                @Override
                public void onCurrentDataLoaded(WeatherData.CurrentData data) {

                    // position is captured from getItem. Only the page now on screen updates the
                    // activity, so a neighbouring page that loads in the background does not
                    // change the activity.
                    if (position == activity.binding.viewPager.getCurrentItem()) {
                        activity.updatePage(position);
                    }
                    try {
                        activity.binding.indicator.update();
                    } catch (Exception ex) {
                    }
                }
            });
            fragments.put(position, fragment);
            return fragment;
        }
    }

    public int getBackgroundRes(int position) {
        try {
            // Falls back to the default background when the fragment is not cached yet, its data
            // has not loaded, or it has no weather entry.
            return ((WeatherFragment) fragments.get(position)).currentData.getWeather().get(0).getBGImage();
        } catch (Exception ex) {
            return R.drawable.weather_bg;
        }
    }

    public ArrayList<LocationWeather> getLocations() {
        return locations;
    }
}
