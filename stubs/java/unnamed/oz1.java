// Stand-in for kotlin.text.StringsKt.contains(CharSequence, char).
package unnamed;

import kotlin.text.StringsKt;

public final class oz1 {
    public static boolean m0(String text, char c) {
        return StringsKt.contains(text, c, false);
    }
}
