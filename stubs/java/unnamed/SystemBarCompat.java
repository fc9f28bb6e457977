// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl: the base of the per-API system-bar controllers.
package unnamed;

public abstract class SystemBarCompat {
    public abstract void setLightNavigationBars(boolean light);

    public abstract void setLightStatusBars(boolean light);

    /**
     * The app's device fetch (suspend): loads repository's devices and reports the state to
     * callback, which is kept in the FetchContinuation frame across the load.
     */
    public static Object fetch(Object repository, Object callback, CoroutineContinuation continuation) {
        FetchContinuation frame;
        if (continuation instanceof FetchContinuation && (((FetchContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (FetchContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new FetchContinuation(continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultChecks.throwOnFailure(result);
                frame.L$0 = (StateCallback) callback;
                frame.label = 1;
                result = ((DeviceRepository) repository).load(frame);
                if (result == SuspensionMarker.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            case 1:
                callback = frame.L$0;
                ResultChecks.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ((StateCallback) callback).onState((DevicesState) result);
        return result;
    }
}
