// Stand-in for okio's extended-timestamp extra-field lambda.
package unnamed;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class or0 implements TwoArgFunction {
    private final pi1 source;
    private final Ref.ObjectRef[] times;

    public or0(pi1 source, Ref.ObjectRef lastModified, Ref.ObjectRef lastAccessed, Ref.ObjectRef created) {
        this.source = source;
        this.times = new Ref.ObjectRef[]{lastModified, lastAccessed, created};
    }

    @Override
    public Object invoke(Object headerId, Object dataSize) {
        if ((Integer) headerId == 0x5455) {
            long size = (Long) dataSize;
            int flags = size < 1 ? 0 : source.readByte() & 0xff;
            long required = 1L + 4L * Integer.bitCount(flags & 7);
            if (size < required) {
                throw pi1.fail(new IOException("bad zip: extended timestamp extra too short"));
            }
            for (int bit = 0; bit < 3; bit++) {
                if ((flags & (1 << bit)) != 0) {
                    times[bit].element = source.c() * 1000L;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
