// Stand-in for androidx.core's Preconditions.
package unnamed;

import androidx.core.util.Preconditions;

public final class ArgumentChecks {
    /**
     * Returns nothing, unlike Preconditions.checkNotNull.
     */
    public static void checkNotNull(Object value, Object message) {
        Preconditions.checkNotNull(value, message);
    }
}
