// Stand-in for RecyclerView's OrientationHelper.
package unnamed;

import android.view.View;

public abstract class ay {
    public abstract int c(View view);

    public abstract int d(View view);

    public abstract int f();

    public abstract int h();
}
