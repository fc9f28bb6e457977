// Stand-in for androidx.activity's EdgeToEdgeApi30.
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class EdgeToEdgeApi30 extends EdgeToEdgeApi29 {
    @Override
    public void configureWindow(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }

    @Override
    void setLightBars(Window window, View view, boolean lightStatusBars, boolean lightNavigationBars) {
        SystemBarAppearance bars = new SystemBarAppearance(window.getInsetsController(), new ReportingCallback(view));
        bars.window = window;
        bars.setLightStatusBars(lightStatusBars);
        bars.setLightNavigationBars(lightNavigationBars);
    }
}
