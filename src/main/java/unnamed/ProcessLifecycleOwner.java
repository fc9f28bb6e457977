/*
 * A process-wide lifecycle owner kept as one shared instance. activityResumed counts resumed
 * activities and drives the registry that getLifecycle exposes.
 */
package unnamed;

import android.os.Handler;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    public static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    public int startedCounter;
    public int resumedCounter;
    public boolean dispatchPendingResume = true;
    public boolean dispatchPendingStart = true;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    public final ReportingRunnable delayedPauseRunnable = new ReportingRunnable(this, 15);
    public final ReportingCallback initializationListener = new ReportingCallback(this);
    public Handler handler;

    public final void activityResumed() {
        int count = this.resumedCounter + 1;
        this.resumedCounter = count;
        // Only the step from zero to one resumed activities acts. The first time, it dispatches
        // ON_RESUME and clears the pending flag; later, it cancels a pending delayed-pause
        // runnable instead.
        if (count == 1) {
            if (this.dispatchPendingResume) {
                LifecycleRegistry lifecycleRegistry = this.registry;
                lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
                this.dispatchPendingResume = false;
                return;
            }
            // handler must already be set once dispatchPendingResume is false, because it is
            // dereferenced here without a check.
            Handler handler = this.handler;
            handler.removeCallbacks(this.delayedPauseRunnable);
        }
    }

    @Override // unnamed.LifecycleOwner
    public final Lifecycle getLifecycle() {
        return this.registry;
    }
}
