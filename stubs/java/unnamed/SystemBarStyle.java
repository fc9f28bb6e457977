// Stand-in for androidx.activity's SystemBarStyle.auto.
package unnamed;

public final class SystemBarStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final NightModeDetector detectDarkMode;

    public SystemBarStyle(int lightScrim, int darkScrim, NightModeDetector detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detectDarkMode = detectDarkMode;
    }

    public int getScrim(boolean isDark) {
        return isDark ? darkScrim : lightScrim;
    }
}
