// Stand-in for kotlin StringsKt.contains(char).
package unnamed;

import kotlin.text.StringsKt;

public final class oz1 {
    public static boolean m0(String text, char c) {
        return StringsKt.contains(text, c, false);
    }
}
