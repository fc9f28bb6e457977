/*
 * Runs the DisplayUtils helpers under Robolectric and checks their exact results. The zip readers
 * are fed a real archive written by ZipOutputStream and also small hand-built records. Other tests
 * cover the path tree, cursor text slices, ranges and clamping, array helpers, polynomial fitting,
 * scrollbar math, chart buffers, elevation, text bounds, font weight, main-thread posting and lazy
 * values. Each test builds its inputs inline, so the expected numbers follow directly from the
 * values written there. The private helpers capture exception messages and build minimal
 * central-directory records.
 */
package unnamed

import android.content.res.Configuration
import android.graphics.*
import android.os.Looper
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.FrameLayout
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.file.attribute.FileTime
import java.util.GregorianCalendar
import java.util.zip.*
import okio.Buffer
import okio.Path.Companion.toPath
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.DisplayUtils as U

@RunWith(RobolectricTestRunner::class)
class DisplayUtilsHelpersTest {
    /**
     * Returns the message of the IllegalArgumentException the block must throw; assertThrows fails
     * the test if nothing, or another type, is thrown.
     */
    private fun iae(f: () -> Unit) = assertThrows(IllegalArgumentException::class.java) { f() }.message
    /**
     * Wraps the bytes in pi1, parses them as one central-directory entry and returns the
     * IOException message the parser must raise.
     */
    private fun ioe(b: Buffer) = assertThrows(IOException::class.java) { U.readCentralDirectoryEntry(pi1(b)) }.message
    /**
     * Builds a central-directory record with the 0x02014b50 signature and the given flag. Its
     * compressed size is 1 and its uncompressed size is 0xFFFFFFFF (written as -1), which is the
     * zip64 marker, so the parser has to take the real size from a zip64 extra field. The name is
     * one byte and the extra length is taken from extra.size, so the parser reads exactly the
     * appended bytes.
     */
    private fun cen(flag: Int, extra: Buffer) = Buffer().writeIntLe(0x02014b50).writeIntLe(0).writeShortLe(flag).writeLong(0).writeShortLe(0)
        .writeIntLe(1).writeIntLe(-1).writeShortLe(1).writeShortLe(extra.size.toInt()).writeShortLe(0).writeLong(0).writeIntLe(0)
        .writeUtf8("z").apply { writeAll(extra) }

