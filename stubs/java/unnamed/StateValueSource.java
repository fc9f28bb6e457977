// Stand-in for kotlinx.coroutines.flow.StateFlow.
package unnamed;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

@SuppressWarnings({"rawtypes", "unchecked"})
public interface StateValueSource extends StateFlow<Object>, ValueStream {
    @Override
    default List<Object> getReplayCache() {
        return Collections.singletonList(getValue());
    }

    // Raw, so it overrides Flow's and SharedFlow's collect at once.
    @Override
    default Object collect(FlowCollector collector, Continuation continuation) {
        return ValueStream.super.collect(collector, continuation);
    }
}
