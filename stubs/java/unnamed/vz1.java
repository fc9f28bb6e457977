// Stand-in for kotlin.text.StringsKt.endsWith(String, String, boolean).
package unnamed;

import kotlin.text.StringsKt;

public final class vz1 {
    public static boolean e0(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
