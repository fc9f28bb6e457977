// Stand-in for kotlin CoroutineContext; as CoroutineContext.
package unnamed;

public interface ExecContext extends CoroutineContext {
}
