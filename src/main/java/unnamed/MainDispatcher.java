/*
 * Chooses the shared dispatcher once, in the static initializer, from the
 * kotlinx.coroutines.main.delay system property.
 */
package unnamed;

public abstract class MainDispatcher {
    public static final DelayDispatcher mainDispatcher;

    static {
        String delay = null;

        try {
            delay = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException ignored) {
        }
        boolean useFallback = false;

        // Only a value Boolean.parseBoolean reads as true ("true" in any case) selects
        // MainDispatchers.INSTANCE. Unset, any other value, or a SecurityException on reading uses
        // FallbackDispatcher, which is also used if that instance is null.
        if (delay == null) {
            useFallback = true;
        } else if (!Boolean.parseBoolean(delay)) {
            useFallback = true;
        }
        DelayDispatcher dispatcher;
        if (useFallback) {
            dispatcher = FallbackDispatcher.INSTANCE;
        } else {
            ContextType ctx = Globals.DEFAULT_CONTEXT;
            MainDispatcherImpl main = MainDispatchers.INSTANCE;
            dispatcher = main;
            MainDispatcherImpl immediate = main.immediate;
            if (dispatcher == null) {
                dispatcher = FallbackDispatcher.INSTANCE;
            }
        }
        mainDispatcher = dispatcher;
    }
}
