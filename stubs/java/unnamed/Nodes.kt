// Stand-in for Compose UI's layout nodes, their node setters, and the Box/Row/Column measure policies, arrangements and alignments.
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

const val INFINITE = Int.MAX_VALUE

fun packSize(width: Int, height: Int) = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

fun widthOf(size: Long) = (size shr 32).toInt()

fun heightOf(size: Long) = size.toInt()

fun clampTo(value: Int, min: Int, max: Int) = max(min, min(value, max))

/** A UI node: measure policy, modifier chain and children; after measuring it knows its place in its parent. */
class UiNode {
    @JvmField var policy: LayoutPolicy = BoxLayouts.measurePolicy(Alignments.boxAlignment, false)
    @JvmField var modifier: UiModifier = ModifierChain.Empty
    @JvmField var locals: LocalValueMap? = null
    @JvmField var keyHash = 0
    @JvmField var parent: UiNode? = null
    @JvmField val children = ArrayList<UiNode>()
    @JvmField var view: ComposeView? = null
    @JvmField var x = 0
    @JvmField var y = 0
    @JvmField var width = 0
    @JvmField var height = 0
    /** The box left inside the modifiers, where the policy places children and text. */
    @JvmField var contentX = 0
    @JvmField var contentY = 0
    private var rects = IntArray(0)

    val text: String? get() = (policy as? TextPolicy)?.text
    val textColor: Long get() = (policy as? TextPolicy)?.color ?: ColorValues.UNSPECIFIED

    fun setChildren(nodes: List<UiNode>) {
        children.clear()
        children.addAll(nodes)
        nodes.forEach { it.parent = this }
    }

    /** requestLayout through the owning view (invalidateNode). */
    fun C() {
        var n = this
        while (n.parent != null) n = n.parent!!
        // A change to any node asks the root's view for a full layout and redraw. Compose marks
        // just the changed node for remeasure or redraw.
        n.view?.requestLayout()
        n.view?.invalidate()
    }

    fun weight(): Float = modifier.parts.firstOrNull { it.kind == ModifierElement.WEIGHT }?.a ?: 0f

    fun measure(d: ScreenDensity, minW: Int, maxW: Int, minH: Int, maxH: Int) {
        val mods = modifier.parts
        if (rects.size != mods.size * 4) rects = IntArray(mods.size * 4)
        val size = measureFrom(mods, 0, d, 0, 0, minW, maxW, minH, maxH)
        width = widthOf(size)
        height = heightOf(size)
    }

    private fun measureFrom(mods: List<ModifierElement>, i: Int, d: ScreenDensity, ox: Int, oy: Int,
                            minW: Int, maxW: Int, minH: Int, maxH: Int): Long {
        if (i == mods.size) {
            contentX = ox
            contentY = oy
            return policy.measure(this, d, minW, maxW, minH, maxH)
        }
        val m = mods[i]
        val size = when (m.kind) {
            ModifierElement.PADDING -> {
                val l = d.px(m.a); val t = d.px(m.b); val r = d.px(m.c); val b = d.px(m.d)
                val inner = measureFrom(mods, i + 1, d, ox + l, oy + t, shrink(minW, l + r), shrink(maxW, l + r),
                    shrink(minH, t + b), shrink(maxH, t + b))
                packSize(clampTo(widthOf(inner) + l + r, minW, maxW), clampTo(heightOf(inner) + t + b, minH, maxH))
            }
            ModifierElement.SIZE -> {
                val w = if (m.a.isNaN()) -1 else clampTo(d.px(m.a), minW, maxW)
                val h = if (m.b.isNaN()) -1 else clampTo(d.px(m.b), minH, maxH)
                measureFrom(mods, i + 1, d, ox, oy, if (w < 0) minW else w, if (w < 0) maxW else w,
                    if (h < 0) minH else h, if (h < 0) maxH else h)
            }
            ModifierElement.FILL -> {
                val fillW = m.b != 1f && maxW != INFINITE
                val fillH = m.b != 0f && maxH != INFINITE
                val w = max(minW, (maxW * m.a).roundToInt())
                val h = max(minH, (maxH * m.a).roundToInt())
                measureFrom(mods, i + 1, d, ox, oy, if (fillW) w else minW, if (fillW) w else maxW,
                    if (fillH) h else minH, if (fillH) h else maxH)
            }
            ModifierElement.ASPECT -> {
                var w = if (maxW != INFINITE) maxW else (maxH * m.a).roundToInt()
                var h = (w / m.a).roundToInt()
                if (h > maxH) { h = maxH; w = (h * m.a).roundToInt() }
                w = clampTo(w, minW, maxW)
                h = clampTo(h, minH, maxH)
                measureFrom(mods, i + 1, d, ox, oy, w, w, h, h)
            }
            else -> measureFrom(mods, i + 1, d, ox, oy, minW, maxW, minH, maxH)
        }
        rects[i * 4] = ox
        rects[i * 4 + 1] = oy
        rects[i * 4 + 2] = widthOf(size)
        rects[i * 4 + 3] = heightOf(size)
        return size
    }

