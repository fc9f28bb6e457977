// Stand-in for Compose foundation's Modifier.clickable: a tap on the node runs onClick.
package androidx.compose.foundation

import unnamed.ModifierElement
import unnamed.UiModifier
import unnamed.ZeroArgFunction
import unnamed.ModifierChain
import unnamed.wz0

object Clickable {
    @JvmStatic fun clickable(modifier: wz0?, onClick: ZeroArgFunction): UiModifier =
        ModifierChain.join(modifier, ModifierElement(ModifierElement.CLICK, onClick = onClick))
}
