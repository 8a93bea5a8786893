// Stand-in server for the app's HTTP calls (the sport API, the app config, the social wall, push, ads and
// analytics hosts), which can't be reached here. It answers on this machine from a data folder: a request
// for https://HOST/PATH?QUERY, rewritten by the orf.server setting to /HOST/PATH?QUERY, gets the file
// DATA/HOST/PATH@QUERY (the decoded query as sent) or else DATA/HOST/PATH; else 404.
// The push API's subscribe and unsubscribe calls are kept, and the topic list reports them.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StandInServer {

    private final HttpServer server;
    private volatile Path data;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Boolean> subscriptions = new ConcurrentHashMap<>();

    private StandInServer(Path data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on the data folder; port 0 takes a free port. */
    public static StandInServer start(Path data, int port) throws IOException {
        return new StandInServer(data, port);
    }

    /** Serves from another data folder from now on, with a fresh request list. */
    public void serve(Path data) {
        this.data = data.toAbsolutePath().normalize();
        requests.clear();
    }

    /** The value for the orf.server setting, e.g. http://127.0.0.1:8080 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Each request so far, as "METHOD /HOST/PATH?QUERY". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = URLDecoder.decode(uri.getRawPath(), StandardCharsets.UTF_8).replaceFirst("^/+", "");
        String query = uri.getRawQuery() == null ? null : URLDecoder.decode(uri.getRawQuery(), StandardCharsets.UTF_8);
        requests.add(exchange.getRequestMethod() + " /" + path + (query == null ? "" : "?" + query));
        keepSubscription(path, query);
        Path file = find(path, query);
        if (file == null) {
            answer(exchange, 404, "text/plain", ("No stand-in data for /" + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] body = Files.readAllBytes(file);
        if (path.endsWith("GetTopicsForApplication")) {
            body = markSubscribed(new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
        }
        answer(exchange, 200, contentType(file, body), body);
    }

    private Path find(String path, String query) {
        Path base = data.resolve(path).normalize();
        if (!base.startsWith(data)) {
            return null;
        }
        if (query != null) {
            Path withQuery = base.resolveSibling(base.getFileName() + "@" + query);
            if (Files.isRegularFile(withQuery)) {
                return withQuery;
            }
        }
        return Files.isRegularFile(base) ? base : null;
    }

    private void keepSubscription(String path, String query) {
        String topic = parameter(query, "topicIdOrKey");
        if (topic == null) {
            return;
        }
        if (path.endsWith("api/token/subscribeTopic")) {
            subscriptions.put(topic, true);
        } else if (path.endsWith("api/token/unsubscribeTopic")) {
            subscriptions.put(topic, false);
        }
    }

    // Sets isSubscribed of each topic (by id or key, nested ones too) that a subscribe or unsubscribe call named.
    private String markSubscribed(String topics) {
        JsonElement root = JsonParser.parseString(topics);
        mark(root);
        return root.toString();
    }

    private void mark(JsonElement element) {
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(this::mark);
        } else if (element.isJsonObject()) {
            JsonObject topic = element.getAsJsonObject();
            for (String name : new String[] {"id", "key"}) {
                if (topic.has(name) && !topic.get(name).isJsonNull() && subscriptions.containsKey(topic.get(name).getAsString())) {
                    topic.addProperty("isSubscribed", subscriptions.get(topic.get(name).getAsString()));
                }
            }
            topic.entrySet().forEach(entry -> mark(entry.getValue()));
        }
    }

    private static String parameter(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return null;
    }

    private static String contentType(Path file, byte[] body) {
        String name = file.getFileName().toString();
        if (name.endsWith(".html") || name.endsWith(".htm")) {
            return "text/html; charset=utf-8";
        }
        if (name.endsWith(".xml")) {
            return "text/xml; charset=utf-8";
        }
        if (name.endsWith(".js")) {
            return "application/javascript";
        }
        String start = new String(body, 0, Math.min(body.length, 1), StandardCharsets.UTF_8);
        if (new String(body, 0, Math.min(body.length, 15), StandardCharsets.UTF_8).equalsIgnoreCase("<!DOCTYPE html>")) {
            return "text/html; charset=utf-8";
        }
        return start.equals("{") || start.equals("[") ? "application/json; charset=utf-8" : "text/plain; charset=utf-8";
    }

    private static void answer(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server alone: java standin.StandInServer [data folder] [port] */
    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args.length > 0 ? args[0] : "stubs/server-data").toAbsolutePath().normalize();
        StandInServer server = start(data, args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Stand-in server on " + server.url() + " serving " + data);
    }
}
