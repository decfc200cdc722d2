/* Stand-in for the photo app's promotion backend (the maker's server, not rebuilt): on 127.0.0.1:18931 it answers
   url_ads with the app list in stubs/promo/apps.json, serves the list's images from src/main/res/drawable, and
   records the install counters (url_plus_one, download_count_url). Run from the project root. */
package promo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PromoServer {
    /** Package names reported to each counter ("plus_one", "download_count"), in arrival order. */
    public static final Map<String, List<String>> counted = new ConcurrentHashMap<>();
    private static HttpServer server;

    /** Starts the server once; later calls, or a backend already on the port (one started by main), leave it be. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18931), 0);
        } catch (BindException e) {
            return;
        }
        server.createContext("/ads", exchange -> reply(exchange, 200, Files.readAllBytes(Paths.get("stubs/promo/apps.json"))));
        server.createContext("/plus_one", PromoServer::count);
        server.createContext("/download_count", PromoServer::count);
        server.createContext("/img/", exchange -> {
            Path image = Paths.get("src/main/res/drawable").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
            reply(exchange, Files.isRegularFile(image) ? 200 : 404, Files.isRegularFile(image) ? Files.readAllBytes(image) : new byte[0]);
        });
        server.start();
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Promotion backend on http://127.0.0.1:18931/ (Ctrl-C stops it)");
    }

    // A counter answers "true" once it has recorded the package_name form field of the POST
    private static void count(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String field : body.split("&")) {
            String[] pair = field.split("=", 2);
            if (pair.length == 2 && pair[0].equals("package_name")) {
                counted.computeIfAbsent(exchange.getHttpContext().getPath().substring(1), key -> new CopyOnWriteArrayList<>())
                        .add(URLDecoder.decode(pair[1], StandardCharsets.UTF_8));
                reply(exchange, 200, "{\"status\":\"true\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        reply(exchange, 400, "{\"status\":\"false\"}".getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
