/*
 * Binds one row for each forecast hour: a time label, an icon loaded with Glide, the temperature
 * and the chance of rain. All steps run inside one try, so a bad entry is logged and its row is
 * left partly filled. Times use the location's GMT offset in seconds, given to the constructor.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.HourlyItemBinding;
import app.util.DateFormatter;
import app.util.Logger;
import com.ralrefen.openlauncher.model.WeatherData;
import com.bumptech.glide.Glide;
import com.launcher.launcher2022.R;

import java.util.ArrayList;
import java.util.SimpleTimeZone;

public class HourlyWeatherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * This is the same list passed to the constructor, and it is public, so callers can reach it
     * directly.
     */
    public ArrayList<WeatherData.Hourly> hourlyItems = new ArrayList<>();
    private int timezoneOffset;

    public HourlyWeatherAdapter(Context c, ArrayList<WeatherData.Hourly> hours, int timezoneOffset) {
        context = c;
        hourlyItems = hours;
        this.timezoneOffset = timezoneOffset;
    }

    @Override
    public int getItemCount() {
        return hourlyItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HourlyWeatherViewHolder itemHolder = (HourlyWeatherViewHolder) holder;
        WeatherData.Hourly item = hourlyItems.get(position);

        try {
            // A dt of 0 marks the current hour and shows the "now" string instead of a clock time.
            if (item.getDt() == 0) {
                itemHolder.binding.timeText.setText(R.string.now);
            } else {
                // The offset and dt are both in seconds and are scaled to milliseconds. "kk" is
                // the pattern handed to DateFormatter for the hour.
                itemHolder.binding.timeText.setText(DateFormatter.format(new SimpleTimeZone(timezoneOffset*1000, "GMT"), item.getDt()*1000L, "kk"));
            }

            Glide.with(context).load(item.getWeather().get(0).getIcon())
                    .into(itemHolder.binding.weatherIcon);
            itemHolder.binding.tempText.setText(item.getMain().getTemp() + "°");
            // A zero chance hides the label. Otherwise the label is made visible again, since a
            // recycled row may have been hidden.
            if (item.getPop() == 0) {
                itemHolder.binding.popText.setVisibility(View.GONE);
            } else {
                itemHolder.binding.popText.setVisibility(View.VISIBLE);
                itemHolder.binding.popText.setText(item.getPop() + "%");
            }
        } catch (Exception ex) {
            Logger.error("weather hourly", ex);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HourlyWeatherViewHolder(HourlyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class HourlyWeatherViewHolder extends RecyclerView.ViewHolder {
        private HourlyItemBinding binding;

        private HourlyWeatherViewHolder(HourlyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
