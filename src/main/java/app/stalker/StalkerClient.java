package app.stalker;

import android.util.Log;

import app.config.AppConfig;
import app.model.SourceConfig;
import app.provider.ProviderType;
import app.support.RuntimeSupport;

import iptv.group.GroupTitleParser;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Talks to the active Stalker (MAG) portal: a handshake by MAC address gives a token, checked
 * with get_profile; every request then carries the token and the set-top box headers. The
 * portal and MAC are read from AppConfig; a change of either starts a new session.
 */
public final class StalkerClient {
    public static final String USER_AGENT =
            "Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 Safari/533.3";
    public static final AtomicInteger requestCounter = new AtomicInteger(0);

    /** Set while an initial country load is traced; ordered_list requests of its genres count. */
    public volatile InitialCountryLoadTrace countryState;
    /** Channels of the fallback country categories, by category id. */
    public final LinkedHashMap genreCache = new LinkedHashMap();
    public volatile ProviderType classification;
    public volatile StalkerSession session;
    private volatile String sessionPortal;
    private final OkHttpClient http = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();

    /** The portal address from the active portal, ending in '/'. */
    public static String portalUrl() {
        String url = AppConfig.baseUrl.trim();
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url + "/";
    }

    public static String referer() {
        return portalUrl();
    }

    /**
     * The Cookie header a stream request to url sends, the same one the portal requests send.
     * (The live-TV view model's playback headers.)
     */
    public String cookieHeader(HttpUrl url) {
        return "mac=" + URLEncoder.encode(macAddress(), StandardCharsets.UTF_8)
                + "; stb_lang=en; timezone=" + URLEncoder.encode(TimeZone.getDefault().getID(), StandardCharsets.UTF_8);
    }

    private static String macAddress() {
        SourceConfig portal = AppConfig.current;
        return portal == null ? "" : portal.macAddress().trim().toUpperCase(Locale.ROOT);
    }

    /** Drops the player prefix of a command ("ffmpeg http://..." gives "http://..."). */
    public static String cleanCommand(String command) {
        String text = command.trim();
        int space = text.indexOf(' ');
        if (space > 0 && !text.substring(0, space).contains("/")) {
            text = text.substring(space + 1).trim();
        }
        return text;
    }

    /** The "js" member of a portal reply, or the reply itself when it has none. */
    public static Object unwrapPayload(Object reply) {
        if (reply instanceof JSONObject && ((JSONObject) reply).has("js")) {
            return ((JSONObject) reply).opt("js");
        }
        return reply;
    }

