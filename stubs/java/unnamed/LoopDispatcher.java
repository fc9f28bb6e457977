// Stand-in for kotlinx.coroutines.EventLoop.
package unnamed;

import kotlinx.coroutines.EventLoop;

public abstract class LoopDispatcher extends EventLoop {
}
