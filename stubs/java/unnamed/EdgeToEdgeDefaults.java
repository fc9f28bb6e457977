// Stand-in for androidx.activity's EdgeToEdge default scrims.
package unnamed;

import android.graphics.Color;

public final class EdgeToEdgeDefaults {
    public static final int LIGHT_SCRIM = Color.argb(230, 255, 255, 255);
    public static final int DARK_SCRIM = Color.argb(128, 27, 27, 27);
}
