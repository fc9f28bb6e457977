// Stand-in for Compose's TextRange min/max on a packed range.
package unnamed;

public final class a52 {
    public static int e(long range) {
        return Math.min((int) (range >> 32), (int) range);
    }

    public static int d(long range) {
        return Math.max((int) (range >> 32), (int) range);
    }
}
