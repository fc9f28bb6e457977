/*
 * Checks small internal adapters against the libraries they wrap: Gson array types, coroutine
 * contexts, blocking and suspend frames, SQLite cursor factories, emoji init dispatch, Okio sinks,
 * ZXing bit fields, StateFlow fusion, window insets and process lifecycle. Several classes pick
 * their behaviour from an int mode given in the constructor, and the tests pin what each mode
 * does. Threads, loopers and continuations are driven by hand, so each test controls the exact
 * order of events.
 */
package unnamed

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import com.google.gson.Gson
import com.google.gson.internal.`$Gson$Types`
import com.google.zxing.common.BitArray
import java.io.EOFException
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LibInternalsTest {
    @Test
    fun arrayTypeIsGsonsCanonicalArrayType() {
        // The type must equal Gson's own array type in both directions and print as the component
        // name followed by "[]".
        val type = ArrayTypeImpl(String::class.java)
        assertEquals("java.lang.String[]", type.toString())
        assertEquals(`$Gson$Types`.arrayOf(String::class.java), type)
        assertEquals(type, `$Gson$Types`.arrayOf(String::class.java))
        // The component int[] gains a second "[]".
        assertEquals("int[][]", ArrayTypeImpl(IntArray::class.java).toString())
        assertArrayEquals(arrayOf("a", "b"), Gson().fromJson<Array<String>>("[\"a\",\"b\"]", type))
    }

    @Test
    fun blockingCoroutineWakesTheBlockedThreadWhenItCompletes() {
        lateinit var coroutine: BlockingCoroutine
        // park can return without being unparked, so the loop checks completion again. The thread
        // can only exit if completing the coroutine wakes it.
        val blocked = Thread { while (!coroutine.isCompleted) LockSupport.park() }
        coroutine = BlockingCoroutine(ContextOps.view(EmptyCoroutineContext), blocked, null)
        blocked.start()
        // Gives the thread time to park. If it has not parked yet, the loop still ends once the
        // coroutine completes.
        Thread.sleep(100)
        coroutine.resumeWith(Result.success(Unit))
        blocked.join(5000)
        assertFalse(blocked.isAlive)
    }

    @Test
    fun collectionPredicatesAndRetain() {
        // Mode 0 returns true for a list member; mode 1 returns false for "z", which is not in the
        // list.
        assertEquals(true, CollectionFilter(0, listOf("a", "b")).invoke("a"))
        assertEquals(false, CollectionFilter(1, listOf("a", "b")).invoke("z"))
        val list = mutableListOf(1, 2)
        // Mode 2 keeps in the argument only the elements found in the set, and returns true
        // because the list changed from [1, 2] to [1].
        assertEquals(true, CollectionFilter(2, setOf(1)).invoke(list))
        assertEquals(listOf(1), list)
    }

    @Test
    fun cursorFactoryBindsTheQueryOrDelegates() {
        val db = SQLiteDatabase.create(null)
        // Mode 0 runs the binder on the query before the cursor is built, so "SELECT ?" returns
        // 42.
        val bound = DelegatingCursorFactory(BindableQuery { it.bindLong(1, 42) }, 0)
        db.rawQueryWithFactory(bound, "SELECT ?", null, "").use {
            it.moveToFirst()
            assertEquals(42L, it.getLong(0))
        }
        // Mode 1 hands cursor creation to the callback, which binds the parameter itself.
        val callback = CursorCallback { _, driver, table, query ->
            (query as SQLiteQuery).bindString(1, "x")
            SQLiteCursor(driver as SQLiteCursorDriver, table as String?, query)
        }
        db.rawQueryWithFactory(DelegatingCursorFactory(callback, 1), "SELECT ?", null, "").use {
            it.moveToFirst()
            assertEquals("x", it.getString(0))
        }
        db.close()
    }

    @Test
    fun dispatchTasksReportFontFailuresAndEmojiInit() {
        val calls = mutableListOf<String>()
        fun callback(name: String) = object : InitCallback() {
            override fun onInitialized() { calls += "$name+" }
            override fun onFailed() { calls += "$name-" }
        }
        val callbacks = mutableListOf(callback("A"), callback("B"))
        val initialized = DispatchTask(callbacks, 1, null)
        // The task still notifies A and B after the source list is cleared, so it keeps its own
        // copy of the list.
        callbacks.clear()
        initialized.run()
        // Mode 1 reports success and mode 2 reports failure.
        DispatchTask(listOf(callback("C")), 2, null).run()
        assertEquals(listOf("A+", "B+", "C-"), calls)
        // A null callback list is rejected already in the constructor.
        val error = assertThrows(NullPointerException::class.java) { DispatchTask(null, 1, null) }
        assertEquals("initCallbacks cannot be null", error.message)
        var reason = 0
        // Mode 3 passes its value to the listener. A null listener with mode 4 runs without error.
        DispatchTask(ReportingCallback(ResultListener { reason = it }), 3).run()
        DispatchTask(ReportingCallback(null), 4).run()
        assertEquals(3, reason)
    }

    @Test
    fun contextElementIsFoundByItsKeyAlsoInsideACoroutine() {
        val key = object : ContextKey {}
        val element = object : KeyedContextElement(key) {}
        assertSame(element, element.get(key))
        assertNull(element.get(object : ContextKey {}))
        // Removing the only key leaves an empty context, so fold visits nothing.
        assertEquals(0, element.minusKey(key).fold(0) { n, _ -> n + 1 })
        // fold applies the operation once, to the initial 5 and the element.
        assertEquals(listOf(5, element), element.fold(5, Operation { acc, e -> listOf(acc, e) }))
        runBlocking(element) { assertSame(element, coroutineContext[key]) }
    }

    @Test
    fun semanticsLambdasSetDescriptionAndRole() {
        val image = SemanticsScope()
        // Mode 0 records the description and role 5 and returns the shared unit value.
        assertSame(UnitValue.INSTANCE, KeyedInvoker("Logout", 0).invoke(image))
        assertEquals(mapOf(SemanticsKeys.description to listOf("Logout"), SemanticsKeys.role to 5), image.values)
        val text = SemanticsScope()
        // Mode 2 records only the description.
        KeyedInvoker("Logout", 2).invoke(text)
        assertEquals(mapOf(SemanticsKeys.description to listOf("Logout")), text.values)
    }

    @Test
    fun delayFallsBackToTheDefaultExecutorWithoutTheMainDelayProperty() {
        // When no main-thread delay is available, delay falls back to kotlinx's DefaultExecutor.
        assertSame(FallbackDispatcher.INSTANCE, MainDispatcher.mainDispatcher)
        assertEquals("kotlinx.coroutines.DefaultExecutor", FallbackDispatcher.INSTANCE.delay.javaClass.name)
    }

    @Test
    fun rawPointIgnoresTheViewOffset() {
        val event = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 10f, 20f, 0)
        // Shifts the event's location by 5 on both axes, but the raw point keeps 10 and 20.
        event.offsetLocation(5f, 5f)
        // The expected long holds the float bits of 10 in the high half and of 20 in the low half.
        assertEquals(0x4120000041A00000L, MotionPoints.instance.getRawPoint(event, 0))
    }

    @Test
    fun noOpSinkDiscardsWhatItIsGiven() {
        val buffer = Buffer().writeUtf8("hello")
        // The sink reads and discards the given number of bytes from its source: "hello" minus 3
        // leaves "lo".
        NoOpSink().write(DataBuffer(buffer), 3)
        assertEquals("lo", buffer.snapshot().utf8())
        NoOpSink().write(buffer, 1)
        assertEquals("o", buffer.snapshot().utf8())
        // Asking for more bytes than remain raises EOFException.
        assertThrows(EOFException::class.java) { NoOpSink().write(DataBuffer(buffer), 10) }
        assertSame(SinkTimeout.NONE, NoOpSink().timeout())
    }

    @Test
    fun weightIsZeroPaddedToSixDigits() {
        fun encode(value: Int, bitCount: Int): String {
            val bits = BitArray()
            bits.appendBits(value, bitCount)
            // measureValue is the identity and appendValue writes only the prefix, so the output
            // is the prefix followed by the padded number.
            val writer = object : PaddedNumberWriter(BitBuffer(bits)) {
                override fun measureValue(measureValue: Int) = measureValue
                override fun appendValue(appendValue: StringBuilder, appendNumber: Int) { appendValue.append("(3103)") }
            }
            return StringBuilder().also { writer.appendPadded(it, 0, bitCount) }.toString()
        }
        // The number is read from bitCount bits at offset 0 and zero-padded to six digits.
        assertEquals("(3103)000042", encode(42, 15))
        assertEquals("(3103)000000", encode(0, 15))
        // 123456 needs more than 15 bits, so 20 bits are written and read.
        assertEquals("(3103)123456", encode(123456, 20))
    }

    @Test
    fun readOnlyStateFlowReadsAndFusesLikeKotlinx() = runBlocking {
        val state = MutableStateFlow<Any?>(1)
        val flow = StateFlowAdapter(ObservableState.of(state))
        val context = ContextOps.view(EmptyCoroutineContext)
        // These capacity and overflow pairs leave the flow unchanged; capacity 64 produces a
        // separate buffered flow.
        assertSame(flow, flow.fuse(context, 0, OverflowStrategy.DROP_OLDEST))
        assertSame(flow, flow.fuse(context, -2, OverflowStrategy.DROP_OLDEST))
        assertSame(flow, flow.fuse(context, -3, OverflowStrategy.SUSPEND))
        val buffered = flow.fuse(context, 64, OverflowStrategy.DROP_OLDEST)
        assertNotSame(flow, buffered)
        state.value = 2
        // value and first read through to the underlying state, so they see 2 after the update.
        assertEquals(2, flow.value)
        assertEquals(2, flow.first())
        assertEquals(2, buffered.first())
        assertEquals(2, flow.buffer(8).first())
    }

    @Test
    fun waiterLabel() {
        assertEquals("WaiterEB(w)", WaiterEventHolder(object : Waiter { override fun toString() = "w" }).toString())
    }

    @Test
    fun insetsDefaults() {
        // The default builder yields empty insets equal to CONSUMED.
        val insets = InsetsBuilderBase().build().impl
        assertSame(InsetValues.NONE, insets.systemWindowInsets)
        assertSame(InsetValues.NONE, insets.stableInsets)
        assertSame(InsetValues.NONE, insets.getMaxInsets(1))
        // Type 8 is not accepted by getMaxInsets.
        assertThrows(IllegalArgumentException::class.java) { insets.getMaxInsets(8) }
        // Insetting already-consumed insets returns CONSUMED itself.
        assertSame(WindowInsetsCompat.CONSUMED, insets.inset(1, 2, 3, 4))
        assertEquals(insets, InsetsBuilderApi30().build().impl)
        assertEquals(insets.hashCode(), WindowInsetsCompat.CONSUMED.impl.hashCode())
    }

    @Test
    fun processLifecycleResumesAndCancelsThePendingPause() {
        val owner = ProcessLifecycleOwner()
        owner.activityResumed()
        assertEquals(LifecycleState.RESUMED, owner.lifecycle.currentState)
        owner.handler = Handler(Looper.getMainLooper())
        // The counter is reset and a pause is posted by hand, which sets up the state a pending
        // pause would leave.
        owner.resumedCounter = 0
        owner.handler.postDelayed(owner.delayedPauseRunnable, 700)
        // Resuming before the delay runs removes the pending pause, so idling for a second leaves
        // the state RESUMED.
        owner.activityResumed()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(LifecycleState.RESUMED, owner.lifecycle.currentState)
        owner.resumedCounter = 0
        // Running the pause directly with a zero counter drops the lifecycle to CREATED; the next
        // resume brings it back to RESUMED.
        owner.delayedPauseRunnable.run()
        assertEquals(LifecycleState.CREATED, owner.lifecycle.currentState)
        owner.activityResumed()
        assertEquals(LifecycleState.RESUMED, owner.lifecycle.currentState)
    }

    @Test
    fun suspendFramesResumeAtTheirSavedLabel() {
        var result: Any? = null
        val done = SuspendLambdaBase.wrap(Continuation<Any?>(EmptyCoroutineContext) { result = it.getOrNull() })
        var parked: Continuation<Any?>? = null
        // Saves the continuation it receives and suspends, so the test decides when the frame
        // resumes.
        val park = { _: Any?, _: Any?, k: Any? -> parked = k as Continuation<Any?>; COROUTINE_SUSPENDED }
        assertSame(COROUTINE_SUSPENDED, ResultCalls.awaitResult(park, 1, 2, done))
        parked!!.resumeWith(Result.success("x"))
        // The completion sees the resumed value wrapped in ResultWrapper.
        assertEquals(ResultWrapper("x"), result)

        val seen = mutableListOf<Any?>()
        val handler = SuspendingHandler { element, k ->
            seen += element
            // The handler suspends only at "b".
            if (element == "b") COROUTINE_SUSPENDED.also { parked = k } else Unit
        }
        assertSame(COROUTINE_SUSPENDED, handler.handle(arrayOf("a", "b", "c"), done))
        assertEquals(listOf("a", "b"), seen)
        // Resuming continues at "c" without revisiting "a" or "b", then completes with Unit.
        parked!!.resumeWith(Result.success(Unit))
        assertEquals(listOf("a", "b", "c"), seen)
        assertSame(Unit, result)
    }
}
