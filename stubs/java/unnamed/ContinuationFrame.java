// Stand-in for kotlin ContinuationImpl; as ContinuationBase.
package unnamed;

public abstract class ContinuationFrame extends ContinuationBase {
    public ContinuationFrame(CoroutineContinuation completion) {
        super(completion);
    }
}