    @Test
    fun zipReadersParseRealRecordsAndRejectBadOnes() {
        // Month 4 is May because GregorianCalendar months are zero-based; the time has whole
        // seconds and zero milliseconds, so it can pass through the archive's timestamps
        // unchanged.
        val time = GregorianCalendar(2024, 4, 17, 13, 45, 30).timeInMillis
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use {
            // The directory entry is written first, so it is also the first central record read
            // back.
            it.putNextEntry(ZipEntry("a/"))
            it.putNextEntry(ZipEntry("a/b.txt").apply {
                // A STORED entry needs its size and CRC set before any data is written, or
                // ZipOutputStream rejects it.
                method = ZipEntry.STORED; size = 2; crc = CRC32().apply { update("hi".toByteArray()) }.value
                // Access time is one minute after modification time, so the local header carries
                // two distinct values that are checked as e and f.
                lastModifiedTime = FileTime.fromMillis(time); lastAccessTime = FileTime.fromMillis(time + 60_000)
            })
            it.write("hi".toByteArray())
        }
        val zip = out.toByteArray()
        // from returns a pi1 view of the archive that starts at byte offset at.
        val from = { at: Int -> pi1(Buffer().write(zip, at, zip.size - at)) }
        // The end-of-central-directory record ends with a 4-byte central-directory offset followed
        // by a 2-byte comment length, which is 0 here. So the int six bytes before the end is
        // where the central directory starts.
        val central = from(Buffer().write(zip).apply { skip(zip.size - 6L) }.readIntLe())
        // Both reads consume the same source, so dir gets the first record and file gets the
        // second.
        val dir = U.readCentralDirectoryEntry(central)
        val file = U.readCentralDirectoryEntry(central)
        // Names come back rooted at "/" with the trailing slash dropped; b is true only for the
        // directory.
        assertEquals("/a" to true, dir.a.toString() to dir.b)
        // d and e are both 2 because stored data is not compressed, and f is 0, the STORED method.
        assertEquals(listOf("/a/b.txt", false, 2L, 2L, 0, time), listOf(file.a.toString(), file.b, file.d, file.e, file.f, file.g))
        // i is the local-header offset; given an eb0 seed, readLocalHeader returns metadata whose
        // times come from the local header.
        val meta = U.readLocalHeader(from(file.i.toInt()), eb0(true, false, 2L, null, 0L, null))
        assertEquals(listOf(2L, null, time, time + 60_000), listOf(meta.c, meta.d, meta.e, meta.f))
        // With a null seed the result is null, but the header is still consumed, so the next two
        // bytes read are the data "hi".
        val skipped = from(file.i.toInt())
        assertNull(U.readLocalHeader(skipped, null))
        assertEquals("hi", skipped.s(2))

        // A zip64 extra field with id 1, length 8 and one 8-byte value.
        val zip64 = Buffer().writeShortLe(1).writeShortLe(8).writeLongLe(5)
        // The same field appears twice in one record.
        assertEquals("bad zip: zip64 extra repeated", ioe(cen(0, zip64.copy().apply { writeAll(zip64) })))
        // Flag value 1 is rejected, and its hex form appears in the message.
        assertEquals("unsupported zip: general purpose bit flag=0x1", ioe(cen(1, Buffer())))
        assertEquals("bad zip: expected 0x2014b50 but was 0x4034b50", ioe(Buffer().writeIntLe(0x04034b50)))
        assertEquals("0x-ff", U.toHexString(-255))

        val ids = ArrayList<Any>()
        // Field 7 has 28 data bytes and field 9 has none, giving 4+28+4 = 36 bytes. The trailing
        // 42 lies outside the 36-byte limit passed below.
        val extra = pi1(Buffer().writeShortLe(7).writeShortLe(28).write(ByteArray(28)).writeShortLe(9).writeShortLe(0).writeByte(42))
        // The callback consumes only 16 of field 7's 28 bytes. readExtraFields must skip the other
        // 12 so that field 9 is found, and it must stop at 36 so the 42 byte is still unread.
        U.readExtraFields(extra, 36, TwoArgFunction { id, _ -> ids.add(id); if (id == 7) extra.skip(16) })
        assertEquals(listOf(7, 9) to 42.toByte(), ids to extra.readByte())
    }

    @Test
    fun zipTreeSynthesisesParentsAndLinksEachOnce() {
        // Only two file paths are given; the root, /a and /a/b must be created as parents.
        val tree = U.buildZipTree(arrayListOf(ni2("/a/d.txt".toPath(false)), ni2("/a/b/c.txt".toPath(false)))) as Map<okio.Path, ni2>
        // at lists, as strings, the child paths stored in h of a node.
        val at = { p: String -> tree[p.toPath(false)]!!.h.map { it.toString() } }
        assertEquals(setOf("/", "/a", "/a/b", "/a/b/c.txt", "/a/d.txt"), tree.keys.map { it.toString() }.toSet())
        // Each child is linked once. /a/b is listed before /a/d.txt even though d.txt was given
        // first.
        assertEquals(listOf(listOf("/a"), listOf("/a/b", "/a/d.txt")), listOf(at("/"), at("/a")))
    }

