/*
 * Inflates the weather screen layout and keeps its pager, page indicator and locations view, each
 * found by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.view.PageIndicator;

import com.launcher.launcher2022.R;

/**
 * Views of R.layout.activity_weather: the weather pages with their indicator.
 */
public final class ActivityWeatherBinding {
    private final View root;
    public final ViewPager viewPager;
    public final PageIndicator indicator;
    public final View tvLocations;

    /**
     * Each field is null if the layout has no view with that id; nothing here checks.
     */
    private ActivityWeatherBinding(View root) {
        this.root = root;
        viewPager = root.findViewById(R.id.viewPager);
        indicator = root.findViewById(R.id.indicator);
        tvLocations = root.findViewById(R.id.tvLocations);
    }

    public static ActivityWeatherBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes get no parent params, and the view
        // stays unattached until the caller adds it.
        return new ActivityWeatherBinding(inflater.inflate(R.layout.activity_weather, null, false));
    }

    public View getRoot() {
        return root;
    }
}
