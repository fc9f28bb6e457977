// Stand-in for Compose's ComposeView and ComposableLambda: the host view of a composition, and composable lambdas with restart groups.
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import com.zalberia.app.R

/** A composable content lambda of the 4-argument form (scope, argument, composer, changed). */
interface ContentLambda {
    fun render(scope: Any?, argument: Any?, composer: Any?, flags: Any?): Any?
}

/** ComposableLambda under the name the code uses: both the 2- and the 4-argument form. */
interface ir : TwoArgFunction, ContentLambda

/** ComposableLambdaImpl: runs its block inside a restart group whose update block runs the lambda again. */
class ComposeLambda(@JvmField val key: Int, @JvmField val block: Any?, @JvmField val tracked: Boolean) : ir {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as UiComposer
        c.startRestartGroup(key)
        @Suppress("UNCHECKED_CAST")
        (block as Function2<Any?, Any?, Any?>).invoke(c, changed)
        c.endRestartGroup()?.updateBlock = object : TwoArgFunction {
            override fun invoke(nc: Any?, force: Any?) = this@ComposeLambda.invoke(nc, (changed as Int) or 1)
        }
        return UnitValue.INSTANCE
    }

    override fun render(scope: Any?, argument: Any?, composer: Any?, flags: Any?): Any? {
        val c = composer as UiComposer
        c.startRestartGroup(key)
        (block as ContentLambda).render(scope, argument, c, flags)
        c.endRestartGroup()?.updateBlock = object : TwoArgFunction {
            override fun invoke(nc: Any?, force: Any?) = render(scope, argument, nc, (flags as Int) or 1)
        }
        return UnitValue.INSTANCE
    }
}

/** PagerScope / LazyItemScope of page content. */
open class ContentScope

/** AnimatedContentScope of navigation content. */
open class NavContentScope

/** LocalViewModelStoreOwner: ComposeView provides the owner found on its view tree. */
object LocalStoreOwner {
    @JvmField val local = CompositionLocal { null }

    @JvmStatic fun current(composer: UiComposer) = composer.consume(local) as StoreOwner?
}

/** Sequence helpers: generateSequence (U), mapNotNull (V), firstOrNull (T). */
object zt1 {
    @JvmStatic fun U(seed: Any?, next: UnaryFunction): Sequence<Any?> = generateSequence(seed) { next.invoke(it) }

    @JvmStatic fun V(sequence: Sequence<Any?>, transform: UnaryFunction): Sequence<Any?> = sequence.mapNotNull { transform.invoke(it) }

    @JvmStatic fun T(sequence: Sequence<Any?>): Any? = sequence.firstOrNull()
}

/** View-tree lambdas: h the parent view, i the ViewModelStoreOwner tag. */
class ve2(private val variant: Int) : UnaryFunction {
    override fun invoke(view: Any?): Any? =
        if (variant == 0) (view as View).parent as? View else (view as View).getTag(R.id.view_tree_view_model_store_owner) as? StoreOwner

    companion object {
        @JvmField val h = ve2(0)
        @JvmField val i = ve2(1)
    }
}

/** An Android view owning a composition of its content: composes when attached, recomposes on invalidation, lays out and draws the node tree. */
class ComposeView(context: Context) : View(context) {
    @JvmField val root = UiNode().also { it.view = this }
    private var content: ComposeLambda? = null
    private var composer: UiComposer? = null

    fun setParentCompositionContext(parent: Any?) {}

    fun setContent(content: ComposeLambda) {
        this.content = content
        if (isAttachedToWindow) compose()
    }

    fun density() = ScreenDensity(resources.displayMetrics.density, resources.configuration.fontScale)

    private fun compose() {
        composer?.dispose()
        val c = UiComposer(this)
        composer = c
        c.composeRoot(content ?: return, root, LocalValueMap(mapOf(CompositionLocalKeys.localDensity to density(),
            LocalStoreOwner.local to DisplayUtils.findViewOwner(this))))
        requestLayout()
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (composer == null) compose()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        composer?.dispose()
        composer = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)
        val wMode = MeasureSpec.getMode(widthMeasureSpec)
        val hMode = MeasureSpec.getMode(heightMeasureSpec)
        val padW = paddingLeft + paddingRight
        val padH = paddingTop + paddingBottom
        root.measure(density(), if (wMode == MeasureSpec.EXACTLY) w - padW else 0, if (wMode == MeasureSpec.UNSPECIFIED) INFINITE else w - padW,
            if (hMode == MeasureSpec.EXACTLY) h - padH else 0, if (hMode == MeasureSpec.UNSPECIFIED) INFINITE else h - padH)
        root.x = paddingLeft
        root.y = paddingTop
        setMeasuredDimension(root.width + padW, root.height + padH)
    }

    /** The content stays clear of the system bars, as the app bar of a Material screen keeps below the status bar. */
    @Suppress("DEPRECATION")
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        setPadding(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)
        return insets
    }

    override fun onDraw(canvas: Canvas) = root.draw(canvas, density())

    /** A tap (down, then up) runs the click of the clickable node under it. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP && root.click(event.x.toInt(), event.y.toInt())) performClick()
        return true
    }

    override fun performClick() = super.performClick()

    /** The texts on screen, in drawing order. */
    fun texts(): List<String> = ArrayList<String>().also { root.collectTexts(it) }
}
