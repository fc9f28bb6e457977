// Stand-in for the lifecycle observer of ActivityResultRegistry.register: the callback is connected while STARTED.
package unnamed;

public final class ObserverWrapper implements LifecycleEventObserver {
    private final ActivityResultRegistry registry;
    private final String key;
    private final ResultCallback callback;
    private final ResultContract contract;

    public ObserverWrapper(ActivityResultRegistry registry, String key, ResultCallback callback, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_START) {
            registry.keyToCallback.put(key, this);
            int[] pending = registry.pendingResults.remove(key);
            if (pending != null) {
                deliver(pending);
            }
        } else if (event == LifecycleEvent.ON_STOP) {
            registry.keyToCallback.remove(key);
        }
    }

    void deliver(int[] grantResults) {
        callback.onActivityResult(contract.parseResult(grantResults));
    }
}
