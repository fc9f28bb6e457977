// Stand-in for kotlin CoroutineContext; as CoroutineContext.
package unnamed;

public interface ExecutionContext extends ExecContext {
}
