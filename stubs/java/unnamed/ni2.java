// Stand-in for okio.internal.ZipEntry without crc.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import okio.Path;

/**
 * Lacks okio ZipEntry's crc field.
 */
public final class ni2 {
    public final Path a;
    public final boolean b;
    public final String c;
    public final long d;
    public final long e;
    public final int f;
    public final Long g;
    public final long i;
    public final List<Path> h = new ArrayList<>();

    public ni2(Path path, boolean isDirectory, String comment, long compressedSize, long size, int method,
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

    /**
     * Fixes isDirectory true; okio defaults it to false.
     */
    public ni2(Path path) {
        this(path, true, "", -1L, -1L, -1, null, -1L);
    }
}
