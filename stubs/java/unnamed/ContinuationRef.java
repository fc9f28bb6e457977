// Stand-in for kotlin Continuation; as CoroutineContinuation.
package unnamed;

import kotlin.coroutines.Continuation;

public interface ContinuationRef extends CoroutineContinuation {
    @SuppressWarnings("unchecked")
    static ContinuationRef of(Continuation<?> continuation) {
        Continuation<Object> c = (Continuation<Object>) continuation;
        return c instanceof ContinuationRef ? (ContinuationRef) c : new ContinuationRef() {
            @Override
            public kotlin.coroutines.CoroutineContext getContext() {
                return c.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                c.resumeWith(result);
            }
        };
    }
}
