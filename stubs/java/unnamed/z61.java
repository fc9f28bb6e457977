// Stand-in for Compose's Offset.x / Offset.y.
package unnamed;

public final class z61 {
    public static float d(long offset) {
        return PackedOffset.getX(offset);
    }

    public static float e(long offset) {
        return PackedOffset.getY(offset);
    }
}
