// Stand-in for kotlinx's Main dispatcher as a Delay.
package unnamed;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MainDispatcherImpl extends DelayDispatcher {
    public final MainDispatcherImpl immediate;

    public MainDispatcherImpl(MainCoroutineDispatcher main) {
        super((Delay) main);
        MainCoroutineDispatcher now = main.getImmediate();
        immediate = now == main ? this : new MainDispatcherImpl(now);
    }
}
