// Stand-in for the subtitle sites the app calls (SubDL's search page with its embedded
// __NEXT_DATA__, its detail page and zip download; the OpenSubtitles REST search and download),
// served on loopback over the data in stubs/subtitles/data. The app reaches it through the setting
// app.subtitle.SubtitleHostSetting: each request arrives as /<original host>/<original path>.
package subtitles;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SubtitleSitesStub implements AutoCloseable {
    private final Path dataDir;
    private final JSONObject catalog;
    private final HttpServer server;

    public SubtitleSitesStub(Path dataDir) throws IOException, JSONException {
        this.dataDir = dataDir;
        this.catalog = new JSONObject(Files.readString(dataDir.resolve("catalog.json")));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL to put in the setting qsai.subtitle.hosts. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /**
     * No request header is read, so there is no Api-Key check, unlike the OpenSubtitles REST API,
     * which rejects calls that lack an Api-Key header.
     */
    private void handle(HttpExchange exchange) throws IOException {
        List<String> parts = Arrays.asList(exchange.getRequestURI().getRawPath().substring(1).split("/"));
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body = null;
        String type = "text/html; charset=utf-8";
        try {
            String route = parts.get(0) + "/" + (parts.size() > 1 ? parts.get(1) : "");
            if (route.equals("subdl.com/search") && parts.size() == 3) {
                body = searchPage(decode(parts.get(2))).getBytes(StandardCharsets.UTF_8);
            } else if (route.equals("subdl.com/subtitle") && parts.size() == 4) {
                JSONObject title = subdlTitle(parts.get(2), parts.get(3));
                if (title != null) {
                    body = ("<html><body><h1>" + escape(title.getString("name")) + "</h1><a href=\"https://dl.subdl.com/subtitle/"
                            + zipName(title) + "\">Download</a></body></html>").getBytes(StandardCharsets.UTF_8);
                }
            } else if (route.equals("dl.subdl.com/subtitle") && parts.size() == 3) {
                body = zipFor(parts.get(2));
                type = "application/zip";
            } else if (route.equals("api.opensubtitles.com/api") && String.join("/", parts).endsWith("/v1/subtitles")) {
                body = openSubtitlesSearch(query).getBytes(StandardCharsets.UTF_8);
                type = "application/json";
            } else if (route.equals("api.opensubtitles.com/api") && String.join("/", parts).endsWith("/v1/download")
                    && exchange.getRequestMethod().equals("POST")) {
                int fileId = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getInt("file_id");
                JSONObject entry = openSubtitlesFile(fileId);
                if (entry != null) {
                    // Only link and file_name are returned, without the remaining-download count
                    // and reset time that the real download reply carries, and no user token or
                    // download limit is checked.
                    body = new JSONObject().put("link", "https://www.opensubtitles.com/download/" + fileId + "/" + entry.getString("file"))
                            .put("file_name", entry.getString("file")).toString().getBytes(StandardCharsets.UTF_8);
                    type = "application/json";
                }
            } else if (route.equals("www.opensubtitles.com/download") && parts.size() == 4) {
                JSONObject entry = openSubtitlesFile(Integer.parseInt(parts.get(2)));
                if (entry != null && entry.getString("file").equals(parts.get(3))) {
                    body = Files.readAllBytes(dataDir.resolve(entry.getString("file")));
                    type = "application/x-subrip";
                }
            }
        } catch (JSONException | RuntimeException e) {
            body = null;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** Whether every word of the query is a word of the title with its year. */
    private static boolean matches(String query, String title, int year) {
        List<String> words = Arrays.asList(words(title + " " + year));
        for (String word : words(query)) {
            if (!words.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static String[] words(String text) {
        return text.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", " ").trim().split(" ");
    }

    private String searchPage(String query) throws JSONException {
        JSONArray list = new JSONArray();
        JSONArray titles = catalog.getJSONArray("subdl");
        for (int i = 0; i < titles.length(); i++) {
            JSONObject title = titles.getJSONObject(i);
            if (matches(query, title.getString("name"), title.getInt("year"))) {
                list.put(new JSONObject().put("sd_id", title.getString("sd_id")).put("slug", title.getString("slug"))
                        .put("name", escape(title.getString("name"))).put("year", title.getInt("year"))
                        .put("subtitles_count", title.getJSONArray("zip").length()));
            }
        }
        String data = new JSONObject().put("props", new JSONObject().put("pageProps", new JSONObject().put("list", list))).toString();
        return "<html><head><title>Search</title></head><body><div id=\"__next\"></div>\n"
                + "<script id=\"__NEXT_DATA__\" type=\"application/json\">" + data + "</script></body></html>";
    }

    private JSONObject subdlTitle(String sdId, String slug) throws JSONException {
        JSONArray titles = catalog.getJSONArray("subdl");
        for (int i = 0; i < titles.length(); i++) {
            JSONObject title = titles.getJSONObject(i);
            if (title.getString("sd_id").equals(sdId) && title.getString("slug").equals(slug)) {
                return title;
            }
        }
        return null;
    }

    private static String zipName(JSONObject title) throws JSONException {
        return title.getString("sd_id") + "-" + title.getString("slug") + ".zip";
    }

    private byte[] zipFor(String name) throws IOException, JSONException {
        JSONArray titles = catalog.getJSONArray("subdl");
        for (int i = 0; i < titles.length(); i++) {
            JSONObject title = titles.getJSONObject(i);
            if (zipName(title).equals(name)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                    JSONArray files = title.getJSONArray("zip");
                    for (int f = 0; f < files.length(); f++) {
                        zip.putNextEntry(new ZipEntry(files.getString(f)));
                        zip.write(Files.readAllBytes(dataDir.resolve(files.getString(f))));
                        zip.closeEntry();
                    }
                }
                return bytes.toByteArray();
            }
        }
        return null;
    }

    /**
     * Only the query parameter is read; filters such as languages or imdb_id are ignored and every
     * matching entry is returned, unlike the OpenSubtitles search, which applies them.
     */
    private String openSubtitlesSearch(String rawQuery) throws JSONException {
        String query = "";
        for (String pair : (rawQuery == null ? "" : rawQuery).split("&")) {
            if (pair.startsWith("query=")) {
                query = decode(pair.substring(6));
            }
        }
        JSONArray data = new JSONArray();
        JSONArray entries = catalog.getJSONArray("opensubtitles");
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            if (!query.isBlank() && matches(query, entry.getString("title"), entry.getInt("year"))) {
                JSONObject file = new JSONObject().put("file_id", entry.getInt("file_id")).put("file_name", entry.getString("file"));
                data.put(new JSONObject().put("id", entry.getString("id")).put("type", "subtitle")
                        .put("attributes", new JSONObject().put("language", entry.getString("language"))
                                .put("release", entry.getString("release")).put("files", new JSONArray().put(file))));
            }
        }
        // The reply holds only total_count and data, without the page, per_page and total_pages
        // fields of the real search response, so all matches come back in one reply.
        return new JSONObject().put("total_count", data.length()).put("data", data).toString();
    }

    private JSONObject openSubtitlesFile(int fileId) throws JSONException {
        JSONArray entries = catalog.getJSONArray("opensubtitles");
        for (int i = 0; i < entries.length(); i++) {
            if (entries.getJSONObject(i).getInt("file_id") == fileId) {
                return entries.getJSONObject(i);
            }
        }
        return null;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }
}