    /**
     * The first of the keys holding a time, in milliseconds: Unix seconds (or milliseconds) as a
     * number or digits, or a "yyyy-MM-dd HH:mm:ss" local time. 0 when none does.
     */
    public static long parseTimestamp(JSONObject item, String... keys) {
        for (String key : keys) {
            String text = item.optString(key).trim();
            long millis = 0L;
            if (text.matches("\\d+(\\.\\d+)?")) {
                long value = (long) Double.parseDouble(text);
                millis = value < 100000000000L ? value * 1000L : value;
            } else if (text.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}(:\\d{2})?")) {
                try {
                    String pattern = text.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm";
                    millis = new java.text.SimpleDateFormat(pattern, Locale.ROOT).parse(text).getTime();
                } catch (java.text.ParseException e) {
                    millis = 0L;
                }
            }
            if (millis > 0L) {
                return millis;
            }
        }
        return 0L;
    }

    /** The genres of a get_genres reply; the "*" (all channels) entry and blank ones are left out. */
    public static ArrayList parseCategories(Object reply) {
        ArrayList categories = new ArrayList();
        Object payload = unwrapPayload(reply);
        if (!(payload instanceof JSONArray)) {
            return categories;
        }
        JSONArray items = (JSONArray) payload;
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null) {
                continue;
            }
            String id = item.optString("id").trim();
            String title = item.optString("title").trim();
            if (id.isEmpty() || id.equals("*") || title.isEmpty()) {
                continue;
            }
            categories.add(new StalkerCategory(id, title));
        }
        return categories;
    }

    /** Logs the genres whose title names Germany. */
    public static void logGermanGenres(Object reply) {
        ArrayList german = new ArrayList();
        for (Object item : parseCategories(reply)) {
            String name = ((StalkerCategory) item).name;
            String country = GroupTitleParser.parseCountryFromGroup(name);
            String code = country == null ? "" : country.trim().toUpperCase(Locale.ROOT);
            if (code.equals("DE") || code.equals("GERMANY") || code.equals("DEUTSCHLAND")) {
                german.add(name);
            }
        }
        Log.d("QSAI_StalkerClient", "Stalker German genres count=" + german.size() + " titles=" + german);
    }

    /**
     * Sends one portal request and returns its JSON reply; a non-JSON reply or HTTP error throws.
     * When the portal refuses the session's token ("Authorization failed": it expired), the
     * session is renewed once by a new handshake and the request is sent again with its token.
     */
    public Object executeRequest(String endpoint, String token, Map params) {
        return executeRequest(endpoint, token, params, true);
    }

    private Object executeRequest(String endpoint, String token, Map params, boolean renew) {
        HttpUrl.Builder url = HttpUrl.get(endpoint).newBuilder();
        for (Object item : params.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            url.addQueryParameter(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        String timeZone = TimeZone.getDefault().getID();
        Request.Builder request = new Request.Builder().url(url.build())
                .header("User-Agent", USER_AGENT)
                .header("X-User-Agent", "Model: MAG250; Link: Ethernet")
                .header("Referer", referer())
                .header("Cookie", "mac=" + URLEncoder.encode(macAddress(), StandardCharsets.UTF_8)
                        + "; stb_lang=en; timezone=" + URLEncoder.encode(timeZone, StandardCharsets.UTF_8));
        if (token != null && !token.trim().isEmpty()) {
            request.header("Authorization", "Bearer " + token.trim());
        }
        requestCounter.incrementAndGet();
        Object action = params.get("action");
        try (Response response = http.newCall(request.build()).execute()) {
            String body = response.body() == null ? "" : response.body().string().trim();
            if (!response.isSuccessful()) {
                throw new IllegalStateException("Stalker HTTP " + response.code() + " for action=" + action);
            }
            if (body.startsWith("{")) {
                return new JSONObject(body);
            }
            if (body.startsWith("[")) {
                return new JSONArray(body);
            }
            StalkerSession current = session;
            if (renew && body.startsWith("Authorization failed") && current != null && current.token.equals(token)) {
                Log.w("QSAI_StalkerClient", "Stalker token refused, new handshake for action=" + action);
                session = null;
                current = ensureSession();
                return executeRequest(current.endpoint, current.token, params, false);
            }
            throw new IllegalStateException("Stalker reply is not JSON for action=" + action + ": "
                    + body.substring(0, Math.min(body.length(), 80)));
        } catch (IOException | org.json.JSONException e) {
            throw new IllegalStateException("Stalker request failed for action=" + action + ": " + e.getMessage(), e);
        }
    }

    /** Handshake by MAC and profile check on one endpoint; commit makes it the session. */
    public StalkerSession handshake(String endpoint, boolean commit) {
        Object reply = unwrapPayload(executeRequest(endpoint, "", kotlin.collections.MapsKt.mapOf(
                new Pair("type", "stb"), new Pair("action", "handshake"), new Pair("token", ""),
                new Pair("JsHttpRequest", "1-xml"))));
        String token = reply instanceof JSONObject ? ((JSONObject) reply).optString("token").trim() : "";
        if (token.isEmpty()) {
            throw new IllegalStateException("Stalker handshake gave no token at " + endpoint);
        }
        Object profile = unwrapPayload(executeRequest(endpoint, token, kotlin.collections.MapsKt.mapOf(
                new Pair("type", "stb"), new Pair("action", "get_profile"), new Pair("hd", "1"),
                new Pair("stb_type", "MAG250"), new Pair("JsHttpRequest", "1-xml"))));
        if (!(profile instanceof JSONObject)) {
            throw new IllegalStateException("Stalker profile refused at " + endpoint);
        }
        StalkerSession handshakeSession = new StalkerSession(endpoint, token);
        Log.d("QSAI_StalkerClient", "Stalker handshake ok endpoint=" + endpoint + " commit=" + commit);
        if (commit) {
            updateEndpoint(handshakeSession, endpoint);
        }
        return handshakeSession;
    }

    /** The current session, after a handshake on the portal's first answering endpoint if needed. */
    public synchronized StalkerSession ensureSession() {
        String portal = portalUrl() + "|" + macAddress();
        StalkerSession current = session;
        if (current != null && portal.equals(sessionPortal)) {
            return current;
        }
        if (!portal.equals(sessionPortal)) {
            genreCache.clear();
            classification = null;
        }
        RuntimeException lastError = null;
        for (String endpoint : RuntimeSupport.endpointCandidates(portalUrl())) {
            try {
                return handshake(endpoint, true);
            } catch (RuntimeException e) {
                lastError = e;
                Log.w("QSAI_StalkerClient", "Stalker handshake failed endpoint=" + endpoint + " reason=" + e.getMessage());
            }
        }
        throw new IllegalStateException("Stalker handshake failed for " + portalUrl(), lastError);
    }

    public void updateEndpoint(StalkerSession newSession, String endpoint) {
        session = endpoint.equals(newSession.endpoint) ? newSession : new StalkerSession(endpoint, newSession.token);
        sessionPortal = portalUrl() + "|" + macAddress();
        Log.d("QSAI_StalkerClient", "Stalker session endpoint=" + endpoint);
    }

    /** A request on the current session; on failure one new handshake and one retry. */
    public Object requestWithReauth(Map params) {
        StalkerSession current = ensureSession();
        try {
            return executeRequest(current.endpoint, current.token, params);
        } catch (RuntimeException e) {
            Log.w("QSAI_StalkerClient", "Stalker request failed, new handshake: " + e.getMessage());
            session = null;
            current = ensureSession();
            return executeRequest(current.endpoint, current.token, params);
        }
    }

    public void setClassification(ProviderType type, String reason) {
        classification = type;
        Log.d("QSAI_StalkerClient", "Stalker classification=" + type + " reason=" + reason);
    }

    /** One page of get_ordered_list for a genre: its channels, and whether more pages follow. */
    public Pair getOrderedListChannels(String endpoint, String token, String genre, int page) {
        InitialCountryLoadTrace trace = countryState;
        if (trace != null && trace.categoryIds.contains(genre)) {
            trace.requestCount.incrementAndGet();
            trace.maxPageRequested.updateAndGet(new ClampToMinimum(page));
        }
        Object reply = unwrapPayload(executeRequest(endpoint, token, kotlin.collections.MapsKt.mapOf(
                new Pair("type", "itv"), new Pair("action", "get_ordered_list"), new Pair("genre", genre),
                new Pair("fav", "0"), new Pair("sortby", "number"), new Pair("p", String.valueOf(page)),
                new Pair("JsHttpRequest", "1-xml"))));
        ArrayList channels = new ArrayList();
        if (!(reply instanceof JSONObject)) {
            return new Pair(channels, false);
        }
        JSONObject listing = (JSONObject) reply;
        JSONArray items = listing.optJSONArray("data");
        int count = items == null ? 0 : items.length();
        for (int i = 0; i < count; i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null) {
                continue;
            }
            String id = item.optString("id").trim();
            String name = item.optString("name").trim();
            if (id.isEmpty() || name.isEmpty()) {
                continue;
            }
            String categoryId = item.optString("tv_genre_id").trim();
            String logo = item.optString("logo").trim();
            channels.add(new StalkerChannel(id, name, categoryId.isEmpty() ? genre : categoryId,
                    item.optString("cmd").trim(), logo.isEmpty() ? null : logo, item.optInt("tv_archive") == 1));
        }
        int perPage = listing.optInt("max_page_items", count);
        int total = listing.optInt("total_items", count);
        return new Pair(channels, perPage > 0 && (long) page * perPage < total);
    }

    /** A catalogue's categories ("vod" movies, "series"): its get_categories, read as get_genres is. */
    public ArrayList<StalkerCategory> getCatalogCategories(String type) {
        return parseCategories(requestWithReauth(kotlin.collections.MapsKt.mapOf(new Pair("type", type),
                new Pair("action", "get_categories"), new Pair("JsHttpRequest", "1-xml"))));
    }

    /**
     * One page (from 1) of a catalogue's get_ordered_list narrowed by filter (a category, a series'
     * seasons, a season's episodes): its items, and whether more pages follow by the reply's totals.
     */
    public Pair<List<JSONObject>, Boolean> getCatalogPage(String type, Map<String, String> filter, int page) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>(filter);
        params.put("type", type);
        params.put("action", "get_ordered_list");
        params.put("p", String.valueOf(page));
        params.put("JsHttpRequest", "1-xml");
        Object reply = unwrapPayload(requestWithReauth(params));
        ArrayList<JSONObject> items = new ArrayList<>();
        JSONArray data = reply instanceof JSONObject ? ((JSONObject) reply).optJSONArray("data") : null;
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            if (item != null && !item.optString("id").trim().isEmpty()) {
                items.add(item);
            }
        }
        int perPage = reply instanceof JSONObject ? ((JSONObject) reply).optInt("max_page_items", items.size()) : 0;
        int total = reply instanceof JSONObject ? ((JSONObject) reply).optInt("total_items", items.size()) : 0;
        return new Pair<>(items, perPage > 0 && (long) page * perPage < total);
    }

    /** The stream link of a movie's or an episode's command: create_link of type vod, unless it is a URL. */
    public String createVodLink(String command) {
        String clean = cleanCommand(command);
        if (clean.startsWith("http://") || clean.startsWith("https://")) {
            return clean;
        }
        Object reply = unwrapPayload(requestWithReauth(kotlin.collections.MapsKt.mapOf(
                new Pair("type", "vod"), new Pair("action", "create_link"), new Pair("cmd", clean), new Pair("series", ""),
                new Pair("forced_storage", "false"), new Pair("disable_ad", "false"), new Pair("download", "false"),
                new Pair("JsHttpRequest", "1-xml"))));
        JSONObject link = reply instanceof JSONObject ? (JSONObject) reply : new JSONObject();
        String url = cleanCommand(link.optString("cmd").trim().isEmpty() ? link.optString("url") : link.optString("cmd"));
        if (url.isEmpty()) {
            throw new IllegalStateException("Stalker create_link gave no link for " + clean);
        }
        return url;
    }

    /** Up to limit channels of a category: a fallback country from genreCache, else its genre's pages. */
    public ArrayList<StalkerChannel> getLiveStreams(String categoryId, int limit) {
        ArrayList<StalkerChannel> channels = new ArrayList<>();
        List cached = (List) genreCache.get(categoryId);
        if (cached == null) {
            boolean hasMore = true;
            for (int page = 1; hasMore && channels.size() < limit; page++) {
                // Read for each page: a page whose token expired renews the session.
                StalkerSession current = ensureSession();
                Pair listing = getOrderedListChannels(current.endpoint, current.token, categoryId, page);
                List pageChannels = (List) listing.getFirst();
                channels.addAll(pageChannels);
                hasMore = !pageChannels.isEmpty() && (Boolean) listing.getSecond();
            }
        } else {
            channels.addAll(cached);
        }
        return channels.size() > limit ? new ArrayList<>(channels.subList(0, limit)) : channels;
    }
}
