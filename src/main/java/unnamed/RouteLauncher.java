/*
 * Chooses the first screen. runFallback just runs the caller's action. handleToken parses a local
 * link and publishes it in deepLink, then either navigates at once or first asks the system for
 * the link's Wi-Fi network, navigating from that request's callback on the main thread.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.zalberia.app.data.model.LocalDeepLink;

/** The start routing of InitialRouteCoroutine: no deep link, or a zalberia://local link. */
public final class RouteLauncher {
    private RouteLauncher() {
    }

    public static void runFallback(RouteAction fallback) {
        fallback.run();
    }

    /**
     * Opens the link's local route through navigate(route, options), joining its ssid's Wi-Fi
     * first (joinedNetwork gets that network); a link that cannot be followed runs onLinkFailed.
     */
    public static void handleToken(Context context, RouteAction onLinkFailed, TwoArgFunction navigate, MutableValue deepLink, CallbackSet callbacks, MutableValue joinedNetwork, String url) {
        LocalDeepLink link = LocalDeepLink.Companion.parse(url);
        // Set even when parsing fails, so deepLink holds null for an unusable link.
        deepLink.setValue(link);
        if (link == null) {
            onLinkFailed.run();
            return;
        }
        String route = "local?ip=" + link.getIp() + "&port=" + link.getPort();
        NavOptions options = new NavOptions();
        options.popUpTo = "devices";
        // The inclusive pop removes "devices" itself, so the local screen becomes the bottom of
        // the stack.
        options.inclusive = true;
        options.singleTop = true;
        // WifiNetworkSpecifier exists only from Android 10 (Q), so older systems, like links
        // without an ssid, navigate on the current network.
        if (link.getSsid() == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            navigate.invoke(route, options);
            return;
        }
        WifiNetworkSpecifier.Builder wifi = new WifiNetworkSpecifier.Builder().setSsid(link.getSsid());
        if (link.getPass() != null && !link.getPass().isEmpty()) {
            wifi.setWpa2Passphrase(link.getPass());
        }
        // With the internet capability removed, a Wi-Fi that offers no internet access still
        // satisfies the request.
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(wifi.build())
                .build();
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // Binding the whole process makes later sockets, including those to the link's ip,
                // use this network.
                cm.bindProcessToNetwork(network);
                joinedNetwork.setValue(network);
                navigate.invoke(route, options);
            }

            @Override
            public void onUnavailable() {
                callbacks.callbacks.remove(this);
                deepLink.setValue(null);
                onLinkFailed.run();
            }
        };
        // callbacks keeps the registered callback reachable; it is removed only when the network
        // turns out unavailable.
        callbacks.callbacks.add(callback);
        cm.requestNetwork(request, callback, new Handler(Looper.getMainLooper()));
    }
}
