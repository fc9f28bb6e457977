/*
 * Robolectric tests of the wind screen and the compass. Each test composes a screen into an
 * activity, reads its texts in order, taps nodes found by their text and counts chart pixels of
 * one theme colour. The act callbacks log their names, so a test can check which actions fired and
 * in what order. The compass test pauses the choreographer and steps frames by hand, so it checks
 * the needle's path as well as where it ends.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import androidx.compose.foundation.layout.Size
import com.zalberia.app.data.model.WindData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class WindScreenTest {
    /**
     * Names of the fired callbacks, in firing order; JUnit makes a new instance, and so a new
     * list, for each test.
     */
    private val log = ArrayList<String>()

    private fun act(name: String) = object : ZeroArgFunction {
        override fun invoke(): Any? = log.add(name)
    }

    /** Pixels of the colour on the chart (the last canvas). */
    private fun count(v: ComposeView, color: Long) =
        pixels(v, nodes(v.root).last { it.modifier.parts.any { p -> p.kind == ModifierElement.DRAW } }).count { it == ColorValues.argb(color) }

    /**
     * Fixed state for both screen tests: 12.3 kn at 45° relative, 8 kn at 100° true, a max gust of
     * 14 and trend ↑. The speeds flag adds three speed samples at 0, 60 and 120 s; error is shown
     * when it is not null.
     */
    private fun state(speeds: Boolean, error: String?) = AnemometerUiState(
        WindData(rel_deg = 45.0, rel_kn = 12.3, true_deg = 100.0, true_kn = 8.0, heading_deg = 120.0, cog_deg = 118.0, sog_kn = 6.2, temp_c = 21.0),
        if (speeds) listOf(ValuePair(0L, 5f), ValuePair(60_000L, 9f), ValuePair(120_000L, 6f)) else emptyList(),
        listOf(ValuePair(0L, 40f), ValuePair(60_000L, 50f)), listOf(ValuePair(0L, 1012f)), 7f, 44f, 9f, 14f, 10, "↑", true, error)

    @Test
    fun localScreenPagesAndActions() {
        val v = show { WindScreens.windScreen("Anemometro locale", state(true, null), act("back"), act("leave"), true, act("reset"), act("reconnect"), it, 24582, 0) }
        val texts = v.texts()
        // The header comes first: back arrow, title, then the relative-wind panel with its speed
        // and 45° written as NE.
        assertEquals(listOf("‹", "Anemometro locale", "VENTO", f1(12.3f), "kn", "45°  NE"), texts.take(6))
        // The local screen shows no split relative panel and no reconnect button.
        assertFalse(texts.contains("VENTO REL") || texts.contains("Riconnetti"))
        assertTrue(texts.containsAll(listOf(String.format("MAX %.1f kn", 14f), "RESET", "120°", "HDG", "118°", "COG", f1(6.2f) + " kn", "SOG")))
        assertEquals(listOf("VEL", "DIR", "PRESS", "METEO"), texts.takeLast(4))
        // The three speed samples draw the apparent-wind line on the chart.
        assertTrue(count(v, ThemeColors.apparentWind) > 50)

        tap(v, node(v, "METEO"))
        // On the METEO page, the texts after its tab start with the temperature 21.0° and its
        // label.
        assertEquals(listOf(String.format("%.1f°", 21f), "TEMP"), v.texts().dropWhile { it != "METEO" }.drop(1).take(2))
        tap(v, node(v, "DIR"))
        assertTrue(count(v, ThemeColors.valueText) > 10)
        tap(v, node(v, "‹"))
        tap(v, node(v, "RESET"))
        // The leave action is the last child of the row that holds the back arrow.
        tap(v, node(v, "‹").parent!!.children.last())
        assertEquals(listOf("back", "reset", "leave"), log)
    }

    @Test
    fun cloudScreenSplitPanelsErrorAndNoSpeedPage() {
        val v = show { WindScreens.windScreen("Barca", state(false, "Connessione persa"), act("back"), act("leave"), false, act("reset"), act("reconnect"), it, 0, 0) }
        val texts = v.texts()
        assertEquals(listOf("‹", "Barca", "Connessione persa", "Riconnetti", "VENTO REL"), texts.take(5))
        assertTrue(texts.containsAll(listOf("VENTO VERO", f1(8f), "100°  E")))
        // With no speed samples, the first tab is SOG instead of VEL.
        assertEquals(listOf("SOG", "DIR", "PRESS", "METEO"), texts.takeLast(4))
        tap(v, node(v, "Riconnetti"))
        assertEquals(listOf("reconnect"), log)
    }

    @Test
    fun compassNeedlesTurnTheShortWay() {
        val azimuth = StateFactory.mutableState(350f)
        val bearing = StateFactory.mutableState(90f)
        val v = show { CompassComponents.CompassIndicator(azimuth.value as Float, Float.NaN, bearing.value as Float, Float.NaN, 1f, true, false, Size.width(200f), it, 0) }
        val b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        fun green(p: Int) = Color.alpha(p) == 255 && Color.green(p) > Color.red(p) + 60
        fun red(p: Int) = Color.red(p) > Color.green(p) + 60
        // Gives the pixel 28 px from the centre of the 200 px canvas at compass bearing deg.
        // Subtracting 90 puts 0° at the top: 0° gives x 100, y 72.
        fun at(deg: Double) = Math.toRadians(deg - 90).let { b.getPixel((100 + 28 * cos(it)).toInt(), (100 + 28 * sin(it)).toInt()) }
        fun greens(xs: IntRange, ys: IntRange): Int {
            v.draw(Canvas(b))
            return xs.sumOf { x -> ys.count { green(b.getPixel(x, it)) } }
        }
        // The azimuth needle at 350° lies in the upper-left quarter.
        assertTrue(greens(0..99, 0..80) > 20)
        assertTrue(green(at(350.0)) && red(at(90.0)))
        // With the choreographer paused, each idleFor of 16 ms advances one frame, so the needle's
        // path can be sampled frame by frame.
        ShadowChoreographer.setPaused(true)
        azimuth.value = 10f
        bearing.value = Float.NaN
        idleMain()
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // Going from 350 to 10 the short way crosses 0° at the top; the long way round would
            // sweep rows 125..199 in some frame.
            assertEquals(0, greens(0..199, 125..199))
        }
        // The needle ends at 10° and not at 0°, and the NaN bearing leaves no red at 90°.
        assertTrue(green(at(10.0)) && !green(at(0.0)) && !red(at(90.0)))
    }
}
