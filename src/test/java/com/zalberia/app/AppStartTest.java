/*
 * Checks under Robolectric that app start builds the shared network stack and that this stack
 * talks to a backend run as a child JVM process. startServer launches each server, reads the port
 * it prints as its first output line, and keeps the process in servers until stopServers destroys
 * it after the test; other test classes call both methods. The test checks the client, writes the
 * server's address into the settings, runs onCreate again, then goes through history, devices,
 * stored cookies and logout.
 */
package com.zalberia.app;

import static org.junit.Assert.*;

import com.zalberia.app.data.model.Device;
import com.zalberia.app.data.model.HistoryResponse;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.logging.HttpLoggingInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.HeaderInterceptor;
import unnamed.Network;
import unnamed.PersistentCookieJar;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Static, so servers started from any test class are stopped by any instance's stopServers.
     */
    static final List<Process> servers = new ArrayList<>();

    /** Runs a stand-in server from stubs/ on a free port and returns the port. */
    static int startServer(String... args) throws IOException {
        // The tests' own java binary, given a .java path as its first argument, runs that source
        // file directly.
        List<String> cmd = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java"));
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        servers.add(p);
        // Blocks until the server prints its port; if the process ends first, readLine returns
        // null and trim throws.
        return Integer.parseInt(new BufferedReader(new InputStreamReader(p.getInputStream())).readLine().trim());
    }

    @After
    public void stopServers() {
        servers.forEach(Process::destroy);
        servers.clear();
    }

    @Test
    public void appStartBuildsTheNetworkStackForTheBackend() throws Exception {
        assertSame(Network.cookieJar, Network.okHttpClient.cookieJar());
        // Zero means OkHttp applies no read timeout.
        assertEquals(0, Network.okHttpClient.readTimeoutMillis());
        // Interceptors run in list order, so the logging interceptor at index 1 sees requests
        // after the header interceptor has handled them.
        assertTrue(Network.okHttpClient.interceptors().get(0) instanceof HeaderInterceptor);
        assertTrue(Network.okHttpClient.interceptors().get(1) instanceof HttpLoggingInterceptor);
        assertNotNull(Network.api);
        ZalbeRiaApp app = (ZalbeRiaApp) RuntimeEnvironment.getApplication();
        int port = startServer("stubs/BackendServer.java", "0", "stubs/devices.txt");
        String base = "http://127.0.0.1:" + port + "/";
        // commit writes synchronously, so the onCreate run next already reads the new backend_url.
        app.getSharedPreferences("settings", 0).edit().putString("backend_url", base).commit();
        app.onCreate();

        // Before any other call, the backend refuses history with 401.
        assertEquals(401, Network.api.history("aria").execute().code());
        List<Device> devices = Network.api.devices().execute().body().getDevices();
        assertEquals(new Device("aria", "Aria (barca 1)"), devices.get(0));
        assertEquals(2, devices.size());
        HistoryResponse history = Network.api.history("aria").execute().body();
        // History may hold fewer than two points at first, so it is fetched again every 100 ms for
        // up to 15 s.
        for (long end = System.currentTimeMillis() + 15_000; history.getPoints().size() < 2 && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            history = Network.api.history("aria").execute().body();
        }
        assertTrue(history.getPoints().size() >= 2);
        assertTrue(history.getPoints().get(0).getTs() > 1.7e9);
        assertEquals(history.getPoints().size(), history.getPress_points().size());
        assertTrue(history.getPress_points().get(0).getPress_hpa() > 900);

        // A new jar over the app's storage returns the session cookie, so it was persisted, and it
        // equals what the shared jar gives for the root path.
        List<Cookie> kept = new PersistentCookieJar(app).loadForRequest(HttpUrl.get(base + "api/devices"));
        assertEquals("session", kept.get(0).name());
        assertEquals(Network.cookieJar.loadForRequest(HttpUrl.get(base)), kept);
        // Cookies are kept per host, so localhost on the same port gets none of those set for
        // 127.0.0.1.
        assertTrue(new PersistentCookieJar(app).loadForRequest(HttpUrl.get("http://localhost:" + port + "/")).isEmpty());

        assertEquals(204, Network.api.logout().execute().code());
        assertFalse(Network.api.latest("aria").execute().isSuccessful());
    }
}
