/*
 * Runs as a suspending block: create makes a fresh instance with label 0, and invokeSuspend starts
 * collecting the repository's state, forwarding only DevicesLoaded lists while loading and error
 * states pass by.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Second job of DeviceSelectionCoroutine mode 0: hands every device list the repository loads to the selection. */
public final class RepositorySelectionBlock extends SuspendLambdaBase implements TwoArgFunction {
    public final DeviceRepository repository;
    public final DeviceSelection selection;
    public int label;

    public RepositorySelectionBlock(DeviceRepository repository, DeviceSelection selection, CoroutineContinuation completion, int variant) {
        super(2, completion);
        this.repository = repository;
        this.selection = selection;
    }

    @Override
    public CoroutineContinuation create(Object value, CoroutineContinuation completion) {
        return new RepositorySelectionBlock(repository, selection, completion, 7);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((RepositorySelectionBlock) create(scope, (CoroutineContinuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed resumption, such as a cancellation, is rethrown here rather than treated as a
        // value.
        ResultChecks.throwOnFailure(result);
        // Label 1 marks collection as started; when the coroutine resumes after collect returns,
        // the call goes straight to the final Unit instead of collecting again.
        if (label == 0) {
            label = 1;
            return repository.state.collect((state, c) -> {
                if (state instanceof DevicesLoaded) {
                    selection.onDevices(((DevicesLoaded) state).devices);
                }
                return Unit.INSTANCE;
            }, this);
        }
        return UnitValue.INSTANCE;
    }
}
