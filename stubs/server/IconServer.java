// Stand-in for the icon server (iconhost.example, appsite.example) and the four geo-IP services.
// Run: java stubs/server/IconServer.java [port] [country] [dataDir]   (defaults 18089, DE, ./data next
// to this file). Listens on 127.0.0.1 only. The first path segment is the host the app asked for, e.g.
// /iconhost.example/api.php?id=x; every answer is computed from dataDir/<pack>/<n> and the country.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Serves HTTP on the loopback address, where handle takes the first path segment as the imitated
 * host and the rest as the path, and answer picks the reply, or null for a 404. Geo-IP paths
 * report the fixed command-line country. Icon paths are rebuilt on each request from the data
 * folder: its subfolders are the packs, their files the icons. Icon URLs are built from the
 * request's Host header, so they point back at this server.
 */
public class IconServer {
    private static final Pattern HOST_AND_REST = Pattern.compile("^/([^/]+)(/.*)?$");
    private static final Pattern PACK_FILE = Pattern.compile("^/uploads/2022/Free/([^/]+)/([^/]+)$");

    private final String country;
    private final Path data;

    IconServer(String country, Path data) {
        this.country = country;
        this.data = data;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        String country = args.length > 1 ? args[1] : "DE";
        Path data = args.length > 2 ? Path.of(args[2])
                : Path.of(IconServer.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                        .resolveSibling("data");
        IconServer server = new IconServer(country, data.toAbsolutePath().normalize());
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", server::handle);
        http.start();
        System.out.println("IconServer listening on http://127.0.0.1:" + port + " (country " + country
                + ", data " + server.data + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            Matcher m = HOST_AND_REST.matcher(exchange.getRequestURI().getPath());
            if (!m.matches()) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String host = m.group(1);
            String rest = m.group(2) == null ? "" : m.group(2);
            Answer answer = answer(host, rest, exchange.getRequestHeaders().getFirst("Host"));
            if (answer == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, answer.type, answer.body);
            }
        }
    }

    /**
     * The real geo-IP services locate the caller and return many fields besides the country code;
     * here each reply holds only the country field, always set to the command-line country.
     */
    private Answer answer(String host, String rest, String requestHost) throws IOException {
        // The four geo-IP services, each in its own JSON shape.
        if ((host.equals("freegeoip.app") || host.equals("ipapi.co")) && rest.equals("/json/")) {
            return json("{\"country_code\":\"" + country + "\"}");
        }
        if (host.equals("www.geoplugin.net") && rest.equals("/json.gp")) {
            return json("{\"geoplugin_countryCode\":\"" + country + "\"}");
        }
        if (host.equals("ipinfo.io") && rest.equals("/json")) {
            return json("{\"country\":\"" + country + "\"}");
        }
        // The icon server.
        if (rest.equals("/api.php")) {
            String names = packs().stream().map(p -> "\"" + p + "\"").collect(Collectors.joining(","));
            return json("{\"status\":\"success\",\"packages\":[" + names + "]}");
        }
        if (rest.equals("/v1/icons")) {
            StringBuilder list = new StringBuilder();
            for (String pack : packs()) {
                for (String name : icons(pack)) {
                    list.append(list.length() == 0 ? "" : ",")
                            .append("{\"file_name\":\"").append(name).append("\",\"url\":\"http://")
                            .append(requestHost).append('/').append(host).append("/uploads/2022/Free/")
                            .append(pack).append('/').append(name).append("\"}");
                }
            }
            return json("[" + list + "]");
        }
        Matcher m = PACK_FILE.matcher(rest);
        if (m.matches() && packs().contains(m.group(1))) {
            String pack = m.group(1);
            if (m.group(2).equals("iconslist.txt")) {
                return new Answer("text/plain; charset=utf-8",
                        String.join("/", icons(pack)).getBytes(StandardCharsets.UTF_8));
            }
            Path file = data.resolve(pack).resolve(m.group(2));
            if (Files.isRegularFile(file)) {
                return new Answer("image/png", Files.readAllBytes(file));
            }
        }
        return null;
    }

    // Folder names in the data folder, sorted.
    private List<String> packs() throws IOException {
        try (Stream<Path> s = Files.list(data)) {
            return s.filter(Files::isDirectory).map(p -> p.getFileName().toString()).sorted()
                    .collect(Collectors.toList());
        }
    }

    // File names (plain integers) in a pack folder, numerically sorted.
    private List<String> icons(String pack) throws IOException {
        try (Stream<Path> s = Files.list(data.resolve(pack))) {
            return s.filter(Files::isRegularFile).map(p -> p.getFileName().toString())
                    .sorted(Comparator.comparingLong(Long::parseLong)).collect(Collectors.toList());
        }
    }

    private static Answer json(String body) {
        return new Answer("application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static final class Answer {
        final String type;
        final byte[] body;

        Answer(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }
}
