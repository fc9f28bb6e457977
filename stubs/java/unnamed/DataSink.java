// Stand-in for okio.Sink.
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.Sink;

public interface DataSink extends Sink {
    @Override
    SinkTimeout timeout();

    void write(DataBuffer source, long byteCount) throws IOException;

    @Override
    default void write(Buffer source, long byteCount) throws IOException {
        write(new DataBuffer(source), byteCount);
    }
}
