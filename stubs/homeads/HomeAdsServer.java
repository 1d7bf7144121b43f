// Stand-in for the house-ads web server: serves the files of one folder over local HTTP.
package homeads;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** Answers GET /NAME with the bytes of file NAME in the folder, or 404. */
public final class HomeAdsServer {
    private final Path root;
    private final HttpServer server;

    /** Starts serving folder on 127.0.0.1:port; port 0 picks any free port. */
    public HomeAdsServer(Path folder, int port) throws IOException {
        root = folder.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String name = ex.getRequestURI().getPath().substring(1);
            Path file = root.resolve(name).normalize();
            boolean ok = "GET".equals(ex.getRequestMethod()) && !name.isEmpty()
                    && file.getParent() != null && file.getParent().equals(root) && Files.isRegularFile(file);
            if (!ok) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file);
            String type = name.endsWith(".png") ? "image/png" : "text/plain; charset=utf-8";
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Serves stubs/homeads (run from the project root) on port args[0], default 0. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        HomeAdsServer s = new HomeAdsServer(Paths.get("stubs", "homeads"), port);
        System.out.println(s.baseUrl());
    }
}
