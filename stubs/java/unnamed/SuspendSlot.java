// Stand-in for the unidentified suspending receiver of a SuspendingHandler.
package unnamed;

public interface SuspendSlot {
    Object accept(Object element, CoroutineContinuation continuation);
}