    private fun shrink(limit: Int, by: Int) = if (limit == INFINITE) INFINITE else max(0, limit - by)

    /** Draws modifiers outer to inner (background, border, clip, draw blocks), then text, then children. */
    fun draw(canvas: Canvas, d: ScreenDensity) {
        val saved = canvas.save()
        canvas.translate(x.toFloat(), y.toFloat())
        val mods = modifier.parts
        for (i in mods.indices) {
            val m = mods[i]
            val box = RectF(rects[i * 4].toFloat(), rects[i * 4 + 1].toFloat(),
                (rects[i * 4] + rects[i * 4 + 2]).toFloat(), (rects[i * 4 + 1] + rects[i * 4 + 3]).toFloat())
            val radius = min(d.density * (m.shape?.cornerRadius ?: 0f), min(box.width(), box.height()) / 2)
            when (m.kind) {
                ModifierElement.BACKGROUND -> canvas.drawRoundRect(box, radius, radius, ColorValues.paint(m.color))
                // The border is drawn here, before the inner modifiers, text and children, so they
                // can cover it. Compose's Modifier.border draws its stroke after the content it
                // wraps, on top of it.
                ModifierElement.BORDER -> {
                    val paint = ColorValues.paint(m.color)
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = d.density * m.a
                    box.inset(paint.strokeWidth / 2, paint.strokeWidth / 2)
                    canvas.drawRoundRect(box, radius, radius, paint)
                }
                ModifierElement.CLIP -> canvas.clipPath(Path().apply { addRoundRect(box, radius, radius, Path.Direction.CW) })
                ModifierElement.DRAW -> {
                    canvas.save()
                    canvas.translate(box.left, box.top)
                    m.draw!!.invoke(DrawingScope(canvas, DisplayUtils.packFloats(box.width(), box.height()), d.density))
                    canvas.restore()
                }
            }
        }
        (policy as? TextPolicy)?.draw(canvas, contentX, contentY)
        children.forEach { it.draw(canvas, d) }
        canvas.restoreToCount(saved)
    }

    /** Runs the click of the innermost clickable node under (px, py), given relative to the parent; false if none. */
    fun click(px: Int, py: Int): Boolean {
        val lx = px - x
        val ly = py - y
        if (children.asReversed().any { it.click(lx, ly) }) return true
        val action = modifier.parts.firstOrNull { it.kind == ModifierElement.CLICK }?.onClick
        // The hit area is the node's whole outer size, wherever the click sits in the modifier
        // chain. In Compose a clickable only takes touches inside the box at its own place in the
        // chain, so padding before it is not clickable there but is clickable here.
        if (action == null || lx < 0 || ly < 0 || lx >= width || ly >= height) return false
        action.invoke()
        return true
    }

