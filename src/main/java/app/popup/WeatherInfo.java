/*
 * Holds the weather card's last location, temperature and description in static fields. update
 * replaces all three together and the getters read them. Each is an empty string until the first
 * update.
 */
package app.popup;

/**
 * The weather of the first saved location, as the home weather card last showed it.
 */
public class WeatherInfo {
    private static String location = "";
    private static String temperature = "";
    private static String description = "";

    public static void update(String location, String temperature, String description) {
        WeatherInfo.location = location;
        WeatherInfo.temperature = temperature;
        WeatherInfo.description = description;
    }

    public static String getLocation() {
        return location;
    }

    public static String getTemperature() {
        return temperature;
    }

    public static String getDescription() {
        return description;
    }
}
