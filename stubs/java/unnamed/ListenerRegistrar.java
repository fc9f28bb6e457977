// Stand-in for an unidentified registration interface.
package unnamed;

public interface ListenerRegistrar {
    void register(RegistryListener listener);
}
