package xtream;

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
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for an Xtream Codes portal: a loopback HTTP server answering player_api.php from the
 * JSON files in its folder (stubs/xtream). accounts.json lists the logins it accepts;
 * live_categories.json is what action=get_live_categories returns; live_streams.json feeds
 * get_live_streams (filtered by category_id), or in a heavy portal's folder (stubs/xtream/prefix,
 * 2,000+ streams) the streams made from live_streams_template.json; epg_schedule.json holds each
 * stream's daily slots for get_short_epg and get_simple_data_table; series_categories.json, series.json (filtered by
 * category_id) and series_info.json (by series_id) answer get_series_categories, get_series and
 * get_series_info; vod_categories.json and vod_streams.json (filtered by category_id) answer
 * get_vod_categories and get_vod_streams; stream paths (/live/, /movie/, /series/ ...) are redirected
 * to streamHost. A refused login gets {"user_info":{"auth":0}}; no action gets the account's
 * user_info; other actions get [].
 */
public final class XtreamServer implements AutoCloseable {
    private final Path folder;
    private final HttpServer server;
    /** Where streams are sent (stream), e.g. http://127.0.0.1:PORT of the media stand-in. */
    public volatile String streamHost;

    public XtreamServer(Path folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/player_api.php", this::playerApi);
        server.createContext("/", this::stream);
        server.start();
    }

    /** The portal URL to store in a portal, e.g. http://127.0.0.1:PORT */
    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    private void playerApi(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String body;
        try {
            body = answer(query);
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String answer(Map<String, String> query) throws IOException, org.json.JSONException {
        String body;
        if (!accepts(query.get("username"), query.get("password"))) {
            body = new JSONObject().put("user_info", new JSONObject().put("auth", 0)).toString();
        } else if (query.get("action") == null) {
            body = new JSONObject().put("user_info", new JSONObject().put("auth", 1).put("username", query.get("username"))
                    .put("status", "Active")).toString();
        } else if (query.get("action").equals("get_live_categories")) {
            body = read("live_categories.json");
        } else if (query.get("action").equals("get_live_streams")) {
            body = liveStreams(query.get("category_id")).toString();
        } else if (query.get("action").equals("get_short_epg")) {
            String limit = query.get("limit");
            body = epgListings(query.get("stream_id"), limit == null ? 4 : Integer.parseInt(limit)).toString();
        } else if (query.get("action").equals("get_simple_data_table")) {
            body = epgListings(query.get("stream_id"), 0).toString();
        } else if (query.get("action").equals("get_vod_categories")) {
            body = read("vod_categories.json");
        } else if (query.get("action").equals("get_vod_streams")) {
            body = vodStreams(query.get("category_id")).toString();
        } else if (query.get("action").equals("get_series_categories")) {
            body = read("series_categories.json");
        } else if (query.get("action").equals("get_series")) {
            body = seriesList(query.get("category_id")).toString();
        } else if (query.get("action").equals("get_series_info")) {
            JSONObject info = new JSONObject(read("series_info.json")).optJSONObject(String.valueOf(query.get("series_id")));
            body = info != null ? info.toString() : "{\"seasons\":[],\"info\":{},\"episodes\":[]}";
        } else {
            body = "[]";
        }
        return body;
    }

    /**
     * live_streams.json (or, in a folder without it, the streams made from live_streams_template.json),
     * only the given category's streams when category_id is set.
     */
    private JSONArray liveStreams(String categoryId) throws IOException, org.json.JSONException {
        JSONArray all = Files.exists(folder.resolve("live_streams.json"))
                ? new JSONArray(read("live_streams.json")) : templateStreams();
        JSONArray streams = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject stream = all.getJSONObject(i);
            if (categoryId == null || categoryId.isEmpty() || categoryId.equals(stream.getString("category_id"))) {
                streams.put(stream);
            }
        }
        return streams;
    }

    /**
     * A heavy portal's streams from its template: the listed streams, then for each entry of
     * "generate" count streams named "<prefix>| <name> <n>" in its category, with ids from first_id.
     */
    private JSONArray templateStreams() throws IOException, org.json.JSONException {
        JSONObject template = new JSONObject(read("live_streams_template.json"));
        JSONArray streams = new JSONArray(template.getJSONArray("streams").toString());
        JSONArray generate = template.getJSONArray("generate");
        for (int i = 0; i < generate.length(); i++) {
            JSONObject entry = generate.getJSONObject(i);
            for (int n = 1; n <= entry.getInt("count"); n++) {
                int id = entry.getInt("first_id") + n - 1;
                streams.put(new JSONObject().put("num", streams.length() + 1)
                        .put("name", entry.getString("prefix") + "| " + entry.getString("name") + " " + n)
                        .put("stream_type", "live").put("stream_id", id).put("stream_icon", "").put("epg_channel_id", "")
                        .put("category_id", entry.getString("category_id")).put("tv_archive", 0));
            }
        }
        return streams;
    }

    /** series.json, only the given category's series when category_id is set. */
    private JSONArray seriesList(String categoryId) throws IOException, org.json.JSONException {
        JSONArray all = new JSONArray(read("series.json"));
        JSONArray series = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject item = all.getJSONObject(i);
            if (categoryId == null || categoryId.isEmpty() || categoryId.equals(item.getString("category_id"))) {
                series.put(item);
            }
        }
        return series;
    }

