// Stand-in for androidx.core's API-30 light-bar outlines.
package unnamed;

import android.view.WindowInsetsController;

/**
 * In a stub, setSystemBarsAppearance(8, 8) stands for the same call made by androidx.core's API-30
 * WindowInsetsController code.
 */
public final class InsetsAppearance {
    public static void enableLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(8, 8);
    }

    public static void disableLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, 8);
    }

    public static void enableLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(16, 16);
    }

    public static void disableLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, 16);
    }
}
