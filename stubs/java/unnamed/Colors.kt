// Stand-in for Compose Color (packed sRGB longs, 16 = Unspecified), its helpers, and the app's theme palette and colour scheme.
package unnamed

import android.graphics.Paint
import kotlin.jvm.internal.Intrinsics

/** Color getters; a colour is the ARGB int in the high 32 bits of a long. */
object ColorValues {
    @JvmField val UNSPECIFIED = 16L
    @JvmField val BLACK = UtilityFunctions.color(0xFF000000L)

    @JvmStatic fun argb(color: Long) = (color ushr 32).toInt()

    @JvmStatic fun red(color: Long) = (argb(color) shr 16 and 0xff) / 255f

    @JvmStatic fun green(color: Long) = (argb(color) shr 8 and 0xff) / 255f

    @JvmStatic fun blue(color: Long) = (argb(color) and 0xff) / 255f

    @JvmStatic fun paint(color: Long) = Paint(Paint.ANTI_ALIAS_FLAG).also { it.color = argb(color) }
}

object ColorOps {
    /** color.copy(alpha = alpha). */
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long =
        UtilityFunctions.color(((alpha * 255 + 0.5f).toInt().toLong() shl 24) or (ColorValues.argb(color).toLong() and 0xffffffL))
}

object UtilityFunctions {
    /** Color(0xAARRGGBB). */
    @JvmStatic fun color(argb: Long): Long = (argb and 0xffffffffL) shl 32

    @JvmStatic fun newPath(): PathWrapper = GraphicsPath()

    /** The lambda that KeyedInvoker kind 1 wraps: whether the string equals the captured one (meaning unknown, a guess). */
    @JvmStatic fun evaluate(value: String?, captured: String?): Any = value == captured
}

object im0 {
    @JvmStatic fun q(argb: Long) = UtilityFunctions.color(argb)

    @JvmStatic fun F(a: Any?, b: Any?) = Equality.areEqual(a, b)
}

/** The app palette: dark cards, light text. */
object ThemeColors {
    @JvmField val background = UtilityFunctions.color(0xFF0F172AL)
    @JvmField val cardBackground = UtilityFunctions.color(0xFF1E293BL)
    @JvmField val valueText = UtilityFunctions.color(0xFF38BDF8L)
    @JvmField val trueWind = UtilityFunctions.color(0xFFA78BFAL)
    @JvmField val apparentWind = UtilityFunctions.color(0xFF2DD4BFL)
    @JvmField val primaryText = UtilityFunctions.color(0xFFF1F5F9L)
    @JvmField val mutedText = UtilityFunctions.color(0xFF94A3B8L)
}

/** ColorScheme; topAppBarColors caches the TopAppBarColors built from it. */
class ColorScheme {
    @JvmField var topAppBarColors: TopAppBarColors? = null
}

class TopAppBarColors(@JvmField val container: Long, @JvmField val scrolledContainer: Long, @JvmField val navigationIcon: Long,
                      @JvmField val title: Long, @JvmField val actionIcon: Long)

/** LocalColorScheme and ColorScheme.fromToken: 18 on-surface, 19 on-surface variant, others surfaces. */
object ColorSchemes {
    @JvmField val LocalColorScheme = CompositionLocal { ColorScheme() }

    @JvmStatic fun fromToken(scheme: ColorScheme, token: Int): Long = when (token) {
        18 -> ThemeColors.primaryText
        19 -> ThemeColors.mutedText
        35 -> ThemeColors.background
        else -> ThemeColors.cardBackground
    }
}

object Equality {
    @JvmStatic fun areEqual(a: Any?, b: Any?) = Intrinsics.areEqual(a, b)
}
