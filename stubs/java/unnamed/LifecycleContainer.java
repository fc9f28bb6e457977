// Stand-in for ActivityResultRegistry.LifecycleContainer.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Lacks androidx's addObserver and clearObservers.
 */
public final class LifecycleContainer {
    public final Lifecycle lifecycle;
    public final List<LifecycleEventObserver> pending = new ArrayList<>();

    public LifecycleContainer(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
