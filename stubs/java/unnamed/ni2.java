// Stand-in for okio.internal.ZipEntry without its crc: one archive entry and the paths of its children.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ni2 {
    public final ec1 a;
    public final boolean b;
    public final String c;
    public final long d;
    public final long e;
    public final int f;
    public final Long g;
    public final long i;
    public final List<ec1> h = new ArrayList<>();

    public ni2(ec1 path, boolean isDirectory, String comment, long compressedSize, long size, int method,
               Long lastModifiedAtMillis, long offset) {
        a = path;
        b = isDirectory;
        c = comment;
        d = compressedSize;
        e = size;
        f = method;
        g = lastModifiedAtMillis;
        i = offset;
    }

    /** A directory the archive implies but does not list. */
    public ni2(ec1 path) {
        this(path, true, "", -1L, -1L, -1, null, -1L);
    }
}
