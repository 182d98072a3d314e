/*
 * Two row events: a tap reports the position, and a swipe reports the removed LocationWeather
 * itself.
 */
package app.ui;

import com.ralrefen.openlauncher.model.LocationWeather;

/**
 * Events of WeatherLocationAdapter's rows: a tap, and a row swiped away.
 */
public interface WeatherListener {
    void onLocationClicked(int position);

    void onLocationRemoved(LocationWeather location);
}
