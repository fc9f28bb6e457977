// Stand-in for Compose's Offset.x / Offset.y on a packed offset.
package unnamed;

public final class z61 {
    public static float d(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static float e(long offset) {
        return Float.intBitsToFloat((int) offset);
    }
}