    /** Adds the texts of this subtree in drawing order. */
    fun collectTexts(out: MutableList<String>) {
        text?.let { out.add(it) }
        children.forEach { it.collectTexts(out) }
    }

    companion object {
        @JvmField val companion = UiNodeCompanion

        /** Opens a layout node the way compiled Layout() does; close it with composer.end(true) after the children. */
        @JvmStatic fun start(c: UiComposer, policy: LayoutPolicy, modifier: UiModifier?) {
            val hash = c.compoundKey
            val locals = c.currentLocals()
            val materialized = CommonUtils.materialize(c, modifier)
            c.startNode()
            if (c.inserting) c.createNode(UiNodeCompanion.constructor) else c.useNode()
            NodeUpdater.set(c, UiNodeCompanion.setMeasurePolicy, policy)
            NodeUpdater.set(c, UiNodeCompanion.setLocalMap, locals)
            NodeUpdater.set(c, UiNodeCompanion.setKeyHash, hash)
            NodeUpdater.set(c, UiNodeCompanion.setModifier, materialized)
        }

        /** A node without children: Box(modifier), Spacer(modifier). */
        @JvmStatic fun leaf(c: UiComposer, modifier: UiModifier?) {
            start(c, BoxLayouts.measurePolicy(Alignments.boxAlignment, false), modifier)
            c.end(true)
        }
    }
}

interface NodeConstructor {
    fun create(): UiNode
}

interface ct : NodeConstructor

/** A node setter (target node, value). */
interface KeyHashSetter : TwoArgFunction

/** The four node setters (measure policy, locals, key hash, modifier) in one Function2 class. */
class q9(private val variant: Int) : KeyHashSetter {
    override fun invoke(target: Any?, value: Any?): Any? {
        val node = target as? UiNode
        when (variant) {
            0 -> node!!.policy = value as LayoutPolicy
            1 -> node!!.locals = value as LocalValueMap?
            2 -> node!!.keyHash = value as Int
            3 -> node!!.modifier = value as UiModifier
        }
        return UnitValue.INSTANCE
    }
}

/** ComposeUiNode.Companion: the node constructor and setters. */
object UiNodeCompanion {
    @JvmField val constructor: ct = object : ct {
        override fun create() = UiNode()
    }
    @JvmField val setMeasurePolicy = q9(0)
    @JvmField val setLocalMap = q9(1)
    @JvmField val setKeyHash = q9(2)
    @JvmField val setModifier = q9(3)
}

object ls {
    @JvmField val b = UiNodeCompanion
}

/** The same objects under the short names some call sites use; note the fields and the methods of one letter differ. */
object ks {
    @JvmField val b: ct = UiNodeCompanion.constructor
    @JvmField val c = UiNodeCompanion.setModifier
    @JvmField val d = UiNodeCompanion.setLocalMap
    @JvmField val e = UiNodeCompanion.setMeasurePolicy
    @JvmField val f = UiNodeCompanion.setKeyHash

    @JvmStatic fun a(): ct = b
    @JvmStatic fun b(): q9 = f
    @JvmStatic fun c(): q9 = e
    @JvmStatic fun d(): q9 = c
    @JvmStatic fun e(): q9 = d
}

/** MeasurePolicy: measures the node's children within the constraints, places them and returns the packed size. */
interface LayoutPolicy {
    fun measure(node: UiNode, d: ScreenDensity, minW: Int, maxW: Int, minH: Int, maxH: Int): Long
}

/** Box: children on top of each other, placed by the alignment. */
class BoxPolicy(@JvmField val alignment: Alignments, @JvmField val propagateMin: Boolean) : LayoutPolicy {
    override fun measure(node: UiNode, d: ScreenDensity, minW: Int, maxW: Int, minH: Int, maxH: Int): Long {
        var w = minW
        var h = minH
        for (c in node.children) {
            c.measure(d, if (propagateMin) minW else 0, maxW, if (propagateMin) minH else 0, maxH)
            w = max(w, c.width)
            h = max(h, c.height)
        }
        w = min(w, maxW)
        h = min(h, maxH)
        for (c in node.children) {
            c.x = node.contentX + alignment.alignX(w - c.width)
            c.y = node.contentY + alignment.alignY(h - c.height)
        }
        return packSize(w, h)
    }
}

