package unnamed;

import okhttp3.OkHttpClient;

/**
 * The process-wide network objects that ZalbeRiaApp builds once and the rest of the app reads.
 */
public final class Network {
    public static PersistentCookieJar cookieJar;
    public static OkHttpClient okHttpClient;
    public static WindApi api;

    private Network() {
    }
}
