// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda, whose create() takes and gives CoroutineContinuation.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendLambdaBase extends SuspendLambda implements CoroutineContinuation {
    public SuspendLambdaBase(int arity, CoroutineContinuation completion) {
        super(arity, completion);
    }

    public abstract CoroutineContinuation create(Object value, CoroutineContinuation completion);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(value, wrap(completion));
    }

    @Override
    public abstract Object invokeSuspend(Object result);

    /** A plain Kotlin continuation seen as a CoroutineContinuation, so the casts at the call sites hold. */
    public static CoroutineContinuation wrap(Continuation completion) {
        return completion == null || completion instanceof CoroutineContinuation
                ? (CoroutineContinuation) completion : ContinuationRef.of(completion);
    }
}
