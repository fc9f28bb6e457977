// Stand-in for kotlin.collections.ArraysKt.fill over a whole array.
package unnamed;

import java.util.Arrays;

public final class re {
    public static void s0(Object[] array, Object value) {
        Arrays.fill(array, value);
    }
}
