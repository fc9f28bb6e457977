/*
 * Continuation frame for SystemBarCompat.fetch. It stores the resumed result, sets the top bit of
 * label, then re-enters fetch with itself as the continuation.
 */
package unnamed;

public final class FetchContinuation extends ContinuationBase {
    public StateCallback L$0;
    public Object result;
    public int label;

    public FetchContinuation(CoroutineContinuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SystemBarCompat.fetch(null, null, this);
    }
}
