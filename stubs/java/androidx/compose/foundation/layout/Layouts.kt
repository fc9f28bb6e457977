// Stand-in for Compose foundation-layout's padding, size, fill and aspect-ratio modifiers.
package androidx.compose.foundation.layout

import unnamed.ModifierChain
import unnamed.ModifierElement
import unnamed.UiModifier

/** fillMaxWidth / fillMaxHeight / fillMaxSize (direction 0, 1, 2) with a fraction. */
class FillElement(direction: Int, fraction: Float) : ModifierElement(ModifierElement.FILL, fraction, direction.toFloat())

object Padding {
    @JvmStatic fun padding(modifier: UiModifier?, all: Float) = padding(modifier, all, all)

    @JvmStatic fun padding(modifier: UiModifier?, horizontal: Float, vertical: Float): UiModifier =
        ModifierChain.join(modifier, ModifierElement(ModifierElement.PADDING, horizontal, vertical, horizontal, vertical))

    /** padding$default: mask bits 1, 2, 4, 8 leave start, top, end, bottom at 0. */
    @JvmStatic fun padding(modifier: UiModifier?, start: Float, top: Float, end: Float, bottom: Float, mask: Int): UiModifier =
        ModifierChain.join(modifier, ModifierElement(ModifierElement.PADDING, if (mask and 1 != 0) 0f else start,
            if (mask and 2 != 0) 0f else top, if (mask and 4 != 0) 0f else end, if (mask and 8 != 0) 0f else bottom))
}

object AspectRatio {
    /** aspectRatio(1f). */
    @JvmStatic fun square(modifier: UiModifier?): UiModifier = ModifierChain.join(modifier, ModifierElement(ModifierElement.ASPECT, 1f))
}

/** Fill elements and sizes. */
object Size {
    @JvmField val FillWholeMaxWidth = FillElement(0, 1f)
    @JvmField val FillWholeMaxSize = FillElement(2, 1f)

    @JvmStatic fun height(modifier: UiModifier?, height: Float): UiModifier = ModifierChain.join(modifier, ModifierElement(ModifierElement.SIZE, Float.NaN, height))

    @JvmStatic fun width(width: Float): UiModifier = ModifierElement(ModifierElement.SIZE, width, Float.NaN)

    @JvmStatic fun fillMaxWidth(modifier: UiModifier?): UiModifier = ModifierChain.of(modifier).then(FillWholeMaxWidth)
}
