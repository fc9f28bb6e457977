// Stand-in for Compose vector graphics: ImageVector and its builder, path builder, VNode/PathComponent and the vector painter.
package unnamed

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

/** Function0 of the vector tree's change listeners. */
interface Action : ZeroArgFunction

/** Merged Function0 class; variant 18 tells a group that a child changed. */
class IndexedAction(@JvmField val owner: Any?, @JvmField val variant: Int) : Action {
    override fun invoke(): Any? {
        (owner as VectorNode).invalidate()
        return UnitValue.INSTANCE
    }
}

/** VNode: draws itself and tells its listener when it changed. */
abstract class VectorNode {
    abstract fun draw(scope: DrawEnv)

    abstract fun getChangeListener(): Action?

    abstract fun setChangeListener(listener: IndexedAction?)

    fun invalidate() {
        getChangeListener()?.invoke()
    }
}

/** Brush: a solid colour. */
open class ColorFill(@JvmField val color: Long)

/** SolidColor of the icon builder. */
class qx1(color: Long) : ColorFill(color)

/** PathComponent: path nodes filled with a colour. */
class PathElement(@JvmField val nodes: List<*>, @JvmField val fill: ColorFill?) : VectorNode() {
    private var listener: IndexedAction? = null
    private val path = PathNodes.toPath(nodes, GraphicsPath()).nativePath

    override fun getChangeListener(): Action? = listener

    override fun setChangeListener(listener: IndexedAction?) { this.listener = listener }

    override fun draw(scope: DrawEnv) {
        val color = fill?.color ?: return
        scope.getDrawContext().getCanvas().nativeCanvas.drawPath(path, ColorValues.paint(color))
    }
}

object VectorPathDefaults {
    /** PathFillType.NonZero. */
    @JvmField val defaultKind = 0
}

object EmptyListImpl {
    @JvmField val INSTANCE: List<Any?> = emptyList()
}

object wb2 {
    @JvmField var a = 0
}

/** ImageVector: default size in dp, viewport, and the root group. */
class uj0(@JvmField val name: String, @JvmField val defaultWidth: Float, @JvmField val defaultHeight: Float,
          @JvmField val viewportWidth: Float, @JvmField val viewportHeight: Float, @JvmField val root: VectorGroup) {
    /** The vector painter: the viewport scaled onto the scope's size, tinted unless tint is 16 (unspecified). */
    fun draw(scope: DrawingScope, tint: Long) {
        val canvas = scope.nativeCanvas
        val size = scope.getSize()
        canvas.save()
        canvas.scale(PackedOffset.getX(size) / viewportWidth, PackedOffset.getY(size) / viewportHeight)
        if (tint != ColorValues.UNSPECIFIED) {
            canvas.saveLayer(null, Paint().also { it.colorFilter = PorterDuffColorFilter(ColorValues.argb(tint), PorterDuff.Mode.SRC_IN) })
        }
        root.draw(scope)
        canvas.restore()
        if (tint != ColorValues.UNSPECIFIED) canvas.restore()
    }
}

/** ImageVector.Builder with a 24 dp size and a 24 x 24 viewport. */
class tj0(@JvmField val name: String) {
    private val root = VectorGroup()

    fun b() = uj0(name, 24f, 24f, 24f, 24f, root)

    companion object {
        /** addPath$default: a path with the given nodes and fill. */
        @JvmStatic fun a(builder: tj0, nodes: List<*>, fill: ColorFill?) {
            builder.root.insertChild(builder.root.children.size, PathElement(nodes, fill))
        }
    }
}

/** PathBuilder: i moveTo, g lineTo, h lineToRelative, e/f horizontal, m/n vertical, d curveToRelative, b close. */
class gc1(capacity: Int) {
    @JvmField val d = ArrayList<PathNodes.Node>(capacity)

    fun i(x: Float, y: Float) { d.add(PathNodes.Node('M', x, y)) }
    fun g(x: Float, y: Float) { d.add(PathNodes.Node('L', x, y)) }
    fun h(dx: Float, dy: Float) { d.add(PathNodes.Node('l', dx, dy)) }
    fun e(x: Float) { d.add(PathNodes.Node('H', x)) }
    fun f(dx: Float) { d.add(PathNodes.Node('h', dx)) }
    fun m(y: Float) { d.add(PathNodes.Node('V', y)) }
    fun n(dy: Float) { d.add(PathNodes.Node('v', dy)) }
    fun d(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx: Float, dy: Float) { d.add(PathNodes.Node('c', dx1, dy1, dx2, dy2, dx, dy)) }
    fun b() { d.add(PathNodes.Node('Z')) }
}
