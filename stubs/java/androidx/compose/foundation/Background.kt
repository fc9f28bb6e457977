// Stand-in for Compose foundation's background modifier under its obfuscated name.
package androidx.compose.foundation

import unnamed.ModifierElement
import unnamed.UiModifier
import unnamed.tz0
import unnamed.wz0
import unnamed.yv0

object a {
    @JvmStatic fun b(modifier: wz0?, color: Long, shape: yv0): UiModifier =
        tz0.join(modifier, ModifierElement(ModifierElement.BACKGROUND, color = color, shape = shape))
}
