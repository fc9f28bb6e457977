// Stand-in for Compose state and effects: mutableStateOf, collectAsState, LaunchedEffect, DisposableEffect, Animatable, frame clock.
package unnamed

import android.view.Choreographer
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/** State as read by the composition. */
interface ObservedState {
    fun getValue(): Any?
}

/** MutableState: a read during composition records the innermost restart scope, a changed write invalidates those scopes. */
open class SnapshotMutableState(value: Any?) : MutableValue, ObservedState {
    private var current = value
    internal val readers = LinkedHashSet<RestartScope>()

    override fun getValue(): Any? {
        UiComposer.recordRead(this)
        return current
    }

    override fun setValue(value: Any?) {
        if (value == current) return
        current = value
        val scopes = readers.toList()
        readers.clear()
        scopes.forEach { it.invalidate() }
    }
}

/** mutableIntStateOf: g get, h set. */
class SnapshotMutableIntState(value: Int) : SnapshotMutableState(value) {
    fun g() = getValue() as Int

    fun h(value: Int) = setValue(value)
}

object i3 {
    @JvmField var b = 0
}

object StateFactory {
    @JvmStatic fun mutableState(value: Any?): MutableValue = SnapshotMutableState(value)
}

/** A suspend block run by an effect: invoke(TaskScope, CoroutineContinuation). */
interface SuspendBlock : TwoArgFunction

/** Function1 of DisposableEffect bodies. */
interface bg0 : UnaryFunction

/** Merged Function1 class; variant 22 is the pinnable item's DisposableEffect: on dispose it releases its pins. */
class q3(@JvmField val owner: Any?, @JvmField val variant: Int) : bg0 {
    override fun invoke(scope: Any?): Any? = object : ZeroArgFunction {
        override fun invoke(): Any? {
            (owner as vr0).onDisposed()
            return UnitValue.INSTANCE
        }
    }
}

object Effects {
    /** LaunchedEffect(key): a coroutine in the composition's scope, cancelled when the key changes or the group leaves. */
    @JvmStatic fun launchedEffect(composer: UiComposer, block: SuspendBlock, key: Any?) =
        keyed(composer, key) { LaunchedTask(composer.effectScope, block) }

    @JvmStatic fun launched(composer: UiComposer, block: SuspendBlock, key: Any?) = launchedEffect(composer, block, key)

    /** DisposableEffect(key): effect gets the composer and may return a ZeroArgFunction, run when the key changes or the group leaves. */
    @JvmStatic fun disposable(key: Any?, effect: UnaryFunction, composer: UiComposer) =
        keyed(composer, key) { DisposableTask(composer, effect) }

    /** The effect's slot: a new task on first composition or when the key changed; the old one is forgotten. */
    private inline fun keyed(composer: UiComposer, key: Any?, task: () -> RememberObserver) {
        val changed = composer.changed(key)
        if (composer.rememberedValue() === EmptyMarker || changed) composer.updateRememberedValue(task())
    }

    /** A SuspendBlock running a Kotlin suspend lambda. */
    fun block(body: suspend (TaskScope) -> Unit) = object : SuspendBlock {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(scope: Any?, continuation: Any?): Any? =
            body.startCoroutineUninterceptedOrReturn(scope as TaskScope, continuation as Continuation<Unit>)
    }

    private class LaunchedTask(val scope: CoroutineScope, val block: SuspendBlock) : RememberObserver {
        var job: Job? = null

        override fun onRemembered() { job = CoroutineLauncher.launch(scope, null, null, block, 3) }

        override fun onForgotten() { job?.cancel() }
    }

    private class DisposableTask(val composer: UiComposer, val effect: UnaryFunction) : RememberObserver {
        var onDispose: Any? = null

        override fun onRemembered() { onDispose = effect.invoke(composer) }

        override fun onForgotten() { (onDispose as? ZeroArgFunction)?.invoke() }
    }
}

object FlowStates {
    /** StateFlow.collectAsState: a remembered state fed by a LaunchedEffect keyed on the flow. */
    @JvmStatic fun collectAsState(flow: StateFlow<*>, composer: UiComposer): ObservedState {
        val target = remember(composer) { SnapshotMutableState(flow.value) }
        Effects.launchedEffect(composer, Effects.block { flow.collect { target.setValue(it) } }, flow)
        return target
    }
}

/** MonotonicFrameClock; it sits in the effect context under FrameClocks.Key. */
interface MonotonicFrameClock : CoroutineContext.Element {
    suspend fun withFrameNanos(onFrame: (Long) -> Any?): Any?

    override val key: CoroutineContext.Key<*> get() = FrameClocks.Key
}

/** The frame clock of the main thread's Choreographer. */
object ChoreographerClock : MonotonicFrameClock {
    override suspend fun withFrameNanos(onFrame: (Long) -> Any?): Any? = suspendCancellableCoroutine { cont ->
        val choreographer = Choreographer.getInstance()
        val callback = Choreographer.FrameCallback { cont.resume(onFrame(it)) }
        choreographer.postFrameCallback(callback)
        cont.invokeOnCancellation { choreographer.removeFrameCallback(callback) }
    }
}

object AnimatableFactory {
    @JvmStatic fun create() = AnimatedFloat(0f)
}

/** Animatable(Float): a state-backed value; animateTo runs a 300 ms ease-out on the frame clock. */
class AnimatedFloat(initial: Float) {
    private val state = SnapshotMutableState(initial)

    fun currentValue(): Any? = state.getValue()

    suspend fun snapTo(value: Float) = state.setValue(value)

    suspend fun animateTo(target: Float) {
        val clock = DisplayUtils.getFrameClock(coroutineContext)
        val from = state.getValue() as Float
        var start = -1L
        while (true) {
            val now = clock.withFrameNanos { it } as Long
            if (start < 0) start = now
            val t = min(1f, (now - start) / 300_000_000f)
            state.setValue(from + (target - from) * (1 - (1 - t) * (1 - t)))
            if (t >= 1f) return
        }
    }
}
