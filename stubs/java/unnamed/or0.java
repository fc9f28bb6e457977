// Stand-in for okio's local-header extra-field lambda: an extended timestamp (0x5455) gives mtime, atime and ctime.
package unnamed;

import java.io.IOException;

import kotlin.Unit;

public final class or0 implements fg0 {
    private final pi1 source;
    private final ik1[] times;

    public or0(pi1 source, ik1 lastModified, ik1 lastAccessed, ik1 created) {
        this.source = source;
        this.times = new ik1[]{lastModified, lastAccessed, created};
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
                    times[bit].d = source.c() * 1000L;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
