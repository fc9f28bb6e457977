// Stand-in for RecyclerView.LayoutManager: child count, and a child's layout position from its layout params.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public abstract class oj1 {
    public abstract int p();

    public static int x(View view) {
        return ((a) view.getLayoutParams()).b;
    }

    /** Stand-in for RecyclerView.LayoutParams: b is the view's layout position. */
    public static class a extends ViewGroup.MarginLayoutParams {
        public int b;

        public a(int width, int height, int position) {
            super(width, height);
            b = position;
        }
    }
}
