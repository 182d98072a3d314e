/*
 * Stand-in for the theme store's server (api.themestore.example), which cannot be had: a small HTTP
 * server (the JDK's) on this machine that serves the catalogue in stubs/themestore/catalogue.json
 * and the placeholder images in stubs/themestore/images/ (paths from the project's root). The
 * catalogue names its images by path; they are served with this server's own address.
 * Start: see the README ("Theme store server").
 */
package themestore;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class StoreServer {
    private static final Path DIR = Paths.get("stubs", "themestore");
    public static void main(String[] args) throws IOException {
        System.out.println("store.server=" + start(args.length > 0 ? Integer.parseInt(args[0]) : 8089));
    }

    /** Serves on the port (0: any free one) of this machine; returns the server's address. */
    public static String start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StoreServer::handle);
        server.start();
        return "http://localhost:" + server.getAddress().getPort();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = "&" + exchange.getRequestURI().getQuery() + "&";
        if (path.startsWith("/images/")) {
            Path file = DIR.resolve(path.substring(1)).normalize();
            send(exchange, file.startsWith(DIR.resolve("images")) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null, "image/png");
            return;
        }
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        JsonObject catalogue = JsonParser.parseString(new String(Files.readAllBytes(DIR.resolve("catalogue.json")),
                StandardCharsets.UTF_8).replace("\"/images/", "\"" + base + "/images/")).getAsJsonObject();
        JsonElement answer = null;
        if (path.equals("/android/apps/launcher_themes.php")) {
            answer = wrap(catalogue.getAsJsonArray("themes"), "", "");
        } else if (path.equals("/android/apps/launcher_themes_plus.php")) {
            JsonObject widgets = new JsonObject();
            widgets.add("list_all_widgets", wrap(catalogue.getAsJsonArray("widgets"), param(query, "os"), param(query, "type")));
            answer = widgets;
        } else if (path.equals("/android/apps/launcher_theme_detail.php")) {
            for (JsonElement category : catalogue.getAsJsonArray("themes")) {
                for (JsonElement theme : category.getAsJsonObject().getAsJsonArray("list_themes")) {
                    if (theme.getAsJsonObject().get("id").getAsString().equals(param(query, "id"))) {
                        answer = theme;
                    }
                }
            }
        }
        send(exchange, answer == null ? null : answer.toString().getBytes(StandardCharsets.UTF_8), "application/json");
    }

    /** The categories that match os and type (an empty one matches all), each as {"category": "<its JSON>"}. */
    private static JsonArray wrap(JsonArray categories, String os, String type) {
        JsonArray result = new JsonArray();
        for (JsonElement category : categories) {
            JsonObject fields = category.getAsJsonObject();
            if ((os.isEmpty() || fields.get("os").getAsString().equals(os)) && (type.isEmpty() || fields.get("type").getAsString().equals(type))) {
                JsonObject entry = new JsonObject();
                entry.addProperty("category", category.toString());
                result.add(entry);
            }
        }
        return result;
    }

    private static String param(String query, String name) {
        int start = query.indexOf("&" + name + "=");
        return start < 0 ? "" : query.substring(start + name.length() + 2, query.indexOf('&', start + 1));
    }

    /** A null body is a 404. */
    private static void send(HttpExchange exchange, byte[] body, String type) throws IOException {
        byte[] bytes = body == null ? "not found".getBytes(StandardCharsets.UTF_8) : body;
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
