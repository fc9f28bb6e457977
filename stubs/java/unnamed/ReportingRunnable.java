// Stand-in for a Runnable that serves several uses (kind 15: delayed pause).
package unnamed;

public final class ReportingRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ReportingRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Each kind runs these delayed-pause steps, since kind is never read.
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) target;
        if (owner.resumedCounter == 0) {
            owner.dispatchPendingResume = true;
            owner.registry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
        }
        if (owner.startedCounter == 0 && owner.dispatchPendingResume) {
            owner.registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
            owner.dispatchPendingStart = true;
        }
    }
}
