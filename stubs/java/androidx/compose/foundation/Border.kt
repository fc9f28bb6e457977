// Stand-in for Compose foundation's Modifier.border.
package androidx.compose.foundation

import unnamed.ModifierChain
import unnamed.ModifierElement
import unnamed.Shape
import unnamed.UiModifier

object Border {
    @JvmStatic fun border(modifier: UiModifier?, width: Float, color: Long, shape: Shape): UiModifier =
        ModifierChain.join(modifier, ModifierElement(ModifierElement.BORDER, width, color = color, shape = shape))
}
