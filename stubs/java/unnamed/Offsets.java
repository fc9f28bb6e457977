// Stand-in for Compose's Offset(x, y) packing, as OffsetFactory.of and DisplayUtils.packFloats.
package unnamed;

public final class Offsets {
    public static long pack(float x, float y) {
        return OffsetFactory.of(x, y);
    }
}
