package stalker;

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
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for a Stalker (MAG) middleware portal: a loopback HTTP server answering the
 * portal.php / server/load.php API (handshake, get_profile, get_genres, get_ordered_list,
 * create_link, get_short_epg; for the movie (vod) and series catalogues get_categories,
 * get_ordered_list and create_link) over one data file (stubs/stalker/portal.json or
 * portal-legacy.json: its endpoint path, registered MACs, genres, channels, a daily EPG
 * schedule, movie and series categories, movies, series, seasons and episodes). Only a registered
 * MAC (cookie "mac") gets a token; other requests need that token. A movie's or an episode's link
 * (under /play/) is answered with a redirect to streamHost, as a portal hands streams to its host.
 */
public final class StalkerPortalStub implements AutoCloseable {
    private final JSONObject data;
    private final HttpServer server;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Where /play/ links are sent on (the same path), e.g. the media stand-in; 404 while unset. */
    public volatile String streamHost;

    public StalkerPortalStub(Path dataFile) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(data.getString("endpoint"), this::handle);
        server.createContext("/play/", this::stream);
        server.start();
    }

    /** The address a portal is saved under, e.g. http://127.0.0.1:port/stalker_portal/c/. */
    public String portalUrl() {
        String endpoint = data.optString("endpoint");
        return root() + endpoint.substring(0, endpoint.lastIndexOf('/')).replace("/server", "") + "/c/";
    }

    public String root() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Expires every token handed out so far, as a portal does after a while. */
    public void expireTokens() {
        tokens.clear();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            reply(exchange);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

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

    private void reply(HttpExchange exchange) throws IOException, JSONException {
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery(), "&");
        Map<String, String> cookies = parse(exchange.getRequestHeaders().getFirst("Cookie"), ";");
        String action = query.getOrDefault("action", "");
        String mac = cookies.getOrDefault("mac", "");
        Object reply;
        if (action.equals("handshake")) {
            reply = handshake(mac);
        } else {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth == null ? "" : auth.replaceFirst("^Bearer ", "");
            reply = mac.equals(tokens.get(token)) ? answer(action, query, mac, cookies) : null;
        }
        byte[] body = (reply == null ? "Authorization failed." : new JSONObject().put("js", reply).toString())
                .getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object handshake(String mac) throws JSONException {
        JSONArray macs = data.getJSONArray("macs");
        for (int i = 0; i < macs.length(); i++) {
            if (macs.getString(i).equalsIgnoreCase(mac)) {
                String token = UUID.randomUUID().toString().replace("-", "").toUpperCase();
                tokens.put(token, mac);
                return new JSONObject().put("token", token);
            }
        }
        return null;
    }

    private Object answer(String action, Map<String, String> query, String mac, Map<String, String> cookies) throws JSONException {
        switch (action) {
            case "get_profile":
                return new JSONObject().put("mac", mac).put("status", 0);
            case "get_genres":
                return withAll(data.getJSONArray("genres"));
            case "get_categories":
                return withAll(data.optJSONArray(query.getOrDefault("type", "") + "_categories"));
            case "get_ordered_list": {
                int page = Integer.parseInt(query.getOrDefault("p", "1"));
                String type = query.getOrDefault("type", "itv");
                return type.equals("itv") ? orderedList(query.getOrDefault("genre", "*"), page) : catalogList(type, query, page);
            }
            case "create_link":
                return query.getOrDefault("type", "itv").equals("vod") ? vodLink(query.getOrDefault("cmd", ""))
                        : createLink(query.getOrDefault("cmd", ""));
            case "get_short_epg":
                return shortEpg(query.getOrDefault("ch_id", ""), Integer.parseInt(query.getOrDefault("size", "10")),
                        cookies.getOrDefault("timezone", "UTC"));
            default:
                return null;
        }
    }

    private JSONObject orderedList(String genre, int page) throws JSONException {
        boolean all = genre.equals("*") || genre.equals("0") || genre.equalsIgnoreCase("all");
        JSONArray channels = data.getJSONArray("channels");
        JSONArray matching = new JSONArray();
        for (int i = 0; i < channels.length(); i++) {
            JSONObject channel = channels.getJSONObject(i);
            if (all || channel.getString("genre").equals(genre)) {
                matching.put(channel);
            }
        }
        JSONArray items = new JSONArray();
        for (int i = 0; i < matching.length(); i++) {
            JSONObject channel = matching.getJSONObject(i);
            items.put(new JSONObject().put("id", channel.getString("id")).put("name", channel.getString("name"))
                    .put("cmd", channel.getString("cmd")).put("logo", channel.getString("logo"))
                    .put("tv_genre_id", channel.getString("genre")).put("tv_archive", channel.getInt("archive")));
        }
        return page(items, page);
    }

    /**
     * A catalogue's get_ordered_list: type vod lists a category's movies; type series a category's
     * series, or with a movie_id that series' seasons (season_id 0) or a season's episodes.
     */
    private JSONObject catalogList(String type, Map<String, String> query, int page) throws JSONException {
        String category = query.getOrDefault("category", "*");
        String seriesId = query.getOrDefault("movie_id", "");
        String seasonId = query.getOrDefault("season_id", "0");
        JSONArray items = type.equals("vod") ? select("movies", "category_id", category)
                : seriesId.isEmpty() ? select("series", "category_id", category)
                : seasonId.equals("0") ? select("seasons", "series_id", seriesId) : select("episodes", "season_id", seasonId);
        return page(items, page);
    }

    /** The entries of a data list whose key holds value ("*" selects all). */
    private JSONArray select(String list, String key, String value) throws JSONException {
        JSONArray items = data.optJSONArray(list);
        JSONArray out = new JSONArray();
        for (int i = 0; items != null && i < items.length(); i++) {
            if (value.equals("*") || items.getJSONObject(i).optString(key).equals(value)) {
                out.put(items.get(i));
            }
        }
        return out;
    }

    /** One page (from 1) of a listing, page_size items long, with its totals. */
    private JSONObject page(JSONArray items, int page) throws JSONException {
        int size = data.getInt("page_size");
        JSONArray pageItems = new JSONArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(items.length(), page * size); i++) {
            pageItems.put(items.get(i));
        }
        return new JSONObject().put("total_items", items.length()).put("max_page_items", size)
                .put("cur_page", page).put("data", pageItems);
    }

    /** Categories as the portal lists them: an "All" (*) entry first when there are any. */
    private static JSONArray withAll(JSONArray categories) throws JSONException {
        JSONArray out = new JSONArray();
        if (categories != null && categories.length() > 0) {
            out.put(new JSONObject().put("id", "*").put("title", "All"));
        }
        for (int i = 0; categories != null && i < categories.length(); i++) {
            out.put(categories.get(i));
        }
        return out;
    }

    /**
     * create_link of type vod: the movie or episode whose command ends with cmd gets a link under
     * /play/ with a fresh play token and its command's path.
     */
    private JSONObject vodLink(String cmd) throws JSONException {
        for (String list : new String[]{"movies", "episodes"}) {
            JSONArray items = data.optJSONArray(list);
            for (int i = 0; items != null && i < items.length(); i++) {
                String command = items.getJSONObject(i).getString("cmd");
                if (!cmd.isEmpty() && command.endsWith(cmd)) {
                    return new JSONObject().put("cmd", "ffmpeg " + root() + "/play/vod/"
                            + UUID.randomUUID().toString().substring(0, 8) + command.substring(command.indexOf(' ') + 1));
                }
            }
        }
        return new JSONObject().put("cmd", "");
    }

    private JSONObject createLink(String cmd) throws JSONException {
        JSONArray channels = data.getJSONArray("channels");
        for (int i = 0; i < channels.length(); i++) {
            JSONObject channel = channels.getJSONObject(i);
            if (!cmd.isEmpty() && channel.getString("cmd").endsWith(cmd)) {
                String link = root() + "/play/live.php?stream=" + channel.getString("id") + "&play_token="
                        + UUID.randomUUID().toString().substring(0, 8);
                return new JSONObject().put("id", channel.getString("id")).put("cmd", "ffmpeg " + link);
            }
        }
        return new JSONObject().put("cmd", "");
    }

    /** The channel's schedule, repeated daily from midnight UTC, from the programme running now. */
    private JSONArray shortEpg(String channelId, int size, String timeZone) throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray schedule = data.getJSONObject("epg").optJSONArray(channelId);
        if (schedule == null || schedule.length() == 0) {
            return out;
        }
        SimpleDateFormat local = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        local.setTimeZone(TimeZone.getTimeZone(timeZone));
        long now = System.currentTimeMillis() / 1000L;
        long start = now - now % 86400L;
        for (int i = 0; out.length() < size; i++) {
            JSONObject programme = schedule.getJSONObject(i % schedule.length());
            long stop = start + programme.getLong("minutes") * 60L;
            if (stop > now) {
                out.put(new JSONObject().put("id", channelId + "_" + start).put("ch_id", channelId)
                        .put("name", programme.getString("name")).put("descr", programme.getString("descr"))
                        .put("time", local.format(new Date(start * 1000L))).put("time_to", local.format(new Date(stop * 1000L)))
                        .put("start_timestamp", start).put("stop_timestamp", stop));
            }
            start = stop;
        }
        return out;
    }

    private static Map<String, String> parse(String text, String separator) {
        Map<String, String> values = new HashMap<>();
        if (text == null) {
            return values;
        }
        for (String part : text.split(separator)) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(part.substring(0, eq).trim(), StandardCharsets.UTF_8),
                        URLDecoder.decode(part.substring(eq + 1).trim(), StandardCharsets.UTF_8));
            }
        }
        return values;
    }
}
