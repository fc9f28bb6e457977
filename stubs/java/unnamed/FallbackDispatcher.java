// Stand-in for kotlinx DefaultExecutor as a Delay.
package unnamed;

import kotlinx.coroutines.DefaultExecutor;

public final class FallbackDispatcher {
    public static final DelayDispatcher INSTANCE = new DelayDispatcher(DefaultExecutor.INSTANCE);
}
