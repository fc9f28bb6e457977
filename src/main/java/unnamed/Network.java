package unnamed;

import android.content.Context;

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

    /** The backend's base URL: the "backend_url" setting, by default the code's own URL. */
    public static String backendUrl(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("backend_url", "https://www.backend.example/");
    }
}
