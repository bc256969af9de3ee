// Stand-in for the app wall's web server (its index.php), which can't be had. It answers the three
// calls of com.belvinex.dsappwall.rest.ApiInterface from stubs/wallserver/apps.txt (one app a line:
// id|actName|name|store package) and serves the placeholder icons in stubs/wallserver/icons/.
// Files are read relative to the working directory, so run it from the project directory:
//   java -cp target/classes wallserver.WallServer [url]   (url defaults to wall_server_url's value)
package wallserver;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WallServer {

    private static final Path DIR = Paths.get("stubs", "wallserver");

    private final HttpServer http;
    private final List<String[]> apps = new ArrayList<>();
    private final Map<String, Integer> clicks = new HashMap<>();

    private WallServer(URI url) throws IOException {
        for (String line : Files.readAllLines(DIR.resolve("apps.txt"))) {
            if (!line.isBlank()) {
                apps.add(line.split("\\|"));
            }
        }
        http = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        http.createContext("/index.php", this::index);
        http.createContext("/icons/", this::icon);
        http.start();
    }

    /** Starts the server at the host and port of the given address (e.g. http://localhost:8086/). */
    public static WallServer start(String url) throws IOException {
        return new WallServer(URI.create(url));
    }

    public void stop() {
        http.stop(0);
    }

    /** How many clicks the app with this id has had. */
    public synchronized int clicks(String id) {
        return clicks.getOrDefault(id, 0);
    }

    private synchronized boolean count(String id) {
        for (String[] app : apps) {
            if (app[0].equals(id)) {
                clicks.merge(id, 1, Integer::sum);
                return true;
            }
        }
        return false;
    }

    private void index(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String body;
        if (q.containsKey("id")) {
            body = "{\"success\":" + count(q.get("id")) + "}";
        } else {
            List<String[]> list = new ArrayList<>();
            for (String[] app : apps) {
                if (app[1].equals(q.get("actName"))) {
                    list.add(app);
                }
            }
            if (q.containsKey("first")) {
                // GetStartAppsFL: the apps at positions first..last of the list, counted from 0.
                int from = Math.max(0, Integer.parseInt(q.get("first")));
                int to = Math.min(list.size(), Integer.parseInt(q.get("last")) + 1);
                list = from < to ? list.subList(from, to) : new ArrayList<>();
            }
            String icons = "http://" + ex.getRequestHeaders().getFirst("Host") + "/icons/";
            StringBuilder json = new StringBuilder("{\"apps\":[");
            for (String[] app : list) {
                json.append(json.length() > 9 ? "," : "")
                        .append("{\"id\":\"").append(app[0])
                        .append("\",\"appName\":\"").append(app[2])
                        .append("\",\"appIcon\":\"").append(icons).append(app[0]).append(".png")
                        .append("\",\"appPackage\":\"").append(app[3]).append("\"}");
            }
            body = json.append("]}").toString();
        }
        send(ex, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private void icon(HttpExchange ex) throws IOException {
        Path file = DIR.resolve("icons").resolve(Paths.get(ex.getRequestURI().getPath()).getFileName());
        if (Files.isRegularFile(file)) {
            send(ex, 200, "image/png", Files.readAllBytes(file));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        String url = args.length > 0 ? args[0] : "http://localhost:8086/";
        start(url);
        System.out.println("Wall server on " + url);
    }
}
