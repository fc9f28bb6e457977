// Stand-in backend: java stubs/BackendServer.java PORT DEVICES_FILE   (DEVICES_FILE: one "id;name" a line)
// Simulates a reading for each device every second, keeps them in memory and serves them under /api/.
// GET /api/devices sets the session cookie; the other calls need it. PORT 0 takes a free port; the port
// in use is printed on the first line of stdout.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class BackendServer {
    static final Map<String, Device> devices = new LinkedHashMap<>();
    static final Set<String> sessions = ConcurrentHashMap.newKeySet();
    static final SecureRandom random = new SecureRandom();

    record Reading(double ts, double relKn, double relDeg, double trueKn, double trueDeg, double hdg, double cog,
            double sog, double lat, double lon, double temp, double press, double rh, double gustRel,
            double gustTrue) {
        String json() {
            return String.format(Locale.ROOT, "{\"ts\":%.3f,\"rel_deg\":%.1f,\"rel_kn\":%.2f,\"true_deg\":%.1f,"
                    + "\"true_kn\":%.2f,\"heading_deg\":%.1f,\"cog_deg\":%.1f,\"sog_kn\":%.2f,\"lat_deg\":%.6f,"
                    + "\"lon_deg\":%.6f,\"temp_c\":%.2f,\"press_hpa\":%.2f,\"rh_pct\":%.1f,\"gust_rel_kn\":%.2f,"
                    + "\"gust_true_kn\":%.2f}", ts, relDeg, relKn, trueDeg, trueKn, hdg, cog, sog, lat, lon, temp,
                    press, rh, gustRel, gustTrue);
        }
    }

    /** One instrument: the measured (relative) wind and the boat walk at random; true wind follows. */
    static final class Device {
        final String id, name;
        final Random rnd;
        final ArrayDeque<Reading> readings = new ArrayDeque<>();
        double relKn, relDeg, hdg, sog, lat, lon, temp, press, rh;

        Device(String id, String name) {
            this.id = id;
            this.name = name;
            rnd = new Random(id.hashCode());
            relKn = 8 + 8 * rnd.nextDouble();
            relDeg = 360 * rnd.nextDouble();
            hdg = 360 * rnd.nextDouble();
            sog = 4 + 3 * rnd.nextDouble();
            lat = 43.5 + rnd.nextDouble();
            lon = 8 + rnd.nextDouble();
            temp = 16 + 8 * rnd.nextDouble();
            press = 1005 + 15 * rnd.nextDouble();
            rh = 55 + 25 * rnd.nextDouble();
        }

        synchronized void step(double ts) {
            relKn = Math.max(0, Math.min(45, relKn + 0.5 * rnd.nextGaussian()));
            relDeg = mod(relDeg + 4 * rnd.nextGaussian());
            hdg = mod(hdg + 1.5 * rnd.nextGaussian());
            sog = Math.max(0, Math.min(12, sog + 0.1 * rnd.nextGaussian()));
            double cog = mod(hdg + 2 * rnd.nextGaussian());
            lat += sog * Math.cos(Math.toRadians(cog)) / 216000;
            lon += sog * Math.sin(Math.toRadians(cog)) / 216000 / Math.cos(Math.toRadians(lat));
            temp += 0.02 * rnd.nextGaussian();
            press += 0.01 * rnd.nextGaussian();
            rh = Math.max(0, Math.min(100, rh + 0.2 * rnd.nextGaussian()));
            // Air over the boat (blowing-to vector) plus the boat's own motion gives the true wind.
            double from = Math.toRadians(hdg + relDeg), c = Math.toRadians(cog);
            double wx = -relKn * Math.sin(from) + sog * Math.sin(c), wy = -relKn * Math.cos(from) + sog * Math.cos(c);
            double trueKn = Math.hypot(wx, wy), trueDeg = mod(Math.toDegrees(Math.atan2(-wx, -wy)) - hdg);
            double gustRel = relKn, gustTrue = trueKn;
            Iterator<Reading> last = readings.descendingIterator();
            for (int i = 0; i < 9 && last.hasNext(); i++) {
                Reading r = last.next();
                gustRel = Math.max(gustRel, r.relKn);
                gustTrue = Math.max(gustTrue, r.trueKn);
            }
            readings.add(new Reading(ts, relKn, relDeg, trueKn, trueDeg, hdg, cog, sog, lat, lon, temp, press, rh,
                    gustRel, gustTrue));
            if (readings.size() > 86400) {
                readings.removeFirst();
            }
            notifyAll();
        }

        synchronized Reading after(Reading seen) throws InterruptedException {
            while (readings.getLast() == seen) {
                wait();
            }
            return readings.getLast();
        }

        synchronized List<Reading> all() {
            return new ArrayList<>(readings);
        }
    }

    static double mod(double deg) {
        return (deg % 360 + 360) % 360;
    }

    public static void main(String[] args) throws IOException {
        for (String line : Files.readAllLines(Path.of(args[1]))) {
            int i = line.indexOf(';');
            if (i > 0) {
                String id = line.substring(0, i).trim();
                devices.put(id, new Device(id, line.substring(i + 1).trim()));
            }
        }
        Runnable tick = () -> devices.values().forEach(d -> d.step(System.currentTimeMillis() / 1000.0));
        tick.run();
        Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(tick, 1, 1, TimeUnit.SECONDS);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/api/", ex -> {
            try {
                handle(ex);
            } catch (InterruptedException | IOException e) {
                // The client went away.
            } finally {
                ex.close();
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println(server.getAddress().getPort());
        System.out.flush();
    }

    static void handle(HttpExchange ex) throws IOException, InterruptedException {
        String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod(), session = null;
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String c : header.split(";")) {
                if (c.trim().startsWith("session=")) {
                    session = c.trim().substring(8);
                }
            }
        }
        boolean valid = session != null && sessions.contains(session);
        if (method.equals("GET") && path.equals("/api/devices")) {
            if (!valid) {
                String s = new BigInteger(130, random).toString(32);
                sessions.add(s);
                ex.getResponseHeaders().add("Set-Cookie", "session=" + s + "; Path=/; HttpOnly");
            }
            StringJoiner list = new StringJoiner(",", "{\"devices\":[", "]}");
            devices.values().forEach(d -> list.add("{\"id\":" + quote(d.id) + ",\"name\":" + quote(d.name) + "}"));
            send(ex, 200, list.toString());
            return;
        }
        if (!valid) {
            send(ex, 401, "{\"error\":\"no session\"}");
            return;
        }
        if (method.equals("POST") && path.equals("/api/logout")) {
            sessions.remove(session);
            ex.getResponseHeaders().add("Set-Cookie", "session=; Path=/; Max-Age=0");
            ex.sendResponseHeaders(204, -1);
            return;
        }
        String[] parts = path.split("/");
        Device d = method.equals("GET") && parts.length == 5 && parts[2].equals("devices") ? devices.get(parts[3]) : null;
        if (d == null) {
            send(ex, 404, "{\"error\":\"not found\"}");
        } else if (parts[4].equals("latest")) {
            send(ex, 200, d.after(null).json());
        } else if (parts[4].equals("history")) {
            StringJoiner points = new StringJoiner(",", "[", "]"), press = new StringJoiner(",", "[", "]");
            for (Reading r : d.all()) {
                points.add(String.format(Locale.ROOT, "{\"ts\":%.3f,\"rel_kn\":%.2f,\"rel_deg\":%.1f}", r.ts, r.relKn, r.relDeg));
                press.add(String.format(Locale.ROOT, "{\"ts\":%.3f,\"press_hpa\":%.2f}", r.ts, r.press));
            }
            send(ex, 200, "{\"source\":\"recorded\",\"points\":" + points + ",\"press_points\":" + press + "}");
        } else if (parts[4].equals("live")) {
            ex.getResponseHeaders().set("Content-Type", "application/x-ndjson");
            ex.sendResponseHeaders(200, 0);
            OutputStream out = ex.getResponseBody();
            for (Reading r = d.after(null); ; r = d.after(r)) {
                out.write((r.json() + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } else {
            send(ex, 404, "{\"error\":\"not found\"}");
        }
    }

    static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
