// Stand-in for kotlin.ranges.IntRange; g is the empty range 1..0.
package unnamed;

public final class wl0 extends ul0 {
    public static final wl0 g = new wl0(1, 0, 1);

    public wl0(int first, int last, int step) {
        super(first, last, step);
    }
}
