// Stand-in for the Compose runtime's Composer: groups kept by position, remember slots, restart scopes, composition locals.
package unnamed

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/** A value kept in a remember slot that wants to know when it enters and leaves the composition. */
interface RememberObserver {
    fun onRemembered()
    fun onForgotten()
}

/** The one composer of a ComposeView. Skipping stays off: every group body runs when its scope runs. */
class UiComposer(private val owner: ComposeView?) {
    @JvmField var inserting = false
    @JvmField var compoundKey = 0
    /** inserting and compoundKey under the names some call sites read. */
    @JvmField var O = false
    @JvmField var P = 0

    /** Effects run here: on the main looper, with the frame clock under FrameClocks.Key. */
    @JvmField val effectScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main + ChoreographerClock)

    class Group(val key: Int, val kind: Int, val parent: Group?) {
        val slots = ArrayList<Any?>()
        val children = ArrayList<Group>()
        var slot = 0
        var child = 0
        var node: UiNode? = null
        var scope: RestartScope? = null
        var parentKey = 0
        var insertRoot = false
    }

    private val root = Group(0, REPLACE, null)
    private var current = root
    private var locals = LocalValueMap(emptyMap())
    private val scopes = ArrayList<RestartScope>()
    private val invalid = LinkedHashSet<RestartScope>()
    private val remembered = ArrayList<RememberObserver>()
    private var scheduled = false

    private fun setInserting(value: Boolean) { inserting = value; O = value }

    private fun setKey(value: Int) { compoundKey = value; P = value }

    private fun start(key: Int, kind: Int): Group {
        val p = current
        var g = p.children.getOrNull(p.child)
        if (g != null && (g.key != key || g.kind != kind)) {
            dispose(g)
            p.children.removeAt(p.child)
            g = null
        }
        if (g == null) {
            g = Group(key, kind, p)
            p.children.add(p.child, g)
            if (!inserting) { g.insertRoot = true; setInserting(true) }
        }
        p.child++
        g.slot = 0
        g.child = 0
        g.parentKey = compoundKey
        setKey(Integer.rotateLeft(compoundKey, 3) xor key)
        current = g
        return g
    }

    /** Drops what the pass did not reach again: later slots are forgotten, later child groups disposed. */
    private fun trim(g: Group) {
        while (g.slots.size > g.slot) forget(g.slots.removeAt(g.slots.size - 1))
        while (g.children.size > g.child) dispose(g.children.removeAt(g.children.size - 1))
        g.node?.setChildren(nodesOf(g, ArrayList()))
    }

    private fun endGroup() {
        val g = current
        trim(g)
        if (g.insertRoot) { g.insertRoot = false; setInserting(false) }
        setKey(g.parentKey)
        current = g.parent!!
    }

    private fun nodesOf(g: Group, out: ArrayList<UiNode>): ArrayList<UiNode> {
        for (c in g.children) c.node?.let { out.add(it) } ?: nodesOf(c, out)
        return out
    }

    private fun dispose(g: Group) {
        g.slots.forEach { forget(it) }
        g.children.forEach { dispose(it) }
        g.scope?.let { it.alive = false; invalid.remove(it) }
    }

    private fun forget(value: Any?) {
        if (value is RememberObserver && !remembered.remove(value)) value.onForgotten()
    }

    fun startRestartGroup(key: Int): UiComposer {
        val g = start(key, RESTART)
        val scope = g.scope ?: RestartScope(this, g).also { g.scope = it }
        scope.locals = locals
        invalid.remove(scope)
        scopes.add(scope)
        return this
    }

    fun endRestartGroup(): RestartScope? {
        val scope = scopes.removeAt(scopes.size - 1)
        endGroup()
        return scope
    }

    fun startReplaceGroup(key: Int) { start(key, REPLACE) }

    fun startReplaceableGroup(key: Int) = startReplaceGroup(key)

    fun end(isNode: Boolean) = endGroup()

    fun getSkipping() = false

    fun skipToGroupEnd() {
        current.slot = current.slots.size
        current.child = current.children.size
    }

    fun rememberedValue(): Any? {
        if (inserting) return EmptyMarker
        val g = current
        return if (g.slot < g.slots.size) g.slots[g.slot++] else { g.slot++; EmptyMarker }
    }

    fun updateRememberedValue(value: Any?) {
        if (value is RememberObserver) remembered.add(value)
        setSlot(value)
    }

    /** Writes the slot just read, or appends one while inserting. */
    private fun setSlot(value: Any?) {
        val g = current
        if (inserting || g.slot > g.slots.size) {
            g.slots.add(value)
            g.slot = g.slots.size
        } else {
            val old = g.slots.set(g.slot - 1, value)
            if (old !== value) forget(old)
        }
    }

    fun changed(value: Any?): Boolean {
        if (rememberedValue() == value) return false
        setSlot(value)
        return true
    }

    fun changedInt(value: Int) = changed(value)

    fun changedInstance(value: Any?): Boolean {
        if (rememberedValue() === value) return false
        setSlot(value)
        return true
    }

    fun consume(key: CompositionLocal): Any? = locals[key]

    fun currentLocals() = locals

    /** Runs content with one more composition local, as CompositionLocalProvider does. */
    fun provide(key: CompositionLocal, value: Any?, content: () -> Unit) {
        val saved = locals
        locals = saved.plus(key, value)
        try { content() } finally { locals = saved }
    }

    fun startNode() { start(125, NODE) }

    fun createNode(factory: NodeConstructor) { current.node = factory.create() }

    fun useNode() {}

    /** Applies a node setter to the node of the current node group. */
    fun apply(setter: KeyHashSetter, value: Any?) { setter.invoke(current.node, value) }

    private inline fun pass(body: () -> Unit) {
        val previous = composing
        composing = this
        try { body() } finally { composing = previous }
        val started = ArrayList(remembered)
        remembered.clear()
        started.forEach { it.onRemembered() }
    }

    /** Composes content from scratch into rootNode. */
    fun composeRoot(content: TwoArgFunction, rootNode: UiNode, rootLocals: LocalValueMap) = pass {
        root.node = rootNode
        locals = rootLocals
        current = root
        root.slot = 0
        root.child = 0
        content.invoke(this, 0)
        trim(root)
    }

    fun invalidate(scope: RestartScope) {
        if (!scope.alive) return
        invalid.add(scope)
        if (!scheduled) {
            scheduled = true
            Handler(Looper.getMainLooper()).post { recomposeInvalid() }
        }
    }

    /** Runs the stored update block of each invalid scope, outermost first, in the scope's place. */
    fun recomposeInvalid() {
        scheduled = false
        pass {
            while (invalid.isNotEmpty()) {
                val scope = invalid.minBy { depth(it.group) }
                invalid.remove(scope)
                val g = scope.group
                val p = g.parent ?: continue
                current = p
                p.child = p.children.indexOf(g)
                locals = scope.locals
                setKey(g.parentKey)
                setInserting(false)
                scopes.clear()
                scope.updateBlock?.invoke(this, 1)
                var n: Group = p
                while (n.node == null) n = n.parent!!
                n.node!!.setChildren(nodesOf(n, ArrayList()))
            }
        }
        owner?.requestLayout()
        owner?.invalidate()
    }

    private fun depth(g: Group): Int = if (g.parent == null) 0 else 1 + depth(g.parent)

    fun dispose() {
        dispose(root)
        root.children.clear()
        root.slots.clear()
        effectScope.cancel()
    }

    // One-letter names of the members above, as some call sites call them.
    fun Y(key: Int) { startRestartGroup(key) }
    fun W(key: Int) = startReplaceGroup(key)
    fun q(isNode: Boolean) = end(isNode)
    fun s() = end(true)
    fun t() = end(false)
    fun D() = getSkipping()
    fun R() = skipToGroupEnd()
    fun c(value: Float) = changed(value)
    fun d(value: Int) = changed(value)
    fun e(value: Long) = changed(value)
    fun f(value: Any?) = changed(value)
    fun g(value: Boolean) = changed(value)
    fun h(value: Any?) = changedInstance(value)
    fun M() = rememberedValue()
    fun g0(value: Any?) = updateRememberedValue(value)
    fun k(key: CompositionLocal) = consume(key)
    fun C() = O
    fun a0() = startNode()
    fun l(factory: ct) = createNode(factory)
    fun j0() = useNode()

    companion object {
        const val RESTART = 0
        const val REPLACE = 1
        const val NODE = 2

        /** False while Snapshots.makeCurrentNonObservable has turned read observation off. */
        @JvmField var observing = true
        private var composing: UiComposer? = null

        /** Records that the innermost restart scope being composed read the state. */
        fun recordRead(state: SnapshotMutableState) {
            if (observing) composing?.scopes?.lastOrNull()?.let { state.readers.add(it) }
        }
    }
}

