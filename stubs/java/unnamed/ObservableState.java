// Stand-in for kotlinx StateFlow as a StateFlowAdapter source.
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

public interface ObservableState {
    Object getValue();

    Object collect(StreamCollector collector, ContinuationRef continuation);

    static ObservableState of(StateFlow<?> flow) {
        return new ObservableState() {
            @Override
            public Object getValue() {
                return flow.getValue();
            }

            @Override
            public Object collect(StreamCollector collector, ContinuationRef continuation) {
                return flow.collect(collector, continuation);
            }
        };
    }
}
