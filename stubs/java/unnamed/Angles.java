// Stand-in for kotlin.math's roundToInt(Float) under the name the code uses.
package unnamed;

import kotlin.math.MathKt;

public final class Angles {
    private Angles() {
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}
