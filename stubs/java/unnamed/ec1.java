// Stand-in for okio.Path under the names the zip reader calls, handed on to okio.Path.
package unnamed;

import okio.Path;

public final class ec1 implements Comparable<ec1> {
    public static final String e = Path.DIRECTORY_SEPARATOR;
    public final Path d;

    public ec1(Path d) {
        this.d = d;
    }

    /** resolve(child). */
    public ec1 e(String child) {
        return new ec1(d.resolve(child));
    }

    /** The parent, or null at the root. */
    public ec1 c() {
        Path parent = d.parent();
        return parent == null ? null : new ec1(parent);
    }

    @Override
    public int compareTo(ec1 other) {
        return d.compareTo(other.d);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ec1 && d.equals(((ec1) other).d);
    }

    @Override
    public int hashCode() {
        return d.hashCode();
    }

    @Override
    public String toString() {
        return d.toString();
    }
}
