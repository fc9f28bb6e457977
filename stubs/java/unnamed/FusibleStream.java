// Stand-in for kotlinx's FusibleFlow.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.internal.FusibleFlow;

public interface FusibleStream extends FusibleFlow<Object> {
    ValueStream fuse(ExecutionContext context, int capacity, OverflowStrategy onBufferOverflow);

    @Override
    default Flow<Object> fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return fuse(ContextOps.view(context), capacity, OverflowStrategy.valueOf(onBufferOverflow.name()));
    }
}
