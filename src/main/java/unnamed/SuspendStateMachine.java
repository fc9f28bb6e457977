/*
 * Resumes ResultCalls.awaitResult. It stores the result, sets the top bit of label, and re-enters
 * with itself. A suspension marker passes through unchanged; any other outcome is wrapped in
 * ResultWrapper.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationBase {
    public Object result;
    public int label;

    public SuspendStateMachine(CoroutineContinuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = ResultCalls.awaitResult(null, null, null, this);
        return outcome == SuspendState.COROUTINE_SUSPENDED ? outcome : new ResultWrapper(outcome);
    }
}
