// Stand-in for Compose's Modifier chain, its layout/draw elements and shapes (rectangle, rounded corners).
package unnamed


/** A modifier: an ordered list of elements, outermost first. */
interface UiModifier {
    val parts: List<ModifierElement>

    fun then(other: UiModifier?): UiModifier = ModifierChain(parts + ModifierChain.of(other).parts)
}

/** One modifier element; its kind says what a, b, c, d (dp or fractions), color, shape and draw mean. */
open class ModifierElement(
    @JvmField val kind: Int,
    @JvmField val a: Float = 0f,
    @JvmField val b: Float = 0f,
    @JvmField val c: Float = 0f,
    @JvmField val d: Float = 0f,
    @JvmField val color: Long = 0L,
    @JvmField val shape: Shape? = null,
    @JvmField val draw: UnaryFunction? = null,
    @JvmField val onClick: ZeroArgFunction? = null,
) : UiModifier {
    override val parts: List<ModifierElement> get() = listOf(this)

    companion object {
        /** a, b, c, d = start, top, end, bottom. */
        const val PADDING = 0
        /** a = width, b = height; NaN leaves that side to the constraints. */
        const val SIZE = 1
        /** a = fraction, b = 0 width, 1 height, 2 both. */
        const val FILL = 2
        /** a = width / height. */
        const val ASPECT = 3
        /** a = weight in a Row or Column. */
        const val WEIGHT = 4
        const val BACKGROUND = 5
        /** a = border width. */
        const val BORDER = 6
        const val CLIP = 7
        const val DRAW = 8
        const val CLICK = 9
    }
}

/** The Modifier companion (Empty, the empty modifier) and the class of joined modifiers. */
class ModifierChain(override val parts: List<ModifierElement>) : UiModifier {
    companion object {
        @JvmField val Empty = ModifierChain(emptyList())

        @JvmStatic fun of(modifier: UiModifier?): UiModifier = modifier ?: Empty

        @JvmStatic fun join(modifier: UiModifier?, element: ModifierElement): UiModifier = of(modifier).then(element)
    }
}

/** Shape: a rectangle whose corners are rounded by cornerRadius dp (0 = RectangleShape). */
open class Shape(@JvmField val cornerRadius: Float)

object ShapeDefaults {
    @JvmField val defaultShape = Shape(0f)
}

object RoundedShapes {
    @JvmStatic fun rounded(radius: Float) = Shape(radius)
}

object ShapeModifiers {
    @JvmStatic fun clip(modifier: UiModifier?, shape: Shape): UiModifier = ModifierChain.join(modifier, ModifierElement(ModifierElement.CLIP, shape = shape))
}

/** A merged class whose two subclasses are go1 and sy. */
open class hy0

class go1 : hy0()

class sy : hy0()
