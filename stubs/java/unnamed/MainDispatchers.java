// Stand-in for kotlinx Dispatchers.Main.
package unnamed;

import kotlinx.coroutines.Dispatchers;

public final class MainDispatchers {
    public static final MainDispatcherImpl INSTANCE = new MainDispatcherImpl(Dispatchers.getMain());
}
