// Stand-in for androidx.navigation.NavBackStackEntry.
package unnamed;

import android.os.Bundle;

public final class NavEntry {
    public final String route;
    public final String destination;
    private final Bundle arguments;

    public NavEntry(String route, String destination, Bundle arguments) {
        this.route = route;
        this.destination = destination;
        this.arguments = arguments;
    }

    /**
     * Same Bundle on each call; the library returns a copy.
     */
    public Bundle arguments() {
        return arguments;
    }
}
