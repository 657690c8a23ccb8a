/*
 * Stand-in for the Dataway mobile API server, which can't be had: a small HTTP server on this
 * machine that answers the app's two calls from its own data file (../dataway.txt) and serves the
 * carriers' logos.
 *
 *   POST /mobile/v1/carrier/search  {"phone":{"ddd_code":"11","prefix":"98765","suffix":"4321"}}
 *        -> the carrier of a ported number or of the range that covers the prefix, or status error
 *           true with error_code "100" when none does
 *   GET  /mobile/v1/time            -> {"millis":"<this server's clock>"}
 *   GET  /logos/<carrier>.png       -> one solid circle in the carrier's colour, sent as
 *                                      application/octet-stream
 *
 * Run: java stubs/dataway/java/dataway/DatawayServer.java [port] [data file]
 * (defaults 8089 and stubs/dataway/dataway.txt; the app's api_root_url points at port 8089).
 */
package dataway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import javax.imageio.ImageIO;

public class DatawayServer {
    private final Map<String, Integer> carrierColours = new HashMap<>();
    private final List<String[]> ranges = new ArrayList<>();
    private final Map<String, String[]> portedNumbers = new HashMap<>();
    private final HttpServer server;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/dataway/dataway.txt");
        start(port, data);
        System.out.println("Dataway stand-in listening on http://localhost:" + port + "/");
    }

    /**
     * Starts the server on the loopback interface.
     */
    public static DatawayServer start(int port, Path dataFile) throws IOException {
        return new DatawayServer(port, dataFile);
    }

    private DatawayServer(int port, Path dataFile) throws IOException {
        for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
            String[] fields = line.trim().split("\\s+");
            if (fields[0].equals("carrier")) {
                carrierColours.put(fields[1], Integer.parseInt(fields[2], 16));
            } else if (fields[0].equals("range")) {
                ranges.add(fields);
            } else if (fields[0].equals("ported")) {
                portedNumbers.put(fields[1], fields);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/mobile/v1/carrier/search", this::search);
        server.createContext("/mobile/v1/time", exchange ->
                send(exchange, 200, "application/json", json("{\"millis\":\"" + System.currentTimeMillis() + "\"}")));
        server.createContext("/logos/", this::logo);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void search(HttpExchange exchange) throws IOException {
        InputStream body = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            body = new GZIPInputStream(body);
        }
        String request = new String(body.readAllBytes(), StandardCharsets.UTF_8);
        String ddd = field(request, "ddd_code");
        String prefix = field(request, "prefix");
        String suffix = field(request, "suffix");
        if (ddd == null || prefix == null || suffix == null) {
            send(exchange, 400, "application/json", json("{\"status\":{\"error\":true,\"error_code\":\"400\",\"error_message\":\"phone not given\"}}"));
            return;
        }

        String logoRoot = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/logos/";
        String[] ported = portedNumbers.get(ddd + prefix + suffix);
        String answer = null;
        if (ported != null) {
            answer = "{\"carrier\":{\"name\":\"" + ported[2] + "\",\"logo_url\":\"" + logoRoot + ported[2] + ".png\"},"
                    + "\"is_original_carrier\":false,\"portability_date\":\"" + ported[3] + "T12:00:00.000-03:00\","
                    + "\"status\":{\"error\":false}}";
        } else {
            for (String[] range : ranges) {
                if (range[1].equals(ddd) && range[2].length() == prefix.length()
                        && prefix.compareTo(range[2]) >= 0 && prefix.compareTo(range[3]) <= 0) {
                    answer = "{\"carrier\":{\"name\":\"" + range[4] + "\",\"logo_url\":\"" + logoRoot + range[4] + ".png\"},"
                            + "\"is_original_carrier\":true,\"status\":{\"error\":false}}";
                    break;
                }
            }
        }
        if (answer == null) {
            answer = "{\"status\":{\"error\":true,\"error_code\":\"100\",\"error_message\":\"no carrier serves this number\"}}";
        }
        send(exchange, 200, "application/json", json(answer));
    }

    private void logo(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/logos/".length()).replaceFirst("\\.png$", "");
        Integer colour = carrierColours.get(name);
        if (colour == null) {
            send(exchange, 404, "text/plain", "no such logo".getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(colour));
        graphics.fillOval(0, 0, 64, 64);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "application/octet-stream", png.toByteArray());
    }

    private static String field(String json, String name) {
        Matcher matcher = Pattern.compile("\"" + name + "\"\\s*:\\s*\"(\\d+)\"").matcher(json);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static byte[] json(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
