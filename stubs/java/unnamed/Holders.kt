// Stand-in for Compose's saveable-state holder (rememberSaveable) and the lazy-layout pinnable item.
package unnamed

open class SaveableStateRegistry

/** LocalSaveableStateRegistry (no registry by default). */
object SaveableStateRegistries {
    @JvmField val LocalSaveableStateRegistry = CompositionLocal { null }
}

/** SaveableStateHolderImpl: its parent registry; Saver and Init (the initial-value lambda). */
class SaveableStateHolder {
    @JvmField var parentRegistry: SaveableStateRegistry? = null

    companion object {
        @JvmField val Saver = Any()
        @JvmField val Init = object : ZeroArgFunction {
            override fun invoke(): Any? = SaveableStateHolder()
        }
    }
}

object Saveables {
    /** rememberSaveable: remembered across recompositions; nothing is saved beyond them here. */
    @JvmStatic fun rememberSaveable(inputs: Array<Any?>, saver: Any?, init: ZeroArgFunction, composer: UiComposer, changed: Int, mask: Int): Any? =
        remember(composer) { init.invoke() }
}

/** LazyLayoutPinnedItemList. */
class wr0 {
    @JvmField val items = ArrayList<vr0>()
}

object PinnableLocals {
    @JvmField val LocalPinnableContainer = CompositionLocal { null }
}

/** LazyLayoutPinnableItem: c index, d pin count, e the handle pinned in the parent, f the parent container; a pin, b release. */
class vr0(@JvmField val key: Any?, private val pinnedItems: wr0) {
    @JvmField val c = SnapshotMutableIntState(-1)
    @JvmField val d = SnapshotMutableIntState(0)
    @JvmField val e = SnapshotMutableState(null)
    @JvmField val f = SnapshotMutableState(null)

    fun a(): vr0 {
        if (d.g() == 0) {
            pinnedItems.items.add(this)
            e.setValue((f.getValue() as vr0?)?.a())
        }
        d.h(d.g() + 1)
        return this
    }

    fun b() {
        check(d.g() > 0) { "Release should only be called once" }
        d.h(d.g() - 1)
        if (d.g() == 0) {
            pinnedItems.items.remove(this)
            (e.getValue() as vr0?)?.b()
            e.setValue(null)
        }
    }

    fun onDisposed() = repeat(d.g()) { b() }
}
