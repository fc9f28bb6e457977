// Stand-in for the kotlinx Dispatchers type.
package unnamed;

import kotlinx.coroutines.Dispatchers;

public final class ContextType {
    public final Dispatchers dispatchers = Dispatchers.INSTANCE;
}
