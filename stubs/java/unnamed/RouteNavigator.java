// Stand-in for androidx.navigation.NavHostController, route API.
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RouteNavigator implements NavigatorHandle {
    /** Route pattern, e.g. "local?ip={ip}&port={port}", to the type of each argument (Integer.class, else String). */
    public final Map<String, Map<String, Class<?>>> destinations = new LinkedHashMap<>();
    public final List<NavEntry> backStack = new ArrayList<>();
    /** Each is run after every change of the back stack. */
    public final List<Runnable> listeners = new ArrayList<>();

    public NavEntry current() {
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1);
    }

    /** navigate$default: mask 4 defaults the navigator extras, which this navigator has none of. */
    public static void navigate(RouteNavigator nav, String route, NavOptions options, int mask) {
        nav.navigate(route, options);
    }

    @Override
    public void navigate(String route, NavOptions options) {
        NavEntry entry = match(route);
        for (int i = backStack.size() - 1; options != null && i >= 0; i--) {
            if (backStack.get(i).destination.equals(options.popUpTo)) {
                backStack.subList(options.inclusive ? i : i + 1, backStack.size()).clear();
                break;
            }
        }
        NavEntry top = current();
        if (options == null || !options.singleTop || top == null || !top.destination.equals(entry.destination)) {
            backStack.add(entry);
        } else if (!top.route.equals(route)) {
            backStack.set(backStack.size() - 1, entry);
        }
        changed();
    }

    @Override
    public boolean popBackStack() {
        // With fewer than two entries this stub refuses to pop and returns false, unlike
        // NavController.popBackStack, which can also pop the start destination and leave the back
        // stack empty.
        if (backStack.size() < 2) {
            return false;
        }
        backStack.remove(backStack.size() - 1);
        changed();
        return true;
    }

    private void changed() {
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }

    private NavEntry match(String route) {
        Uri uri = Uri.parse("nav:/" + route);
        for (Map.Entry<String, Map<String, Class<?>>> destination : destinations.entrySet()) {
            Uri pattern = Uri.parse("nav:/" + destination.getKey());
            if (pattern.getPath().equals(uri.getPath())) {
                Bundle args = new Bundle();
                for (String name : pattern.getQueryParameterNames()) {
                    String arg = pattern.getQueryParameter(name).replaceAll("[{}]", "");
                    String value = uri.getQueryParameter(name);
                    if (value != null && destination.getValue().get(arg) == Integer.class) {
                        args.putInt(arg, Integer.parseInt(value));
                    } else if (value != null) {
                        args.putString(arg, value);
                    }
                }
                return new NavEntry(route, destination.getKey(), args);
            }
        }
        throw new IllegalArgumentException("Navigation destination that matches route " + route + " cannot be found");
    }
}
