/*
 * Binds one row for each forecast day: the weekday name, an icon loaded with Glide, the min–max
 * temperature, a capitalised description and the chance of rain. Times are read in the location's
 * own zone, built from a GMT offset in seconds that is given to the constructor.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DailyItemBinding;
import app.util.Logger;
import com.ralrefen.openlauncher.model.WeatherData;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.SimpleTimeZone;

public class DailyWeatherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<WeatherData.Daily> dailyItems = new ArrayList<>();
    private int timezoneOffset;

    public DailyWeatherAdapter(Context c, ArrayList<WeatherData.Daily> days, int timezoneOffset){
        context = c;
        dailyItems = days;
        this.timezoneOffset = timezoneOffset;
    }

    @Override
    public int getItemCount() {
        return dailyItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DailyWeatherViewHolder itemHolder = (DailyWeatherViewHolder) holder;
        WeatherData.Daily item = dailyItems.get(position);

        // Any failure in a row, such as a day with an empty weather list, is logged. The fields
        // after the failing step keep whatever the recycled row showed before.
        try {
            // The offset is in seconds, and SimpleTimeZone wants milliseconds. An offset of 7200
            // becomes 7,200,000 ms, which is GMT+2.
            Calendar cal =  Calendar.getInstance(new SimpleTimeZone(timezoneOffset*1000, "GMT"));
            // dt is in seconds. The 1000L makes the product a long, so it cannot overflow an int.
            cal.setTimeInMillis(item.getDt()*1000L);

            itemHolder.binding.dayText.setText(cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT,Locale.getDefault()));

            Glide.with(context).load(item.getWeather().get(0).getIcon())
                    .into(itemHolder.binding.weatherIcon);
            itemHolder.binding.tempText.setText(item.getTemp().getMin() + "° - " + item.getTemp().getMax() + "°");
            // Only the first letter is upper-cased, so "light rain" becomes "Light rain". An empty
            // description throws here and is caught below.
            itemHolder.binding.descriptionText.setText(item.getWeather().get(0).getDescription().substring(0, 1).toUpperCase() + item.getWeather().get(0).getDescription().substring(1));
            // A zero chance hides the label. Otherwise VISIBLE is set again, because a recycled
            // row may have been hidden.
            if (item.getPop() == 0){
                itemHolder.binding.popText.setVisibility(View.GONE);
            }else {
                itemHolder.binding.popText.setVisibility(View.VISIBLE);
                itemHolder.binding.popText.setText(item.getPop() + "%");
            }
        }catch (Exception ex){
            Logger.error("weather forecastDaily", ex);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DailyWeatherViewHolder(DailyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class DailyWeatherViewHolder extends RecyclerView.ViewHolder {
        private DailyItemBinding binding;

        private DailyWeatherViewHolder(DailyItemBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
