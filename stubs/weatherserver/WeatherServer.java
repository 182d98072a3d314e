/*
 * Stand-in for the launcher's weather server (not part of this project): a small HTTP server that computes
 * each answer from the place's coordinates and the clock, in the JSON shape that the app's WeatherData reads,
 * and finds places by name in its gazetteer (places.csv beside this file).
 *   GET /weather?lat=&lon=    current weather       GET /forecast?lat=&lon=   next 24 hours and 7 days
 *   GET /air?lat=&lon=        air quality, 1 to 5    GET /search?q=            up to 5 places ([] when none)
 * Temperatures in °C, wind in km/h, rain chance (pop) 0..1, times in epoch seconds, timezone offset in seconds.
 * Start from the project's root: java stubs/weatherserver/WeatherServer.java [port]
 */
package weatherserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WeatherServer {
    private static final List<String[]> PLACES = new ArrayList<>();
    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        System.out.println("weather server on port " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8090));
    }

    /** Starts the server on the port (0: any free one) and returns the port. */
    public static synchronized int start(int port) throws IOException {
        if (PLACES.isEmpty()) {
            List<String> lines = Files.readAllLines(Paths.get("stubs/weatherserver/places.csv"));
            for (String line : lines.subList(1, lines.size())) PLACES.add(line.split(","));
        }
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", WeatherServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized boolean isRunning() {
        return server != null;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String body;
        int code = 200;
        try {
            body = answer(exchange.getRequestURI().getPath(), query, System.currentTimeMillis() / 1000);
            if (body == null) code = 404;
        } catch (RuntimeException e) { // no or bad coordinates
            body = null;
            code = 400;
        }
        byte[] bytes = (body == null ? "{\"message\":\"bad request\"}" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    static String answer(String path, Map<String, String> query, long now) {
        if (path.equals("/search")) return search(query.get("q").trim().toLowerCase(Locale.ROOT));
        double lat = Double.parseDouble(query.get("lat")), lon = Double.parseDouble(query.get("lon"));
        long midnight = Math.floorDiv(now + zone(lon), 86400) * 86400 - zone(lon); // the local day's start
        switch (path) {
            case "/weather": {
                double[] s = sample(lat, lon, now), day = day(lat, lon, midnight);
                double daylight = daylight(lat, lon, now);
                return format("{\"name\":\"%s\",\"dt\":%d,\"timezone\":%d,\"visibility\":%d,\"main\":{\"temp\":%.1f,"
                                + "\"temp_min\":%.1f,\"temp_max\":%.1f,\"feels_like\":%.1f,\"humidity\":%d,\"pressure\":%d},"
                                + "\"wind\":{\"speed\":%.1f},\"rain\":{\"1h\":%.1f},\"sys\":{\"sunrise\":%d,\"sunset\":%d},\"weather\":%s}",
                        name(lat, lon), now, zone(lon), Math.round(10000 - 9500 * s[3]), s[0], day[0], day[1],
                        s[0] - s[2] / 8 + (s[1] - 50) / 25, Math.round(s[1]),
                        Math.round(1013 + 9 * Math.sin(now / 86400.0 * 0.7 + lon * 0.2) - 12 * s[3]), s[2],
                        s[3] >= 0.6 ? (s[3] - 0.5) * 8 : 0, midnight + Math.round((12 - daylight / 2) * 3600),
                        midnight + Math.round((12 + daylight / 2) * 3600), weather(s[3], lat, lon, now));
            }
            case "/forecast": {
                StringBuilder json = new StringBuilder(format("{\"timezone\":%d,\"hourly\":[", zone(lon)));
                for (int i = 1; i <= 24; i++) {
                    long t = (now / 3600 + i) * 3600;
                    double[] s = sample(lat, lon, t);
                    json.append(format("%s{\"dt\":%d,\"main\":{\"temp\":%.1f},\"weather\":%s,\"pop\":%.2f}",
                            i > 1 ? "," : "", t, s[0], weather(s[3], lat, lon, t), s[3]));
                }
                json.append("],\"daily\":[");
                for (int i = 0; i < 7; i++) {
                    long noon = midnight + i * 86400L + 43200;
                    double[] day = day(lat, lon, noon - 43200);
                    json.append(format("%s{\"dt\":%d,\"temp\":{\"min\":%.1f,\"max\":%.1f},\"weather\":%s,\"pop\":%.2f}",
                            i > 0 ? "," : "", noon, day[0], day[1], weather(day[2], lat, lon, noon), day[2]));
                }
                return json.append("]}").toString();
            }
            case "/air":
                return format("{\"dt\":%d,\"main\":{\"aqi\":%d}}", now,
                        1 + (int) (Math.abs(Math.sin(lat * 3.1 + lon * 1.3 + now / 86400.0 * 0.6)) * 4.99));
            default:
                return null;
        }
    }

    /** Temperature °C, humidity %, wind km/h and rain chance 0..1 at a place and a moment. */
    static double[] sample(double lat, double lon, long t) {
        double day = (t + zone(lon)) / 86400.0; // local days since 1970
        double hour = Math.sin(2 * Math.PI * (day - Math.floor(day) - 0.375)); // 1 at 15:00, -1 at 03:00
        double spell = Math.sin(day * 0.9 + lat * 0.31 + lon * 0.17); // weather that passes over some days
        double temp = 27 - 0.4 * Math.abs(lat) + Math.abs(lat) / 6 * season(lat, day) + 4 * hour + 2 * spell;
        double humidity = Math.max(15, Math.min(100, 62 + 22 * spell - 12 * hour));
        double pop = Math.max(0, Math.min(1, (humidity - 65) / 35 + 0.2 * Math.sin(day * 3.1 + lon)));
        return new double[]{temp, humidity, 11 + 7 * Math.sin(day * 2.3 + lon * 0.5 + lat), pop};
    }

    /** The local day's lowest and highest temperature and highest rain chance. */
    private static double[] day(double lat, double lon, long midnight) {
        double[] day = {Double.MAX_VALUE, -Double.MAX_VALUE, 0};
        for (int h = 0; h < 24; h++) {
            double[] s = sample(lat, lon, midnight + h * 3600L);
            day[0] = Math.min(day[0], s[0]);
            day[1] = Math.max(day[1], s[0]);
            day[2] = Math.max(day[2], s[3]);
        }
        return day;
    }

    /** +1 in midsummer, -1 in midwinter, for the hemisphere of the latitude. */
    private static double season(double lat, double localDay) {
        return Math.cos(2 * Math.PI * (localDay - 196) / 365.25) * Math.signum(lat);
    }

    private static double daylight(double lat, double lon, long t) {
        return 12 + Math.min(Math.abs(lat), 60) / 10 * season(lat, (t + zone(lon)) / 86400.0);
    }

    private static String weather(double pop, double lat, double lon, long t) {
        double hour = Math.floorMod(t + zone(lon), 86400) / 3600.0;
        boolean day = Math.abs(hour - 12) < daylight(lat, lon, t) / 2;
        String[] w = pop >= 0.8 ? new String[]{"moderate rain", "10"} : pop >= 0.6 ? new String[]{"light rain", "10"}
                : pop >= 0.45 ? new String[]{"overcast clouds", "04"} : pop >= 0.3 ? new String[]{"scattered clouds", "03"}
                : new String[]{"clear sky", "01"};
        return format("[{\"description\":\"%s\",\"icon\":\"%s%s\"}]", w[0], w[1], day ? "d" : "n");
    }

    /** Offset from GMT in seconds: an hour for each 15 degrees of longitude. */
    private static int zone(double lon) {
        return (int) Math.round(lon / 15) * 3600;
    }

    /** The nearest gazetteer place within about 100 km, else the coordinates. */
    private static String name(double lat, double lon) {
        String best = format("%.2f, %.2f", lat, lon);
        double bestDistance = 1;
        for (String[] p : PLACES) {
            double dLat = Double.parseDouble(p[3]) - lat, dLon = (Double.parseDouble(p[4]) - lon) * Math.cos(Math.toRadians(lat));
            double distance = Math.sqrt(dLat * dLat + dLon * dLon);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = p[0];
            }
        }
        return best;
    }

    private static String search(String name) {
        StringBuilder json = new StringBuilder("[");
        int found = 0;
        for (String[] p : PLACES) {
            if (name.isEmpty() || !p[0].toLowerCase(Locale.ROOT).contains(name) || found++ >= 5) continue;
            json.append(format("%s{\"name\":\"%s\",\"region\":\"%s\",\"country\":\"%s\",\"lat\":%s,\"lon\":%s}",
                    json.length() > 1 ? "," : "", p[0], p[1], p[2], p[3], p[4]));
        }
        return json.append("]").toString();
    }

    private static String format(String pattern, Object... args) {
        return String.format(Locale.ROOT, pattern, args);
    }
}
