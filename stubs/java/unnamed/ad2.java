// Stand-in for androidx.core's ViewCompat.getElevation, handed on to it.
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ad2 {
    public static float i(View view) {
        return ViewCompat.getElevation(view);
    }
}
