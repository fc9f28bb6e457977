// Stand-in for Compose's TextRange min/max over a packed range (start in the high 32 bits, end in the low 32).
package unnamed;

public final class a52 {
    public static int e(long range) {
        return Math.min((int) (range >> 32), (int) range);
    }

    public static int d(long range) {
        return Math.max((int) (range >> 32), (int) range);
    }
}
