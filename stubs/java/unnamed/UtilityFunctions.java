// Stand-in for R8 outlines: concat, Compose Color packing.
package unnamed;

public final class UtilityFunctions {
    public static Object evaluate(String text, String suffix) {
        return text + suffix;
    }

    public static long color(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }
}
