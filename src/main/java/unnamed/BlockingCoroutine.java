/*
 * Holds the thread that waits on this coroutine, with a loop dispatcher beside it. Only a
 * completion from some other thread unparks the waiter. A thread that completes its own coroutine
 * is already running, so it is left alone.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class BlockingCoroutine extends CoroutineBase {
    public final Thread blockedThread;
    public final LoopDispatcher eventLoop;

    public BlockingCoroutine(ExecContext context, Thread blockedThread, LoopDispatcher eventLoop) {
        super(context, true);
        this.blockedThread = blockedThread;
        this.eventLoop = eventLoop;
    }

    // Wakes the blocked thread when completion happens on another thread.
    @Override
    public final void afterCompletion(Object state) {
        if (!CommonUtils.areEqual(Thread.currentThread(), this.blockedThread)) {
            LockSupport.unpark(this.blockedThread);
        }
    }
}
