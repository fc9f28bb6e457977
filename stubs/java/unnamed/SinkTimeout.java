// Stand-in for okio.Timeout (NONE as okio's).
package unnamed;

import java.util.concurrent.TimeUnit;

import okio.Timeout;

public class SinkTimeout extends Timeout {
    public static final SinkTimeout NONE = new SinkTimeout() {
        @Override
        public Timeout timeout(long timeout, TimeUnit unit) {
            return this;
        }

        @Override
        public Timeout deadlineNanoTime(long deadlineNanoTime) {
            return this;
        }

        @Override
        public void throwIfReached() {
        }
    };
}