    /**
     * A stream (/live/, /movie/ or /series/user/pass/id.ext): like a portal handing streams to its
     * stream host, it answers 302 to the same path on streamHost (set by the test, e.g. the media
     * stand-in), or 404 while none is set.
     */
    private void stream(HttpExchange exchange) throws IOException {
        String host = streamHost;
        if (host == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Location", host + exchange.getRequestURI().getRawPath());
            exchange.sendResponseHeaders(302, -1);
        }
        exchange.close();
    }

    /**
     * The movie catalogue: vod_categories.json answers get_vod_categories; vod_streams.json (the
     * movies) answers get_vod_streams, only the given category's when category_id is set.
     */
    private JSONArray vodStreams(String categoryId) throws IOException, org.json.JSONException {
        JSONArray all = new JSONArray(read("vod_streams.json"));
        JSONArray movies = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject movie = all.getJSONObject(i);
            if (categoryId == null || categoryId.isEmpty() || categoryId.equals(movie.getString("category_id"))) {
                movies.put(movie);
            }
        }
        return movies;
    }

    /**
     * The stream's daily slots from epg_schedule.json, laid out on yesterday, today and tomorrow
     * (UTC), with base64 titles and descriptions. A limit above 0 (get_short_epg) keeps only that
     * many programmes that have not ended yet; 0 (get_simple_data_table) keeps all and marks the
     * one running now.
     */
    private JSONObject epgListings(String streamId, int limit) throws IOException, org.json.JSONException {
        JSONArray slots = new JSONObject(read("epg_schedule.json")).optJSONArray(String.valueOf(streamId));
        JSONArray listings = new JSONArray();
        long now = System.currentTimeMillis() / 1000;
        long today = LocalDate.now(ZoneOffset.UTC).toEpochDay() * 86400;
        for (long day = today - 86400; slots != null && day <= today + 86400; day += 86400) {
            for (int i = 0; i < slots.length() && (limit == 0 || listings.length() < limit); i++) {
                JSONObject slot = slots.getJSONObject(i);
                long start = day + minutes(slot.getString("start")) * 60;
                long stop = day + minutes(slot.getString("stop")) * 60;
                if (limit > 0 && stop <= now) {
                    continue;
                }
                listings.put(new JSONObject().put("id", streamId + "-" + (day / 86400) + "-" + i).put("channel_id", streamId)
                        .put("title", base64(slot.getString("title"))).put("description", base64(slot.optString("description")))
                        .put("start_timestamp", String.valueOf(start)).put("stop_timestamp", String.valueOf(stop))
                        .put("now_playing", start <= now && now < stop ? 1 : 0));
            }
        }
        return new JSONObject().put("epg_listings", listings);
    }

    private static long minutes(String clock) {
        String[] parts = clock.split(":");
        return Long.parseLong(parts[0]) * 60 + Long.parseLong(parts[1]);
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private boolean accepts(String username, String password) throws IOException, org.json.JSONException {
        JSONArray accounts = new JSONArray(read("accounts.json"));
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.getJSONObject(i);
            if (account.getString("username").equals(username) && account.getString("password").equals(password)) {
                return true;
            }
        }
        return false;
    }

    private String read(String name) throws IOException {
        return Files.readString(folder.resolve(name));
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
