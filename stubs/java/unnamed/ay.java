// Stand-in for RecyclerView's OrientationHelper: decorated end/start of a child, start after padding, total space.
package unnamed;

import android.view.View;

public abstract class ay {
    public abstract int c(View view);

    public abstract int d(View view);

    public abstract int f();

    public abstract int h();
}
