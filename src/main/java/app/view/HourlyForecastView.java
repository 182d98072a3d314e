package app.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.WeatherData;

import app.ui.HourlyWeatherAdapter;
import app.weather.WeatherRepository;

/**
 * The home weather card's second page: the first saved location's next hours, fetched again with its current
 * weather. The whole page takes the touches, so a tap opens WeatherActivity.
 */
public class HourlyForecastView extends FrameLayout {
    private final RecyclerView list;

    public HourlyForecastView(Context context) {
        super(context);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        addView(list);
        setOnClickListener(CurrentWeatherView::openWeather);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        update();
    }

    public void update() {
        LocationWeather location = WeatherRepository.getFirstLocation(getContext());
        if (location == null) return;
        WeatherData.Forecast forecast = WeatherRepository.getForecast(getContext(), location.getId());
        if (forecast != null) show(forecast);
        if (forecast == null || WeatherRepository.isStale(WeatherRepository.getCurrentWeather(getContext(), location.getId()))) {
            WeatherRepository.fetchForecast(getContext(), location, new WeatherRepository.WeatherCallback() {
                @Override
                public void onForecastLoaded(WeatherData.Forecast forecast) {
                    post(() -> show(forecast));
                }
            });
        }
    }

    private void show(WeatherData.Forecast forecast) {
        forecast.init();
        if (!forecast.getHourly().isEmpty()) setBackgroundResource(forecast.getHourly().get(0).getWeather().get(0).getBGImageSmall());
        list.setAdapter(new HourlyWeatherAdapter(getContext(), forecast.getHourly(), forecast.getTimeZone()));
    }
}
