// Helpers shared by the UI tests: compose into an activity, find nodes, tap them, read their pixels.
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

fun composable(body: (UiComposer) -> Unit) = object : TwoArgFunction {
    override fun invoke(c: Any?, f: Any?): Any? {
        body(c as UiComposer)
        return UnitValue.INSTANCE
    }
}

/** Composes the content in a ComposeView of a new activity. */
fun show(content: (UiComposer) -> Unit): ComposeView {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val view = ComposeView(activity)
    view.setContent(ComposeLambda(1, composable(content), true))
    activity.setContentView(view)
    idleMain()
    return view
}

fun nodes(n: UiNode): List<UiNode> = listOf(n) + n.children.flatMap { nodes(it) }

fun node(v: ComposeView, text: String) = nodes(v.root).firstOrNull { it.text == text } ?: throw AssertionError("no text $text in ${v.texts()}")

fun UiNode.abs(): Pair<Int, Int> = parent?.abs()?.let { (x, y) -> x + this.x to y + this.y } ?: (x to y)

/** A tap at the node's centre. */
fun tap(v: ComposeView, n: UiNode) {
    val (x, y) = n.abs()
    for (e in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, e, x + n.width / 2f, y + n.height / 2f, 0))
    idleMain()
}

fun bitmap(v: ComposeView): Bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }

/** The node's pixels as the view draws them. */
fun pixels(v: ComposeView, n: UiNode): IntArray {
    val (x, y) = n.abs()
    return IntArray(n.width * n.height).also { bitmap(v).getPixels(it, 0, n.width, x, y, n.width, n.height) }
}

fun f1(v: Float) = String.format("%.1f", v)