    @Test
    fun textFieldSlicesFollowTheSelection() {
        // The long packs two ints into its high and low 32 bits. cursor is a collapsed selection
        // at 3, and back is the range 6..11 given end-first.
        val cursor = y32(pb("hello world"), (3L shl 32) or 3L)
        val back = y32(pb("hello world"), (11L shl 32) or 6L)
        // The slices clamp to the text: 10 characters before 3 gives "hel". back's selection is
        // read as 6..11 ("world"), and the 3 characters before it are "lo ".
        assertEquals(listOf("hel", "lo world", "world", "lo "), listOf(U.getTextBeforeCursor(cursor, 10),
            U.getTextAfterCursor(cursor, 100), U.getSelectedText(back), U.getTextBeforeCursor(back, 3)).map { it.toString() })
    }

    /**
     * A minimal b50 ordered by v; its toString feeds the coercion error messages.
     */
    private class N(val v: Int) : b50 {
        override fun compareTo(other: b50) = v.compareTo((other as N).v)
        override fun toString() = "$v"
    }

    @Test
    fun rangesStepsAndCoercion() {
        // steps reads d, e and f of the range.
        val steps = { r: ul0 -> listOf(r.d, r.e, r.f) }
        // From 1 with step 3 the values are 1, 4, 7, 10, so the last element stays 10.
        assertEquals(listOf(1, 10, 3), steps(U.withStep(wl0(1, 10, 1), 3)))
        // For a descending range the step keeps a negative sign: 10, 7, 4, 1.
        assertEquals(listOf(10, 1, -3), steps(U.withStep(wl0(10, 1, -1), 3)))
        assertEquals("Step must be positive, was: 0.", iae { U.withStep(wl0(1, 10, 1), 0) })
        // The end is exclusive, so 0 until 5 ends at 4.
        assertEquals(listOf(0, 4, 1), steps(U.createIntRange(0, 5)))
        // No int lies below Int.MIN_VALUE, so the range is empty and the shared instance wl0.g is
        // returned.
        assertSame(wl0.g, U.createIntRange(0, Int.MIN_VALUE))

        // The values clamp as follows: 15 becomes 10, -1 becomes 0, 5 stays 5 and -5 becomes 0.
        assertEquals(listOf(10.0, 0f, 5, 0L), listOf(U.coerceInDouble(15.0, 0.0, 10.0), U.coerceInFloat(-1f, 0f, 1f),
            U.coerceInInt(5, 0, 10), U.coerceInLong(-5, 0, 10)))
        // A minimum above the maximum throws, and the message names both bounds.
        assertEquals("Cannot coerce value to an empty range: maximum 0.0 is less than minimum 10.0.", iae { U.coerceInDouble(5.0, 10.0, 0.0) })
        val (one, ten) = N(1) to N(10)
        // A value that is clamped returns the bound object itself, hence assertSame.
        assertSame(ten, U.coerceInComparable(N(15), one, ten))
        assertEquals("Cannot coerce value to an empty range: maximum 1 is less than minimum 10.", iae { U.coerceInComparable(N(5), ten, one) })
    }

