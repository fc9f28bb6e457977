// Stand-in for androidx.lifecycle.LifecycleRegistry: holds the state and walks each observer to it one event at a time.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    public LifecycleState state = LifecycleState.INITIALIZED;
    private final LifecycleOwner owner;
    private final Map<LifecycleEventObserver, LifecycleState> observers = new LinkedHashMap<>();

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleEventObserver observer) {
        if (!observers.containsKey(observer)) {
            observers.put(observer, state == LifecycleState.DESTROYED ? LifecycleState.DESTROYED : LifecycleState.INITIALIZED);
            sync();
        }
    }

    @Override
    public void removeObserver(LifecycleEventObserver observer) {
        observers.remove(observer);
    }

    @Override
    public LifecycleState getCurrentState() {
        return state;
    }

    public void handleLifecycleEvent(LifecycleEvent event) {
        // No main-thread check; observers stay registered after DESTROYED, unlike the library,
        // which clears them.
        state = event.getTargetState();
        sync();
    }

    private void sync() {
        // Insertion order even when moving down; the library lowers the newest first.
        for (LifecycleEventObserver observer : new ArrayList<>(observers.keySet())) {
            LifecycleState at = observers.get(observer);
            while (at != null && at != state) {
                LifecycleEvent event = at.compareTo(state) < 0 ? LifecycleEvent.upFrom(at) : LifecycleEvent.downFrom(at);
                at = event.getTargetState();
                if (observers.containsKey(observer)) {
                    observers.put(observer, at);
                }
                observer.onStateChanged(owner, event);
                at = observers.get(observer);
            }
        }
    }
}
