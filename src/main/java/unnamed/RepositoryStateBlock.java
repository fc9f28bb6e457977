/*
 * Starts the device fetch as a resumable step and, once its outcome is known, sends the user to
 * the device list if that outcome is a DevicesError.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** DeviceSelectionCoroutine mode 0's first job: the device fetch; a failed one opens the list, which shows the error. */
public final class RepositoryStateBlock extends SuspendLambdaBase implements TwoArgFunction {
    public final DeviceRepository repository;
    public final ScreenNavigator navigator;
    public final StateCallback callback;
    public int label;

    public RepositoryStateBlock(DeviceRepository repository, ScreenNavigator navigator, StateCallback callback, CoroutineContinuation completion, int variant) {
        super(2, completion);
        this.repository = repository;
        this.navigator = navigator;
        this.callback = callback;
    }

    @Override
    public CoroutineContinuation create(Object value, CoroutineContinuation completion) {
        return new RepositoryStateBlock(repository, navigator, callback, completion, 1);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((RepositoryStateBlock) create(scope, (CoroutineContinuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            // On the first pass result is overwritten with the fetch's outcome; if fetch suspends,
            // the coroutine later re-enters with label 1 and that outcome as result, skipping
            // straight to the check below.
            result = SystemBarCompat.fetch(repository, callback, this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        if (result instanceof DevicesError) {
            // OptionsBlock(10) pops back to an existing "devices" entry without removing it and
            // reuses it, so no second list is stacked.
            navigator.navigate("devices", NavOptionsFactory.build(new OptionsBlock(10)));
        }
        return UnitValue.INSTANCE;
    }
}
