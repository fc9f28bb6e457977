// Stand-in for COROUTINE_SUSPENDED; as SuspensionMarker.
package unnamed;

public final class SuspendState extends SuspensionMarker {
}
