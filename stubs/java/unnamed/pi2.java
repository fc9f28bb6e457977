// Stand-in for okio's zip64 extra-field lambda (readEntry).
package unnamed;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class pi2 implements TwoArgFunction {
    private final Ref.BooleanRef seen;
    private final long required;
    private final Ref.LongRef size;
    private final pi1 source;
    private final Ref.LongRef compressedSize;
    private final Ref.LongRef offset;

    public pi2(Ref.BooleanRef seen, long required, Ref.LongRef size, pi1 source, Ref.LongRef compressedSize, Ref.LongRef offset) {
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
            if (seen.element) {
                throw pi1.fail(new IOException("bad zip: zip64 extra repeated"));
            }
            seen.element = true;
            if ((Long) dataSize < required) {
                throw pi1.fail(new IOException("bad zip: zip64 extra too short"));
            }
            size.element = size.element == 0xFFFFFFFFL ? source.readLongLe() : size.element;
            compressedSize.element = compressedSize.element == 0xFFFFFFFFL ? source.readLongLe() : 0L;
            offset.element = offset.element == 0xFFFFFFFFL ? source.readLongLe() : 0L;
        }
        return Unit.INSTANCE;
    }
}
