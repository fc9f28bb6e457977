// Stand-in for kotlinx BufferOverflow.
package unnamed;

public enum OverflowStrategy {
    SUSPEND, DROP_OLDEST, DROP_LATEST
}
