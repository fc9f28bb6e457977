// Stand-in for a key/value entry marker.
package unnamed;

public interface KeyedEntryBase {
}
