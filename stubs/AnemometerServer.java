// Stand-in local anemometer: java stubs/AnemometerServer.java PORT   (0 = a free port, printed on the first stdout line)
// Simulates the boat's instruments once a second and streams them at GET /live, one WindData JSON a line (NDJSON):
// first the readings of the last ten minutes that it keeps, then each new one.
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class AnemometerServer {
    static final Random rnd = new Random();
    static final double meanKn = 10 + 6 * rnd.nextDouble(), meanDeg = 360 * rnd.nextDouble();
    static double relKn = meanKn, relDeg = meanDeg, hdg = 360 * rnd.nextDouble(), sog = 5,
            lat = 43.9, lon = 8.4, temp = 21, press = 1013, rh = 65, gust;
    static final ArrayDeque<double[]> last = new ArrayDeque<>();
    static final ArrayDeque<String> lines = new ArrayDeque<>();
    static long count;

    static double mod(double deg) {
        return (deg % 360 + 360) % 360;
    }

    /** The apparent wind walks at random about its mean, with the odd gust; the boat's motion turns it into the true wind; gusts are 10-s peaks. */
    static synchronized void step(double ts) {
        gust = Math.max(0, gust * 0.6 + (rnd.nextDouble() < 0.15 ? 3 + 4 * rnd.nextDouble() : 0));
        relKn = Math.max(0, relKn + 0.05 * (meanKn - relKn) + 0.6 * rnd.nextGaussian());
        relDeg = mod(relDeg + 0.05 * (mod(meanDeg - relDeg + 180) - 180) + 4 * rnd.nextGaussian());
        hdg = mod(hdg + 2 * rnd.nextGaussian());
        sog = Math.max(0, Math.min(10, sog + 0.15 * rnd.nextGaussian()));
        double cog = mod(hdg + 3 * rnd.nextGaussian()), kn = relKn + gust;
        lat += sog * Math.cos(Math.toRadians(cog)) / 216000;
        lon += sog * Math.sin(Math.toRadians(cog)) / 216000 / Math.cos(Math.toRadians(lat));
        temp += 0.03 * rnd.nextGaussian();
        press += 0.02 * rnd.nextGaussian();
        rh = Math.max(0, Math.min(100, rh + 0.3 * rnd.nextGaussian()));
        double from = Math.toRadians(hdg + relDeg), c = Math.toRadians(cog);
        double wx = -kn * Math.sin(from) + sog * Math.sin(c), wy = -kn * Math.cos(from) + sog * Math.cos(c);
        double trueKn = Math.hypot(wx, wy), trueDeg = mod(Math.toDegrees(Math.atan2(-wx, -wy)) - hdg), gustRel = kn, gustTrue = trueKn;
        last.addFirst(new double[] {kn, trueKn});
        if (last.size() > 10) {
            last.removeLast();
        }
        for (double[] r : last) {
            gustRel = Math.max(gustRel, r[0]);
            gustTrue = Math.max(gustTrue, r[1]);
        }
        lines.add(String.format(Locale.ROOT, "{\"ts\":%.3f,\"rel_deg\":%.1f,\"rel_kn\":%.2f,\"true_deg\":%.1f,\"true_kn\":%.2f,"
                + "\"heading_deg\":%.1f,\"cog_deg\":%.1f,\"sog_kn\":%.2f,\"lat_deg\":%.6f,\"lon_deg\":%.6f,\"temp_c\":%.2f,"
                + "\"press_hpa\":%.2f,\"rh_pct\":%.1f,\"gust_rel_kn\":%.2f,\"gust_true_kn\":%.2f}\n",
                ts, relDeg, kn, trueDeg, trueKn, hdg, cog, sog, lat, lon, temp, press, rh,
                gustRel, gustTrue));
        if (lines.size() > 600) {
            lines.removeFirst();
        }
        count++;
        AnemometerServer.class.notifyAll();
    }

    /** The readings after the seen[0] first ones (waiting for one if there are none); they count as seen then. */
    static synchronized String next(long[] seen) throws InterruptedException {
        while (count == seen[0]) {
            AnemometerServer.class.wait();
        }
        int from = (int) Math.max(0, lines.size() - (count - seen[0]));
        seen[0] = count;
        return String.join("", new ArrayList<>(lines).subList(from, lines.size()));
    }

    public static void main(String[] args) throws IOException {
        long start = System.currentTimeMillis() / 1000;
        for (int i = 599; i >= 0; i--) {
            step(start - i);
        }
        Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(() -> step(System.currentTimeMillis() / 1000.0), 1, 1,
                TimeUnit.SECONDS);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/live", ex -> {
            try (ex) {
                ex.getResponseHeaders().set("Content-Type", "application/x-ndjson");
                ex.sendResponseHeaders(200, 0);
                OutputStream out = ex.getResponseBody();
                for (long[] seen = {0}; ; ) {
                    out.write(next(seen).getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
            } catch (IOException | InterruptedException e) {
                // The client went away.
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println(server.getAddress().getPort());
        System.out.flush();
    }
}
