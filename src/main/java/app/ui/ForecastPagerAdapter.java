/*
 * Serves two fixed pages: position 0 is a CurrentWeatherView and any other position is the
 * HourlyForecastView. Both views are built once in the constructor, and the same instances are
 * added and removed as the pager needs them. getTodayView and getHourlyView therefore let callers
 * update a page whether or not it is on screen.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.view.CurrentWeatherView;
import app.view.HourlyForecastView;

public class ForecastPagerAdapter extends PagerAdapter {
    private Context context;
    private CurrentWeatherView currentView;
    private HourlyForecastView hourlyView;

    public ForecastPagerAdapter(Context context) {
        this.context = context;

        this.currentView = new CurrentWeatherView(context);
        this.hourlyView = new HourlyForecastView(context);
    }


    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its view, so checking identity is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public CharSequence getPageTitle(int position) {
        // The title is just the position as text, "0" or "1".
        return "" + position;
    }

    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        if (position == 0) {
            container.addView(currentView);
            return currentView;
        } else {
            container.addView(hourlyView);
            return hourlyView;
        }
    }

    public CurrentWeatherView getTodayView() {
        return currentView;
    }

    public HourlyForecastView getHourlyView() {
        return hourlyView;
    }
}
