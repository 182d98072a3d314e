package app.weather;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.SearchLocation;
import com.ralrefen.openlauncher.model.WeatherData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import app.popup.SettingsManager;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The saved locations' weather and the place search, from the weather server whose address the system property
 * "weather.server" gives (e.g. http://localhost:8090/). Each answer is stored in the app's database for its
 * location, so get…(id) gives the last one. Fetches answer on OkHttp's threads.
 */
public class WeatherRepository {
    private static final Gson GSON = new Gson();

    public static abstract class WeatherCallback {
        public void onFailure(String cause, Exception e) {
        }

        public void onCurrentLoaded(WeatherData.CurrentData data) {
        }

        public void onForecastLoaded(WeatherData.Forecast data) {
        }

        public void onAirLoaded(WeatherData.Air data) {
        }
    }

    public interface SearchCallback {
        void onSuccess(ArrayList<SearchLocation> locations);

        void onFailure(String reason);
    }

    public static WeatherData.CurrentData getCurrentWeather(Context context, long id) {
        return cached(id, "weather", WeatherData.CurrentData.class);
    }

    public static WeatherData.Forecast getForecast(Context context, long id) {
        return cached(id, "forecast", WeatherData.Forecast.class);
    }

    public static WeatherData.Air getAirQuality(Context context, long id) {
        return cached(id, "air", WeatherData.Air.class);
    }

    public static void fetchCurrent(Context context, LocationWeather location, WeatherCallback callback) {
        fetch(location, "weather", WeatherData.CurrentData.class, callback, callback::onCurrentLoaded);
    }

    public static void fetchForecast(Context context, LocationWeather location, WeatherCallback callback) {
        fetch(location, "forecast", WeatherData.Forecast.class, callback, callback::onForecastLoaded);
    }

    public static void fetchAir(Context context, LocationWeather location, WeatherCallback callback) {
        fetch(location, "air", WeatherData.Air.class, callback, callback::onAirLoaded);
    }

    /** Places whose name holds the query (spaces as %20); none found is a failure. */
    public static void searchLocation(String query, SearchCallback callback) {
        get("search?q=" + query, json -> {
            SearchLocation[] found = GSON.fromJson(json, SearchLocation[].class);
            if (found.length == 0) {
                callback.onFailure("no match");
            } else {
                callback.onSuccess(new ArrayList<>(Arrays.asList(found)));
            }
        }, (cause, e) -> callback.onFailure(cause));
    }

    /** Whether weather is missing or older than the update interval of the settings (minutes). */
    public static boolean isStale(WeatherData.CurrentData data) {
        return data == null || System.currentTimeMillis() / 1000 - data.getDt() >= SettingsManager.getInstance().getWeatherDelayTime() * 60L;
    }

    /** The first saved location, once the device's position is stored; null while none is saved. */
    public static LocationWeather getFirstLocation(Context context) {
        detectLocation(context);
        List<LocationWeather> locations = Application.getInstance().getDbHelper().getLocationWeathers();
        return locations.isEmpty() ? null : locations.get(0);
    }

    /** Stores the device's last known position as the auto detect location. */
    public static void detectLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) last = location;
            }
        } catch (SecurityException e) { // the location permission is not granted
            return;
        }
        if (last == null) return;
        String address = String.format(Locale.ROOT, "%.2f, %.2f", last.getLatitude(), last.getLongitude());
        Application.getInstance().getDbHelper().addLocationWeather(new LocationWeather(0,
                context.getString(R.string.weather_my_location), address, last.getLatitude(), last.getLongitude()), true);
    }

    private static <T> T cached(long id, String kind, Class<T> type) {
        String json = Application.getInstance().getDbHelper().getWeatherCache(id, kind);
        return json == null ? null : GSON.fromJson(json, type);
    }

    private static <T> void fetch(LocationWeather location, String kind, Class<T> type, WeatherCallback callback, Consumer<T> loaded) {
        get(kind + "?lat=" + location.getLat() + "&lon=" + location.getLon(), json -> {
            T data = GSON.fromJson(json, type);
            Application.getInstance().getDbHelper().putWeatherCache(location.getId(), kind, json);
            loaded.accept(data);
        }, callback::onFailure);
    }

    private static void get(String path, Consumer<String> answer, BiConsumer<String, Exception> failure) {
        Request request;
        try {
            request = new Request.Builder().url(System.getProperty("weather.server") + path).build();
        } catch (IllegalArgumentException e) { // no or a bad server address
            failure.accept("no weather server", e);
            return;
        }
        Application.getInstance().getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failure.accept("network", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful()) {
                        answer.accept(body.string());
                    } else {
                        failure.accept("HTTP " + response.code(), null);
                    }
                } catch (JsonParseException e) {
                    failure.accept("bad answer", e);
                }
            }
        });
    }
}
