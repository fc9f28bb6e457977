// Stand-in for okio.Buffer; e is its size.
package unnamed;

import java.io.EOFException;

import okio.Buffer;

public final class hj {
    public final Buffer d;
    /**
     * Unlike Buffer.size, changes only in sync.
     */
    public long e;

    public hj(Buffer d) {
        this.d = d;
        sync();
    }

    public void skip(long byteCount) throws EOFException {
        d.skip(byteCount);
        sync();
    }

    void sync() {
        e = d.size();
    }
}
