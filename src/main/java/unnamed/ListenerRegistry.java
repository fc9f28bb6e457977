/*
 * Keeps registered listeners in call order and wraps source descriptors into adapted sources.
 */
package unnamed;

import java.util.ArrayList;

public class ListenerRegistry implements ListenerRegistrar {
    public final RegistryOwner owner;
    public final ArrayList<RegistryListener> listeners = new ArrayList<>();

    public ListenerRegistry(RegistryOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void register(RegistryListener listener) {
        // Duplicates are kept, and no removal exists here.
        listeners.add(listener);
    }

    public AdaptedSource wrap(SourceDescriptor descriptor) {
        // Each call makes a new adapter and wrapper; nothing is cached.
        return new AdaptedSource(new DescriptorAdapter(descriptor), 4);
    }
}
