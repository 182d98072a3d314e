/*
 * Inflates one location's weather page and holds every view it fills: fourteen texts from city
 * name through air quality, two lists for hourly and daily forecasts, and a progress view. Views
 * are found once when the binding is built, so later updates read fields instead of searching the
 * tree again. No view is checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;

/**
 * Views of R.layout.fragment_weather: one location's weather page.
 */
public final class WeatherBinding {
    private final View root;
    public final TextView cityName, description, temperature, highLow, feelsLike, windSpeed, humidity, pressure,
            visibility, rainfall, sunrise, sunset, aqiValue, airQualityLabel;
    public final RecyclerView hourlyList, dailyList;
    public final View progress;

    /**
     * A field stays null if fragment_weather has no view with its id; the failure then shows only
     * where that field is used.
     */
    private WeatherBinding(View root) {
        this.root = root;
        cityName = root.findViewById(R.id.cityName);
        description = root.findViewById(R.id.description);
        temperature = root.findViewById(R.id.temperature);
        highLow = root.findViewById(R.id.highLow);
        feelsLike = root.findViewById(R.id.feelsLike);
        windSpeed = root.findViewById(R.id.windSpeed);
        humidity = root.findViewById(R.id.humidity);
        pressure = root.findViewById(R.id.pressure);
        visibility = root.findViewById(R.id.visibility);
        rainfall = root.findViewById(R.id.rainfall);
        sunrise = root.findViewById(R.id.sunrise);
        sunset = root.findViewById(R.id.sunset);
        aqiValue = root.findViewById(R.id.aqiValue);
        airQualityLabel = root.findViewById(R.id.airQualityLabel);
        hourlyList = root.findViewById(R.id.hourlyList);
        dailyList = root.findViewById(R.id.dailyList);
        progress = root.findViewById(R.id.progress);
    }

    public static WeatherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The page gets layout params from parent without being attached; attachToParent true adds
        // it and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_weather, parent, false);
        if (attachToParent) parent.addView(root);
        return new WeatherBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
