// Stand-in for Material's MaterialShapeDrawable: its state and the z update (updateZ) a new parent elevation runs.
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class ey0 extends Drawable {
    public final dy0 d = new dy0();

    /** Recomputes the compat shadow from z = elevation + translationZ and redraws. */
    public void m() {
        float z = d.m + d.n;
        d.o = (int) Math.ceil(z * 0.75f);
        d.p = (int) Math.ceil(z * 0.25f);
        invalidateSelf();
    }
}
