// Stand-in for a static of androidx.core's ViewCompat.
package unnamed;

import java.lang.reflect.Field;

public final class ld2 {
    public static Field a;
}