    @Test
    fun arraysAndLeastSquares() {
        val array = arrayOf<Any?>("a", "b", "c", "d")
        // Nulls the indices from 1 up to but not including 3; the reversed call that follows
        // changes nothing.
        U.fillNulls(1, 3, array)
        U.fillNulls(3, 1, array)
        assertArrayEquals(arrayOf("a", null, null, "d"), array)
        // An empty i0 passed as the owning collection, so that it can appear among the elements
        // being joined.
        val origin = object : i0() {
            override val size = 0
            override fun get(index: Int) = Unit
            override fun add(index: Int, element: Any) = Unit
            override fun removeAt(index: Int) = Unit
            override fun set(index: Int, element: Any) = Unit
        }
        // The three elements from index 1 are joined. The owner prints as "(this Collection)" and
        // null prints as "null".
        assertEquals("[a, (this Collection), null]", U.joinArrayElements(arrayOf("x", "a", origin, null, "y"), 1, 3, origin))
        // Writes the count of question marks separated by commas.
        assertEquals("?,?,?", StringBuilder().also { U.appendPlaceholders(it, 3) }.toString())

        // Only the first two pairs are summed, 1*3 + 2*4 = 11; the extra 5 is ignored.
        assertEquals(11f, U.dotProduct(floatArrayOf(1f, 2f), floatArrayOf(3f, 4f, 5f)), 0f)
        // Fits with every point and writes three coefficients, lowest order first.
        val fit = { x: FloatArray, y: FloatArray -> FloatArray(3).also { U.fitPolynomial(x, y, x.size, it) } }
        // The points (0,1) and (1,3) give 1 + 2x, with 0 for the square term.
        assertArrayEquals(floatArrayOf(1f, 2f, 0f), fit(floatArrayOf(0f, 1f), floatArrayOf(1f, 3f)), 1e-4f)
        // The points of y = x² give [0, 0, 1].
        assertArrayEquals(floatArrayOf(0f, 0f, 1f), fit(floatArrayOf(0f, 1f, 2f), floatArrayOf(0f, 1f, 4f)), 1e-4f)
        // An empty point set is rejected with an error.
        assertEquals("At least one point must be provided", iae { fit(FloatArray(0), FloatArray(0)) })
    }

    @Test
    fun scrollbarExtentOffsetAndRange() {
        // Each view carries layout params from oj1.a with the given p.
        val at = { p: Int -> View(getApplication()).apply { layoutParams = oj1.a(0, 0, p) } }
        // The stubs return fixed numbers, so every expected result is a pure function of 100, 250,
        // 0, 20, 200 and 5.
        val n = xj1 { 100 }
        val o = object : ay() {
            override fun c(view: View) = 250
            override fun d(view: View) = 0
            override fun f() = 20
            override fun h() = 200
        }
        val lm = object : oj1() { override fun p() = 5 }
        val (a, b) = at(10) to at(14)
        // For views at 3 and 7 without the smooth flag, the count is 7 - 3 + 1 = 5.
        assertEquals(listOf(5, 200), listOf(U.countVisibleItems(n, o, at(3), at(7), lm, false), U.countVisibleItems(n, o, a, b, lm, true)))
        assertEquals(listOf(520, 10, 85), listOf(U.computeItemPosition(n, o, a, b, lm, true, false),
            U.computeItemPosition(n, o, b, a, lm, false, false), U.computeItemPosition(n, o, a, b, lm, false, true)))
        assertEquals(listOf(5000, 100, 0), listOf(U.computeItemSize(n, o, a, b, lm, true),
            U.computeItemSize(n, o, a, b, lm, false), U.computeItemSize(xj1 { 0 }, o, a, b, lm, true)))
    }

    @Test
    fun chartBuffersFollowPointerChanges() {
        // v starts with c = 100 and one value already added to a.
        val v = jc2().apply { c = 100; a.a(1f, 90) }
        val at = { t: ic2, i: Int -> (t.b[i] as ValuePair?)?.let { it.first to it.second } }
        // h with no samples empties a (its count c becomes 0) and stores b as v.c.
        U.updateChartBuffers(v, cf1().apply { h = true; b = 150 })
        assertEquals(listOf<Any?>(null, 0, 150L), listOf(at(v.a, 1), v.a.c, v.c))
        // Entries in k are written before the current pair l, both at slots after the first. The
        // first component of l goes to a and the second to b, stamped with time b.
        U.updateChartBuffers(v, cf1().apply { h = true; d = true; b = 170; l = tx0.a(3f, 4f); k = listOf(si0(160, 0, tx0.a(1f, 2f))) })
        assertEquals(listOf(160L to 1f, 170L to 3f, 170L to 4f, 2, 170L), listOf(at(v.a, 1), at(v.a, 2), at(v.b, 2), v.a.c, v.c))
        // Without h, a is left with one entry, the new sample at time 300.
        U.updateChartBuffers(v, cf1().apply { d = true; b = 300; l = tx0.a(5f, 6f) })
        assertEquals(listOf(300L to 5f, null, 1), listOf(at(v.a, 1), at(v.a, 2), v.a.c))
    }

