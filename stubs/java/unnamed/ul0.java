// Stand-in for kotlin.ranges.IntProgression: d first, e the last element the step reaches, f step.
package unnamed;

import kotlin.internal.ProgressionUtilKt;

public class ul0 {
    public final int d;
    public final int e;
    public final int f;

    public ul0(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        d = first;
        e = ProgressionUtilKt.getProgressionLastElement(first, last, step);
        f = step;
    }
}