object BoxLayouts {
    @JvmStatic fun measurePolicy(alignment: Alignments, propagateMinConstraints: Boolean) = BoxPolicy(alignment, propagateMinConstraints)
}

object Boxes {
    /** Box(modifier). */
    @JvmStatic fun Box(modifier: UiModifier?, composer: UiComposer, changed: Int) = UiNode.leaf(composer, modifier)
}

/** Row (and, as ColumnPolicy, Column): children one after the other on the main axis, weights sharing what is left. */
open class RowPolicy(@JvmField val arrangement: Arrangement, @JvmField val alignment: Alignments, private val vertical: Boolean) : LayoutPolicy {
    constructor(arrangement: Arrangement, alignment: Alignments) : this(arrangement, alignment, false)

    override fun measure(node: UiNode, d: ScreenDensity, minW: Int, maxW: Int, minH: Int, maxH: Int): Long {
        val minMain = if (vertical) minH else minW
        val maxMain = if (vertical) maxH else maxW
        val minCross = if (vertical) minW else minH
        val maxCross = if (vertical) maxW else maxH
        val kids = node.children
        val sizes = IntArray(kids.size)
        var used = arrangement.spacing(d) * max(0, kids.size - 1)
        var cross = 0
        var weights = 0f
        fun measureChild(i: Int, min: Int, max: Int) {
            val c = kids[i]
            if (vertical) c.measure(d, 0, maxCross, min, max) else c.measure(d, min, max, 0, maxCross)
            sizes[i] = if (vertical) c.height else c.width
            used += sizes[i]
            cross = max(cross, if (vertical) c.width else c.height)
        }
        kids.forEachIndexed { i, c ->
            if (c.weight() > 0) weights += c.weight()
            else measureChild(i, 0, if (maxMain == INFINITE) INFINITE else max(0, maxMain - used))
        }
        if (weights > 0) {
            val rest = if (maxMain == INFINITE) 0 else max(0, maxMain - used)
            kids.forEachIndexed { i, c ->
                if (c.weight() > 0) (rest * c.weight() / weights).roundToInt().let { measureChild(i, it, it) }
            }
        }
        val main = clampTo(used, minMain, maxMain)
        val crossSize = clampTo(cross, minCross, maxCross)
        val positions = arrangement.arrange(d, main, sizes)
        kids.forEachIndexed { i, c ->
            if (vertical) {
                c.x = node.contentX + alignment.alignX(crossSize - c.width)
                c.y = node.contentY + positions[i]
            } else {
                // Children always run from left to right. A Compose Row places them from the right
                // edge in right-to-left layouts.
                c.x = node.contentX + positions[i]
                c.y = node.contentY + alignment.alignY(crossSize - c.height)
            }
        }
        return if (vertical) packSize(crossSize, main) else packSize(main, crossSize)
    }
}

class ColumnPolicy(arrangement: Arrangement, alignment: Alignments) : RowPolicy(arrangement, alignment, true)

object ColumnLayouts {
    @JvmStatic fun measurePolicy(verticalArrangement: Arrangement, horizontalAlignment: Alignments, composer: UiComposer, changed: Int) = ColumnPolicy(verticalArrangement, horizontalAlignment)
}

object RowLayouts {
    @JvmStatic fun measurePolicy(horizontalArrangement: Arrangement, verticalAlignment: Alignments, composer: UiComposer, changed: Int) = RowPolicy(horizontalArrangement, verticalAlignment)
}

/** Arrangement: where children of the given sizes start along a main axis of the given total size. */
interface Arrangement {
    fun spacing(d: ScreenDensity) = 0

    fun arrange(d: ScreenDensity, total: Int, sizes: IntArray): IntArray

