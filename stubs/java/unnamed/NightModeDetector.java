// Stand-in for SystemBarStyle.auto's detectDarkMode lambda.
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class NightModeDetector implements UnaryFunction {
    public static final NightModeDetector DEFAULT = new NightModeDetector();

    @Override
    public Object invoke(Object resources) {
        int uiMode = ((Resources) resources).getConfiguration().uiMode;
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
