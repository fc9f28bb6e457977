// Stand-in for okio.RealBufferedSource under the names the zip reader calls, handed on to okio; e tracks its buffer.
package unnamed;

import okio.RealBufferedSource;
import okio.Source;

public final class pi1 {
    public final RealBufferedSource d;
    public final hj e;

    public pi1(Source source) {
        d = new RealBufferedSource(source);
        e = new hj(d.bufferField);
    }

    public int c() {
        int v = d.readIntLe();
        e.sync();
        return v;
    }

    public short o() {
        short v = d.readShortLe();
        e.sync();
        return v;
    }

    public long readLongLe() {
        long v = d.readLongLe();
        e.sync();
        return v;
    }

    public byte readByte() {
        byte v = d.readByte();
        e.sync();
        return v;
    }

    public String s(long byteCount) {
        String v = d.readUtf8(byteCount);
        e.sync();
        return v;
    }

    public void skip(long byteCount) {
        d.skip(byteCount);
        e.sync();
    }

    public void R(long byteCount) {
        d.require(byteCount);
        e.sync();
    }

    /** Throws a checked exception undeclared, as Kotlin code does. */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException fail(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
