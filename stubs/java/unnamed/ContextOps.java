// Stand-in for kotlin CoroutineContext.Element's default methods, handed on.
package unnamed;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.functions.Function2;

public final class ContextOps {
    public static ContextElement get(ContextElement element, ContextKey key) {
        return (ContextElement) Element.DefaultImpls.get(element, key);
    }

    public static CoroutineContext plus(ContextElement element, CoroutineContext context) {
        return wrap(Element.DefaultImpls.plus(element, context));
    }

    public static CoroutineContext minusKey(ContextElement element, ContextKey key) {
        return wrap(Element.DefaultImpls.minusKey(element, key));
    }

    public static CoroutineContext wrap(kotlin.coroutines.CoroutineContext context) {
        return context instanceof CoroutineContext ? (CoroutineContext) context : view(context);
    }

    public static ExecutionContext view(kotlin.coroutines.CoroutineContext context) {
        return context instanceof ExecutionContext ? (ExecutionContext) context : new ExecutionContext() {
            @Override
            public <E extends Element> E get(Key<E> key) {
                return context.get(key);
            }

            @Override
            public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
                return context.fold(initial, operation);
            }

            @Override
            public kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext other) {
                return context.plus(other);
            }

            @Override
            public kotlin.coroutines.CoroutineContext minusKey(Key<?> key) {
                return context.minusKey(key);
            }
        };
    }
}
