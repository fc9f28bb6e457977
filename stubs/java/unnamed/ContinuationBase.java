// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl: the frame of a suspend function's state machine.
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ContinuationBase extends ContinuationImpl implements CoroutineContinuation {
    public ContinuationBase(CoroutineContinuation completion) {
        super(completion);
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
