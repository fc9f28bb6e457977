// Stand-in for okio.Buffer as a sink sees it.
package unnamed;

import java.io.EOFException;

import okio.Buffer;

public final class DataBuffer {
    public final Buffer buffer;

    public DataBuffer(Buffer buffer) {
        this.buffer = buffer;
    }

    public void skip(long byteCount) {
        try {
            buffer.skip(byteCount);
        } catch (EOFException e) {
            throw pi1.fail(e);
        }
    }
}
