/*
 * Base for a single coroutine-context element that carries its own key. Lookup, addition and
 * removal delegate to ContextOps, while fold applies the operation exactly once with this element,
 * since the element is its whole context.
 */
package unnamed;

public abstract class KeyedContextElement implements ContextElement {
    public final ContextKey key;

    public KeyedContextElement(ContextKey key) {
        this.key = key;
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public ContextElement get(ContextKey key) {
        return ContextOps.get(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext ctx) {
        return ContextOps.plus(this, ctx);
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        return ContextOps.minusKey(this, key);
    }

    @Override
    public final Object fold(Object initial, Operation operation) {
        return operation.invoke(initial, this);
    }
}
