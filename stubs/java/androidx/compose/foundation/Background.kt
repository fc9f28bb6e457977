// Stand-in for Compose foundation's background modifier under its library name.
package androidx.compose.foundation

import unnamed.ModifierChain
import unnamed.ModifierElement
import unnamed.Shape
import unnamed.UiModifier

object Background {
    @JvmStatic fun background(modifier: UiModifier?, color: Long, shape: Shape): UiModifier =
        ModifierChain.join(modifier, ModifierElement(ModifierElement.BACKGROUND, color = color, shape = shape))
}
