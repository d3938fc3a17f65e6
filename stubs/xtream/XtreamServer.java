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
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for an Xtream Codes portal: a loopback HTTP server answering player_api.php from the
 * JSON files in its folder (stubs/xtream). accounts.json lists the logins it accepts;
 * live_categories.json is what action=get_live_categories returns. A refused login gets
 * {"user_info":{"auth":0}}; no action gets the account's user_info; other actions get [].
 */
public final class XtreamServer implements AutoCloseable {
    private final Path folder;
    private final HttpServer server;

    public XtreamServer(Path folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/player_api.php", this::playerApi);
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
        } else {
            body = "[]";
        }
        return body;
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
