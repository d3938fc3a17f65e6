package stubs.media;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the portals' stream hosts: a loopback HTTP server that serves the stream files in
 * its folder (stubs/media, made by make_sample.py) under any path, by the path's last segment,
 * e.g. /live/user/pass/sample.ts. Other names get 404. It records each request's path and headers.
 */
public final class MediaServer implements AutoCloseable {
    public static final class Request {
        public final String path;
        public final Headers headers;

        Request(String path, Headers headers) {
            this.path = path;
            this.headers = headers;
        }
    }

    public final List<Request> requests = new CopyOnWriteArrayList<>();
    private final Path folder;
    private final HttpServer server;

    public MediaServer(Path folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(new Request(path, exchange.getRequestHeaders()));
            Path file = folder.resolve(path.substring(path.lastIndexOf('/') + 1));
            boolean found = !path.endsWith("/") && Files.isRegularFile(file) && file.getParent().equals(folder);
            byte[] body = found ? Files.readAllBytes(file) : "not found\n".getBytes();
            exchange.getResponseHeaders().set("Content-Type", found ? "video/mp2t" : "text/plain");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The server over this folder, run from the project's root. */
    public static MediaServer start() throws IOException {
        return new MediaServer(Path.of("stubs", "media").toAbsolutePath());
    }

    /** http://127.0.0.1:port + path */
    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
