// Stand-in for a static of androidx.core's ViewCompat that its callers read for the class-init side effect.
package unnamed;

import java.lang.reflect.Field;

public final class ld2 {
    public static Field a;
}
