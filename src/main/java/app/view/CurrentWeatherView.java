package app.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ralrefen.openlauncher.activity.WeatherActivity;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.WeatherData;

import app.binding.ItemWeatherLocationBinding;
import app.popup.WeatherInfo;
import app.weather.WeatherRepository;

/**
 * The home weather card's first page: the first saved location's current weather, fetched again when it is
 * older than the update interval. It feeds WeatherInfo; a tap opens WeatherActivity.
 */
public class CurrentWeatherView extends FrameLayout {
    private final ItemWeatherLocationBinding binding;

    public CurrentWeatherView(Context context) {
        super(context);
        binding = ItemWeatherLocationBinding.inflate(LayoutInflater.from(context), this, true);
        setOnClickListener(CurrentWeatherView::openWeather);
    }

    static void openWeather(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), WeatherActivity.class));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        update();
    }

    public void update() {
        LocationWeather location = WeatherRepository.getFirstLocation(getContext());
        if (location == null) return;
        binding.address.setText(location.getAddress());
        WeatherData.CurrentData data = WeatherRepository.getCurrentWeather(getContext(), location.getId());
        if (data != null) show(data);
        if (WeatherRepository.isStale(data)) {
            WeatherRepository.fetchCurrent(getContext(), location, new WeatherRepository.WeatherCallback() {
                @Override
                public void onCurrentLoaded(WeatherData.CurrentData data) {
                    post(() -> show(data));
                }
            });
        }
    }

    private void show(WeatherData.CurrentData data) {
        WeatherData.Weather weather = data.getWeather().get(0);
        String temperature = data.getMain().getTemp() + "°";
        binding.nameText.setText(data.getName());
        binding.descriptionText.setText(weather.getDescription());
        binding.temperatureText.setText(temperature);
        binding.rangeText.setText("H:" + data.getMain().getTemp_max() + "° L:" + data.getMain().getTemp_min() + "°");
        binding.background.setBackgroundResource(weather.getBGImageSmall());
        WeatherInfo.update(data.getName(), temperature, weather.getDescription());
    }
}
