/*
 * Shows current conditions, air quality and an hourly and daily forecast for one location taken
 * from the arguments. On the first inflation loadWeather binds whatever the repository has cached
 * for the location id. refreshWeather then decides for each kind of data whether to fetch it
 * again, and a stale current reading discards all three cached values. Fetch callbacks post their
 * binding to the UI thread through the activity. Current or forecast failures hide the progress
 * indicator and call WeatherActivity.onWeatherError, so the host must be that activity.
 * currentData is shared state: it is put at the front of the hourly list whenever a forecast is
 * bound, and it is passed to the callback.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.activity.WeatherActivity;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.WeatherData;
import com.launcher.launcher2022.R;

import app.weather.WeatherRepository;

import app.util.Logger;

import app.binding.WeatherBinding;

import app.popup.SettingsManager;

import app.ui.DailyWeatherAdapter;
import app.ui.HourlyWeatherAdapter;

public class WeatherFragment extends Fragment {
    private LocationWeather location;
    private FrameLayout container;
    private WeatherBinding binding;
    /**
     * Latest current conditions. loadWeather, refreshWeather and the fetch callback write it, and
     * bindForecast reads it to put a "now" entry in front of the hourly list.
     */
    public WeatherData.CurrentData currentData;
    /**
     * Notified each time current data is bound from the cache or the network, so it can fire twice
     * during one load.
     */
    private WeatherDataListener callback;


    /**
     * Binds the cache at once with no age check, so old values appear immediately while
     * refreshWeather works out whether they need replacing.
     */
    private void loadWeather() {
        currentData = WeatherRepository.getCurrentWeather(getContext(), location.getId());
        if (currentData != null) {
            binding.cityName.setText(currentData.getName());
            // Uppercases the first character of the first weather entry's description, so "light
            // rain" becomes "Light rain".
            binding.description.setText(currentData.getWeather().get(0).getDescription().substring(0, 1).toUpperCase() + currentData.getWeather().get(0).getDescription().substring(1));
            binding.temperature.setText(currentData.getMain().getTemp() + "°");
            binding.highLow.setText("H:" + currentData.getMain().getTemp_max() + "°  L:" + currentData.getMain().getTemp_min() + "°");
            binding.feelsLike.setText(currentData.getMain().getFeels_like() + "°");
            binding.windSpeed.setText(currentData.getWind().getSpeed() + " km/h");
            binding.humidity.setText(currentData.getMain().getHumidity() + "%");
            binding.pressure.setText(currentData.getMain().getPressure() + " hPa");
            // Below 1000 the value is shown in metres, so 800 shows "800 m". From 1000 up it is
            // divided by 1000 and shown in km.
            if (currentData.getVisibility() < 1000) {
                binding.visibility.setText(currentData.getVisibility() + " m");
            } else {
                binding.visibility.setText(currentData.getVisibility() / 1000 + " km");
            }
            binding.rainfall.setText(currentData.getRainFall() + " mm");
            // Fires before sunrise and sunset are bound.
            if (callback != null) callback.onCurrentDataLoaded(currentData);

            binding.sunrise.setText(currentData.getSys().getSunrise());
            // Sunrise is shown as bare text, while sunset gets the localized label in front.
            binding.sunset.setText(getString(R.string.slide_menu_weather_sun_set) + ": " + currentData.getSys().getSunset());

        }
        WeatherData.Air air = WeatherRepository.getAirQuality(getContext(), location.getId());
        if (air != null) {
            binding.aqiValue.setText("" + air.getMain().getAqi());
            // AQI values 1 to 5 map to the five labels; any other value leaves the label text
            // unchanged.
            switch (air.getMain().getAqi()) {
                case 1:
                    binding.airQualityLabel.setText(R.string.slide_menu_weather_air_1);
                    break;
                case 2:
                    binding.airQualityLabel.setText(R.string.slide_menu_weather_air_2);
                    break;
                case 3:
                    binding.airQualityLabel.setText(R.string.slide_menu_weather_air_3);
                    break;
                case 4:
                    binding.airQualityLabel.setText(R.string.slide_menu_weather_air_4);
                    break;
                case 5:
                    binding.airQualityLabel.setText(R.string.slide_menu_weather_air_5);
                    break;
            }
        } else {
            // With no cached air data both fields are cleared instead of keeping layout text.
            binding.aqiValue.setText("");
            binding.airQualityLabel.setText("");
        }

        // Layout managers are set only here, once per binding. bindForecast later swaps in new
        // adapters but relies on these managers.
        binding.hourlyList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.hourlyList.setHasFixedSize(true);
        binding.dailyList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.dailyList.setHasFixedSize(true);

        WeatherData.Forecast forecast = WeatherRepository.getForecast(getContext(), location.getId());
        if (forecast != null) {
            // init is called on the cached forecast before its hourly and daily lists are read.
            forecast.init();
            HourlyWeatherAdapter hourlyAdapter = new HourlyWeatherAdapter(getContext(), forecast.getHourly(), forecast.getTimeZone());
            if (currentData != null)
                hourlyAdapter.hourlyItems.add(0, new WeatherData.Hourly(0, currentData.getMain(), currentData.getWeather()));
            binding.hourlyList.setAdapter(hourlyAdapter);

            DailyWeatherAdapter dailyAdapter = new DailyWeatherAdapter(getContext(), forecast.getDaily(), forecast.getTimeZone());
            binding.dailyList.setAdapter(dailyAdapter);
        }
        // Always runs after the cached bind, whether or not anything was cached.
        refreshWeather();
    }

    private void refreshWeather() {
        // Hidden again by bindCurrentWeather, bindForecast or either error handler; the air path
        // never touches it.
        binding.progress.setVisibility(View.VISIBLE);
        WeatherData.CurrentData current = WeatherRepository.getCurrentWeather(getContext(), location.getId());
        WeatherData.Forecast forecast = WeatherRepository.getForecast(getContext(), location.getId());
        WeatherData.Air air = WeatherRepository.getAirQuality(getContext(), location.getId());
        // Cached data older than the update interval (in minutes) is fetched again
        if (current != null
                && System.currentTimeMillis() / 1000 - current.getDt() >= SettingsManager.getInstance().getWeatherDelayTime() * 60L
        ) {
            current = null;
            forecast = null;
            air = null;
        }

        if (current == null) {
            // The callback result is handed to the UI thread through the activity. When the
            // fragment is no longer attached, getActivity is null and nothing is bound.
            WeatherRepository.fetchCurrent(getContext(), location, new WeatherRepository.WeatherCallback() {
                @Override
                public void onFailure(String cause, Exception e) {
                    if (e != null) Logger.info("onFailure current " + cause + " " + e.getMessage());
                    if (getActivity() != null) getActivity().runOnUiThread(this::showError);
                }

                @Override
                public void onCurrentLoaded(WeatherData.CurrentData model) {
                    // currentData is assigned on the callback's thread, before the UI post runs.
                    currentData = model;
                    if (getActivity() != null) getActivity().runOnUiThread(this::showCurrent);
                }

                private void showError() {
                    binding.progress.setVisibility(View.GONE);
                    if (getActivity() != null)
                        ((WeatherActivity) getActivity()).onWeatherError();
                }

                private void showCurrent() {
                    bindCurrentWeather();
                }
            });
        } else {
            // A fresh cache is bound again even though loadWeather already showed it, which also
            // notifies the callback a second time.
            currentData = current;
            bindCurrentWeather();
        }


        // Fetched independently of the current reading and in parallel with it. bindForecast reads
        // currentData whenever it runs, so the first hourly item holds either the new reading, the
        // cached one, or nothing, depending on which fetch finishes first.
        if (forecast == null) {
            WeatherRepository.fetchForecast(getContext(), location, new WeatherRepository.WeatherCallback() {
                @Override
                public void onFailure(String cause, Exception e) {
                    if (e != null) Logger.info("onFailure forecast " + cause + " " + e.getMessage());
                    if (getActivity() != null) getActivity().runOnUiThread(this::showError);
                }

                @Override
                public void onForecastLoaded(WeatherData.Forecast model) {
                    if (getActivity() != null)
                        getActivity().runOnUiThread(() -> showForecast(model));
                }

                private void showError() {
                    binding.progress.setVisibility(View.GONE);
                    if (getActivity() != null)
                        ((WeatherActivity) getActivity()).onWeatherError();
                }

                private void showForecast(WeatherData.Forecast model) {
                    bindForecast(model);
                }
            });
        } else {
            bindForecast(forecast);
        }

        if (air == null) {
            WeatherRepository.fetchAir(getContext(), location, new WeatherRepository.WeatherCallback() {
                @Override
                public void onFailure(String cause, Exception e) {
                    // Air failures only go to the default implementation; no error is shown and
                    // the progress indicator is left alone.
                    super.onFailure(cause, e);
                }

                @Override
                public void onAirLoaded(WeatherData.Air model) {
                    super.onAirLoaded(model);
                    if (getActivity() != null) getActivity().runOnUiThread(() -> showAir(model));
                }

                private void showAir(WeatherData.Air model) {
                    bindAirQuality(model);
                }
            });
        } else {
            bindAirQuality(air);
        }
    }

    public static WeatherFragment newInstance(LocationWeather location) {

        Bundle args = new Bundle();
        // Stored under the key onCreate reads back.
        args.putSerializable("object", location);
        WeatherFragment fragment = new WeatherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses the same AQI mapping as loadWeather but has no clearing branch, so an unknown AQI keeps
     * the previous label.
     */
    private void bindAirQuality(WeatherData.Air air) {
        binding.aqiValue.setText("" + air.getMain().getAqi());
        switch (air.getMain().getAqi()) {
            case 1:
                binding.airQualityLabel.setText(R.string.slide_menu_weather_air_1);
                break;
            case 2:
                binding.airQualityLabel.setText(R.string.slide_menu_weather_air_2);
                break;
            case 3:
                binding.airQualityLabel.setText(R.string.slide_menu_weather_air_3);
                break;
            case 4:
                binding.airQualityLabel.setText(R.string.slide_menu_weather_air_4);
                break;
            case 5:
                binding.airQualityLabel.setText(R.string.slide_menu_weather_air_5);
                break;
        }
    }

    private void bindCurrentWeather() {
        // Called before the try, so the listener is notified even if binding the text throws.
        if (callback != null) callback.onCurrentDataLoaded(currentData);
        try {
            // Hidden as soon as current data is bound, even if the forecast is still loading.
            binding.progress.setVisibility(View.GONE);
            binding.cityName.setText(currentData.getName());
            binding.description.setText(currentData.getWeather().get(0).getDescription().substring(0, 1).toUpperCase() + currentData.getWeather().get(0).getDescription().substring(1));
            binding.temperature.setText(currentData.getMain().getTemp() + "°");
            binding.highLow.setText("H:" + currentData.getMain().getTemp_max() + "°  L:" + currentData.getMain().getTemp_min() + "°");
            binding.feelsLike.setText(currentData.getMain().getFeels_like() + "°");
            binding.windSpeed.setText(currentData.getWind().getSpeed() + " km/h");
            binding.humidity.setText(currentData.getMain().getHumidity() + "%");
            binding.pressure.setText(currentData.getMain().getPressure() + " hPa");
            if (currentData.getVisibility() < 1000) {
                binding.visibility.setText(currentData.getVisibility() + " m");
            } else {
                binding.visibility.setText(currentData.getVisibility() / 1000 + " km");
            }
            binding.rainfall.setText(currentData.getRainFall() + " mm");
        } catch (Exception e) {
            Logger.error("weather", e);
        }
    }

    private void bindForecast(WeatherData.Forecast model) {
        binding.progress.setVisibility(View.GONE);
        if (binding != null) {
            // Builds new adapters on each call, so each forecast bind replaces the old lists
            // instead of merging into them.
            HourlyWeatherAdapter hourlyAdapter = new HourlyWeatherAdapter(getContext(), model.getHourly(), model.getTimeZone());
            if (currentData != null)
                hourlyAdapter.hourlyItems.add(0, new WeatherData.Hourly(0, currentData.getMain(), currentData.getWeather()));

            binding.hourlyList.setAdapter(hourlyAdapter);
        }
        if (binding != null) {
            DailyWeatherAdapter dailyAdapter = new DailyWeatherAdapter(getContext(), model.getDaily(), model.getTimeZone());
            binding.dailyList.setAdapter(dailyAdapter);
        }
    }

    public void setCallback(WeatherDataListener callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance.
        location = (LocationWeather) getArguments().get("object");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The kept binding root is detached from the old wrapper so it can join the new one, since
        // a view has only one parent. loadWeather runs only on the first inflation.
        if (this.container != null) {
            this.container.removeAllViews();
            this.container = null;
        }
        this.container = new FrameLayout(getActivity());
        if (binding == null) {
            binding = WeatherBinding.inflate(inflater, container, false);
            loadWeather();
        }
        this.container.addView(binding.getRoot());
        return this.container;
    }

}
