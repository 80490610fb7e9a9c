// Replacement for the cricket feed server, which cannot be had here. It serves the files under
// stubs/feed/data in the shapes the app reads; JDK only. Run: java stubs/feed/java/feed/FeedServer.java
package feed;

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
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * GET or POST /name answers data/name.json. Where data/name is a folder, the form field matchId
 * or id picks data/name/KEY.json or KEY.html; a key it does not hold answers {"status":0} for a
 * folder of JSON files and 404 for HTML. /teams/FILE.png serves team images. In JSON, a string
 * "@now+N" or "@now-N" becomes the epoch seconds N seconds from now, so matches stay current.
 */
public class FeedServer {

    public static final int PORT = 8765;
    private static final Pattern NAME = Pattern.compile("[A-Za-z0-9_]+");
    private static final Pattern NOW = Pattern.compile("\"@now([+-]\\d+)\"");
    private static final String JSON = "application/json; charset=utf-8";
    private static final String HTML = "text/html; charset=utf-8";

    private final Path data;

    private FeedServer(Path data) {
        this.data = data;
    }

    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        FeedServer feed = new FeedServer(data);
        server.createContext("/", feed::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args.length > 0 ? args[0] : "stubs/feed/data");
        start(PORT, data);
        System.out.println("Feed replacement on http://localhost:" + PORT + "/ serving " + data.toAbsolutePath());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String[] parts = exchange.getRequestURI().getPath().substring(1).split("/", -1);
            if (parts.length == 2 && parts[0].equals("teams") && parts[1].endsWith(".png")
                    && NAME.matcher(parts[1].substring(0, parts[1].length() - 4)).matches()) {
                send(exchange, 200, "image/png", file(data.resolve("teams").resolve(parts[1])));
            } else if (parts.length == 1 && NAME.matcher(parts[0]).matches()) {
                answer(exchange, parts[0]);
            } else {
                send(exchange, 404, null, null);
            }
        } finally {
            exchange.close();
        }
    }

    private void answer(HttpExchange exchange, String name) throws IOException {
        Path list = data.resolve(name + ".json");
        Path folder = data.resolve(name);
        if (Files.isRegularFile(list)) {
            send(exchange, 200, JSON, json(list));
        } else if (Files.isDirectory(folder)) {
            Map<String, String> form = form(exchange);
            String key = form.containsKey("matchId") ? form.get("matchId") : form.get("id");
            boolean known = key != null && NAME.matcher(key).matches();
            if (known && Files.isRegularFile(folder.resolve(key + ".json"))) {
                send(exchange, 200, JSON, json(folder.resolve(key + ".json")));
            } else if (known && Files.isRegularFile(folder.resolve(key + ".html"))) {
                send(exchange, 200, HTML, file(folder.resolve(key + ".html")));
            } else if (holdsJson(folder)) {
                send(exchange, 200, JSON, "{\"status\":0}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, null, null);
            }
        } else {
            send(exchange, 404, null, null);
        }
    }

    private static boolean holdsJson(Path folder) throws IOException {
        try (Stream<Path> files = Files.list(folder)) {
            return files.anyMatch(f -> f.toString().endsWith(".json"));
        }
    }

    /** The POST body, or the query of a GET, as form fields. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (body.isEmpty() && exchange.getRequestURI().getRawQuery() != null) {
            body = exchange.getRequestURI().getRawQuery();
        }
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static byte[] json(Path path) throws IOException {
        long now = System.currentTimeMillis() / 1000;
        Matcher matcher = NOW.matcher(Files.readString(path));
        StringBuilder out = new StringBuilder();
        while (matcher.find()) {
            matcher.appendReplacement(out, "\"" + (now + Long.parseLong(matcher.group(1))) + "\"");
        }
        matcher.appendTail(out);
        return out.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] file(Path path) throws IOException {
        return Files.isRegularFile(path) ? Files.readAllBytes(path) : null;
    }

    /** A null body is a 404. */
    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        if (body == null) {
            code = 404;
            body = "not found".getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