    /**
     * A do-nothing drawable whose c80 flag decides whether elevation reaches it; updates counts
     * calls to m.
     */
    private class Shape(overlay: Boolean) : ey0() {
        var updates = 0
        init { d.b = c80(overlay) }
        override fun m() { super.m(); updates++ }
        override fun draw(canvas: Canvas) = Unit
        override fun setAlpha(alpha: Int) = Unit
        override fun setColorFilter(filter: ColorFilter?) = Unit
        override fun getOpacity() = PixelFormat.OPAQUE
    }

    @Test
    fun parentElevationsReachTheShape() {
        val ctx = getApplication()
        val view = View(ctx)
        // The view sits under parents with elevations 3 and 2.
        FrameLayout(ctx).apply { elevation = 3f; addView(FrameLayout(ctx).apply { elevation = 2f; addView(view) }) }
        val (on, off) = Shape(true) to Shape(false)
        // on is updated twice with the same parents, and off once.
        listOf(on, on, off).forEach { U.updateScrollOffset(view, it) }
        // The elevations add up to 3 + 2 = 5. Repeating the same value does not call m again, and
        // a shape with the flag off is never touched.
        assertEquals(listOf(5f, 1, 0f, 0), listOf(on.d.l, on.updates, off.d.l, off.updates))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun spannedTextBoundsAndFontWeight() {
        val paint = TextPaint().apply { textSize = 20f }
        val text = SpannableString("abcdef").apply { setSpan(AbsoluteSizeSpan(40), 3, 6, 0) }
        val r1 = Rect().also { paint.getTextBounds("abc", 0, 3, it) }
        val r2 = Rect().also { TextPaint().apply { textSize = 40f }.getTextBounds("def", 0, 3, it) }
        // The spanned result joins both pieces side by side: widths add, with the highest top and
        // the lowest bottom.
        assertEquals(Rect(0, minOf(r1.top, r2.top), r1.width() + r2.width(), maxOf(r1.bottom, r2.bottom)), U.measureTextBounds(paint, text, 0, 6))
        assertEquals(r1, U.measureTextBounds(paint, "abcdef", 0, 3))

        val adjust = { adj: Int -> U.applyFontWeightAdjustment(Configuration().apply { fontWeightAdjustment = adj }, Typeface.DEFAULT) }
        // The default weight 400 plus the adjustment gives 700 for 300, and 1300 is capped at
        // 1000. An adjustment of 0, or Int.MAX_VALUE (the Configuration value for an undefined
        // adjustment), returns null.
        assertEquals(listOf(700, 1000, null, null), listOf(adjust(300)?.weight, adjust(900)?.weight, adjust(0), adjust(Int.MAX_VALUE)))
    }

    @Test
    fun callbacksAndLazyStrategies() {
        val seen = ArrayList<Int>()
        object : U() {
            override fun onIndexChanged(i: Int) { seen.add(i) }
            override fun onTypefaceChanged(typeface: Typeface?) = Unit
        }.postOnMainThread(3)
        assertEquals(emptyList<Int>(), seen)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(3), seen)

        // Runs the same check for every bt0 mode and for the wrapper: the value is computed once,
        // on first read, and then cached.
        for (make in bt0.values().map { m -> { f: ZeroArgFunction -> U.createStrategy(m, f) } } + { f: ZeroArgFunction -> U.createWrapper(f) }) {
            var runs = 0
            val lazy = make(object : ZeroArgFunction { override fun invoke(): Any = "v${++runs}" })
            assertFalse(lazy.isInitialized())
            assertEquals(listOf("v1", "v1", 1, true), listOf(lazy.value, lazy.value, runs, lazy.isInitialized()))
        }
    }
}
