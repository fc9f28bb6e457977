// Stand-in for Compose graphics: Canvas composable, DrawScope and DrawContext, Path, path nodes, 4x4 Matrix, Stroke, Offset packing.
package unnamed

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import kotlin.math.cos
import kotlin.math.sin

object DrawingSurface {
    /** Canvas(modifier, onDraw): a childless node whose modifier ends in a draw block given a DrawingScope. */
    @JvmStatic fun draw(flags: Int, composer: UiComposer, onDraw: UnaryFunction, modifier: UiModifier) =
        UiNode.leaf(composer, modifier.then(ModifierElement(ModifierElement.DRAW, draw = onDraw)))
}

/** DrawScope as the vector code sees it. */
interface DrawEnv {
    fun getDrawContext(): DrawState
}

/** DrawScope: the android canvas, the size of the drawn box (packed floats) and the density. */
class DrawingScope(@JvmField val nativeCanvas: Canvas, size: Long, @JvmField val density: Float) : DrawEnv {
    private val context = DrawState(UiCanvas(nativeCanvas), size)

    override fun getDrawContext() = context

    fun getSize() = context.getSize()

    fun getCenter() = DisplayUtils.getCenterOffset(getSize())

    companion object {
        /** drawPath$default: mask bit 8 set = style defaulted to fill, else the stroke. */
        @JvmStatic fun drawPathDefault(scope: DrawingScope, path: PathWrapper, color: Long, style: StrokeStyle?, mask: Int) {
            val paint = ColorValues.paint(color)
            if (mask and 8 == 0 && style != null) {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = style.width
            }
            scope.nativeCanvas.drawPath(path.nativePath, paint)
        }
    }
}

/** DrawContext: size and canvas; transformOwner is the DrawTransform that leads back here. */
class DrawState(private val canvas: UiCanvas, private var size: Long) {
    @JvmField val transformOwner: Any = TransformHolder(this)

    fun getSize() = size

    fun setSize(value: Long) { size = value }

    fun getCanvas() = canvas
}

class TransformHolder(@JvmField val drawState: DrawState)

/** Compose's Canvas over android.graphics.Canvas. */
class UiCanvas(@JvmField val nativeCanvas: Canvas) {
    fun save() = nativeCanvas.save()

    fun restore() = nativeCanvas.restore()

    /** Concatenates a Compose 4x4 matrix (row-vector layout: translation at 12, 13). */
    fun concat(m: FloatArray) =
        nativeCanvas.concat(Matrix().apply { setValues(floatArrayOf(m[0], m[4], m[12], m[1], m[5], m[13], m[3], m[7], m[15])) })

    fun clipPath(path: PathWrapper) = nativeCanvas.clipPath(path.nativePath)
}

/** Path over android.graphics.Path. */
open class PathWrapper {
    @JvmField val nativePath = Path()

    fun moveTo(x: Float, y: Float) = nativePath.moveTo(x, y)

    fun lineTo(x: Float, y: Float) = nativePath.lineTo(x, y)
}

class GraphicsPath : PathWrapper()

object PathNodes {
    /** One path command: M, L, H, V absolute; l, h, v, c relative; Z close. */
    class Node(@JvmField val op: Char, vararg args: Float) {
        @JvmField val args = args
    }

    @JvmStatic fun toPath(nodes: List<*>, target: PathWrapper): PathWrapper {
        val p = target.nativePath
        p.reset()
        var x = 0f; var y = 0f; var startX = 0f; var startY = 0f
        for (n in nodes) {
            val a = (n as Node).args
            when (n.op) {
                'M' -> { x = a[0]; y = a[1]; startX = x; startY = y; p.moveTo(x, y) }
                'L' -> { x = a[0]; y = a[1]; p.lineTo(x, y) }
                'l' -> { x += a[0]; y += a[1]; p.lineTo(x, y) }
                'H' -> { x = a[0]; p.lineTo(x, y) }
                'h' -> { x += a[0]; p.lineTo(x, y) }
                'V' -> { y = a[0]; p.lineTo(x, y) }
                'v' -> { y += a[0]; p.lineTo(x, y) }
                'c' -> { p.cubicTo(x + a[0], y + a[1], x + a[2], y + a[3], x + a[4], y + a[5]); x += a[4]; y += a[5] }
                'Z' -> { p.close(); x = startX; y = startY }
            }
        }
        return target
    }
}

/** Compose Matrix operations on a float[16]: rows 0 and 1 are the x and y axes, row 3 the translation. */
object MatrixOps {
    @JvmStatic fun create() = FloatArray(16).also { reset(it) }

    @JvmStatic fun reset(m: FloatArray) {
        m.fill(0f)
        m[0] = 1f; m[5] = 1f; m[10] = 1f; m[15] = 1f
    }

    @JvmStatic fun translate(m: FloatArray, x: Float, y: Float) {
        for (i in 0..3) m[12 + i] += x * m[i] + y * m[4 + i]
    }

    @JvmStatic fun rotate(m: FloatArray, degrees: Float) {
        val c = cos(Math.toRadians(degrees.toDouble())).toFloat()
        val s = sin(Math.toRadians(degrees.toDouble())).toFloat()
        for (i in 0..3) {
            val a = m[i]
            val b = m[4 + i]
            m[i] = c * a + s * b
            m[4 + i] = -s * a + c * b
        }
    }

    @JvmStatic fun scale(m: FloatArray, sx: Float, sy: Float) {
        for (i in 0..3) { m[i] *= sx; m[4 + i] *= sy }
    }
}

/** Stroke(width); miter, cap, join and path effect stay at their defaults. */
class StrokeStyle(@JvmField val width: Float, miter: Float, cap: Int, join: Int, mask: Int)

object OffsetFactory {
    @JvmStatic fun of(x: Float, y: Float) = DisplayUtils.packFloats(x, y)
}

object PackedOffset {
    @JvmStatic fun getX(offset: Long) = java.lang.Float.intBitsToFloat((offset shr 32).toInt())

    @JvmStatic fun getY(offset: Long) = java.lang.Float.intBitsToFloat(offset.toInt())
}
