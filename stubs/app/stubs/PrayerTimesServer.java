// Stands in for the prayer-times service (muslimsalat.com) that PrayerTimesActivity asks for a
// city's times of the day. A local HTTP server on 127.0.0.1: GET /{city}/daily.json?key=... looks
// the city up in a data file of places (prayer_places.csv beside this file) and computes that
// day's times from the place's coordinates and time zone by the sun-angle method (Muslim World
// League angles: fajr 18 degrees, isha 17 degrees; asr at a shadow of one length plus noon's).
// Any key is taken. A place it does not know gets the service's failure answer, with no items.
// Start by hand: java stubs/app/stubs/PrayerTimesServer.java [port] [places file]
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
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Locale;

public final class PrayerTimesServer {

    public static final String PLACES = "stubs/app/stubs/prayer_places.csv";

    private static final double FAJR_ANGLE = 18;
    private static final double ISHA_ANGLE = 17;
    private static final double SUNRISE_ANGLE = 0.833;

    private PrayerTimesServer() {
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8081;
        HttpServer server = start(port, Paths.get(args.length > 1 ? args[1] : PLACES));
        System.out.println("Prayer times stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port); the places file is read per request. */
    public static HttpServer start(int port, Path places) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(exchange, places));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Path places) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        if (parts.length != 3 || !parts[2].equals("daily.json")) {
            send(exchange, 404, "{\"status_valid\":0,\"status_code\":0,\"status_description\":\"Not found.\"}");
            return;
        }
        for (String line : Files.readAllLines(places, StandardCharsets.UTF_8)) {
            String[] f = line.split(",");
            if (line.startsWith("#") || f.length < 5 || !f[0].trim().equalsIgnoreCase(parts[1].trim())) {
                continue;
            }
            ZoneId zone = ZoneId.of(f[4].trim());
            LocalDate date = LocalDate.now(zone);
            String[] t = times(Double.parseDouble(f[2]), Double.parseDouble(f[3]), zone, date);
            send(exchange, 200, "{\"query\":\"" + json(parts[1]) + "\",\"for\":\"daily\",\"city\":\"" + json(f[0].trim())
                    + "\",\"country\":\"" + json(f[1].trim()) + "\",\"items\":[{\"date_for\":\""
                    + date.getYear() + "-" + date.getMonthValue() + "-" + date.getDayOfMonth()
                    + "\",\"fajr\":\"" + t[0] + "\",\"shurooq\":\"" + t[1] + "\",\"dhuhr\":\"" + t[2]
                    + "\",\"asr\":\"" + t[3] + "\",\"maghrib\":\"" + t[4] + "\",\"isha\":\"" + t[5]
                    + "\"}],\"status_valid\":1,\"status_code\":1,\"status_description\":\"Success.\"}");
            return;
        }
        send(exchange, 200, "{\"query\":\"" + json(parts[1])
                + "\",\"status_valid\":0,\"status_code\":0,\"status_description\":\"Failed.\"}");
    }

    /** Fajr, sunrise, dhuhr, asr, maghrib and isha of the date, as local clock times ("5:02 am"). */
    static String[] times(double lat, double lng, ZoneId zone, LocalDate date) {
        double jd = julianDay(date) - lng / 360.0;
        double zoneHours = zone.getRules().getOffset(date.atTime(12, 0)).getTotalSeconds() / 3600.0;
        double fajr = hourAngleTime(jd, 5, lat, FAJR_ANGLE, true);
        double sunrise = hourAngleTime(jd, 6, lat, SUNRISE_ANGLE, true);
        double dhuhr = noon(jd, 12);
        double decl = sun(jd + 13 / 24.0)[0];
        double asrAngle = -Math.toDegrees(Math.atan(1 / (1 + Math.tan(Math.toRadians(Math.abs(lat - decl))))));
        double asr = hourAngleTime(jd, 13, lat, asrAngle, false);
        double sunset = hourAngleTime(jd, 18, lat, SUNRISE_ANGLE, false);
        double isha = hourAngleTime(jd, 18, lat, ISHA_ANGLE, false);
        // Far from the equator the sun may not sink to the twilight angles: then fajr and isha
        // keep to the night's share that the angle gives (angle / 60 of the night).
        double night = 24 - (sunset - sunrise);
        if (Double.isNaN(fajr) || sunrise - fajr > night * FAJR_ANGLE / 60) {
            fajr = sunrise - night * FAJR_ANGLE / 60;
        }
        if (Double.isNaN(isha) || isha - sunset > night * ISHA_ANGLE / 60) {
            isha = sunset + night * ISHA_ANGLE / 60;
        }
        double shift = zoneHours - lng / 15;
        return new String[] {clock(fajr + shift), clock(sunrise + shift), clock(dhuhr + shift),
                clock(asr + shift), clock(sunset + shift), clock(isha + shift)};
    }

    /** Julian day at 0h UT of the date. */
    private static double julianDay(LocalDate date) {
        int y = date.getYear();
        int m = date.getMonthValue();
        if (m <= 2) {
            y--;
            m += 12;
        }
        double a = Math.floor(y / 100.0);
        double b = 2 - a + Math.floor(a / 4);
        return Math.floor(365.25 * (y + 4716)) + Math.floor(30.6001 * (m + 1)) + date.getDayOfMonth() + b - 1524.5;
    }

    /** The sun's declination (degrees) and the equation of time (hours) at a Julian day. */
    private static double[] sun(double jd) {
        double d = jd - 2451545.0;
        double g = Math.toRadians(357.529 + 0.98560028 * d);
        double q = 280.459 + 0.98564736 * d;
        double l = Math.toRadians(q + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g));
        double e = Math.toRadians(23.439 - 0.00000036 * d);
        double ra = Math.toDegrees(Math.atan2(Math.cos(e) * Math.sin(l), Math.cos(l))) / 15;
        double decl = Math.toDegrees(Math.asin(Math.sin(e) * Math.sin(l)));
        return new double[] {decl, wrap(q / 15) - wrap(ra)};
    }

    /** Solar noon in mean local time, for the sun as it stands about the given hour. */
    private static double noon(double jd, double hour) {
        return wrap(12 - sun(jd + hour / 24.0)[1]);
    }

    /** When the sun stands at the angle below the horizon, before (ccw) or after noon; NaN if never. */
    private static double hourAngleTime(double jd, double hour, double lat, double angle, boolean ccw) {
        double decl = Math.toRadians(sun(jd + hour / 24.0)[0]);
        double phi = Math.toRadians(lat);
        double t = Math.toDegrees(Math.acos((-Math.sin(Math.toRadians(angle)) - Math.sin(decl) * Math.sin(phi))
                / (Math.cos(decl) * Math.cos(phi)))) / 15;
        return noon(jd, hour) + (ccw ? -t : t);
    }

    private static double wrap(double hours) {
        return ((hours % 24) + 24) % 24;
    }

    private static String clock(double hours) {
        long minutes = Math.round(wrap(hours) * 60) % (24 * 60);
        long h = minutes / 60;
        return String.format(Locale.US, "%d:%02d %s", h % 12 == 0 ? 12 : h % 12, minutes % 60, h < 12 ? "am" : "pm");
    }

    private static String json(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
