// Stand-in for okio's readEntry extra-field lambda: a zip64 record (id 1) supplies the sizes and offset that overflowed.
package unnamed;

import java.io.IOException;

import kotlin.Unit;

public final class pi2 implements fg0 {
    private final ek1 seen;
    private final long required;
    private final hk1 size;
    private final pi1 source;
    private final hk1 compressedSize;
    private final hk1 offset;

    public pi2(ek1 seen, long required, hk1 size, pi1 source, hk1 compressedSize, hk1 offset) {
        this.seen = seen;
        this.required = required;
        this.size = size;
        this.source = source;
        this.compressedSize = compressedSize;
        this.offset = offset;
    }

    @Override
    public Object invoke(Object headerId, Object dataSize) {
        if ((Integer) headerId == 1) {
            if (seen.d) {
                throw pi1.fail(new IOException("bad zip: zip64 extra repeated"));
            }
            seen.d = true;
            if ((Long) dataSize < required) {
                throw pi1.fail(new IOException("bad zip: zip64 extra too short"));
            }
            size.d = size.d == 0xFFFFFFFFL ? source.readLongLe() : size.d;
            compressedSize.d = compressedSize.d == 0xFFFFFFFFL ? source.readLongLe() : 0L;
            offset.d = offset.d == 0xFFFFFFFFL ? source.readLongLe() : 0L;
        }
        return Unit.INSTANCE;
    }
}
