// Stand-in for Compose foundation's background modifier under its library name.
package androidx.compose.foundation

import unnamed.ModifierElement
import unnamed.UiModifier
import unnamed.ModifierChain
import unnamed.Shape
import unnamed.wz0

object Background {
    @JvmStatic fun background(modifier: wz0?, color: Long, shape: Shape): UiModifier =
        ModifierChain.join(modifier, ModifierElement(ModifierElement.BACKGROUND, color = color, shape = shape))
}