    companion object {
        fun place(start: Float, gap: Float, sizes: IntArray): IntArray {
            var at = start
            return IntArray(sizes.size) { i -> at.roundToInt().also { at += sizes[i] + gap } }
        }
    }
}

/** Arrangement.Start (kind 0), Center (1) and SpaceEvenly (2). */
open class SimpleArrangement(private val kind: Int) : Arrangement {
    override fun arrange(d: ScreenDensity, total: Int, sizes: IntArray): IntArray {
        val free = (total - sizes.sum()).toFloat()
        return when (kind) {
            1 -> Arrangement.place(free / 2, 0f, sizes)
            2 -> (free / (sizes.size + 1)).let { Arrangement.place(it, it, sizes) }
            else -> Arrangement.place(0f, 0f, sizes)
        }
    }
}

/** Arrangement.Top. */
class TopArrangement : SimpleArrangement(0)

/** Arrangement.spacedBy(space): the group starts where the alignment puts it. */
class SpacedArrangement(@JvmField val space: Float, @JvmField val rtlMirror: Boolean, @JvmField val alignment: Alignments) : Arrangement {
    override fun spacing(d: ScreenDensity) = d.px(space)

    override fun arrange(d: ScreenDensity, total: Int, sizes: IntArray): IntArray {
        val gap = spacing(d)
        val used = sizes.sum() + gap * max(0, sizes.size - 1)
        // rtlMirror is never read, so the group is never mirrored in right-to-left layouts, unlike
        // Compose's spacedBy in a row.
        return Arrangement.place(alignment.alignX(total - used).toFloat(), gap.toFloat(), sizes)
    }
}

object Arrangements {
    @JvmField val Start = SimpleArrangement(0)
    @JvmField val Top = TopArrangement()
    @JvmField val SpaceEvenly = SimpleArrangement(2)
    @JvmField val SpaceBetween = qw1(2)
}

/** Alignment as a pair of biases (-1 start/top, 0 centre, 1 end/bottom); boxAlignment is TopStart. */
open class Alignments(@JvmField val horizontalBias: Float, @JvmField val verticalBias: Float) {
    /**
     * Layout direction plays no part here. Compose's bias alignments flip the horizontal bias in
     * right-to-left layouts.
     */
    fun alignX(space: Int) = (space * (1 + horizontalBias) / 2).roundToInt()

    fun alignY(space: Int) = (space * (1 + verticalBias) / 2).roundToInt()

    companion object {
        @JvmField val boxAlignment = Alignments(-1f, -1f)
        @JvmField val Center = Alignments(0f, 0f)
        @JvmField val Top = VerticalAlignment(-1f)
        @JvmField val CenterVertically = VerticalAlignment(0f)
        @JvmField val Bottom = VerticalAlignment(1f)
        @JvmField val Start = HorizontalAlignment(-1f)
        @JvmField val CenterHorizontally = HorizontalAlignment(0f)
    }
}

/** Alignment.Horizontal. */
class HorizontalAlignment(bias: Float) : Alignments(bias, -1f)

/** Alignment.Vertical. */
class VerticalAlignment(bias: Float) : Alignments(-1f, bias)

/** MonotonicFrameClock.Key. */
object FrameClocks {
    @JvmField val Key = object : CoroutineContext.Key<MonotonicFrameClock> {}
}

object LayoutWeights {
    /** RowScope.weight(1f). */
    @JvmStatic fun weight(): UiModifier = ModifierElement(ModifierElement.WEIGHT, 1f)
}

/** DelegatableNode. */
interface f20

/** A modifier node that lives in a layout node. */
interface ft1 : f20

/** Modifier.Node: d the node itself, i the child, f its kinds, g the kinds of it and its children. */
open class vz0 : ft1 {
    @JvmField var d: vz0 = this
    @JvmField var i: vz0? = null
    @JvmField var f = 0
    @JvmField var g = 0
    @JvmField var layoutNode: UiNode? = null
}
