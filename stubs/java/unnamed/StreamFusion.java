// Stand-in for kotlinx's fuseSharedFlow, handed on.
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class StreamFusion {
    public static ValueStream fuseState(StateFlowAdapter flow, ExecutionContext context, int capacity,
                                        OverflowStrategy onBufferOverflow) {
        return ValueStream.of(SharedFlowKt.fuseSharedFlow(flow, context, capacity, BufferOverflow.valueOf(onBufferOverflow.name())));
    }
}
