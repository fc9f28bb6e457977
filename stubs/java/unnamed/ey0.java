// Stand-in for Material's MaterialShapeDrawable (state, updateZ).
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class ey0 extends Drawable {
    public final dy0 d = new dy0();

    public void m() {
        float z = d.m + d.n;
        d.o = (int) Math.ceil(z * 0.75f);
        d.p = (int) Math.ceil(z * 0.25f);
        // Skips Material's tint-filter update.
        invalidateSelf();
    }
}