/** The scope of a restart group: invalidating it re-runs its update block on the main looper. */
class RestartScope(@JvmField val composer: UiComposer, internal val group: UiComposer.Group) {
    @JvmField var updateBlock: TwoArgFunction? = null
    internal var locals = LocalValueMap(emptyMap())
    internal var alive = true

    fun invalidate() = composer.invalidate(this)
}

/** A merged singleton class: Composer.Empty (EmptyMarker), Kotlin's UNINITIALIZED_VALUE (j) and Arrangement.SpaceBetween (Arrangements.SpaceBetween). */
open class qw1(@JvmField val tag: Int) : Arrangement {
    override fun arrange(d: ScreenDensity, total: Int, sizes: IntArray): IntArray {
        val gap = if (sizes.size > 1) (total - sizes.sum()) / (sizes.size - 1).toFloat() else 0f
        return Arrangement.place(0f, gap, sizes)
    }

    companion object {
        @JvmField val j = qw1(1)
    }
}

/** The one "no value yet" sentinel of remember slots. */
object EmptyMarker : qw1(0)

object ComposerConstants {
    @JvmField val empty = EmptyMarker
}

/** A composition local key with its default; a(v) makes the pair that a provider installs. */
open class CompositionLocal(private val defaultValue: () -> Any?) {
    fun a(value: Any?): Pair<CompositionLocal, Any?> = Pair(this, value)

