// Stand-in for the suspend fun that SuspendStateMachine resumes.
package unnamed;

import kotlin.jvm.functions.Function3;

public final class ResultCalls {
    public static Object awaitResult(Object function, Object first, Object second, CoroutineContinuation continuation) {
        SuspendStateMachine frame;
        if (continuation instanceof SuspendStateMachine
                && (((SuspendStateMachine) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendStateMachine) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendStateMachine(continuation);
        }
        switch (frame.label) {
            case 0:
                ResultChecks.throwOnFailure(frame.result);
                frame.label = 1;
                return ((Function3) function).invoke(first, second, frame);
            case 1:
                ResultChecks.throwOnFailure(frame.result);
                return frame.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
