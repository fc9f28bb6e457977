// Stand-in for Compose ui-text's API-29 outline of Paint.getTextBounds over a CharSequence.
package unnamed;

import android.graphics.Rect;
import android.text.TextPaint;

public final class jb1 {
    public static void a(TextPaint paint, CharSequence text, int start, int end, Rect bounds) {
        paint.getTextBounds(text, start, end, bounds);
    }
}
