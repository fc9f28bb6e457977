// Stand-in for Compose foundation's Modifier.clickable: a tap on the node runs onClick.
package androidx.compose.foundation

import unnamed.ModifierChain
import unnamed.ModifierElement
import unnamed.UiModifier
import unnamed.ZeroArgFunction

object Clickable {
    @JvmStatic fun clickable(modifier: UiModifier?, onClick: ZeroArgFunction): UiModifier =
        ModifierChain.join(modifier, ModifierElement(ModifierElement.CLICK, onClick = onClick))
}
