// Stand-in for Compose's saveable-state holder (rememberSaveable) and the lazy-layout pinnable item.
package unnamed

/** SaveableStateRegistry. */
open class fp1

/** LocalSaveableStateRegistry (no registry by default). */
object hp1 {
    @JvmField val a = ht { null }
}

/** SaveableStateHolderImpl; c is the parent registry, d its Saver. */
class dp1 {
    @JvmField var c: fp1? = null

    companion object {
        @JvmField val d = Any()
    }
}

/** The holder's initial-value lambda. */
object oe1 {
    @JvmField val i = object : ZeroArgFunction {
        override fun invoke(): Any? = dp1()
    }
}

object yq0 {
    /** rememberSaveable: remembered across recompositions; nothing is saved beyond them here. */
    @JvmStatic fun U(inputs: Array<Any?>, saver: Any?, init: ZeroArgFunction, composer: UiComposer, changed: Int, mask: Int): Any? =
        remember(composer) { init.invoke() }
}

/** LazyLayoutPinnedItemList. */
class wr0 {
    @JvmField val items = ArrayList<vr0>()
}

/** LocalPinnableContainer. */
object ud1 {
    @JvmField val a = ht { null }
}

/** LazyLayoutPinnableItem: c index, d pin count, e the handle pinned in the parent, f the parent container; a pin, b release. */
class vr0(@JvmField val key: Any?, private val pinnedItems: wr0) {
    @JvmField val c = xb1(-1)
    @JvmField val d = xb1(0)
    @JvmField val e = ac1(null)
    @JvmField val f = ac1(null)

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
