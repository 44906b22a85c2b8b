package app.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for the exchange-rate service that api.ExchangeRateApi calls, which can't be reached
 * here. A local HTTP server on 127.0.0.1: GET /latest answers {"rates":{"USD":1.0,...}}, built on
 * each request from its data file exchange_rates.csv (code,rate against one base).
 * Start: java -cp target/classes app.stubs.RatesServer [port], by default on 8766, the address
 * ExchangeRateApi uses unless its setting (system property exchange.rates.url) says otherwise.
 */
public final class RatesServer {

    public static final int DEFAULT_PORT = 8766;

    private final HttpServer server;

    private RatesServer(HttpServer server) {
        this.server = server;
    }

    /** Port 0 takes a free port: see getPort. */
    public static RatesServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/latest", exchange -> {
            byte[] body = readRatesJson().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return new RatesServer(server);
    }

    private static String readRatesJson() throws IOException {
        StringBuilder json = new StringBuilder("{\"rates\":{");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                RatesServer.class.getResourceAsStream("exchange_rates.csv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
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
        }
        return json.append("}}").toString();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        System.out.println("Rates server on http://127.0.0.1:" + start(port).getPort() + "/latest");
    }
}