    fun defaultValue() = defaultValue.invoke()
}

/** A static composition local, such as Typographies.LocalTypography. */
class StaticCompositionLocal(defaultValue: () -> Any?) : CompositionLocal(defaultValue)

class LocalValueMap(@JvmField val values: Map<CompositionLocal, Any?>) {
    operator fun get(key: CompositionLocal): Any? = if (values.containsKey(key)) values[key] else key.defaultValue()

    fun plus(key: CompositionLocal, value: Any?) = LocalValueMap(values + (key to value))
}

/** Updater.set: writes the value into the node only on insert or when it differs from the remembered one. */
object NodeUpdater {
    @JvmStatic fun set(composer: UiComposer, setter: KeyHashSetter, value: Any?) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(setter, value)
        }
    }
}

object ComposeSupport {
    @JvmStatic fun updateKeyHash(value: Int, composer: UiComposer, nodeValue: Int, setter: KeyHashSetter) {
        composer.updateRememberedValue(value)
        composer.apply(setter, nodeValue)
    }
}

object yz {
    @JvmStatic fun D(composer: UiComposer) = composer.P
}

/** CompositionLocalProvider (b) and requireLayoutNode (O). */
object oo0 {
    @JvmStatic fun b(value: Pair<CompositionLocal, Any?>, content: ir, composer: UiComposer, changed: Int) {
        composer.provide(value.first, value.second) { content.invoke(composer, (changed shr 3) and 14) }
    }

    @JvmStatic fun O(node: ft1): UiNode = (node as vz0).layoutNode ?: throw IllegalStateException("LayoutNode should be attached")
}
