/*
 * Renders the app's drawing functions on their own through show and checks the Compose node tree
 * they produce: texts in order, text colours, positions from abs(), and pixels of the rendered
 * bitmap. The tests cover the wind section in combined and split layout, the wind panel expanded
 * and compact, the compass row, the weather summary and its pressure colours, the logout icon,
 * recomposition through a stored restart block, and how LocalStoreOwner finds its owner in the
 * view tree.
 */
package unnamed

import android.app.Activity
import androidx.compose.foundation.layout.Size
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComposeUiTest {
    private val red = UtilityFunctions.color(0xFFF87171L)
    private val green = UtilityFunctions.color(0xFF4ADE80L)

    @Test
    fun windSectionCombinedAndSplit() {
        // With the combined flag true, one VENTO block holds gust, trend, mean and spread.
        val combined = show { DisplayUtils.drawWindSection(45f, 12.34f, 100f, 8f, 15.2f, 14f, 10f, 90f, 12f, 5, true, false, "", null, it, 0, 0, 0x2000) }
        assertEquals(listOf("VENTO", f1(12.34f), "kn", "45°  NE", "RAFFICA 5'", f1(15.2f) + " kn", "–", "MEDIA 5'",
            String.format("%.1f kn  %d°", 10f, 90), "VAR 5'", "12°"), combined.texts())
        assertEquals(ThemeColors.valueText, node(combined, "VENTO").textColor)

        // With the flag false, the section splits into VENTO REL and VENTO VERO.
        val split = show { DisplayUtils.drawWindSection(45f, 12.34f, 100f, 8f, 15.2f, Float.NaN, 10f, 90f, 12f, 5, false, false, "", null, it, 0, 0, 0x2000) }
        assertEquals(listOf("VENTO REL", f1(12.34f), "kn", "45°  NE", f1(15.2f), "RAFFICA 5'", String.format("%.1f@%d°", 10f, 90),
            "MEDIA 5'", "12°", "VAR 5'", "VENTO VERO", f1(8f), "kn", "100°  E"), split.texts())
        val rel = node(split, "VENTO REL")
        val vero = node(split, "VENTO VERO")
        assertEquals(ThemeColors.apparentWind, rel.textColor)
        assertEquals(ThemeColors.trueWind, vero.textColor)
        // Both labels sit on the same row, with VENTO VERO in the right half.
        assertEquals(rel.abs().second, vero.abs().second)
        assertTrue(vero.abs().first >= split.width / 2)
    }

    @Test
    fun windPanelExpandedAndCompact() {
        fun panel(expanded: Boolean, gustOnly: Boolean, trend: String, gust: Float = 15.2f) = show {
            DisplayUtils.drawWindPanel("P", ThemeColors.valueText, 200f, 7.05f, gust, 6f, Float.NaN, 20f, 3, expanded, gustOnly, trend, null, it, 0, 0, 0)
        }
        val up = panel(true, false, "↑")
        assertEquals(listOf("P", f1(7.05f), "kn", "200°  SSO", "RAFFICA 3'", f1(15.2f) + " kn", "↑", "MEDIA 3'",
            f1(6f) + " kn", "VAR 3'", "20°"), up.texts())
        // A rising arrow takes the red colour and a falling one the green.
        assertEquals(red, node(up, "↑").textColor)
        assertEquals(green, node(panel(true, false, "↓"), "↓").textColor)
        // An empty trend shows a dash in the muted colour.
        assertEquals(ThemeColors.mutedText, node(panel(true, false, ""), "–").textColor)

        // Compact with gustOnly shows only the gust, labelled with a 10' window even though 3 was
        // passed.
        assertEquals(listOf("P", f1(7.05f), "kn", "200°  SSO", "RAFFICA 10'", f1(15.2f)), panel(false, true, "").texts())
        assertEquals(listOf("P", f1(7.05f), "kn", "200°  SSO", "–", "RAFFICA 3'", f1(6f), "MEDIA 3'", "20°", "VAR 3'"),
            panel(false, false, "", Float.NaN).texts())
        val none = show { DisplayUtils.drawWindPanel("P", ThemeColors.valueText, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, 0, false, false, "", null, it, 0, 0, 0) }
        // With every value NaN, the compact panel shows only the name, placeholders and unit.
        assertEquals(listOf("P", "–.–", "kn", "–°  "), none.texts())
    }

    @Test
    fun compassRow() {
        val view = show { DisplayUtils.drawCompassRow(359.6f, -10f, 5.55f, null, it, 0) }
        // 359.6° shows as 0°; a negative course is kept as -10°.
        assertEquals(listOf("0°", "HDG", "-10°", "COG", f1(5.55f) + " kn", "SOG"), view.texts())
        assertEquals(listOf("–°", "HDG", "–°", "COG", "–", "SOG"),
            show { DisplayUtils.drawCompassRow(Float.NaN, Float.NaN, Float.NaN, null, it, 0) }.texts())
        val hdg = node(view, "HDG").parent!!
        val sog = node(view, "SOG").parent!!
        // The cells are equal width, and SOG starts to the right of where the HDG cell ends.
        assertEquals(hdg.width, sog.width)
        assertTrue(sog.abs().first > hdg.abs().first + hdg.width)
    }

    @Test
    fun weatherSummaryPressureColoursAndCard() {
        fun pressure(p: Float): UiNode {
            val view = show { DisplayUtils.drawWeatherSummary(21.45f, p, 63f, null, it, 0) }
            // A NaN pressure has no hPa text, so its value is the first child next to the PRESS
            // label.
            return node(view, if (p.isNaN()) "PRESS" else "${p.toInt()} hPa").let { if (p.isNaN()) it.parent!!.children[0] else it }
        }
        assertEquals(UtilityFunctions.color(0xFF4ADE80L), pressure(1020f).textColor)
        // 1009 and 1008 hPa fall on either side of a colour threshold.
        assertEquals(UtilityFunctions.color(0xFFFBBF24L), pressure(1009f).textColor)
        assertEquals(UtilityFunctions.color(0xFFF87171L), pressure(1008f).textColor)
        val none = pressure(Float.NaN)
        assertEquals("–", none.text)
        assertEquals(UtilityFunctions.color(0xFF9CA3AFL), none.textColor)

        val view = show { DisplayUtils.drawWeatherSummary(21.45f, 1013f, 63f, null, it, 0) }
        assertEquals(listOf(String.format("%.1f°", 21.45f), "TEMP", "1013 hPa", "PRESS", "63%", "UMID"), view.texts())
        val card = node(view, "TEMP").parent!!
        // Two pixels below the card's top, at its centre, is the card's background colour.
        assertEquals(ColorValues.argb(ThemeColors.cardBackground), bitmap(view).getPixel(card.abs().first + card.width / 2, card.abs().second + 2))
    }

    @Test
    fun logoutIconDrawn() {
        val view = show {
            DrawingSurface.draw(0, it, object : UnaryFunction {
                override fun invoke(s: Any?): Any? {
                    DisplayUtils.getLogoutIcon().draw(s as DrawingScope, red)
                    return UnitValue.INSTANCE
                }
            }, Size.height(Size.width(48f), 48f))
        }
        val bitmap = bitmap(view)
        // Icon coordinates are scaled by twice the density, so a point at 12 lands at 24 dp on the
        // 48 dp canvas.
        val k = view.density().density * 2
        fun at(x: Float, y: Float) = bitmap.getPixel((x * k).toInt(), (y * k).toInt())
        assertEquals(ColorValues.argb(red), at(3f, 12f))
        assertEquals(ColorValues.argb(red), at(12f, 12f))
        assertEquals(ColorValues.argb(red), at(8f, 4f))
        // The centre and the far upper right stay transparent.
        assertEquals(0, at(8f, 8f))
        assertEquals(0, at(20f, 5f))
        // The icon is built once and the same instance returned each time.
        assertSame(DisplayUtils.getLogoutIcon(), DisplayUtils.getLogoutIcon())
    }

    @Test
    fun stateWriteRecomposesOnlyThroughTheStoredRestartBlock() {
        val state = StateFactory.mutableState(true)
        val speed = StateFactory.mutableState(5f)
        var rootRuns = 0
        fun section(c: UiComposer) {
            c.startRestartGroup(99)
            DisplayUtils.drawWindSection(10f, speed.value as Float, 20f, 6f, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, 0,
                state.value as Boolean, false, "", null, c, 0, 0, 0x2000)
            // The scope from endRestartGroup keeps a block that runs section alone, so a state
            // change never re-runs the root.
            c.endRestartGroup()?.updateBlock = composable { section(it) }
        }
        val view = show { rootRuns++; section(it) }
        assertEquals("VENTO", view.texts()[0])
        state.value = false
        // A state write does not recompose at once; only the main looper's next pass does.
        assertEquals("VENTO", view.texts()[0])
        idleMain()
        // Only section ran again after the write, never the root.
        assertEquals(1, rootRuns)
        assertEquals(listOf("VENTO REL", "VENTO VERO"), view.texts().filter { it.startsWith("VENTO") })
        assertTrue(node(view, "VENTO VERO").width > 0)
        val rel = node(view, "VENTO REL")
        speed.value = 7f
        idleMain()
        // A change in speed updates the same node rather than building a new one.
        assertSame(rel, node(view, "VENTO REL"))
        assertEquals(f1(7f), view.texts()[1])
        assertEquals(1, rootRuns)
    }

    @Test
    fun storeOwnerComesFromTheViewTree() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val owner = object : StoreOwner {
            override fun getViewModelStore() = ViewModelStore()
        }
        val found = ArrayList<Any?>()
        val view = ComposeView(activity)
        // Before the view is attached, no owner is found in the view tree.
        view.setContent(ComposeLambda(2, composable { found.add(LocalStoreOwner.current(it)) }, true))
        activity.setContentView(view)
        // The owner is tagged on the decor view, so the second setContent finds it by looking up
        // through the view tree.
        activity.window.decorView.setTag(com.zalberia.app.R.id.view_tree_view_model_store_owner, owner)
        view.setContent(ComposeLambda(2, composable { found.add(LocalStoreOwner.current(it)) }, true))
        assertEquals(listOf(null, owner), found)
    }
}
