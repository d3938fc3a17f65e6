/*
 * Serves a small TMDB v3 lookalike on loopback until stop is called, over two JSON arrays read
 * once at construction. Each request is checked for its api_key query value and matched against
 * PATH. It is then answered by search, by an entry's summary or one of its parts, or by a
 * TMDB-style error body.
 */
package tmdb;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the TMDB API (api.themoviedb.org/3), for tests and local runs: it serves, on
 * loopback, the calls the app makes (search/movie, search/tv by query and year; movie and tv
 * details, videos, credits and seasons by id) over the titles in stubs/tmdb/data/movie.json and
 * tv.json. Requests need the API key it was started with. The app is pointed at it by its
 * TMDB settings (prefs "qsai_tmdb_settings": api_base = http://127.0.0.1:PORT/3, api_key).
 * The constructor starts it over any data folder and port (start(apiKey): stubs/tmdb/data, a free
 * port). Run alone: java -cp target/test-classes:... tmdb.TmdbStandIn [port] [apiKey].
 */
public final class TmdbStandIn {
    private static final Pattern PATH = Pattern.compile("^/3/(search/(movie|tv)|(movie|tv)/(\\d+)(/credits|/videos|/season/(\\d+))?)$");

    private final HttpServer server;
    private final String apiKey;
    private final JSONArray movies;
    private final JSONArray shows;

    public TmdbStandIn(Path dataDir, String apiKey, int port) throws IOException, JSONException {
        this.apiKey = apiKey;
        this.movies = new JSONArray(Files.readString(dataDir.resolve("movie.json")));
        this.shows = new JSONArray(Files.readString(dataDir.resolve("tv.json")));
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.createContext("/", this::handle);
        this.server.start();
    }

    /** Starts it on a free loopback port over the data files in stubs/tmdb/data. */
    public static TmdbStandIn start(String apiKey) throws IOException, JSONException {
        return new TmdbStandIn(Paths.get("stubs", "tmdb", "data"), apiKey, 0);
    }

    /** The value for the app's "api_base" setting. */
    public String apiBase() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/3";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException, JSONException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8093;
        TmdbStandIn standIn = new TmdbStandIn(Paths.get("stubs", "tmdb", "data"), args.length > 1 ? args[1] : "stand-in-key", port);
        System.out.println("TMDB stand-in at " + standIn.apiBase());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            respond(exchange);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private void respond(HttpExchange exchange) throws IOException, JSONException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        Matcher path = PATH.matcher(exchange.getRequestURI().getPath());
        int status = 200;
        JSONObject body;
        // Only the api_key query parameter is checked. TMDB also accepts a bearer token in the
        // Authorization header, but a request carrying only that header gets 401 here.
        if (!apiKey.equals(query.get("api_key"))) {
            status = 401;
            body = error(7, "Invalid API key: You must be granted a valid key.");
        } else if (!path.matches()) {
            status = 404;
            body = error(34, "The resource you requested could not be found.");
        } else if (path.group(2) != null) {
            body = search(path.group(2).equals("movie"), query);
        } else {
            boolean movie = path.group(3).equals("movie");
            JSONObject entry = find(movie ? movies : shows, Integer.parseInt(path.group(4)));
            body = entry == null ? null : details(entry, path.group(5), path.group(6));
            if (body == null) {
                status = 404;
                body = error(34, "The resource you requested could not be found.");
            }
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // Every word of the query must occur in the title or the original title; a year, when given,
    // must match the release (or first air) year.
    private JSONObject search(boolean movie, Map<String, String> query) throws JSONException {
        String[] words = query.getOrDefault("query", "").toLowerCase(Locale.ROOT).trim().split("\\s+");
        String year = query.get(movie ? "year" : "first_air_date_year");
        JSONArray all = movie ? movies : shows;
        JSONArray results = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject entry = all.getJSONObject(i);
            String titles = (entry.optString(movie ? "title" : "name") + " " + entry.optString(movie ? "original_title" : "original_name")).toLowerCase(Locale.ROOT);
            boolean matches = words.length > 0 && !words[0].isEmpty();
            for (String word : words) {
                matches &= titles.contains(word);
            }
            String date = entry.optString(movie ? "release_date" : "first_air_date");
            if (matches && (year == null || date.startsWith(year))) {
                results.put(summary(entry));
            }
        }
        // TMDB pages search results 20 at a time, but here every match comes back on page 1 with
        // total_pages 1. The page, language and include_adult parameters are ignored.
        return new JSONObject().put("page", 1).put("results", results).put("total_results", results.length()).put("total_pages", 1);
    }

    private static JSONObject summary(JSONObject entry) throws JSONException {
        JSONObject summary = new JSONObject(entry.toString());
        summary.remove("videos");
        summary.remove("cast");
        summary.remove("seasons");
        return summary;
    }

    private static JSONObject details(JSONObject entry, String part, String season) throws JSONException {
        int id = entry.getInt("id");
        if (part == null) {
            // append_to_response is ignored here, unlike TMDB, so a details answer never carries
            // videos or credits.
            return summary(entry);
        } else if (part.equals("/credits")) {
            return new JSONObject().put("id", id).put("cast", entry.optJSONArray("cast") != null ? entry.getJSONArray("cast") : new JSONArray());
        } else if (part.equals("/videos")) {
            return new JSONObject().put("id", id).put("results", entry.optJSONArray("videos") != null ? entry.getJSONArray("videos") : new JSONArray());
        }
        JSONArray seasons = entry.optJSONArray("seasons");
        for (int i = 0; seasons != null && i < seasons.length(); i++) {
            if (seasons.getJSONObject(i).getInt("season_number") == Integer.parseInt(season)) {
                return seasons.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject find(JSONArray entries, int id) throws JSONException {
        for (int i = 0; i < entries.length(); i++) {
            if (entries.getJSONObject(i).getInt("id") == id) {
                return entries.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject error(int code, String message) throws JSONException {
        return new JSONObject().put("success", false).put("status_code", code).put("status_message", message);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }
}
