package unnamed;

/**
 * A flow adapter that implements both collection and flow fusion.
 */
public final class StateFlowAdapter
        implements
        StateValueSource,
        ValueStream,
        FusibleStream {
    public final ObservableState flow;

    public StateFlowAdapter(ObservableState flow) {
        this.flow = flow;
    }

    // Returns this for capacities 0, 1 or -2 with DROP_OLDEST; otherwise fuses through the generic path
    @Override
    public final ValueStream fuse(ExecutionContext context, int capacity, OverflowStrategy onBufferOverflow) {
        // For example, capacity 0 with DROP_OLDEST returns this unchanged. Capacity 64, or any
        // capacity with another overflow strategy, goes through fuseState.
        return (capacity < 0 || capacity >= 2) && capacity != -2 || onBufferOverflow != OverflowStrategy.DROP_OLDEST
                ? StreamFusion.fuseState(this, context, capacity, onBufferOverflow)
                : this;
    }

    // Delegates to the wrapped flow
    @Override
    public final Object getValue() {
        return flow.getValue();
    }

    // Delegates collection to the wrapped flow
    @Override
    public final Object collect(StreamCollector collector, ContinuationRef continuation) {
        flow.collect(collector, continuation);
        // Always reports COROUTINE_SUSPENDED and ignores whatever the wrapped collect returns.
        return SuspensionMarker.COROUTINE_SUSPENDED;
    }
}
