package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.LinkedHashSet;
import java.util.Set;

/** The network requests a deep link made; release() gives the joined Wi-Fi back and unbinds the process. */
public final class CallbackSet {
    public final Set<ConnectivityManager.NetworkCallback> callbacks = new LinkedHashSet<>();

    public void release(Context context) {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : callbacks) {
            cm.unregisterNetworkCallback(callback);
        }
        cm.bindProcessToNetwork(null);
        callbacks.clear();
    }
}
