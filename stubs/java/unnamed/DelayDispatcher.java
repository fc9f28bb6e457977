// Stand-in for kotlinx.coroutines.Delay, held.
package unnamed;

import kotlinx.coroutines.Delay;

public class DelayDispatcher {
    public final Delay delay;

    public DelayDispatcher(Delay delay) {
        this.delay = delay;
    }
}
