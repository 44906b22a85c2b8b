// Stands in for the exchange-rate service that api.ExchangeRateApi asks for the latest rates (the
// code names no address for it). A local HTTP server on 127.0.0.1: GET /latest answers
// {"rates":{"USD":1.0,"EUR":0.92,...}}, built on each request from a data file of rates
// (exchange_rates.csv beside this file: code,rate, every rate against one base currency).
// Start by hand: java stubs/app/stubs/RatesServer.java [port] [rates file]; its default port 8766
// is ExchangeRateApi's default address, which the system property exchange.rates.url overrides.
package app.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class RatesServer {

    public static final String RATES = "stubs/app/stubs/exchange_rates.csv";

    private RatesServer() {
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8766;
        HttpServer server = start(port, Paths.get(args.length > 1 ? args[1] : RATES));
        System.out.println("Rates stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/latest");
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port); the rates file is read per request. */
    public static HttpServer start(int port, Path rates) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/latest", exchange -> {
            byte[] body = ratesJson(rates).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static String ratesJson(Path rates) throws IOException {
        StringBuilder json = new StringBuilder("{\"rates\":{");
        for (String line : Files.readAllLines(rates, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] codeAndRate = line.split(",");
            if (json.charAt(json.length() - 1) != '{') {
                json.append(',');
            }
            json.append('"').append(codeAndRate[0].trim()).append("\":")
                    .append(Double.parseDouble(codeAndRate[1].trim()));
        }
        return json.append("}}").toString();
    }
}
