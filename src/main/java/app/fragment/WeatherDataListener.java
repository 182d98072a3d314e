/*
 * A single callback that receives the current weather data for a location.
 */
package app.fragment;

import com.ralrefen.openlauncher.model.WeatherData;

/**
 * Told by a WeatherFragment when its location's current weather is shown.
 */
public interface WeatherDataListener {
    void onCurrentDataLoaded(WeatherData.CurrentData data);
}
