// Stand-in for androidx.core's ViewCompat.getElevation, handed on to View.getElevation.
package unnamed;

import android.view.View;

public final class ad2 {
    public static float i(View view) {
        return view.getElevation();
    }
}
