package media;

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
import java.util.concurrent.Executors;

/**
 * Stand-in for the portals' stream hosts: a loopback HTTP server that serves the stream files in
 * its folder (stubs/media, made by make_sample.py) under any path, by the path's last segment,
 * e.g. /live/user/pass/sample.ts. Other names get 404. A name "stall-<file>" serves the start of
 * <file> and then sends nothing more, like a stream host that stalls. It records each request's
 * path and headers.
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
    private volatile boolean stopped;

    public MediaServer(Path folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(new Request(path, exchange.getRequestHeaders()));
            String name = path.substring(path.lastIndexOf('/') + 1);
            boolean stall = name.startsWith("stall-");
            Path file = folder.resolve(stall ? name.substring(6) : name);
            boolean found = !path.endsWith("/") && Files.isRegularFile(file) && file.getParent().equals(folder);
            byte[] body = found ? Files.readAllBytes(file) : "not found\n".getBytes();
            exchange.getResponseHeaders().set("Content-Type", found ? "video/mp2t" : "text/plain");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body, 0, found && stall ? 4096 : body.length);
                out.flush();
                while (found && stall && !stopped) {
                    sleep();
                }
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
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

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void close() {
        stopped = true;
        server.stop(0);
    }
}
