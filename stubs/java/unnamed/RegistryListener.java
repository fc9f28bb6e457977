// Stand-in for an unidentified listener type.
package unnamed;

public interface RegistryListener {
}
