/*
 * A continuation frame for SuspendingHandler.handle. On resume it stores the incoming result, sets
 * the sign bit of labelBits, and calls handle again with itself, so the handler continues from the
 * saved fields.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationFrame {
    public Object[] spilledArgs;
    public int savedCount;
    public Object result;
    public int savedIndex;
    public SuspendSlot state;
    public int labelBits;
    public final SuspendingHandler owner;

    public ResumableContinuation(SuspendingHandler owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits = Integer.MIN_VALUE | this.labelBits;
        return this.owner.handle(null, this);
    }
}
