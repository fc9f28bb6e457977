// Stand-in for kotlinx.coroutines.flow.Flow.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public interface ValueStream extends Flow<Object> {
    Object collect(StreamCollector collector, ContinuationRef continuation);

    @Override
    default Object collect(FlowCollector<? super Object> collector, Continuation<? super kotlin.Unit> continuation) {
        return collect((StreamCollector) collector::emit, ContinuationRef.of(continuation));
    }

    static ValueStream of(Flow<Object> flow) {
        return flow instanceof ValueStream ? (ValueStream) flow : flow::collect;
    }
}
