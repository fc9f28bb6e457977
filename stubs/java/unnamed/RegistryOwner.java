// Stand-in for an unidentified registry owner.
package unnamed;

public interface RegistryOwner {
}
