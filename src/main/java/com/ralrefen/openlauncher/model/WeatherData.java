/*
 * Groups the Gson models for current weather, air quality and forecasts, and converts raw values
 * as they are read. Temperature getters pass through degrees(), wind is rounded, pop becomes a
 * percent, and sunrise and sunset are formatted in the location's own offset. Gson fills the
 * private fields by their JSON names, so renaming a field breaks parsing. CurrentData hands its
 * timezone to Sys inside getSys, and Forecast.init trims the parsed hourly list in place.
 */
package com.ralrefen.openlauncher.model;

import com.launcher.launcher2022.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.SimpleTimeZone;

import app.popup.SettingsManager;
import app.util.DateFormatter;

/**
 * The weather server's answers, as Gson reads them. Temperatures come in °C and are given in the units that
 * the weather settings choose; wind comes in km/h, rain chance (pop) as 0..1, times in epoch seconds.
 */
public class WeatherData {
    /**
     * Reads the units setting on every call, so a change takes effect at the next getter call
     * without parsing again; any value other than 1 means Celsius. E.g. 20.4 °C gives 20, or
     * 20.4*9/5+32 = 68.72, rounded to 69, in Fahrenheit.
     */
    static long degrees(double celsius) {
        return Math.round(SettingsManager.getInstance().getWeatherUnits() == 1 ? celsius * 9 / 5 + 32 : celsius);
    }

    public static class CurrentData {
        private String name;
        private long dt;
        /**
         * Offset from UTC in seconds; Sys multiplies it by 1000 for SimpleTimeZone.
         */
        private int timezone;
        private int visibility;
        private Main main;
        private Wind wind;
        private Sys sys;
        private HashMap<String, Double> rain;
        private ArrayList<Weather> weather;

        public String getName() {
            return name;
        }

        public long getDt() {
            return dt;
        }

        public int getVisibility() {
            return visibility;
        }

        public Main getMain() {
            return main;
        }

        public Wind getWind() {
            return wind;
        }

        /** Sunrise and sunset, shown in the location's own time. */
        public Sys getSys() {
            // Sys holds the offset in a transient field that Gson does not fill, so it is copied
            // in here on every call; a Sys reached any other way formats its times at offset 0.
            sys.timezone = timezone;
            return sys;
        }

        /** Rain of the last hour, mm. */
        public double getRainFall() {
            // A response with no rain object, or with no "1h" entry in it, counts as 0 mm.
            return rain == null ? 0 : rain.getOrDefault("1h", 0.0);
        }

        public ArrayList<Weather> getWeather() {
            return weather;
        }
    }

    public static class Weather {
        private String description;
        private String icon;

        public String getDescription() {
            return description;
        }

        public int getIcon() {
            return pick(R.drawable.weather_ic_clear, R.drawable.weather_ic_clouds, R.drawable.weather_ic_rain);
        }

        public int getBGImage() {
            return pick(R.drawable.weather_bg_clear, R.drawable.weather_bg_clouds, R.drawable.weather_bg_rain);
        }

        public int getBGImageSmall() {
            return pick(R.drawable.weather_bg_small_clear, R.drawable.weather_bg_small_clouds, R.drawable.weather_bg_small_rain);
        }

        /** By the icon code: 01 clear sky, 02 to 04 clouds, the others rain. */
        private int pick(int clear, int clouds, int rain) {
            // "01" is tested before the broader "0" so clear sky is not caught by the clouds
            // branch; e.g. "03d" gives clouds and "10n" gives rain.
            return icon.startsWith("01") ? clear : icon.startsWith("0") ? clouds : rain;
        }
    }

    public static class Main {
        private double temp;
        private double temp_min;
        private double temp_max;
        private double feels_like;
        private int humidity;
        private int pressure;

        public long getTemp() {
            return degrees(temp);
        }

        public long getTemp_min() {
            return degrees(temp_min);
        }

        public long getTemp_max() {
            return degrees(temp_max);
        }

        public long getFeels_like() {
            return degrees(feels_like);
        }

        public int getHumidity() {
            return humidity;
        }

        public int getPressure() {
            return pressure;
        }
    }

    public static class Wind {
        private double speed;

        /**
         * Only rounded, with no unit conversion, unlike the temperatures.
         */
        public long getSpeed() {
            return Math.round(speed);
        }
    }

    public static class Sys {
        private long sunrise;
        private long sunset;
        /**
         * transient keeps Gson from reading or writing it; getSys sets it.
         */
        private transient int timezone;

        public String getSunrise() {
            // SimpleTimeZone and the formatter work in milliseconds, so the offset and the
            // epoch-seconds time are both multiplied by 1000; e.g. offset 3600 and sunrise 0 give
            // "01:00".
            return DateFormatter.format(new SimpleTimeZone(timezone * 1000, "GMT"), sunrise * 1000L, "HH:mm");
        }

        public String getSunset() {
            return DateFormatter.format(new SimpleTimeZone(timezone * 1000, "GMT"), sunset * 1000L, "HH:mm");
        }
    }

    public static class Air {
        private AirMain main;

        public AirMain getMain() {
            return main;
        }
    }

    public static class AirMain {
        /**
         * The air-quality index as the server sends it, with no conversion.
         */
        private int aqi;

        public int getAqi() {
            return aqi;
        }
    }

    public static class Forecast {
        private int timezone;
        private ArrayList<Hourly> hourly;
        private ArrayList<Daily> daily;

        /** Drops the hours that have passed since the forecast was fetched. */
        public void init() {
            // In epoch seconds, the same unit as dt.
            long now = System.currentTimeMillis() / 1000;
            // An hour stays while its slot has not ended (dt + 3600 > now); e.g. at 10:30 the
            // 09:00 entry goes (it ended at 10:00) and the 10:00 entry stays. Entries with dt 0
            // are always kept.
            hourly.removeIf(h -> h.dt != 0 && h.dt + 3600 <= now);
        }

        public int getTimeZone() {
            return timezone;
        }

        public ArrayList<Hourly> getHourly() {
            return hourly;
        }

        public ArrayList<Daily> getDaily() {
            return daily;
        }
    }

    public static class Hourly {
        private long dt;
        private Main main;
        private ArrayList<Weather> weather;
        private double pop;

        /**
         * An entry built through this constructor has pop 0, so its getPop is 0.
         */
        public Hourly(long dt, Main main, ArrayList<Weather> weather) {
            this.dt = dt;
            this.main = main;
            this.weather = weather;
        }

        public long getDt() {
            return dt;
        }

        public Main getMain() {
            return main;
        }

        public ArrayList<Weather> getWeather() {
            return weather;
        }

        /** Rain chance, percent. */
        public int getPop() {
            // pop is a fraction, so 0.37 gives 37 and 0.005 rounds to 1.
            return (int) Math.round(pop * 100);
        }
    }

    public static class Daily {
        private long dt;
        private Temp temp;
        private ArrayList<Weather> weather;
        private double pop;

        public long getDt() {
            return dt;
        }

        public Temp getTemp() {
            return temp;
        }

        public ArrayList<Weather> getWeather() {
            return weather;
        }

        public int getPop() {
            return (int) Math.round(pop * 100);
        }
    }

    public static class Temp {
        private double min;
        private double max;

        public long getMin() {
            return degrees(min);
        }

        public long getMax() {
            return degrees(max);
        }
    }
}
