// Stand-in for okio.Buffer as the zip reader sees it: e is its size, kept in step after every read.
package unnamed;

import java.io.EOFException;

import okio.Buffer;

public final class hj {
    public final Buffer d;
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
