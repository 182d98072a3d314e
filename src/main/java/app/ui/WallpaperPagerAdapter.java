/*
 * Pages through the same static wallpaper array with one WallpaperFragment per index, created by
 * newInstance and cached in a map. setSelectedPosition uses that map to call select on the chosen
 * page and unselect on every other page already created.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.HashMap;

import app.fragment.WallpaperFragment;
import app.popup.WallpaperList;

public class WallpaperPagerAdapter extends FragmentStatePagerAdapter {
    public WallpaperPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Never cleared, so a fragment once created is returned again for its index.
     */
    private HashMap<Integer, Fragment> fragments = new HashMap<>();

    @Override
    public int getCount() {
        return WallpaperList.wallpapers.length;
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment;
        if (fragments.containsKey(i)) {
            fragment = fragments.get(i);
        } else {
            fragment = WallpaperFragment.newInstance(i);
            fragments.put(i, fragment);
        }
        return fragment;
    }

    /**
     * Pages not yet created by getItem are skipped, so they receive neither select nor unselect.
     */
    public void setSelectedPosition(int position) {
        for (int i = 0; i < getCount(); i++) {
            if (fragments.containsKey(i)) {
                if (fragments.get(i) != null && fragments.get(i) instanceof WallpaperFragment) {
                    WallpaperFragment fragment = (WallpaperFragment) fragments.get(i);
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
