// Stand-in for Compose text: Material Text, TextUnit sp, font weights, text styles, typography and the TextMeasurer.
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/** Density: dp to px by density, sp to px by density times font scale. */
data class ScreenDensity(@JvmField val density: Float, @JvmField val fontScale: Float) {
    fun px(dp: Float) = (dp * density).roundToInt()

    fun sp(textUnit: Long) = TextUnits.value(textUnit) * density * fontScale
}

enum class LayoutDirectionKind { Ltr, Rtl }

/** FontFamily.Resolver: the platform typeface for a weight. */
class FontResolver {
    fun typeface(weight: FontWeight?): Typeface = if ((weight?.weight ?: 400) >= 600) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
}

object CompositionLocalKeys {
    @JvmField val localFontResolver = CompositionLocal { FontResolver() }
    @JvmField val localDensity = CompositionLocal { ScreenDensity(1f, 1f) }
    @JvmField val localLayoutDirection = CompositionLocal { LayoutDirectionKind.Ltr }
}

class FontWeight(@JvmField val weight: Int) {
    companion object {
        @JvmField val Normal = FontWeight(400)
        @JvmField val Medium = FontWeight(500)
        @JvmField val Bold = FontWeight(700)
    }
}

/** TextAlign (3 = Center, 2 and 6 = end side, others start). */
class TextAlign(@JvmField val value: Int)

/** TextStyle: colour (16 = unspecified), font size and line height as TextUnits, weight. */
class TextStyle(@JvmField val color: Long, @JvmField val fontSize: Long, @JvmField val fontWeight: FontWeight?, @JvmField val lineHeight: Long) {
    companion object {
        @JvmField val Default = TextStyle(ColorValues.UNSPECIFIED, TextUnits.sp(14), FontWeight.Normal, 0L)
    }
}

class Typography {
    @JvmField val bodyMedium = TextStyle(ColorValues.UNSPECIFIED, TextUnits.sp(14), FontWeight.Normal, TextUnits.sp(20))
    @JvmField val labelLarge = TextStyle(ColorValues.UNSPECIFIED, TextUnits.sp(14), FontWeight.Medium, TextUnits.sp(20))
}

object Typographies {
    @JvmField val LocalTypography = StaticCompositionLocal { Typography() }
}

/** TextUnit packing. */
object TextUnits {
    @JvmStatic fun sp(value: Int): Long = (1L shl 32) or (java.lang.Float.floatToRawIntBits(value.toFloat()).toLong() and 0xffffffffL)

    fun isSpecified(textUnit: Long) = textUnit ushr 32 != 0L

    fun value(textUnit: Long) = java.lang.Float.intBitsToFloat(textUnit.toInt())
}

/** The snapshot calls that turn read observation off and back on. */
object Snapshots {
    @JvmStatic fun currentThreadSnapshot() = Snapshot(UiComposer.observing)

    @JvmStatic fun makeCurrentNonObservable(snapshot: Snapshot?): Snapshot? {
        UiComposer.observing = false
        return snapshot
    }

    @JvmStatic fun restoreNonObservable(current: Snapshot?, entered: Snapshot?, previousObserver: bg0?) {
        UiComposer.observing = current?.observing ?: true
    }
}

/** A snapshot: only whether reads were observed in it. */
class Snapshot(@JvmField val observing: Boolean) {
    fun f(): bg0? = null
}

/** Material Text. Bit k of defaults set = parameter k of the full 17-parameter form is defaulted. */
object MaterialText {
    @JvmStatic fun Text(text: String, modifier: UiModifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
                     textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
                     style: TextStyle?, composer: UiComposer, changed: Int, changed1: Int, defaults: Int) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        val s = if (given(16) && style != null) style else TextStyle.Default
        val c = if (given(2) && color != ColorValues.UNSPECIFIED) color else if (s.color != ColorValues.UNSPECIFIED) s.color else ThemeColors.primaryText
        val size = if (given(3) && TextUnits.isSpecified(fontSize)) fontSize else s.fontSize
        val weight = if (given(5) && fontWeight != null) fontWeight else s.fontWeight
        val lh = if (given(10) && TextUnits.isSpecified(lineHeight)) lineHeight else s.lineHeight
        UiNode.start(composer, TextPolicy(text, c, size, weight, if (given(9)) textAlign?.value ?: 5 else 5, lh,
            if (given(13)) maxLines else Int.MAX_VALUE), if (given(1)) modifier else null)
        composer.end(true)
    }
}

/** The measure policy of a text node: lays the text out with the view's density and draws it. */
data class TextPolicy(val text: String, val color: Long, val fontSize: Long, val weight: FontWeight?, val textAlign: Int,
                      val lineHeight: Long, val maxLines: Int) : LayoutPolicy {
    private var layout: StaticLayout? = null
    private var top = 0f

    override fun measure(node: UiNode, d: ScreenDensity, minW: Int, maxW: Int, minH: Int, maxH: Int): Long {
        val l = TextLayoutMeasurer(null, d, null).layout(text, color, fontSize, weight, textAlign, minW, maxW, maxLines)
        val lines = if (TextUnits.isSpecified(lineHeight)) ceil(d.sp(lineHeight) * l.lineCount).toInt() else 0
        val h = max(l.height, lines)
        layout = l
        top = (h - l.height) / 2f
        return packSize(clampTo(l.width, minW, maxW), clampTo(h, minH, maxH))
    }

    fun draw(canvas: Canvas, x: Int, y: Int) {
        val l = layout ?: return
        canvas.save()
        canvas.translate(x.toFloat(), y + top)
        l.draw(canvas)
        canvas.restore()
    }
}

/** TextMeasurer: lays text out as an android StaticLayout and draws it on a DrawingScope. */
class TextLayoutMeasurer(@JvmField val fontResolver: FontResolver?, @JvmField val density: ScreenDensity,
                         @JvmField val layoutDirection: LayoutDirectionKind?) {
    fun layout(text: String, color: Long, fontSize: Long, weight: FontWeight?, textAlign: Int, minWidth: Int, maxWidth: Int, maxLines: Int): StaticLayout {
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.color = ColorValues.argb(color)
        paint.textSize = density.sp(fontSize)
        paint.typeface = (fontResolver ?: FontResolver()).typeface(weight)
        val width = max(0, max(minWidth, min(ceil(Layout.getDesiredWidth(text, paint)).toInt(), maxWidth)))
        val align = when (textAlign) {
            3 -> Layout.Alignment.ALIGN_CENTER
            2, 6 -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_NORMAL
        }
        return StaticLayout.Builder.obtain(text, 0, text.length, paint, width).setAlignment(align)
            .setMaxLines(maxLines).setIncludePad(false).build()
    }

    /** Draws one line of text centred on (centerX, centerY); fontSize is a TextUnit (TextUnits.sp). */
    fun drawText(scope: DrawingScope, text: String, color: Long, fontSize: Long, weight: FontWeight?, centerX: Float, centerY: Float) {
        val l = layout(text, color, fontSize, weight, 3, 0, Int.MAX_VALUE, 1)
        val canvas = scope.nativeCanvas
        canvas.save()
        canvas.translate(centerX - l.width / 2f, centerY - l.height / 2f)
        l.draw(canvas)
        canvas.restore()
    }
}
