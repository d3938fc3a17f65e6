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
 * create_link, get_short_epg) over one data file (stubs/stalker/portal.json or
 * portal-legacy.json: its endpoint path, registered MACs, genres, channels and a daily EPG
 * schedule). Only a registered MAC (cookie "mac") gets a token; other requests need that token.
 */
public final class StalkerPortalStub implements AutoCloseable {
    private final JSONObject data;
    private final HttpServer server;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    public StalkerPortalStub(Path dataFile) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(data.getString("endpoint"), this::handle);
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
            case "get_genres": {
                JSONArray genres = data.getJSONArray("genres");
                JSONArray out = new JSONArray();
                if (genres.length() > 0) {
                    out.put(new JSONObject().put("id", "*").put("title", "All"));
                }
                for (int i = 0; i < genres.length(); i++) {
                    out.put(genres.get(i));
                }
                return out;
            }
            case "get_ordered_list":
                return orderedList(query.getOrDefault("genre", "*"), Integer.parseInt(query.getOrDefault("p", "1")));
            case "create_link":
                return createLink(query.getOrDefault("cmd", ""));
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
        int size = data.getInt("page_size");
        JSONArray pageItems = new JSONArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(matching.length(), page * size); i++) {
            JSONObject channel = matching.getJSONObject(i);
            pageItems.put(new JSONObject().put("id", channel.getString("id")).put("name", channel.getString("name"))
                    .put("cmd", channel.getString("cmd")).put("logo", channel.getString("logo"))
                    .put("tv_genre_id", channel.getString("genre")).put("tv_archive", channel.getInt("archive")));
        }
        return new JSONObject().put("total_items", matching.length()).put("max_page_items", size)
                .put("cur_page", page).put("data", pageItems);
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
