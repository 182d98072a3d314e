/*
 * Inflates one forecast day row and holds its day, temperature, description and popText texts plus
 * its weather icon.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/**
 * Views of R.layout.item_weather_daily: one day of the forecast.
 */
public final class DailyItemBinding {
    private final View root;
    public final TextView dayText, tempText, descriptionText, popText;
    public final ImageView weatherIcon;

    /**
     * Fields are found once here; if the layout has no view for an id, that field stays null.
     */
    private DailyItemBinding(View root) {
        this.root = root;
        dayText = root.findViewById(R.id.dayText);
        tempText = root.findViewById(R.id.tempText);
        descriptionText = root.findViewById(R.id.descriptionText);
        popText = root.findViewById(R.id.popText);
        weatherIcon = root.findViewById(R.id.weatherIcon);
    }

    public static DailyItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for its layout params but not attached; the optional addView
        // below needs a non-null parent.
        View root = inflater.inflate(R.layout.item_weather_daily, parent, false);
        if (attachToParent) parent.addView(root);
        return new DailyItemBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
