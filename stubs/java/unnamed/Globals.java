// Stand-in for kotlinx.coroutines.Dispatchers.INSTANCE.
package unnamed;

public final class Globals {
    public static final ContextType DEFAULT_CONTEXT = new ContextType();
}
