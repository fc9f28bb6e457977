// Stand-in for the key type of a KeyValueEntry.
package unnamed;

public interface KeyHandle {
}
