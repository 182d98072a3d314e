/*
 * Binds each saved location to its name, its address and the current weather cached in
 * WeatherRepository. When no weather is cached yet, the row is blanked and a fetch is started. Its
 * callback rebinds the whole list on the UI thread. moveItem and removeItem change the backing
 * list and notify the matching change, for drag and swipe handling. Removals and clicks are
 * reported to the listener.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.activity.WeatherLocationActivity;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.WeatherData;
import com.launcher.launcher2022.R;

import java.util.ArrayList;

import app.binding.ItemWeatherLocationBinding;
import app.weather.WeatherRepository;

/**
 * Lists saved weather locations with their current weather. Rows can be moved and removed through
 * moveItem and removeItem.
 */
public class WeatherLocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<LocationWeather> locations = new ArrayList<>();
    private WeatherLocationActivity activity;
    private WeatherListener listener;

    public WeatherLocationAdapter(WeatherLocationActivity activity) {
        this.activity = activity;
    }

    public ArrayList<LocationWeather> getLocations() {
        return locations;
    }

    public void moveItem(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Both positions are read before the list changes.
        int from = source.getBindingAdapterPosition(), to = target.getBindingAdapterPosition();
        // Removing first and then inserting shifts the later items. Moving from 0 to 2 in [A, B,
        // C] gives [B, C, A].
        locations.add(to, locations.remove(from));
        notifyItemMoved(from, to);

    }

    public void removeItem(RecyclerView.ViewHolder viewHolder) {
        int pos = viewHolder.getBindingAdapterPosition();

        // Only the upper bound is checked before removing.
        if (locations.size() > pos) {
            LocationWeather location = locations.get(pos);
            locations.remove(pos);
            notifyItemRemoved(pos);
            // The listener is told after the row has left the list, and gets the removed location.
            if (listener != null) listener.onLocationRemoved(location);
        }
    }

    public void setListener(WeatherListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolderDefault, int position) {
        WeatherLocationHolder viewHolder = (WeatherLocationHolder) viewHolderDefault;
        LocationWeather location = locations.get(position);
        // The device's own, detected location gets the auto-detect suffix, wherever it sits.
        if (location.isAuto()) {
            viewHolder.binding.nameText.setText(location.getName() + " - " + activity.getString(R.string.location_weather_auto_detect));
        } else {
            viewHolder.binding.nameText.setText(location.getName());
        }
        viewHolder.binding.address.setText(location.getAddress());

        // Cached weather is looked up by location id, and null means none is stored yet.
        WeatherData.CurrentData currentData = WeatherRepository.getCurrentWeather(activity, location.getId());
        if (currentData != null) {
            // The first letter of the description is made upper case. "light rain" becomes "Light
            // rain".
            viewHolder.binding.descriptionText.setText(currentData.getWeather().get(0).getDescription().substring(0, 1).toUpperCase() + currentData.getWeather().get(0).getDescription().substring(1));
            viewHolder.binding.temperatureText.setText(currentData.getMain().getTemp() + "\u00B0");
            // Shows the high and low, as in "H:30° L:20°".
            viewHolder.binding.rangeText.setText("H:" + currentData.getMain().getTemp_max() + "\u00B0 " + "L:" + currentData.getMain().getTemp_min() + "\u00B0");
            viewHolder.binding.background.setBackgroundResource(currentData.getWeather().get(0).getBGImageSmall());

        } else {
            // Clears the text, so a recycled row does not show another location's weather.
            viewHolder.binding.descriptionText.setText("");
            viewHolder.binding.rangeText.setText("");
            viewHolder.binding.temperatureText.setText("");
            viewHolder.binding.background.setBackgroundResource(R.drawable.weather_bg_small);
            // A fetch starts on each bind that finds no cached data.
            WeatherRepository.fetchCurrent(activity, location, new WeatherRepository.WeatherCallback() {
                @Override
                public void onCurrentLoaded(WeatherData.CurrentData data) {
                    // The refresh is posted to the UI thread, and every row is then rebound and
                    // reads getCurrentWeather again.
                    activity.runOnUiThread(() -> refresh());
                }

                // notifyDataSetChanged rebinds all rows, not only the one that started the fetch.
                private void refresh() {
                    notifyDataSetChanged();
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WeatherLocationHolder(ItemWeatherLocationBinding.inflate(LayoutInflater.from(parent.getContext())
                , parent
                , false));
    }

    class WeatherLocationHolder extends RecyclerView.ViewHolder {
        private ItemWeatherLocationBinding binding;

        public WeatherLocationHolder(ItemWeatherLocationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() < 0) return;

                    // The listener gets the row position, which is also the index into
                    // getLocations().
                    if (locations.size() > getBindingAdapterPosition() && listener != null) {
                        listener.onLocationClicked(getBindingAdapterPosition());
                    }
                }
            });
        }

    }
}
