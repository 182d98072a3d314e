/*
 * Inflates one forecast hour cell and holds its time, temperature and popText texts plus its
 * weather icon.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/**
 * Views of R.layout.item_weather_hourly: one hour of the forecast.
 */
public final class HourlyItemBinding {
    private final View root;
    public final TextView timeText, tempText, popText;
    public final ImageView weatherIcon;

    /**
     * Lookups run once per inflate; a missing id leaves the matching field null.
     */
    private HourlyItemBinding(View root) {
        this.root = root;
        timeText = root.findViewById(R.id.timeText);
        tempText = root.findViewById(R.id.tempText);
        popText = root.findViewById(R.id.popText);
        weatherIcon = root.findViewById(R.id.weatherIcon);
    }

    public static HourlyItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cell takes layout params from parent without being attached; attachToParent true
        // then adds it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_weather_hourly, parent, false);
        if (attachToParent) parent.addView(root);
        return new HourlyItemBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
