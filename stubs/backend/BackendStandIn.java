package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import network.http.client.HttpClient;

/**
 * Stand-in for the app's backend server (not part of this program): an in-process HTTP server on
 * 127.0.0.1 that answers each endpoint path with the envelope in responses/PATH.json next to this
 * file (the directory is the system property "backend.responses"), or 404 when there is none.
 * It keeps every request it got. start() points HttpClient's base URL at it.
 */
public final class BackendStandIn {

    /** One request as the server got it. */
    public static final class Received {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Received(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + " " + body;
        }
    }

    private final HttpServer server;
    private final Path responses = Paths.get(System.getProperty("backend.responses", "stubs/backend/responses"));
    public final List<Received> requests = new CopyOnWriteArrayList<>();

    private BackendStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        System.setProperty(HttpClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    public static BackendStandIn start() throws IOException {
        return new BackendStandIn();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(body);
        }
        requests.add(new Received(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                body.toString(StandardCharsets.UTF_8)));
        System.out.println("backend stand-in: " + requests.get(requests.size() - 1));
        Path file = responses.resolve(path.substring(1) + ".json");
        byte[] answer = Files.isRegularFile(file) ? Files.readAllBytes(file)
                : "{\"code\":404,\"msg\":\"no such endpoint\"}".getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(Files.isRegularFile(file) ? 200 : 404, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
