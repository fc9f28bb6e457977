// Stand-in for okio.FileMetadata without symlink target and extras.
package unnamed;

public final class eb0 {
    public final boolean a;
    public final boolean b;
    public final Long c;
    public final Long d;
    public final Long e;
    public final Long f;

    public eb0(boolean isRegularFile, boolean isDirectory, Long size, Long createdAtMillis, Long lastModifiedAtMillis,
               Long lastAccessedAtMillis) {
        a = isRegularFile;
        b = isDirectory;
        c = size;
        d = createdAtMillis;
        e = lastModifiedAtMillis;
        f = lastAccessedAtMillis;
    }
}
