/*
 * Mirrors cookies between an in-memory map and a SharedPreferences file, both keyed by name,
 * domain and path. The constructor fills the map from the stored strings. saveFromResponse writes
 * each received cookie to both stores. loadForRequest filters the map for a URL and prunes expired
 * entries from both stores as it goes. saveFromResponse, loadForRequest and clear all synchronize
 * on the jar, so OkHttp calls from different threads and a logout do not interleave.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the backend's cookies, session cookies included, in SharedPreferences so that a session
 * survives an app restart. Each cookie goes only to the URLs it matches; expired ones are dropped.
 */
public final class PersistentCookieJar implements CookieJar {
    private final SharedPreferences prefs;
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public PersistentCookieJar(Context context) {
        prefs = context.getSharedPreferences("cookies", Context.MODE_PRIVATE);
        // Each stored value is "domain<TAB>cookie text"; the domain rebuilds an origin URL because
        // Cookie.parse only accepts a cookie whose domain matches the URL it is parsed against.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            String stored = String.valueOf(entry.getValue());
            int tab = stored.indexOf('\t');
            HttpUrl origin = HttpUrl.parse("http://" + stored.substring(0, tab) + "/");
            Cookie cookie = origin == null ? null : Cookie.parse(origin, stored.substring(tab + 1));
            if (cookie != null) {
                cookies.put(entry.getKey(), cookie);
            }
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : received) {
            // A cookie with the same name, domain and path replaces the older one, e.g. key
            // "sid|backend.example|/"; one that arrives already expired deletes it instead, which
            // is how a server revokes a cookie.
            String key = cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                cookies.remove(key);
                editor.remove(key);
            } else {
                cookies.put(key, cookie);
                editor.putString(key, cookie.domain() + "\t" + cookie);
            }
        }
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        for (Iterator<Map.Entry<String, Cookie>> it = cookies.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Cookie> entry = it.next();
            if (entry.getValue().expiresAt() < System.currentTimeMillis()) {
                it.remove();
                prefs.edit().remove(entry.getKey()).apply();
            } else if (entry.getValue().matches(url)) {
                matching.add(entry.getValue());
            }
        }
        return matching;
    }

    /** Forgets every cookie, as a logout does. */
    public synchronized void clear() {
        cookies.clear();
        prefs.edit().clear().apply();
    }
}
