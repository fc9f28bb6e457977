/*
 * Checks that EdgeToEdgeApi30 makes a Robolectric activity window draw edge to edge with
 * transparent bars. The light or dark appearance must be written both to the insets controller and
 * to the legacy system UI flags, and must follow the dark arguments. SystemBarAppearance is also
 * shown to update only the controller bits.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EdgeToEdgeTest {
    private val window = Robolectric.buildActivity(Activity::class.java).setup().get().window
    private val status = SystemBarStyle(0, 0, NightModeDetector.DEFAULT)
    private val navigation = SystemBarStyle(EdgeToEdgeDefaults.LIGHT_SCRIM, EdgeToEdgeDefaults.DARK_SCRIM, NightModeDetector.DEFAULT)

    /**
     * Masks APPEARANCE_LIGHT_STATUS_BARS (8) and APPEARANCE_LIGHT_NAVIGATION_BARS (16).
     */
    private fun lightBits() = window.insetsController!!.systemBarsAppearance and 24

    @Test
    fun api30EdgeToEdgeOnALightTheme() {
        val dark = NightModeDetector.DEFAULT.invoke(window.decorView.resources) as Boolean
        assertFalse(dark)
        EdgeToEdgeApi30().run {
            enable(status, navigation, window, window.decorView, dark, dark)
            configureWindow(window)
        }
        assertFalse(window.decorFitsSystemWindows())
        assertEquals(Color.TRANSPARENT, window.statusBarColor)
        assertEquals(Color.TRANSPARENT, window.navigationBarColor)
        assertFalse(window.isStatusBarContrastEnforced)
        assertTrue(window.isNavigationBarContrastEnforced)
        assertEquals(LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, window.attributes.layoutInDisplayCutoutMode)
        assertEquals(24, lightBits())
        // The legacy SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (8192) and
        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR (16) mirror the controller bits.
        assertEquals(8192 or 16, window.decorView.systemUiVisibility and (8192 or 16))

        // With both dark arguments true, both sets of light flags are cleared.
        EdgeToEdgeApi30().enable(status, navigation, window, window.decorView, true, true)
        assertEquals(0, lightBits())
        assertEquals(0, window.decorView.systemUiVisibility and (8192 or 16))
        // Sets only the controller's light status bit; the legacy flag stays clear.
        SystemBarAppearance(window.insetsController, ReportingCallback(null)).setLightStatusBars(true)
        assertEquals(8, lightBits())
        assertEquals(0, window.decorView.systemUiVisibility and 8192)
    }
}
