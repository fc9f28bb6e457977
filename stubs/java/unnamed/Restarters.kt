// Stand-in for the compiler-made restart lambdas of the app's composables: each calls its composable again.
package unnamed

/** A restart lambda: invoke(composer, force) re-runs the composable with the stored arguments. */
abstract class Restarter : TwoArgFunction {
    abstract fun run(composer: UiComposer)

    override fun invoke(composer: Any?, force: Any?): Any? {
        run(composer as UiComposer)
        return UnitValue.INSTANCE
    }
}

class AlphaBoxRestarter(private val changed: Int, private val color: Long) : Restarter() {
    override fun run(composer: UiComposer) = DisplayUtils.drawAlphaBox(color, composer, changed or 1)
}

class LocalStateRestarter(private val key: Any?, private val index: Int, private val items: wr0?, private val content: ir?, private val changed: Int) : Restarter() {
    override fun run(composer: UiComposer) = DisplayUtils.bindLocalState(key, index, items, content, composer, changed or 1)
}

class LabeledValueRestarter(private val title: String?, private val value: String?, private val color: Long, private val modifier: UiModifier?,
          private val changed: Int) : Restarter() {
    override fun run(composer: UiComposer) = DisplayUtils.drawLabeledValue(title, value, color, modifier, composer, changed or 1)
}

/** Variant 1 redraws drawWeatherSummary, variant 0 drawCompassRow. */
class WeatherCompassRowRestarter(private val a: Float, private val b: Float, private val c: Float, private val modifier: UiModifier?, private val changed: Int,
          private val variant: Int) : Restarter() {
    override fun run(composer: UiComposer) =
        if (variant == 1) DisplayUtils.drawWeatherSummary(a, b, c, modifier, composer, changed or 1)
        else DisplayUtils.drawCompassRow(a, b, c, modifier, composer, changed or 1)
}

/** Variant 1 (the only one made here) redraws drawLabelValueRow. */
class LabelValueRowRestarter(private val changed: Int, private val variant: Int, private val valueText: Any?, private val modifier: Any?,
          private val label: Any?) : Restarter() {
    override fun run(composer: UiComposer) =
        DisplayUtils.drawLabelValueRow(label as String?, valueText as String?, modifier as UiModifier?, composer, changed or 1)
}

class SmallLabelRestarter(private val label: String?, private val value: String?, private val color: Long, private val changed: Int) : Restarter() {
    override fun run(composer: UiComposer) = DisplayUtils.drawSmallLabel(label, value, color, composer, changed or 1)
}

class ValueRowRestarter(private val label: String?, private val value: String?, private val fontSize: Long, private val color: Long,
          private val changed: Int) : Restarter() {
    override fun run(composer: UiComposer) = DisplayUtils.drawValueRow(label, value, fontSize, color, composer, changed or 1)
}

class WindPanelRestarter(private val title: String?, private val color: Long, private val dir: Float, private val speed: Float, private val gust: Float,
          private val avgSpeed: Float, private val avgDir: Float, private val variation: Float, private val windowMinutes: Int,
          private val expanded: Boolean, private val gustOnly: Boolean, private val trend: String?, private val modifier: UiModifier?,
          private val changed: Int, private val changed1: Int, private val defaults: Int) : Restarter() {
    override fun run(composer: UiComposer) = DisplayUtils.drawWindPanel(title, color, dir, speed, gust, avgSpeed, avgDir, variation,
        windowMinutes, expanded, gustOnly, trend, modifier, composer, changed or 1, changed1, defaults)
}

class WindSectionRestarter(private val apparentDir: Float, private val apparentSpeed: Float, private val trueDir: Float, private val trueSpeed: Float,
          private val apparentGust: Float, private val trueGust: Float, private val avgSpeed: Float, private val avgDir: Float,
          private val variation: Float, private val windowMinutes: Int, private val combined: Boolean, private val gustOnly: Boolean,
          private val trend: String?, private val modifier: UiModifier?, private val changed: Int, private val changed1: Int,
          private val defaults: Int) : Restarter() {
    override fun run(composer: UiComposer) = DisplayUtils.drawWindSection(apparentDir, apparentSpeed, trueDir, trueSpeed, apparentGust,
        trueGust, avgSpeed, avgDir, variation, windowMinutes, combined, gustOnly, trend, modifier, composer, changed or 1, changed1, defaults)
}

class CompassIndicatorRestarter(private val azimuth: Float, private val pitch: Float, private val bearing: Float, private val roll: Float,
                                private val scale: Float, private val showLabels: Boolean, private val highlighted: Boolean,
                                private val modifier: UiModifier?, private val changed: Int) : Restarter() {
    override fun run(composer: UiComposer) = CompassComponents.CompassIndicator(azimuth, pitch, bearing, roll, scale, showLabels,
        highlighted, modifier, composer, changed or 1)
}
