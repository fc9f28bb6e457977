// Stand-in for the unidentified owner of ResumableContinuation's suspend fun.
package unnamed;

import kotlin.Unit;

public class SuspendingHandler {
    public final SuspendSlot slot;

    public SuspendingHandler(SuspendSlot slot) {
        this.slot = slot;
    }

    public Object handle(Object items, CoroutineContinuation continuation) {
        ResumableContinuation frame;
        if (continuation instanceof ResumableContinuation
                && (((ResumableContinuation) continuation).labelBits & Integer.MIN_VALUE) != 0) {
            frame = (ResumableContinuation) continuation;
            frame.labelBits -= Integer.MIN_VALUE;
        } else {
            frame = new ResumableContinuation(this, continuation instanceof ContinuationFrame
                    ? (ContinuationFrame) continuation : new ContinuationFrame(continuation) {
                        @Override
                        public Object invokeSuspend(Object result) {
                            ResultChecks.throwOnFailure(result);
                            return result;
                        }
                    });
        }
        int index;
        if (frame.labelBits == 0) {
            ResultChecks.throwOnFailure(frame.result);
            frame.spilledArgs = (Object[]) items;
            frame.savedCount = frame.spilledArgs.length;
            frame.state = slot;
            index = 0;
        } else if (frame.labelBits == 1) {
            ResultChecks.throwOnFailure(frame.result);
            index = frame.savedIndex + 1;
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        for (; index < frame.savedCount; index++) {
            frame.savedIndex = index;
            frame.labelBits = 1;
            if (frame.state.accept(frame.spilledArgs[index], frame) == SuspensionMarker.COROUTINE_SUSPENDED) {
                return SuspensionMarker.COROUTINE_SUSPENDED;
            }
        }
        return Unit.INSTANCE;
    }
}
