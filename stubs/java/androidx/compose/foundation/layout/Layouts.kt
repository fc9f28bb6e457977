// Stand-in for Compose foundation-layout's padding, size, fill and aspect-ratio modifiers under their obfuscated names.
package androidx.compose.foundation.layout

import unnamed.ModifierElement
import unnamed.UiModifier
import unnamed.tz0
import unnamed.wz0

/** fillMaxWidth / fillMaxHeight / fillMaxSize (direction 0, 1, 2) with a fraction. */
class FillElement(direction: Int, fraction: Float) : ModifierElement(ModifierElement.FILL, fraction, direction.toFloat())

/** Padding and aspect ratio. */
object a {
    @JvmStatic fun f(modifier: wz0?, all: Float) = g(modifier, all, all)

    @JvmStatic fun g(modifier: wz0?, horizontal: Float, vertical: Float): UiModifier =
        tz0.join(modifier, ModifierElement(ModifierElement.PADDING, horizontal, vertical, horizontal, vertical))

    /** padding$default: mask bits 1, 2, 4, 8 leave start, top, end, bottom at 0. */
    @JvmStatic fun i(modifier: wz0?, start: Float, top: Float, end: Float, bottom: Float, mask: Int): UiModifier =
        tz0.join(modifier, ModifierElement(ModifierElement.PADDING, if (mask and 1 != 0) 0f else start,
            if (mask and 2 != 0) 0f else top, if (mask and 4 != 0) 0f else end, if (mask and 8 != 0) 0f else bottom))

    @JvmStatic fun b(modifier: wz0?): UiModifier = tz0.join(modifier, ModifierElement(ModifierElement.ASPECT, 1f))
}

/** Fill elements and sizes. */
object b {
    @JvmField val a = FillElement(0, 1f)
    @JvmField val c = FillElement(2, 1f)

    @JvmStatic fun c(modifier: wz0?, height: Float): UiModifier = tz0.join(modifier, ModifierElement(ModifierElement.SIZE, Float.NaN, height))

    @JvmStatic fun j(width: Float): UiModifier = ModifierElement(ModifierElement.SIZE, width, Float.NaN)

    @JvmStatic fun b(modifier: wz0?): UiModifier = tz0.of(modifier).then(a)
}
