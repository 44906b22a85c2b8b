// Stands in for the metals market page (kitco.com/market/) that PreciousMetalsActivity reads. A
// local HTTP server on 127.0.0.1: GET /market/ renders the spot price table (a div of classes
// "table_container spot_price" holding a table whose rows after the header give each metal's
// name, date, time, bid and ask) from a data file of prices (metal_prices.csv beside this file),
// read again on every request. Start by hand: java stubs/app/stubs/MetalsPageServer.java [port] [prices file]
package app.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public final class MetalsPageServer {

    public static final String PRICES = "stubs/app/stubs/metal_prices.csv";

    private MetalsPageServer() {
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8082;
        HttpServer server = start(port, Paths.get(args.length > 1 ? args[1] : PRICES));
        System.out.println("Metals page stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/market/");
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port); the prices file is read per request. */
    public static HttpServer start(int port, Path prices) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(exchange, prices));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Path prices) throws IOException {
        if (!exchange.getRequestURI().getPath().equals("/market/")) {
            send(exchange, 404, "<html><body>Not found</body></html>");
            return;
        }
        LocalDateTime now = LocalDateTime.now();
        String date = now.format(DateTimeFormatter.ofPattern("MM/dd/yyyy"));
        String time = now.format(DateTimeFormatter.ofPattern("HH:mm"));
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><title>Spot prices</title></head><body>\n"
                + "<div class=\"table_container spot_price\"><table><tbody>\n"
                + "<tr><th>Metal</th><th>Date</th><th>Time</th><th>Bid</th><th>Ask</th></tr>\n");
        for (String line : Files.readAllLines(prices, StandardCharsets.UTF_8)) {
            String[] f = line.split(",");
            if (line.startsWith("#") || f.length < 3) {
                continue;
            }
            String name = html(f[0].trim());
            page.append("<tr><td><a href=\"#").append(name.toLowerCase()).append("\"><span class=\"icon\"></span>")
                    .append(name).append("</a></td><td>").append(date).append("</td><td>").append(time)
                    .append("</td><td>").append(html(f[1].trim())).append("</td><td>").append(html(f[2].trim()))
                    .append("</td></tr>\n");
        }
        send(exchange, 200, page.append("</tbody></table></div>\n</body></html>\n").toString());
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
