/*
 * Switches light status-bar and navigation-bar appearance through two channels at once. When a
 * window is set, the decor view's legacy system UI visibility flag is set or cleared. The insets
 * controller is always updated through InsetsAppearance. The style passed to the constructor is
 * not kept.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class SystemBarAppearance extends SystemBarCompat {
    public final WindowInsetsController insetsController;
    /**
     * Null until assigned from outside; each setter checks it before touching the decor view.
     */
    public Window window;

    public SystemBarAppearance(WindowInsetsController windowInsetsController, ReportingCallback systemBarStyle) {
        this.insetsController = windowInsetsController;
    }

    @Override
    public final void setLightNavigationBars(boolean light) {
        Window window = this.window;
        if (light) {
            if (window != null) {
                View decorView = window.getDecorView();
                // OR sets only the light navigation flag and keeps every other visibility bit.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
            // Runs whether or not a window is set. The return stops the clearing path below from
            // also running.
            InsetsAppearance.enableLightNavigationBars(this.insetsController);
            return;
        }
        if (window != null) {
            View decorView2 = window.getDecorView();
            // AND with the complement clears only this flag. If both light bits were set, only the
            // status bit remains.
            decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        InsetsAppearance.disableLightNavigationBars(this.insetsController);
    }

    @Override
    public final void setLightStatusBars(boolean light) {
        Window window = this.window;
        if (light) {
            if (window != null) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            InsetsAppearance.enableLightStatusBars(this.insetsController);
            return;
        }
        if (window != null) {
            View decorView2 = window.getDecorView();
            decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        InsetsAppearance.disableLightStatusBars(this.insetsController);
    }
}
