/*
 * Inflates one saved-location row and holds its name, address, description, temperature and range
 * texts plus its background view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/**
 * Views of R.layout.item_weather_location: a saved location with its current weather.
 */
public final class ItemWeatherLocationBinding {
    private final View root;
    public final TextView nameText, address, descriptionText, temperatureText, rangeText;
    public final View background;

    /**
     * Each view is found once on the new row; a field is null when its id is missing, and nothing
     * here checks.
     */
    private ItemWeatherLocationBinding(View root) {
        this.root = root;
        nameText = root.findViewById(R.id.nameText);
        address = root.findViewById(R.id.address);
        descriptionText = root.findViewById(R.id.descriptionText);
        temperatureText = root.findViewById(R.id.temperatureText);
        rangeText = root.findViewById(R.id.rangeText);
        background = root.findViewById(R.id.background);
    }

    public static ItemWeatherLocationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent gives the row parent-type layout params without attaching it;
        // attachToParent true adds it and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_weather_location, parent, false);
        if (attachToParent) parent.addView(root);
        return new ItemWeatherLocationBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
