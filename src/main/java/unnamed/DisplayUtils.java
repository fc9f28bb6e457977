/*
 * Groups unrelated static helpers: range clamping, float packing, a least-squares polynomial fit,
 * text-bound measurement across metric spans, zip record parsing, and composable panels that show
 * wind, compass and weather readings as labelled text. Most composables here follow one pattern:
 * composer checks on the arguments set 3-bit slots in an int mask, a mask test chooses between
 * building the layout and the else branch, and when endRestartGroup returns a scope it gets a
 * restarter holding the same arguments. drawWindSection feeds drawWindPanel, which uses
 * drawValueRow, drawSmallLabel and drawAlphaBox and remaps its own mask bits into each callee's
 * slots. readCentralDirectoryEntry and readLocalHeader both walk extra fields through
 * readExtraFields, and buildZipTree links ni2 records into a map keyed by path. The only static
 * field is the icon cache filled by getLogoutIcon.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.foundation.Background;
import androidx.compose.foundation.Border;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.Padding;
import androidx.compose.foundation.layout.Size;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.math.MathKt;
import okio.Path;

public abstract class DisplayUtils {
    /**
     * Filled by the first getLogoutIcon call and returned on later ones. The field is public and
     * non-final, so a null written here makes the next getLogoutIcon call build the icon again.
     */
    public static uj0 logoutIconCache;

    /**
     * Chooses by type: 1 gives an sy, while 0 and every other value give a go1, so unknown types
     * get the same result as 0.
     */
    public static hy0 createSizeModifier(int type) {
        switch (type) {
            case 0:
                return new go1();
            case 1:
                return new sy();
            default:
                return new go1();
        }
    }


    /**
     * Computes the dot product of two float arrays.
     */
    public static final float dotProduct(float[] values, float[] other) {
        // Loops over values.length only, so other must have at least that many elements or
        // ArrayIndexOutOfBoundsException is thrown; extra elements in other are ignored. Example:
        // [1, 2] with [3, 4, 5] gives 1·3 + 2·4 = 11. An empty values array gives 0.
        float result = 0f;
        int length = values.length;
        for (int i = 0; i < length; i++) {
            result += values[i] * other[i];
        }
        return result;
    }

    public static final StoreOwner findViewOwner(View view) {
        // getClass() makes a null view throw NullPointerException before the zt1 chain runs. The
        // chain's result is cast to StoreOwner, so an object of another type throws
        // ClassCastException while a null result comes back as null.
        view.getClass();
        return (StoreOwner) zt1.T(zt1.V(zt1.U(view, ve2.h), ve2.i));
    }

    /**
     * Returns the center of a packed size as a packed offset.
     */
    public static final long getCenterOffset(long size) {
        // The constant is the value this code treats as an unspecified size, as the message below
        // states. Any other value is split into its high 32 bits, read as the first float, and its
        // low 32 bits, read as the second, the same layout packFloats produces; each half is
        // divided by 2 and handed to tx0.a. Example: a size built by packFloats(100f, 40f) passes
        // 50f and 20f.
        if (size != 9205357640488583168L) {
            return tx0.a(Float.intBitsToFloat((int) (size >> 32)) / 2.0F,
                    Float.intBitsToFloat((int) (size & 0xffffffffL)) / 2.0F);
        }
        // For the unspecified size lb.v receives the message, and 0L is returned if that call
        // comes back.
        lb.v("Size is unspecified");
        return 0L;
    }

    /**
     * The method computes text bounds for a part of the String subjected to formatting.
     *
     * @param paint The paint the string is painted
     * @param text  The subject
     * @param start The start of the interval
     * @param end   The end of the interval
     */
    public static final Rect measureTextBounds(TextPaint paint, CharSequence text, int start, int end) {
        int nextTransitionInMask;
        // Text that is not Spanned cannot carry metric spans, so it goes straight to the single
        // measurement at the end.
        if (text instanceof Spanned) {
            // Searching from start - 1 makes a span boundary lying exactly at start count as a
            // transition. If the first transition is end itself, no MetricAffectingSpan changes
            // metrics inside the range, and the cheaper single measurement below is used instead
            // of the per-run loop.
            int nextTransitionInMask2 = ((Spanned) text).nextSpanTransition(start - 1, end, MetricAffectingSpan.class);
            if (nextTransitionInMask2 != end) {
                Rect measuredTextBounds = new Rect();
                Rect quickTextBounds = new Rect();
                TextPaint tempPaint = new TextPaint();
                int subseqTextIdx = start;
                // Walks the range in runs bounded by span transitions; within one run the same set
                // of metric spans applies, so one measurement per run is enough. The loop variable
                // jumps to each run's end, so the loop finishes exactly at end.
                for (int subseqTextIdx2 = subseqTextIdx; subseqTextIdx2 < end; subseqTextIdx2 = nextTransitionInMask) {
                    nextTransitionInMask = ((Spanned) text).nextSpanTransition(subseqTextIdx2, end, MetricAffectingSpan.class);
                    MetricAffectingSpan[] spans = (MetricAffectingSpan[]) ((Spanned) text).getSpans(subseqTextIdx2, nextTransitionInMask, MetricAffectingSpan.class);
                    // tempPaint is reset from the caller's paint for every run, so span effects
                    // from an earlier run never leak into the next, and the caller's paint is left
                    // as it was.
                    tempPaint.set(paint);
                    for (MetricAffectingSpan span : spans) {
                        // Zero-length spans are skipped so a span that covers no characters cannot
                        // change the measure state of the run.
                        if (((Spanned) text).getSpanStart(span) != ((Spanned) text).getSpanEnd(span)) {
                            span.updateMeasureState(tempPaint);
                        }
                    }
                    // API 29 and later measure the CharSequence directly through jb1.a; older
                    // levels convert the whole text to a String and measure the run by its start
                    // and end indices in that String.
                    if (Build.VERSION.SDK_INT >= 29) {
                        jb1.a(tempPaint, text, subseqTextIdx2, nextTransitionInMask, quickTextBounds);
                    } else {
                        tempPaint.getTextBounds(text.toString(), subseqTextIdx2, nextTransitionInMask, quickTextBounds);
                    }
                    // Runs are placed side by side: widths add into right while top keeps the
                    // minimum and bottom the maximum, so left stays 0. The rect starts as all
                    // zeros, so top never rises above 0 and bottom never drops below 0. Example:
                    // runs of width 30 (top -20, bottom 5) and 12 (top -25, bottom 3) give right
                    // 42, top -25, bottom 5.
                    measuredTextBounds.right += quickTextBounds.width();
                    measuredTextBounds.top = Math.min(measuredTextBounds.top, quickTextBounds.top);
                    measuredTextBounds.bottom = Math.max(measuredTextBounds.bottom, quickTextBounds.bottom);
                }
                return measuredTextBounds;
            }
        }
        // Single measurement for plain text or for ranges with no metric span transition; the
        // paint is used as given.
        Rect measuredTextCache = new Rect();
        if (Build.VERSION.SDK_INT >= 29) {
            jb1.a(paint, text, start, end, measuredTextCache);
            return measuredTextCache;
        }
        paint.getTextBounds(text.toString(), start, end, measuredTextCache);
        return measuredTextCache;
    }

    public static final String toHexString(int value) {
        // cp.p is called with the radix 16 before conversion. Integer.toString keeps a minus sign
        // for negative input, so 255 yields 0xff and -1 yields 0x-1 rather than a two's complement
        // form.
        cp.p(16);
        String string = Integer.toString(value, 16);
        string.getClass();
        return "0x".concat(string);
    }

    public static final uj0 getLogoutIcon() {
        uj0 uj0 = DisplayUtils.logoutIconCache;
        if (uj0 != null) {
            return uj0;
        }
        // Reached only when the cache is empty; the built icon is stored in logoutIconCache before
        // returning, so later calls reuse the same instance.
        tj0 tj0 = new tj0("Filled.Logout");
        int createVectorImpl = wb2.a;
        qx1 qx1 = new qx1(ColorValues.BLACK);
        gc1 gc1 = new gc1(0);
        gc1.i(17.0f, 7.0f);
        gc1.h(-1.41f, 1.41f);
        gc1.g(18.17f, 11.0f);
        gc1.e(8.0f);
        gc1.n(2.0f);
        gc1.f(10.17f);
        gc1.h(-2.58f, 2.58f);
        gc1.g(17.0f, 17.0f);
        gc1.h(5.0f, -5.0f);
        gc1.b();
        gc1.i(4.0f, 5.0f);
        gc1.f(8.0f);
        gc1.m(3.0f);
        gc1.e(4.0f);
        gc1.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        gc1.n(14.0f);
        gc1.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        gc1.f(8.0f);
        gc1.n(-2.0f);
        gc1.e(4.0f);
        gc1.m(5.0f);
        gc1.b();
        tj0.a(tj0, gc1.d, qx1);
        uj0 uj02 = tj0.b();
        DisplayUtils.logoutIconCache = uj02;
        return uj02;
    }

    public static final MonotonicFrameClock getFrameClock(CoroutineContext context) {
        // The clock is the context element stored under FrameClocks.Key. When it is absent, lb.v
        // receives the message and null is returned if that call comes back.
        MonotonicFrameClock frameClock = (MonotonicFrameClock) context.get(FrameClocks.Key);
        if (frameClock != null) {
            return frameClock;
        }
        lb.v("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
        return null;
    }

    public static final pb getSelectedText(y32 value) {
        pb pb = value.a;
        long j = value.b;
        pb.getClass();
        // The packed value b is split by a52.e and a52.d into the start and end given to
        // subSequence; getTextBeforeCursor and getTextAfterCursor use the same two parts as the
        // boundaries they extend from.
        return pb.subSequence(a52.e(j), a52.d(j));
    }

    public static final pb getTextAfterCursor(y32 value, int n) {
        pb pb = value.a;
        long cursor = value.b;
        // The end is clamped to the length of value.a.d, so asking for more characters than remain
        // returns only those left. Example: length 10, a52.d giving 7 and n of 5 yield
        // subSequence(7, 10).
        return pb.subSequence(a52.d(cursor), Math.min(a52.d(cursor) + n, value.a.d.length()));
    }

    public static final pb getTextBeforeCursor(y32 value, int n) {
        pb pb = value.a;
        long cursor = value.b;
        // The start is clamped at 0, so asking for more characters than precede the cursor returns
        // the text from the beginning. Example: a52.e giving 3 and n of 5 yield subSequence(0, 3).
        return pb.subSequence(Math.max(0, a52.e(cursor) - n), a52.e(cursor));
    }

    public static final void invalidateNode(ft1 node) {
        oo0.O(node).C();
    }

    /**
     * Chooses by the ordinal of type: 0 wraps coroutineScope in a j12; 1 builds a zo1 and 2 an
     * fb2, both holding coroutineScope in d and qw1.j in e; any other ordinal calls lb.d and
     * returns null if that call comes back.
     */
    public static Lazy createStrategy(bt0 type, ZeroArgFunction coroutineScope) {
        qw1 interceptor = qw1.j;
        int limit = type.ordinal();
        if (limit != 0) {
            if (limit != 1) {
                if (limit == 2) {
                    fb2 lifecycleAwareStrategy = new fb2();
                    lifecycleAwareStrategy.d = coroutineScope;
                    lifecycleAwareStrategy.e = interceptor;
                    return lifecycleAwareStrategy;
                } else {
                    lb.d();
                    return null;
                }
            }
            zo1 coroutineScopeStrategy = new zo1();
            coroutineScopeStrategy.d = coroutineScope;
            coroutineScopeStrategy.e = interceptor;
            return coroutineScopeStrategy;
        }
        return new j12(coroutineScope);
    }

    public static j12 createWrapper(ZeroArgFunction coroutineScope) {
        // getClass() makes a null function throw NullPointerException here rather than later
        // inside j12.
        coroutineScope.getClass();
        return new j12(coroutineScope);
    }

    /**
     * [Configuration.getFontWeightAdjustment] is available from API 31. Since [Typeface.create] accepts only
     * [1, 1000] range font weight values, coerces the font weight into this range before returning.
     *
     * @param configuration Configuration to retrieve font weight adjustment from.
     * @param typeface Typeface to apply font weight adjustment on.
     * returns [Typeface] with applied font weight adjustment, or null if none applies.
     */
    public static Typeface applyFontWeightAdjustment(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31) {
            // Integer.MAX_VALUE is the platform's undefined value for fontWeightAdjustment and 0
            // means no adjustment; in either case, or with a null typeface, no new typeface is
            // made and null is returned, as it also is below API 31.
            if (configuration.fontWeightAdjustment != Integer.MAX_VALUE && configuration.fontWeightAdjustment != 0 && typeface != null) {
                int adjustedWeight = typeface.getWeight() + configuration.fontWeightAdjustment;
                // The summed weight goes to xp0.u with the bounds 1 and 1000, and the italic flag
                // is carried over from the original typeface. Example: weight 700 with adjustment
                // 300 gives 1000; weight 400 with adjustment -500 gives -100 before that call.
                return Typeface.create(typeface, xp0.u(adjustedWeight, 1, 1000), typeface.isItalic());
            }
            return null;
        }
        return null;
    }

    public static final SnapshotMutableIntState newIndicatorState(int initialPage) {
        int unused = i3.b;
        return new SnapshotMutableIntState(initialPage);
    }

    /**
     * Least-squares polynomial fit (degree at most 2) of y over x; the coefficients are written to p.
     */
    public static final void fitPolynomial(float[] x, float[] y, int m, float[] p) {
        // With m of zero this method never returns: throwIllegalArgument runs and then the throw is reached.
        if (m == 0) {
            throwIllegalArgument("At least one point must be provided");
            throw null;
        }
        // The fit degree is capped by the point count: one point gives degree 0, two give 1, three
        // or more give 2. p therefore needs n + 1 slots, at most 3, and only those are written. x
        // and y must each hold at least m values; only the first m are read.
        int n = Math.min(2, m - 1);
        float[][] A = new float[n + 1][];
        for (int i = 0; i <= n; i++) {
            A[i] = new float[m];
        }
        // Row j of A holds x to the power j at each point, built by multiplying the row above by
        // x. Example: for x = 2 the column is 1, 2, 4.
        for (int i2 = 0; i2 < m; i2++) {
            A[0][i2] = 1.0f;
            for (int j = 1; j <= n; j++) {
                A[j][i2] = A[j - 1][i2] * x[i2];
            }
        }

        float[][] basic = new float[n + 1][];
        for (int i3 = 0; i3 <= n; i3++) {
            basic[i3] = new float[m];
        }
        float[][] coefs = new float[n + 1][];
        for (int i4 = 0; i4 <= n; i4++) {
            coefs[i4] = new float[n + 1];
        }
        // Modified Gram-Schmidt: each row of A is copied into basic, its projections onto the
        // earlier basic rows are subtracted, and the result is normalised. basic ends as a set of
        // orthonormal rows and coefs as the upper triangular factor of a QR factorisation of A's
        // transpose.
        for (int i5 = 0; i5 <= n; i5++) {
            float[] u = basic[i5];
            float[] v = A[i5];
            v.getClass();
            u.getClass();
            System.arraycopy(v, 0, u, 0, m);

            // Each projection is taken from u as already reduced by the earlier steps, not from
            // the original copy, which keeps the rows closer to orthogonal when the points make
            // them nearly dependent.
            for (int j2 = 0; j2 < i5; j2++) {
                float[] b = basic[j2];
                float p2 = dotProduct(u, b);
                for (int k = 0; k < m; k++) {
                    u[k] = u[k] - (b[k] * p2);
                }
            }
            // The norm is floored at 1e-6 so a dependent row, as when all x values are equal, is
            // scaled by a finite factor instead of dividing by zero; such a row stays near zero.
            float qInv = 1f / Math.max((float) Math.sqrt(dotProduct(u, u)), 1.0E-6f);
            for (int k2 = 0; k2 < m; k2++) {
                u[k2] = u[k2] * qInv;
            }

            // Entries left of the diagonal are set to 0 without computing; the others are dot
            // products of the new orthonormal row with the rows of A.
            for (int j3 = 0; j3 <= n; j3++) {
                coefs[i5][j3] = j3 < i5 ? 0.0f : dotProduct(u, A[j3]);
            }
        }
        // Back substitution solves R p = Qᵀ y from the highest coefficient down: each step takes
        // basic·y, subtracts the already solved higher terms weighted by this row of coefs, and
        // divides by the diagonal. Example: points (0, 1) and (1, 3) give n = 1 and p = [1, 2], so
        // y = 1 + 2x.
        for (int i6 = n; -1 < i6; i6--) {
            float acc = dotProduct(basic[i6], y);
            float[] coefs2 = coefs[i6];
            int j4 = i6 + 1;
            // When i6 equals n there are no higher coefficients, so the guard skips the loop;
            // otherwise j5 runs from n down to i6 + 1.
            if (j4 <= n) {
                int j5 = n;
                while (true) {
                    acc -= coefs2[j5] * p[j5];
                    if (j5 == j4) {
                        break;
                    }
                    j5--;
                }
            }
            // For a dependent row the diagonal is near zero, so the coefficient divided by it can
            // grow very large.
            p[i6] = acc / coefs2[i6];
        }
    }

    public static final ni2 readCentralDirectoryEntry(pi1 source) throws IOException {
        // The record starts with a 4-byte signature; any value other than the expected constant
        // throws IOException naming both values in hex.
        int signature = source.c();
        if (signature == 33639248) {
            // Skips the two 2-byte version fields that precede the general purpose flag in a
            // central directory record.
            source.skip(4L);
            // Each 16-bit read is masked with 65535 so it is used as an unsigned value from 0 to
            // 65535.
            int bitFlag = source.o() & 65535;
            // Bit 0 of the general purpose flag marks an encrypted entry in the zip format; an
            // entry with it set goes to the unsupported branch at the end.
            if ((bitFlag & 1) == 0) {
                int compressionMethod = source.o() & 65535;
                short time = source.o();
                int timeBits = time & 65535;
                short date = source.o();
                int dateBits = date & 65535;
                Long lastModifiedAtMillis;
                if (timeBits == -1) {
                    lastModifiedAtMillis = null;
                } else {
                    Calendar calendar = new GregorianCalendar();
                    // Calendar field 14 is MILLISECOND; clearing it keeps the result on whole
                    // seconds, since the remaining fields are set explicitly on the next line.
                    calendar.set(14, 0);
                    // Unpacks the MS-DOS date and time: year = top 7 bits + 1980, month = bits 5-8
                    // minus 1 because Calendar months start at 0, day = low 5 bits; hour = top 5
                    // bits, minute = bits 5-10, seconds = low 5 bits times 2, so odd seconds
                    // cannot be stored. Example: timeBits 21447 = (10 << 11) | (30 << 5) | 7 gives
                    // 10:30:14.
                    calendar.set((dateBits >> 9 & 0x7f) + 1980, (dateBits >> 5 & 0xf) - 1, date & 0x1f,
                            timeBits >> 11 & 0x1f, timeBits >> 5 & 0x3f, (time & 0x1f) << 1);
                    lastModifiedAtMillis = calendar.getTime().getTime();
                }
                // The CRC field is read and skipped.
                source.c();
                Ref.LongRef compressedSize = new Ref.LongRef();
                // Masking with 4294967295L turns the signed 32-bit read into an unsigned value, so
                // sizes from 2 GiB up to 4 GiB stay positive. The LongRef holders let the
                // extra-field callback replace these values later.
                compressedSize.element = source.c() & 4294967295L;
                Ref.LongRef size = new Ref.LongRef();
                size.element = source.c() & 4294967295L;
                int nameSize = source.o() & 65535;
                int extraSize = source.o() & 65535;
                int commentSize = source.o() & 65535;
                // Skips the disk number start (2 bytes), internal attributes (2) and external
                // attributes (4) to reach the local header offset.
                source.skip(8L);
                Ref.LongRef offset = new Ref.LongRef();
                offset.element = source.c() & 4294967295L;
                // The name directly follows the fixed fields, then come the extra field and the
                // comment; reading them in this order keeps the source positioned for the next
                // record.
                String name = source.s(nameSize);
                // oz1.m0 is checked with the NUL character; on a match lb.z receives the message
                // and null is returned if that call comes back.
                if (oz1.m0(name, (char) 0)) {
                    lb.z("bad zip: filename contains 0x00");
                    return null;
                }
                // A 32-bit field holding 0xFFFFFFFF means its real value sits in the zip64 extra
                // field, and each such field needs 8 more bytes there. Example: size and offset
                // both at the maximum give 16; compressed size alone gives 8.
                long requiredZip64ExtraSize = size.element == 4294967295L ? 8L : 0L;
                if (compressedSize.element == 4294967295L) {
                    requiredZip64ExtraSize += 8L;
                }
                if (offset.element == 4294967295L) {
                    requiredZip64ExtraSize += 8L;
                }
                Ref.BooleanRef hasZip64Extra = new Ref.BooleanRef();
                // The Ref holders are handed to pi2 so its callback, run for each extra record,
                // can update them; the check below reads hasZip64Extra only after the whole extra
                // block has been walked.
                readExtraFields(source, extraSize, new pi2(hasZip64Extra, requiredZip64ExtraSize, size, source, compressedSize, offset));
                // Rejects the entry only when at least one zip64 value was needed and
                // hasZip64Extra is still false after the walk.
                if (requiredZip64ExtraSize > 0 && !hasZip64Extra.element) {
                    lb.z("bad zip: zip64 extra required but absent");
                    return null;
                }
                String comment = source.s(commentSize);
                String separator = Path.DIRECTORY_SEPARATOR;
                // Each name is resolved against the root "/", so entry paths are absolute and
                // share the root that buildZipTree seeds.
                Path canonicalPath = Path.get("/", false).resolve(name);
                boolean isDirectory = vz1.e0(name, "/", false);
                // The sizes and offset are read from the Ref holders after the extra walk, so any
                // zip64 replacements made there are the ones stored.
                return new ni2(canonicalPath, isDirectory, comment, compressedSize.element, size.element, compressionMethod,
                        lastModifiedAtMillis, offset.element);
            } else {
                // Example: a flag of 1 produces a message ending in 0x1.
                lb.z("unsupported zip: general purpose bit flag=".concat(toHexString(bitFlag)));
                return null;
            }
        } else {
            throw new IOException("bad zip: expected " + toHexString(33639248) + " but was " + toHexString(signature));
        }
    }

    public static final void readExtraFields(pi1 source, int extraSize, TwoArgFunction block) throws EOFException {
        hj buffer = source.e;
        // The loop ends only when exactly zero bytes remain; callers pass a value masked to
        // 0..65535.
        long remainingBytes = extraSize;
        while (true) {
            if (remainingBytes == 0) {
                return;
            }
            // Fewer than 4 remaining bytes cannot hold a header id and a size, so that case goes
            // to the truncated-header branch.
            if (remainingBytes >= 4) {
                int headerId = source.o() & 65535;
                long dataSize = source.o() & 65535L;
                remainingBytes -= 4;
                // A record claiming more data than the block has left is rejected before block
                // runs, so the callback is never given a size beyond the extra block.
                if (remainingBytes < dataSize) {
                    lb.z("bad zip: truncated value in extra field");
                    return;
                }
                source.R(dataSize);
                long beforeBytes = buffer.e;
                block.invoke(Integer.valueOf(headerId), Long.valueOf(dataSize));
                // byteCount is dataSize minus how far buffer.e fell while block ran. Example:
                // dataSize 12 with buffer.e falling from 100 to 92 gives 4, which is skipped so
                // the next header starts in the right place; a fall of 12 gives 0 and nothing is
                // skipped; a fall larger than dataSize gives a negative count and the walk stops.
                long byteCount = (buffer.e + dataSize) - beforeBytes;
                if (!(byteCount >= 0)) {
                    lb.z(xa.m(headerId, "unsupported zip: too many bytes processed for "));
                    return;
                } else if (byteCount > 0) {
                    buffer.skip(byteCount);
                }
                // remainingBytes drops by dataSize whether block consumed all of the data or the
                // rest was skipped.
                remainingBytes -= dataSize;
            } else {
                lb.z("bad zip: truncated header in extra field");
                return;
            }
        }
    }

    public static final eb0 readLocalHeader(pi1 source, eb0 centralDirectoryEntry) {
        try {
            Ref.ObjectRef ntfsMtime = new Ref.ObjectRef();
            // The modification time starts from the central entry's e value and may be replaced by
            // the or0 callback; access and creation times start as null and stay null when no
            // extra record supplies them.
            ntfsMtime.element = centralDirectoryEntry != null ? centralDirectoryEntry.e : null;
            Ref.ObjectRef ntfsAtime = new Ref.ObjectRef();
            Ref.ObjectRef ntfsCtime = new Ref.ObjectRef();
            int signature = source.c();
            if (signature == 67324752) {
                // Skips the 2-byte version field before the general purpose flag of the local
                // header.
                source.skip(2L);
                int bitFlag = source.o() & 65535;
                if ((bitFlag & 1) == 0) {
                    // Skips compression method, time, date, CRC and both sizes (2 + 2 + 2 + 4 + 4
                    // + 4 = 18 bytes); the returned entry takes those details from the central
                    // entry instead.
                    source.skip(18L);
                    long nameSize = source.o() & 65535L;
                    int extraSize = source.o() & 65535;
                    // The name is skipped rather than read; the path comes from the central entry.
                    source.skip(nameSize);
                    if (centralDirectoryEntry == null) {
                        // Without a central entry the extra field is skipped unread, so the source
                        // still ends after the header, and null is returned.
                        source.skip(extraSize);
                        return null;
                    }
                    readExtraFields(source, extraSize, new or0(source, ntfsMtime, ntfsAtime, ntfsCtime));
                    // The new entry copies a, b and c from the central entry and adds the three
                    // times in the constructor's order: creation, modification, access.
                    return new eb0(centralDirectoryEntry.a, centralDirectoryEntry.b, centralDirectoryEntry.c,
                            (Long) ntfsCtime.element, (Long) ntfsMtime.element, (Long) ntfsAtime.element);
                } else {
                    lb.z("unsupported zip: general purpose bit flag=".concat(toHexString(bitFlag)));
                    return null;
                }
            } else {
                throw new IOException("bad zip: expected " + toHexString(67324752) + " but was " + toHexString(signature));
            }
        } catch (Throwable thrown) {
            // Any Throwable, including the IOException above, leaves through sneakyThrow
            // unchanged, which lets checked exceptions propagate from a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    public static final SaveableStateHolder rememberStateHolder(UiComposer composer) {
        composer.W(-796080049);
        SaveableStateHolder holder = (SaveableStateHolder) Saveables.rememberSaveable(new Object[0], SaveableStateHolder.Saver, SaveableStateHolder.Init, composer, 3072, 4);
        // parentRegistry is reassigned on every call, not only when the holder is first created.
        holder.parentRegistry = (SaveableStateRegistry) composer.k(SaveableStateRegistries.LocalSaveableStateRegistry);
        composer.q(false);
        return holder;
    }

    public static final void fillNulls(int fromIndex, int toIndex, Object[] array) {
        // getClass() makes a null array throw NullPointerException even when the range is empty.
        // fromIndex >= toIndex changes nothing; an index outside the array throws
        // ArrayIndexOutOfBoundsException after the earlier slots were already cleared.
        array.getClass();
        while (fromIndex < toIndex) {
            array[fromIndex] = null;
            fromIndex++;
        }
    }

    /**
     * Sums a value over all ancestor views and stores the total in the draw state, refreshing it when it changes.
     */
    public static void updateScrollOffset(View view, ey0 crossAxisDrawState) {
        // Does nothing unless d.b exists and its flag a is set.
        c80 crossAxisRange = crossAxisDrawState.d.b;
        if (crossAxisRange == null || !crossAxisRange.a) {
            return;
        }
        float dx = 0.0F;
        // Climbs the parent chain while parents are Views, so the loop ends at the first parent
        // that is not a View, adding ad2.i of each ancestor; the view's own value is not included.
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            View v = (View) p;
            Field field = ld2.a;
            dx += ad2.i(v);
        }

        dy0 state = crossAxisDrawState.d;
        // The total is stored and crossAxisDrawState.m() called only when it differs from the
        // stored l, so an unchanged sum causes no refresh.
        if (state.l != dx) {
            state.l = dx;
            crossAxisDrawState.m();
        }

    }

    /**
     * Returns a progression over the same range with the given positive step.
     */
    public static ul0 withStep(wl0 progression, int step) {
        // getClass() makes a null progression throw NullPointerException first; a step of 0 or
        // below throws IllegalArgumentException with the step in the message.
        progression.getClass();
        int i = step > 0 ? 1 : 0;
        int i2 = step;
        if (i == 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + i2 + '.');
        }
        int first = progression.d;
        int last = progression.e;
        int currentStep = progression.f;
        // The new step keeps the direction of the source: a current step of 0 or below negates it.
        // Example: step 3 on a progression with f = -1 gives ul0(first, last, -3); with f = 2 it
        // gives ul0(first, last, 3).
        if (currentStep <= 0) {
            step = -step;
        }
        return new ul0(first, last, step);
    }


    /**
     * Draws a thin full-width box filled with the given color at 30% alpha.
     */
    public static final void drawAlphaBox(long alphaColor, UiComposer composer, int i) {
        composer.Y(22232461);
        // (i & 6) == 0 means i carries no bits for alphaColor, so composer.e adds 4 or 2; & 3 then
        // keeps bits 0 and 1 only. Example: i = 0 with composer.e false gives 2, which reaches the
        // else branch when composer.D() is true; composer.e true gives 0, so the box is built.
        int changed = ((i & 6) == 0 ? (composer.e(alphaColor) ? 4 : 2) | i : i) & 3;
        if ((changed != 2) || !composer.D()) {
            Boxes.Box(Background.background(Size.height(Size.FillWholeMaxWidth, 0.5f), ColorOps.withAlpha(0.3f, alphaColor), ShapeDefaults.defaultShape), composer, 0);
        } else {
            composer.R();
        }
        // The restarter keeps i and alphaColor, the two inputs this method reads.
        RestartScope u = composer.endRestartGroup();
        if (u != null) {
            AlphaBoxRestarter restarter = new AlphaBoxRestarter(i, alphaColor);
            u.updateBlock = restarter;
        }
    }

    /**
     * Throws an [IllegalArgumentException] with the given message.
     */
    public static final void throwIllegalArgument(String message) {
        // Declared void but never returns normally, which is why callers follow it with throw null
        // to end control flow.
        throw new IllegalArgumentException(message);
    }

    /**
     * Remembers a holder for the given key and provides it to the content.
     */
    public static final void bindLocalState(Object stateKey,
                                            int stableId,
                                            wr0 created,
                                            ir ir,
                                            UiComposer composer,
                                            int i) {
        composer.Y(-2079116560);
        int changed;
        // Each argument owns a 3-bit slot: stateKey bits 1-3, stableId bits 4-6, created bits 7-9,
        // ir bits 10-12. A slot that i already fills is kept; otherwise the composer check writes
        // the high value (4, 32, 256, 2048) when it returns true and the low value (2, 16, 128,
        // 1024) when false.
        if ((i & 6) == 0) {
            changed = (composer.h(stateKey) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        if ((i & 0x30) == 0) {
            changed |= composer.d(stableId) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            changed |= composer.h(created) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            changed |= composer.h(ir) ? 2048 : 1024;
        }
        // 1171 selects bit 0 and the low bit of each of the four slots; the result is 1170 only
        // when bit 0 is clear and all four low bits are set. Example: i = 0 with all four checks
        // false gives 2 | 16 | 128 | 1024 = 1170, so the else branch runs when composer.D() is
        // true.
        if (((changed & 1171) != 1170) || !composer.D()) {
            // A new holder is made only when stateKey or created changes, or when no value is
            // stored yet (ComposerConstants.empty). stableId alone does not replace it; it is only passed to index.h.
            boolean invalid = composer.f(stateKey) | composer.f(created);
            Object it = composer.M();
            EmptyMarker empty = ComposerConstants.empty;
            if (invalid || it == empty) {
                it = new vr0(stateKey, created);
                composer.g0(it);
            }
            vr0 holder = (vr0) it;
            SnapshotMutableIntState index = holder.c;
            SnapshotMutableState previousCallerState = holder.e;
            SnapshotMutableState callerState = holder.f;
            // index.h(stableId) runs on every pass through this branch, whether or not the holder
            // was replaced.
            index.h(stableId);
            CompositionLocal localRecordFactory = PinnableLocals.LocalPinnableContainer;
            // caller is the vr0 currently provided through LocalPinnableContainer, or null when
            // none is provided; the block below compares it with the caller recorded in holder.f.
            vr0 caller = (vr0) composer.k(localRecordFactory);
            Snapshot current = Snapshots.currentThreadSnapshot();
            bg0 previousObserver;
            if (current != null) {
                previousObserver = current.f();
            } else {
                previousObserver = null;
            }
            // The caller-state reads and writes run between makeCurrentNonObservable and
            // restoreNonObservable, and the finally block restores the previous values even when the body throws.
            Snapshot snapshot = Snapshots.makeCurrentNonObservable(current);
            try {
                if (caller != (vr0) callerState.getValue()) {
                    callerState.setValue(caller);
                    // Only while holder.d.g() is above 0 is the a() call moved: the caller
                    // recorded in e gets b(), the new one gets a(), and e then records the new
                    // caller. With a count of 0, f is updated but e is left alone.
                    if (holder.d.g() > 0) {
                        vr0 prevCaller = (vr0) previousCallerState.getValue();
                        if (prevCaller != null) {
                            prevCaller.b();
                        }
                        if (caller != null) {
                            caller.a();
                        } else {
                            caller = null;
                        }
                        previousCallerState.setValue(caller);
                    }
                }
            } finally {
                Snapshots.restoreNonObservable(current, snapshot, previousObserver);
            }
            boolean holderChanged = composer.f(holder);
            Object dispose = composer.M();
            if (holderChanged || dispose == empty) {
                // The q3 object for Effects.disposable is rebuilt only when holder changed or
                // nothing is stored yet, so the same object is reused across passes with an
                // unchanged holder.
                dispose = new q3(holder, 22);
                composer.g0(dispose);
            }
            Effects.disposable(holder, (bg0) dispose, composer);
            // ir receives the holder as the value of LocalPinnableContainer. (changed >> 6) & 112
            // moves ir's slot from bits 10-12 to bits 4-6, the second position in that call, and 8
            // is added.
            oo0.b(localRecordFactory.a(holder), ir, composer, ((changed >> 6) & 112) | 8);
        } else {
            composer.R();
        }
        RestartScope u = composer.endRestartGroup();
        if (u != null) {
            // The restarter takes the original i, not the computed changed mask.
            LocalStateRestarter it02 = new LocalStateRestarter(stateKey, stableId, created, ir, i);
            u.updateBlock = it02;
        }
    }

    public static final void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static final void drawLabeledValue(String title, String value, long color, UiModifier modifier, UiComposer composer,
                                              int i) {
        composer.Y(-1814495978);
        // value and modifier are checked on every call, while color is checked only when bits 7-8
        // of i are clear; title has no check, so its slot bits come only from i. modifier's result
        // uses the 2048/1024 values of the fourth slot.
        int changed = (composer.f(value) ? 32 : 16) | i;
        int changed2 = ((i & 384) == 0 ? changed | (composer.e(color) ? 256 : 128) : changed)
                | (composer.f(modifier) ? 2048 : 1024);
        // Same test as in bindLocalState: 1170 needs bit 0 clear and the low bit of all four slots
        // set, title's coming from i alone.
        if ((changed2 & 1171) != 1170 || !composer.D()) {
            UiModifier modifier3 = Padding.padding(Background.background(
                    ShapeModifiers.clip(modifier, RoundedShapes.rounded(8.0f)), ThemeColors.cardBackground, ShapeDefaults.defaultShape), 4.0f, 6.0f);
            ColumnPolicy columnMeasure = ColumnLayouts.measurePolicy(Arrangements.Top, Alignments.CenterHorizontally, composer, 48);
            int compositeKeyHash = composer.P;
            LocalValueMap localMap = composer.currentLocals();
            UiModifier materialized = CommonUtils.materialize(composer, modifier3);
            ls.b.getClass();
            ct constructor = ks.b;
            // Node setup shared by the layout methods here: composer.a0() first, then
            // composer.l(constructor) or composer.j0() depending on composer.O, then the measure
            // policy, local map, key hash (only when composer.O is set or the stored value differs
            // from compositeKeyHash) and materialized modifier through xp0.J and xa.x.
            composer.a0();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            xp0.J(composer, ks.e, columnMeasure);
            xp0.J(composer, ks.d, localMap);
            q9 function2 = ks.f;
            if (composer.O || !im0.F(composer.M(), compositeKeyHash)) {
                xa.x(compositeKeyHash, composer, compositeKeyHash, function2);
            }
            xp0.J(composer, ks.c, materialized);
            // (changed2 >> 3) & 14 moves value's slot from bits 4-6 to bits 1-3, Text's first
            // position, and changed2 & 896 keeps color at bits 7-9, its position in both calls;
            // 199680 adds fixed bits. The value is drawn at 18 sp bold.
            MaterialText.Text(value, null, color, TextUnits.sp(18), FontWeight.Bold, 0L, new TextAlign(3), 0L, 0,
                    false, 1, 0, null, composer, (changed2 >> 3) & 14 | 199680 | (changed2 & 896), 3072,
                    122322);
            long x2 = TextUnits.sp(11);
            // The title uses a fixed flag word, so none of this method's slot bits are passed for
            // it.
            MaterialText.Text(title, null, ThemeColors.mutedText, x2, null, 0L, new TextAlign(3), 0L, 0, false, 0,
                    0, null, composer, 3462, 0, 130546);
            composer.q(true);
        } else {
            composer.R();
        }
        RestartScope u = composer.endRestartGroup();
        if (u != null) {
            LabeledValueRestarter it9 = new LabeledValueRestarter(title, value, color, modifier, i);
            u.updateBlock = it9;
        }
    }

    public static TopAppBarColors resolveColors(long kv1, long kv2, long sv1, long sv2, UiComposer composer, int i) {
        long resolvedKv2 = kv2;
        long resolvedSv2 = sv2;

        long def = ColorValues.UNSPECIFIED;
        // Bits 4 and 16 of i mark kv2 and sv2 as omitted; such values are replaced by
        // ColorValues.UNSPECIFIED before resolving.
        if ((i & 4) != 0) {
            resolvedKv2 = def;
        }
        if ((i & 16) != 0) {
            resolvedSv2 = def;
        }
        ColorScheme MarinaColors = (ColorScheme) composer.k(ColorSchemes.LocalColorScheme);

        // Theme colours are built once per ColorScheme instance and cached in its topAppBarColors field.
        TopAppBarColors cached = MarinaColors.topAppBarColors;
        if (cached == null) {
            cached = MarinaColors.topAppBarColors = new TopAppBarColors(ColorSchemes.fromToken(MarinaColors, 35), ColorSchemes.fromToken(MarinaColors, 37), ColorSchemes.fromToken(MarinaColors, 18),
                    ColorSchemes.fromToken(MarinaColors, 18), ColorSchemes.fromToken(MarinaColors, 19));
        }
        // Values equal to 16 fall back to the cached scheme colours: kv1 to container, the
        // resolved kv2 to navigationIcon, sv1 to title and the resolved sv2 to actionIcon. The
        // second colour is always derived from def, giving scrolledContainer only when
        // ColorValues.UNSPECIFIED equals 16.
        long resolvedKv1 = kv1 != 16 ? kv1 : cached.container;
        long def2 = def == 16 ? cached.scrolledContainer : def;
        long resolvedSv1 = resolvedKv2 == 16 ? cached.navigationIcon : resolvedKv2;
        long resolvedSv12 = sv1 != 16 ? sv1 : cached.title;
        long resolvedSv22 = resolvedSv2 == 16 ? cached.actionIcon : resolvedSv2;
        return new TopAppBarColors(resolvedKv1, def2, resolvedSv1, resolvedSv12, resolvedSv22);
    }

    /**
     * Riga TEMP | PRESS | UMID.
     */
    public static final void drawWeatherSummary(float airTemp, float pressure, float humidity, UiModifier modifier, UiComposer composer,
                                                int i) {
        UiModifier resolvedModifier;
        composer.Y(-1430170672);
        // All three readings are checked on every call, and 0xc00 fills modifier's slot without
        // checking modifier, so only the readings and bit 0 decide the 1171/1170 test below.
        int changed = i | (composer.c(airTemp) ? 4 : 2) | (composer.c(pressure) ? 32 : 16)
                | (composer.c(humidity) ? 256 : 128) | 0xc00;
        if ((changed & 1171) != 1170 || !composer.D()) {
            FillElement modifier3 = Size.FillWholeMaxWidth;
            SpacedArrangement horizontalArrangement = new SpacedArrangement(8.0f, true, Alignments.Start);
            RowPolicy rowMeasureBlocks = RowLayouts.measurePolicy(horizontalArrangement, Alignments.Top, composer, 6);
            int compositeKeyHash = composer.P;
            LocalValueMap localMap = composer.currentLocals();
            UiModifier materialized = CommonUtils.materialize(composer, modifier3);
            ls.b.getClass();
            ct constructor = ks.b;
            composer.a0();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            xp0.J(composer, ks.e, rowMeasureBlocks);
            xp0.J(composer, ks.d, localMap);
            q9 function2 = ks.f;
            if (composer.O || !im0.F(composer.M(), compositeKeyHash)) {
                xa.x(compositeKeyHash, composer, compositeKeyHash, function2);
            }
            xp0.J(composer, ks.c, materialized);
            // NaN shows an en dash; otherwise one decimal and a degree sign, formatted in the
            // default locale, so the separator may be a comma. Example: 21.46 gives 21.5°.
            String tempText = Float.isNaN(airTemp) ? "\u2013"
                    : String.format("%.1f\u00b0", Arrays.copyOf(new Object[]{Float.valueOf(airTemp)}, 1));
            long valueColor = ThemeColors.valueText;
            // 390 sets the title and colour slots (6 and 0x180) of drawLabeledValue, so colour is
            // not re-checked there; value and modifier are checked anyway.
            drawLabeledValue("TEMP", tempText, valueColor, LayoutWeights.weight(), composer, 390);
            // Pressure is rounded to a whole number with hPa, while its colour uses the unrounded
            // value in bands: at least 1020, at least 1009, below 1009, plus a separate colour for
            // NaN. Example: 1019.6 shows 1020 hPa but takes the middle-band colour. The flag 6
            // presets only the title slot, so the colour is checked inside.
            drawLabeledValue("PRESS", Float.isNaN(pressure) ? "\u2013" : MathKt.roundToInt(pressure) + " hPa",
                    Float.isNaN(pressure) ? im0.q(4288455599L)
                    : pressure >= 1020.0f ? im0.q(4283096704L) : pressure >= 1009.0f ? im0.q(4294688548L) : im0.q(4294472049L),
                    LayoutWeights.weight(), composer, 6);
            // Humidity is printed with no decimals and a percent sign, e.g. 63.7 gives 64%; NaN
            // shows an en dash.
            drawLabeledValue("UMID",
                    !Float.isNaN(humidity) ? String.format("%.0f%%", Arrays.copyOf(new Object[]{Float.valueOf(humidity)}, 1))
                    : "\u2013", valueColor, LayoutWeights.weight(), composer, 390);
            composer.q(true);
            // resolvedModifier is ModifierChain.Empty after the layout is built and the received
            // modifier on the else branch; that value goes to the restarter.
            resolvedModifier = ModifierChain.Empty;
        } else {
            composer.R();
            resolvedModifier = modifier;
        }
        RestartScope u = composer.endRestartGroup();
        if (u != null) {
            u.updateBlock = new WeatherCompassRowRestarter(airTemp, pressure, humidity, resolvedModifier, i, 1);
        }
    }

    public static wl0 createIntRange(int i, int i2) {
        // Builds the half-open range i until i2 as the closed range i..i2 - 1 with step 1.
        // Example: (3, 6) gives 3..5. Integer.MIN_VALUE - 1 would overflow, so that bound returns
        // the wl0.g instance instead.
        if (i2 <= Integer.MIN_VALUE) {
            return wl0.g;
        }
        return new wl0(i, i2 - 1, 1);
    }

    public static final void drawLabelValueRow(String label, String valueText, UiModifier modifier, UiComposer composer, int i) {
        composer.Y(1674422428);
        // Only valueText and modifier are checked; label's slot bits come from i. 147 selects bit
        // 0 and the low bits of the three slots, and 146 requires all three low bits set with bit
        // 0 clear.
        int changed = i | (composer.f(valueText) ? 32 : 16) | (composer.f(modifier) ? 256 : 128);
        if ((changed & 147) != 146 || !composer.D()) {
            UiModifier cardModifier = Padding.padding(Background.background(ShapeModifiers.clip(modifier, RoundedShapes.rounded(8.0f)), ThemeColors.cardBackground, ShapeDefaults.defaultShape), 4.0f, 6.0f);
            TopArrangement arrangement = Arrangements.Top;
            ColumnPolicy slotTable = ColumnLayouts.measurePolicy(arrangement, Alignments.CenterHorizontally, composer, 48);
            int compositeKeyHash = composer.P;
            LocalValueMap localMap = composer.currentLocals();
            UiModifier materialized = CommonUtils.materialize(composer, cardModifier);
            ls.b.getClass();
            ct constructor = ks.b;
            composer.a0();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            xp0.J(composer, ks.e, slotTable);
            xp0.J(composer, ks.d, localMap);
            q9 function2 = ks.f;
            if (composer.O || !im0.F(composer.M(), compositeKeyHash)) {
                xa.x(compositeKeyHash, composer, compositeKeyHash, function2);
            }
            xp0.J(composer, ks.c, materialized);
            // (changed >> 3) & 14 moves valueText's slot from bits 4-6 to bits 1-3, Text's first
            // position; 0x30d80 adds fixed bits.
            MaterialText.Text(valueText, null, ThemeColors.primaryText, TextUnits.sp(14), FontWeight.Bold, 0L, new TextAlign(3), 0L, 0,
                    false, 0, 0, null, composer, ((changed >> 3) & 14) | 0x30d80, 0, 130514);
            long j = ThemeColors.mutedText;
            MaterialText.Text(label, null, j, TextUnits.sp(9), null, 0L, new TextAlign(3), 0L, 0, false, 0,
                    0, null, composer, 3462, 0, 130546);
            composer.q(true);
        } else {
            composer.R();
        }
        RestartScope u = composer.endRestartGroup();
        if (u != null) {
            LabelValueRowRestarter it = new LabelValueRowRestarter(i, 1, valueText, modifier, label);
            u.updateBlock = it;
        }
    }

    public static final void drawCompassRow(float headingDeg, float cogDeg, float speedKn, UiModifier modifier, UiComposer composer,
                                            int i) {
        UiModifier resolvedModifier;

        composer.Y(184901139);
        // As in drawWeatherSummary, each reading is checked on every call and 0xc00 fills
        // modifier's slot unchecked.
        int changed = (composer.c(headingDeg) ? 4 : 2) | i | (composer.c(cogDeg) ? 32 : 16)
                | (composer.c(speedKn) ? 256 : 128) | 0xc00;
        if ((changed & 1171) != 1170 || !composer.D()) {
            FillElement modifier3 = Size.FillWholeMaxWidth;
            SpacedArrangement verticalArrangement = new SpacedArrangement(8.0f, true, Alignments.Start);
            RowPolicy columnMeasure = RowLayouts.measurePolicy(verticalArrangement, Alignments.Top, composer, 6);
            int compositeKeyHash = composer.P;
            LocalValueMap localMap = composer.currentLocals();
            UiModifier materialized = CommonUtils.materialize(composer, modifier3);
            ls.b.getClass();
            ct constructor = ks.b;
            composer.a0();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            xp0.J(composer, ks.e, columnMeasure);
            xp0.J(composer, ks.d, localMap);
            q9 function2 = ks.f;
            if (composer.O || !im0.F(composer.M(), compositeKeyHash)) {
                xa.x(compositeKeyHash, composer, compositeKeyHash, function2);
            }
            xp0.J(composer, ks.c, materialized);
            // Heading is rounded and then wrapped with % 360, so 359.6 shows 0°; a negative value
            // keeps its sign, e.g. -10 shows -10°. NaN shows an en dash and degree sign. Each
            // drawLabelValueRow call passes 6, presetting only the label slot.
            drawLabelValueRow("HDG", Float.isNaN(headingDeg) ? "\u2013\u00b0" : MathKt.roundToInt(headingDeg) % 360 + "\u00b0",
                    LayoutWeights.weight(), composer, 6);
            drawLabelValueRow("COG", !Float.isNaN(cogDeg) ? MathKt.roundToInt(cogDeg) % 360 + "\u00b0" : "\u2013\u00b0",
                    LayoutWeights.weight(), composer, 6);
            // Speed keeps one decimal in the default locale, e.g. 6.25 gives 6.3 kn; NaN shows an
            // en dash.
            drawLabelValueRow("SOG", Float.isNaN(speedKn) ? "\u2013"
                    : String.format("%.1f kn", Arrays.copyOf(new Object[]{Float.valueOf(speedKn)}, 1)), LayoutWeights.weight(), composer, 6);
            composer.q(true);
            resolvedModifier = ModifierChain.Empty;
        } else {
            composer.R();
            resolvedModifier = modifier;
        }
        RestartScope u = composer.endRestartGroup();
        if (u != null) {
            // The same restarter class is built by drawWeatherSummary, with 1 there and 0 here as
            // the last argument.
            WeatherCompassRowRestarter it = new WeatherCompassRowRestarter(headingDeg, cogDeg, speedKn, resolvedModifier, i, 0);
            u.updateBlock = it;
        }
    }

    public static final long packFloats(float v1, float v2) {
        // v1 lands in the high 32 bits and v2 in the low 32; masking v2 stops its sign bit from
        // spreading into the high half. Raw bits keep NaN payloads as they are. Example: 1f and 2f
        // give 0x3F80000040000000. getCenterOffset reads the halves back in the same order.
        long high = Float.floatToRawIntBits(v1);
        return (Float.floatToRawIntBits(v2) & 0xFFFFFFFFL) | (high << 32);
    }

    /**
     * Small label + value used in the 3-column wind grid.
     */
    public static final void drawSmallLabel(String label, String value, long color, UiComposer composer, int i) {
        composer.Y(-1765892405);
        int changed;
        // Slots: label bits 1-3, value bits 4-6, color bits 7-9, each checked only when i leaves
        // it empty; 147 and 146 then test bit 0 and the three low bits as in drawLabelValueRow.
        if ((i & 6) == 0) {
            changed = (composer.f(label) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        if ((i & 48) == 0) {
            changed |= composer.f(value) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            changed |= composer.e(color) ? 256 : 128;
        }
        if ((changed & 147) != 146 || !composer.D()) {
            ColumnPolicy sectionMeasure = ColumnLayouts.measurePolicy(Arrangements.Top, Alignments.CenterHorizontally, composer, 48);
            int compositeKeyHash = composer.P;
            LocalValueMap localMap = composer.currentLocals();
            UiModifier materialized = CommonUtils.materialize(composer, ModifierChain.Empty);
            ls.b.getClass();
            ct constructor = ks.b;
            composer.a0();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            xp0.J(composer, ks.e, sectionMeasure);
            xp0.J(composer, ks.d, localMap);
            q9 function2 = ks.f;
            if (composer.O || !im0.F(composer.M(), compositeKeyHash)) {
                xa.x(compositeKeyHash, composer, compositeKeyHash, function2);
            }
            xp0.J(composer, ks.c, materialized);
            // (changed >> 3) & 14 moves value's slot to Text's first position and changed & 896
            // keeps color's slot at bits 7-9; no text alignment is passed for the value.
            MaterialText.Text(value, null, color, TextUnits.sp(13), FontWeight.Bold, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, ((changed >> 3) & 14) | 0x30c00 | (changed & 896), 0, 131026);
            long labelSize = TextUnits.sp(8);
            // label is first in both this method and Text, so changed & 14 passes its slot
            // unchanged.
            MaterialText.Text(label, null, ThemeColors.mutedText, labelSize, FontWeight.Normal, 0L, new TextAlign(3), 0L, 0, false, 0,
                    0, null, composer, (changed & 14) | 0x30d80, 0, 130514);
            composer.q(true);
        } else {
            composer.R();
        }
        RestartScope u = composer.endRestartGroup();
        if (u != null) {
            SmallLabelRestarter it = new SmallLabelRestarter(label, value, color, i);
            u.updateBlock = it;
        }
    }

    /**
     * Full-width row with a label at the start and a value at the end.
     */
    public static final void drawValueRow(String label, String value, long fontSize, long color, UiComposer composer, int i) {
        composer.Y(1844728880);
        int changed;
        // Four slots: label, value, fontSize and color, each checked only when i leaves it empty;
        // 1171 and 1170 test them as in bindLocalState.
        if ((i & 6) == 0) {
            changed = (composer.f(label) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        if ((i & 48) == 0) {
            changed |= composer.f(value) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            changed |= composer.e(fontSize) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            changed |= composer.e(color) ? 2048 : 1024;
        }
        if ((changed & 1171) != 1170 || !composer.D()) {
            FillElement fillElement = Size.FillWholeMaxWidth;
            RowPolicy rowMeasure = RowLayouts.measurePolicy(Arrangements.SpaceBetween, Alignments.CenterVertically, composer, 54);
            int compositeKeyHash = composer.P;
            LocalValueMap localMap = composer.currentLocals();
            UiModifier materialized = CommonUtils.materialize(composer, fillElement);
            ls.b.getClass();
            ct factory = ks.b;
            composer.a0();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.j0();
            }
            xp0.J(composer, ks.e, rowMeasure);
            xp0.J(composer, ks.d, localMap);
            q9 function2 = ks.f;
            if (composer.O || !im0.F(composer.M(), compositeKeyHash)) {
                xa.x(compositeKeyHash, composer, compositeKeyHash, function2);
            }
            xp0.J(composer, ks.c, materialized);
            long labelSize = TextUnits.sp(9);
            // label's slot passes through with changed & 14; 0xd80 presets Text's colour and size
            // slots, as both are constants here.
            MaterialText.Text(label, null, ThemeColors.mutedText, labelSize, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, (changed & 14) | 0xd80, 0, 131058);
            FontWeight bold = FontWeight.Bold;
            // shifted & 14 moves value from bits 4-6 to 1-3, shifted & 896 moves color from bits
            // 10-12 to 7-9, and changed << 3 & 7168 moves fontSize from bits 7-9 to 10-12,
            // matching Text's first, third and fourth positions.
            int shifted = changed >> 3;
            MaterialText.Text(value, null, color, fontSize, bold, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, shifted & 896 | (shifted & 14 | 0x30000) | (changed << 3 & 7168),
                    0, 131026);
            composer.q(true);
        } else {
            composer.R();
        }
        RestartScope u = composer.endRestartGroup();
        if (u != null) {
            ValueRowRestarter it = new ValueRowRestarter(label, value, fontSize, color, i);
            u.updateBlock = it;
        }
    }

    /**
     * Wind card with speed, direction, gust, average and variation; the expanded layout uses larger text.
     */
    public static final void drawWindPanel(String title, long textColor, float dir, float spdKn, float gust,
            float avgSpeed, float avgDir, float variation, int windowMinutes, boolean expanded, boolean gustOnly,
            String trend, UiModifier modifier, UiComposer composer, int changed, int changed1, int defaults) {
        // Masks arrive in changed and changed1 and omitted-argument bits in defaults: 0x100,
        // 0x200, 0x400 and 0x800 mark windowMinutes, expanded, gustOnly and trend. dirty covers
        // the ten slots from title to expanded; dirty1, then dirty2, covers gustOnly, trend and
        // modifier.
        qw1 spaceBetween = Arrangements.SpaceBetween;
        VerticalAlignment bottomAlignment = Alignments.Bottom;
        SimpleArrangement startArrangement = Arrangements.Start;
        VerticalAlignment centerAlignment = Alignments.CenterVertically;
        composer.Y(-1601361720);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.e(textColor) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.c(dir) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.c(spdKn) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.c(gust) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.c(avgSpeed) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.c(avgDir) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.c(variation) ? 8388608 : 4194304;
        }
        // An omitted argument gets both bits of its slot set, so its passed value takes no part in
        // the skip test; the default value itself is applied further down.
        int minutesDefault = defaults & 0x100;
        if (minutesDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.d(windowMinutes) ? 67108864 : 33554432;
        }
        int expandedDefault = defaults & 0x200;
        if (expandedDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composer.g(expanded) ? 536870912 : 268435456;
        }
        int gustOnlyDefault = defaults & 0x400;
        int dirty1;
        if (gustOnlyDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.g(gustOnly) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int trendDefault = defaults & 0x800;
        if (trendDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            // The test is written negated, but trend still gets 32 when composer.f returns true
            // and 16 when false, like the other slots.
            dirty1 |= !composer.f(trend) ? 16 : 32;
        }
        int dirty2 = (changed1 & 0x180) == 0 ? dirty1 | (composer.f(modifier) ? 256 : 128) : dirty1;
        String trendText;
        // 0x12492493 selects bit 0 and the low bit of all ten slots in dirty; skipping needs
        // 306783378 (0x12492492), every low bit set with bit 0 clear. 0x93 and 146 apply the same
        // test to dirty2's three slots.
        if ((dirty & 0x12492493) == 306783378 && (dirty2 & 0x93) == 146 && composer.D()) {
            composer.R();
            // On this path trend is kept as received, without the empty-string default, and that
            // is what the restarter gets.
            trendText = trend;
        } else {
            // Omitted arguments take their defaults here: 0 minutes, not expanded, not gust-only
            // and an empty trend.
            windowMinutes = minutesDefault != 0 ? 0 : windowMinutes;
            if (expandedDefault != 0) {
                expanded = false;
            }
            if (gustOnlyDefault != 0) {
                gustOnly = false;
            }
            trendText = trendDefault != 0 ? "" : trend;
            // NaN speed shows an en dash, a dot and another en dash; otherwise one decimal in the
            // default locale.
            String speedText = Float.isNaN(spdKn) ? "\u2013.\u2013"
                    : String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(spdKn)}, 1));
            // Direction is rounded and wrapped with % 360, so 359.7 shows 0°; negative values keep
            // their sign.
            String dirText = Float.isNaN(dir) ? "\u2013\u00b0" : MathKt.roundToInt(dir) % 360 + "\u00b0";
            // 16-point compass name of the direction.
            String compassPoint = !Float.isNaN(dir)
                    ? (String) cp.N(new String[]{"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSO", "SO",
                    "OSO", "O", "ONO", "NO", "NNO"}).get((int) (((dir % 360.0F + 360.0F) % 360.0F + 11.25F) / 22.5F) % 16)
                    : "";
            UiModifier clipped = ShapeModifiers.clip(modifier, RoundedShapes.rounded(12.0F));
            long cardColor = ThemeColors.cardBackground;
            Shape rectangle = ShapeDefaults.defaultShape;
            UiModifier cardModifier = Padding.padding(Border.border(Background.background(clipped,
                    cardColor, rectangle), 1.0F, ColorOps.withAlpha(0.4F, textColor), RoundedShapes.rounded(12.0F)), 12.0F, expanded ? 4.0F : 8.0F);
            HorizontalAlignment startAlignment = Alignments.CenterHorizontally;
            TopArrangement topArrangement = Arrangements.Top;
            ColumnPolicy cardMeasure = ColumnLayouts.measurePolicy(topArrangement, startAlignment, composer, 48);
            int cardKeyHash = composer.P;
            LocalValueMap cardLocalMap = composer.currentLocals();
            UiModifier cardMaterialized = CommonUtils.materialize(composer, cardModifier);
            ls.b.getClass();
            ct constructor = ks.b;
            composer.a0();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            q9 setMeasurePolicy = ks.e;
            xp0.J(composer, setMeasurePolicy, cardMeasure);
            q9 setLocalMap = ks.d;
            xp0.J(composer, setLocalMap, cardLocalMap);
            q9 setKeyHash = ks.f;
            if (composer.O || !im0.F(composer.M(), cardKeyHash)) {
                xa.x(cardKeyHash, composer, cardKeyHash, setKeyHash);
            }
            q9 setModifier = ks.c;
            xp0.J(composer, setModifier, cardMaterialized);
            StaticCompositionLocal localTypography = Typographies.LocalTypography;
            TextStyle titleStyle = ((Typography) composer.k(localTypography)).labelLarge;
            FontWeight bold = FontWeight.Bold;
            // Moves textColor's slot (bits 4-6) to bits 7-9, the third-parameter slot of MaterialText.b. A
            // flag of 0x20 becomes 0x100.
            int colorFlags = dirty << 3 & 0x380;
            MaterialText.Text(title, null, textColor, 0L, bold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                    dirty & 0xe | 0x30000 | colorFlags, 0, 65498);
            // The gap under the title is 2 when expanded and 6 otherwise.
            float spacing = expanded ? 2.0F : 6.0F;
            ModifierChain empty = ModifierChain.Empty;
            tx0.d(composer, Size.height(empty, spacing));
            String windowLabel = "10'";
            String dash = "\u2013";
            if (expanded) {
                composer.W(-323475289);
                // The window label stays 10' unless windowMinutes is 1 to 9, e.g. 5 gives 5'; 0
                // and values of 10 or more keep 10'.
                if (1 <= windowMinutes && windowMinutes < 10) {
                    windowLabel = windowMinutes + "'";
                }
                // NaN average speed gives an en dash; a known speed with NaN direction shows knots
                // only; both known give e.g. 12.3 kn  45°, the direction rounded and wrapped with
                // % 360.
                String averageText = Float.isNaN(avgSpeed) ? "\u2013"
                        : Float.isNaN(avgDir) ? String.format("%.1f kn", Arrays.copyOf(new Object[]{Float.valueOf(avgSpeed)}, 1))
                        : String.format("%.1f kn  %d\u00b0",
                        Arrays.copyOf(new Object[]{Float.valueOf(avgSpeed), Integer.valueOf(MathKt.roundToInt(avgDir) % 360)}, 2));
                // trendText is compared through im0.F with the up and down arrows, picking one of
                // two fixed colours, and the muted colour for anything else.
                long trendColor = im0.F(trendText, "\u2191") ? im0.q(4294472049L)
                        : im0.F(trendText, "\u2193") ? im0.q(4283096704L) : ThemeColors.mutedText;
                // Expanded layout: a full-width row holds a weighted column with the large speed,
                // its kn unit and the direction, then a thin vertical divider box 66 high, a
                // 12-wide spacer, and a weighted column with the gust row and its trend, a
                // divider, and the average and variation rows.
                FillElement fillWidth = Size.FillWholeMaxWidth;
                RowPolicy mainRowMeasure = RowLayouts.measurePolicy(startArrangement, centerAlignment, composer, 48);
                int mainRowKeyHash = composer.P;
                LocalValueMap mainRowLocalMap = composer.currentLocals();
                UiModifier mainRowMaterialized = CommonUtils.materialize(composer, fillWidth);
                composer.a0();
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.j0();
                }
                xp0.J(composer, setMeasurePolicy, mainRowMeasure);
                xp0.J(composer, setLocalMap, mainRowLocalMap);
                if (composer.O || !im0.F(composer.M(), mainRowKeyHash)) {
                    xa.x(mainRowKeyHash, composer, mainRowKeyHash, setKeyHash);
                }
                xp0.J(composer, setModifier, mainRowMaterialized);
                UiModifier speedColumnWeight = LayoutWeights.weight();
                ColumnPolicy speedColumnMeasure = ColumnLayouts.measurePolicy(topArrangement, startAlignment, composer, 48);
                int speedColumnKeyHash = composer.P;
                LocalValueMap speedColumnLocalMap = composer.currentLocals();
                UiModifier speedColumnMaterialized = CommonUtils.materialize(composer, speedColumnWeight);
                composer.a0();
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.j0();
                }
                xp0.J(composer, setMeasurePolicy, speedColumnMeasure);
                xp0.J(composer, setLocalMap, speedColumnLocalMap);
                if (composer.O || !im0.F(composer.M(), speedColumnKeyHash)) {
                    xa.x(speedColumnKeyHash, composer, speedColumnKeyHash, setKeyHash);
                }
                xp0.J(composer, setModifier, speedColumnMaterialized);
                RowPolicy speedRowMeasure = RowLayouts.measurePolicy(startArrangement, bottomAlignment, composer, 48);
                int speedRowKeyHash = composer.P;
                LocalValueMap speedRowLocalMap = composer.currentLocals();
                UiModifier speedRowMaterialized = CommonUtils.materialize(composer, empty);
                composer.a0();
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.j0();
                }
                xp0.J(composer, setMeasurePolicy, speedRowMeasure);
                xp0.J(composer, setLocalMap, speedRowLocalMap);
                if (composer.O || !im0.F(composer.M(), speedRowKeyHash)) {
                    xa.x(speedRowKeyHash, composer, speedRowKeyHash, setKeyHash);
                }
                xp0.J(composer, setModifier, speedRowMaterialized);
                long speedFontSize = TextUnits.sp(48);
                long speedLineHeight = TextUnits.sp(50);
                // boldColorFlags adds fixed bits to colorFlags, so textColor's slot still sits at
                // bits 7-9, Text's third position.
                int boldColorFlags = colorFlags | 0x30c00;
                MaterialText.Text(speedText, null, textColor, speedFontSize, bold, 0L, null, speedLineHeight, 0, false, 0, 0, null,
                        composer, boldColorFlags, 6, 130002);
                tx0.d(composer, Size.width(4.0F));
                long unitFontSize = TextUnits.sp(15);
                MaterialText.Text("kn", Padding.padding(empty, 0.0F, 0.0F, 0.0F, 8.0F, 7), textColor,
                        unitFontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, colorFlags | 0xc36, 0, 131056);
                composer.q(true);
                MaterialText.Text(dirText + "  " + compassPoint, null, textColor, TextUnits.sp(16), FontWeight.Medium, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, boldColorFlags, 0, 131026);
                composer.q(true);
                Boxes.Box(Background.background(Size.height(Size.width(0.5F),
                        66.0F), ColorOps.withAlpha(0.25F, textColor), rectangle), composer, 0);
                tx0.d(composer, Size.width(12.0F));
                UiModifier detailColumnWeight = LayoutWeights.weight();
                ColumnPolicy detailColumnMeasure = ColumnLayouts.measurePolicy(new SpacedArrangement(4.0F, true, Alignments.Start), Alignments.Start, composer, 6);
                int detailColumnKeyHash = composer.P;
                LocalValueMap detailColumnLocalMap = composer.currentLocals();
                UiModifier detailColumnMaterialized = CommonUtils.materialize(composer, detailColumnWeight);
                composer.a0();
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.j0();
                }
                xp0.J(composer, setMeasurePolicy, detailColumnMeasure);
                xp0.J(composer, setLocalMap, detailColumnLocalMap);
                if (composer.O || !im0.F(composer.M(), detailColumnKeyHash)) {
                    xa.x(detailColumnKeyHash, composer, detailColumnKeyHash, setKeyHash);
                }
                xp0.J(composer, setModifier, detailColumnMaterialized);
                RowPolicy gustRowMeasure = RowLayouts.measurePolicy(spaceBetween, centerAlignment, composer, 54);
                int gustRowKeyHash = composer.P;
                LocalValueMap gustRowLocalMap = composer.currentLocals();
                UiModifier gustRowMaterialized = CommonUtils.materialize(composer, fillWidth);
                composer.a0();
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.j0();
                }
                xp0.J(composer, setMeasurePolicy, gustRowMeasure);
                xp0.J(composer, setLocalMap, gustRowLocalMap);
                if (composer.O || !im0.F(composer.M(), gustRowKeyHash)) {
                    xa.x(gustRowKeyHash, composer, gustRowKeyHash, setKeyHash);
                }
                xp0.J(composer, setModifier, gustRowMaterialized);
                String gustLabel = "RAFFICA ".concat(windowLabel);
                long labelFontSize = TextUnits.sp(9);
                long labelColor = ThemeColors.mutedText;
                MaterialText.Text(gustLabel, null, labelColor, labelFontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        3456, 0, 131058);
                RowPolicy gustValueRowMeasure = RowLayouts.measurePolicy(startArrangement, centerAlignment, composer, 48);
                int gustValueRowKeyHash = composer.P;
                LocalValueMap gustValueRowLocalMap = composer.currentLocals();
                UiModifier gustValueRowMaterialized = CommonUtils.materialize(composer, empty);
                composer.a0();
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.j0();
                }
                xp0.J(composer, setMeasurePolicy, gustValueRowMeasure);
                xp0.J(composer, setLocalMap, gustValueRowLocalMap);
                if (composer.O || !im0.F(composer.M(), gustValueRowKeyHash)) {
                    xa.x(gustValueRowKeyHash, composer, gustValueRowKeyHash, setKeyHash);
                }
                xp0.J(composer, setModifier, gustValueRowMaterialized);
                MaterialText.Text(Float.isNaN(gust) ? "\u2013"
                        : String.format("%.1f kn", Arrays.copyOf(new Object[]{Float.valueOf(gust)}, 1)), null, textColor,
                        TextUnits.sp(20), bold, 0L, null, TextUnits.sp(22), 0, false, 0, 0, null, composer, boldColorFlags, 6, 130002);
                tx0.d(composer, Size.width(6.0F));
                UiModifier trendBoxSize = Size.width(22.0F);
                BoxPolicy trendBoxMeasure = BoxLayouts.measurePolicy(Alignments.Center, false);
                int trendBoxKeyHash = composer.P;
                LocalValueMap trendBoxLocalMap = composer.currentLocals();
                UiModifier trendBoxMaterialized = CommonUtils.materialize(composer, trendBoxSize);
                composer.a0();
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.j0();
                }
                xp0.J(composer, setMeasurePolicy, trendBoxMeasure);
                xp0.J(composer, setLocalMap, trendBoxLocalMap);
                if (composer.O || !im0.F(composer.M(), trendBoxKeyHash)) {
                    xa.x(trendBoxKeyHash, composer, trendBoxKeyHash, setKeyHash);
                }
                xp0.J(composer, setModifier, trendBoxMaterialized);
                // An empty trend shows an en dash in the label colour; otherwise the trend text in
                // trendColor, centred in a 22-wide box.
                String trendLabel = trendText.length() == 0 ? "\u2013" : trendText;
                long trendFontSize = TextUnits.sp(20);
                long trendLineHeight = TextUnits.sp(22);
                MaterialText.Text(trendLabel, null, trendText.length() == 0 ? labelColor : trendColor, trendFontSize, bold, 0L,
                        new TextAlign(3), trendLineHeight, 0, false, 0, 0, null, composer, 199680, 6, 129490);
                composer.q(true);
                composer.q(true);
                composer.q(true);
                drawAlphaBox(ColorOps.withAlpha(0.2F, textColor), composer, 0);
                String averageLabel = "MEDIA ".concat(windowLabel);
                long rowFontSize = TextUnits.sp(13);
                // dirty << 6 & 0x1c00 moves textColor's slot from bits 4-6 to bits 10-12,
                // drawValueRow's colour position; 0x180 presets its fontSize slot, as the size is
                // a constant.
                int rowFlags = dirty << 6 & 0x1c00 | 0x180;
                drawValueRow(averageLabel, averageText, rowFontSize, textColor, composer, rowFlags);
                drawValueRow("VAR ".concat(windowLabel), !Float.isNaN(variation) ? MathKt.roundToInt(variation) + "\u00b0" : dash,
                        TextUnits.sp(13), textColor, composer, rowFlags);
                composer.q(true);
                composer.q(true);
                composer.q(false);
            } else {
                // Compact layout: bottom-aligned speed at 34 sp with a muted kn unit, then the
                // direction line, then a stats block only when at least one of gust, average speed
                // and variation is a number.
                composer.W(-319260591);
                RowPolicy speedRowMeasure = RowLayouts.measurePolicy(startArrangement, bottomAlignment, composer, 48);
                int speedRowKeyHash = yz.D(composer);
                LocalValueMap speedRowLocalMap = composer.currentLocals();
                UiModifier speedRowMaterialized = CommonUtils.materialize(composer, empty);
                ct speedRowConstructor = ks.a();
                composer.a0();
                if (composer.C()) {
                    composer.l(speedRowConstructor);
                } else {
                    composer.j0();
                }
                xp0.J(composer, ks.c(), speedRowMeasure);
                xp0.J(composer, ks.e(), speedRowLocalMap);
                q9 speedRowSetKeyHash = ks.b();
                if (composer.C() || !im0.F(composer.M(), speedRowKeyHash)) {
                    xa.x(speedRowKeyHash, composer, speedRowKeyHash, speedRowSetKeyHash);
                }
                xp0.J(composer, ks.d(), speedRowMaterialized);
                long speedFontSize = TextUnits.sp(34);
                FontWeight speedWeight = FontWeight.Bold;
                // The speed here uses ThemeColors.primaryText rather than textColor; textColor is
                // used only by the divider and stats further down.
                MaterialText.Text(speedText, null, ThemeColors.primaryText, speedFontSize, speedWeight, 0L, null, TextUnits.sp(36), 0, false, 0, 0, null,
                        composer, 200064, 6, 130002);
                tx0.d(composer, Size.width(3.0F));
                long unitFontSize = TextUnits.sp(13);
                long unitColor = ThemeColors.mutedText;
                MaterialText.Text("kn", Padding.padding(empty, 0.0F, 0.0F, 0.0F, 5.0F, 7), unitColor,
                        unitFontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3510, 0, 131056);
                composer.s();
                String directionText = dirText + "  " + compassPoint;
                TextStyle directionStyle = ((Typography) composer.k(localTypography)).bodyMedium;
                MaterialText.Text(directionText, null, ThemeColors.mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0, directionStyle, composer,
                        384, 0, 65530);
                if (Float.isNaN(gust) && Float.isNaN(avgSpeed) && Float.isNaN(variation)) {
                    composer.W(-327631056);
                    composer.t();
                } else {
                    composer.W(-318631446);
                    String minutesLabel;
                    // gustOnly forces the 10' label; otherwise windowMinutes of 1 to 9 gives e.g.
                    // 3', and any other value keeps windowLabel, which is 10' on this path.
                    if (gustOnly) {
                        minutesLabel = "10'";
                    } else {
                        minutesLabel = 1 <= windowMinutes && windowMinutes < 10 ? windowMinutes + "'" : windowLabel;
                    }
                    tx0.d(composer, Size.height(empty, 6.0F));
                    // dirty >> 3 & 0xe moves textColor's slot from bits 4-6 to bits 1-3,
                    // drawAlphaBox's first position; here the box gets textColor itself, unlike
                    // the 0.2-alpha colour passed in the expanded layout.
                    drawAlphaBox(textColor, composer, dirty >> 3 & 0xe);
                    tx0.d(composer, Size.height(empty, 4.0F));
                    // gustOnly shows a single full-width gust row; otherwise gust, average and
                    // variation sit in three evenly spaced drawSmallLabel columns.
                    if (gustOnly) {
                        composer.W(-318302908);
                        UiModifier gustRowModifier = Size.fillMaxWidth(empty);
                        RowPolicy gustRowMeasure = RowLayouts.measurePolicy(spaceBetween, centerAlignment, composer, 54);
                        int gustRowKeyHash = yz.D(composer);
                        LocalValueMap gustRowLocalMap = composer.currentLocals();
                        UiModifier gustRowMaterialized = CommonUtils.materialize(composer, gustRowModifier);
                        ct gustRowConstructor = ks.a();
                        composer.a0();
                        if (composer.C()) {
                            composer.l(gustRowConstructor);
                        } else {
                            composer.j0();
                        }
                        xp0.J(composer, ks.c(), gustRowMeasure);
                        xp0.J(composer, ks.e(), gustRowLocalMap);
                        q9 gustRowSetKeyHash = ks.b();
                        if (composer.C() || !im0.F(composer.M(), gustRowKeyHash)) {
                            xa.x(gustRowKeyHash, composer, gustRowKeyHash, gustRowSetKeyHash);
                        }
                        xp0.J(composer, ks.d(), gustRowMaterialized);
                        String gustLabel = "RAFFICA ".concat(minutesLabel);
                        long labelFontSize = TextUnits.sp(8);
                        MaterialText.Text(gustLabel, null, ThemeColors.mutedText, labelFontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                3456, 0, 131058);
                        MaterialText.Text(!Float.isNaN(gust)
                                ? String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(gust)}, 1)) : dash, null,
                                textColor, TextUnits.sp(13), FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                colorFlags | 0x30c00, 0, 131026);
                        composer.s();
                        composer.t();
                    } else {
                        composer.W(-317614181);
                        // Compact average format: e.g. 12.3@45°, or 12.3 alone when the direction
                        // is NaN, or an en dash when the speed is NaN.
                        String averageText = Float.isNaN(avgSpeed) ? "\u2013"
                                : Float.isNaN(avgDir)
                                ? String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(avgSpeed)}, 1))
                                : String.format("%.1f@%d\u00b0",
                                Arrays.copyOf(new Object[]{Float.valueOf(avgSpeed), Integer.valueOf(MathKt.roundToInt(avgDir) % 360)}, 2));
                        UiModifier statsRowModifier = Size.fillMaxWidth(empty);
                        RowPolicy statsRowMeasure = RowLayouts.measurePolicy(Arrangements.SpaceEvenly, Alignments.Top, composer, 6);
                        int statsRowKeyHash = yz.D(composer);
                        LocalValueMap statsRowLocalMap = composer.currentLocals();
                        UiModifier statsRowMaterialized = CommonUtils.materialize(composer, statsRowModifier);
                        ct statsRowConstructor = ks.a();
                        composer.a0();
                        if (composer.C()) {
                            composer.l(statsRowConstructor);
                        } else {
                            composer.j0();
                        }
                        xp0.J(composer, ks.c(), statsRowMeasure);
                        xp0.J(composer, ks.e(), statsRowLocalMap);
                        q9 statsRowSetKeyHash = ks.b();
                        if (composer.C() || !im0.F(composer.M(), statsRowKeyHash)) {
                            xa.x(statsRowKeyHash, composer, statsRowKeyHash, statsRowSetKeyHash);
                        }
                        xp0.J(composer, ks.d(), statsRowMaterialized);
                        // colorFlags places textColor's slot at bits 7-9, drawSmallLabel's colour
                        // position; the label and value slots stay empty, so both are checked
                        // inside.
                        drawSmallLabel("RAFFICA ".concat(minutesLabel),
                                Float.isNaN(gust) ? "\u2013"
                                : String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(gust)}, 1)), textColor,
                                composer, colorFlags);
                        drawSmallLabel("MEDIA ".concat(minutesLabel), averageText, textColor, composer, colorFlags);
                        drawSmallLabel("VAR ".concat(minutesLabel),
                                !Float.isNaN(variation) ? MathKt.roundToInt(variation) + "\u00b0" : dash, textColor, composer,
                                colorFlags);
                        composer.s();
                        composer.t();
                    }
                    composer.t();
                }
                composer.t();
            }
            composer.s();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter gets the possibly defaulted windowMinutes, expanded, gustOnly and
            // trendText together with the original changed, changed1 and defaults.
            scope.updateBlock = new WindPanelRestarter(title, textColor, dir, spdKn, gust, avgSpeed, avgDir, variation, windowMinutes, expanded,
                    gustOnly, trendText, modifier, changed, changed1, defaults);
        }
    }

    /**
     * Shows a single combined wind card, or the relative and true wind cards side by side.
     */
    public static final void drawWindSection(float apparentDir, float apparentSpeed, float trueDir, float trueSpeed,
            float apparentGust, float trueGust, float avgSpeed, float avgDir, float variation, int windowMinutes,
            boolean combined, boolean gustOnly, String trend, UiModifier modifier, UiComposer composer, int changed, int changed1,
            int defaults) {
        composer.Y(-1443281743);
        // Every argument except modifier is checked on every call, regardless of changed and
        // changed1: dirty holds ten slots from apparentDir to windowMinutes and dirty1 holds
        // combined, gustOnly, trend and modifier. Only modifier honours a default bit (0x2000) or
        // a preset slot.
        int dirty0 = changed | (composer.c(apparentDir) ? 4 : 2) | (composer.c(apparentSpeed) ? 32 : 16)
                | (composer.c(trueDir) ? 256 : 128);
        boolean trueSpeedChanged = composer.c(trueSpeed);
        int dirty = dirty0 | (trueSpeedChanged ? 2048 : 1024) | (composer.c(apparentGust) ? 16384 : 8192)
                | (composer.c(trueGust) ? 131072 : 65536) | (composer.c(avgSpeed) ? 1048576 : 524288)
                | (composer.c(avgDir) ? 8388608 : 4194304) | (composer.c(variation) ? 67108864 : 33554432)
                | (composer.d(windowMinutes) ? 536870912 : 268435456);
        int dirty1 = changed1 | (composer.g(combined) ? 4 : 2) | (composer.g(gustOnly) ? 32 : 16)
                | (composer.f(trend) ? 256 : 128);
        int modifierDefault = defaults & 0x2000;
        if (modifierDefault != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= !composer.f(modifier) ? 1024 : 2048;
        }
        UiModifier resolvedModifier;
        // Same skip test as drawWindPanel for dirty; 0x493 and 1170 apply it to dirty1's four
        // slots.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x493) == 1170 && composer.D()) {
            composer.R();
            resolvedModifier = modifier;
        } else {
            if (modifierDefault != 0) {
                // An omitted modifier becomes ModifierChain.Empty, and that value, not the
                // received one, goes to the restarter.
                resolvedModifier = ModifierChain.Empty;
            } else {
                resolvedModifier = modifier;
            }
            // combined draws one expanded VENTO panel from the apparent readings; otherwise a row
            // holds two compact panels of equal weight, relative then true.
            if (combined) {
                composer.W(111614409);
                long color = ThemeColors.valueText;
                UiModifier panelModifier = resolvedModifier.then(Size.FillWholeMaxWidth);
                int shiftedLeft = dirty << 6;
                int shiftedRight = dirty >> 3;
                // Mask remapping to drawWindPanel's slots: apparentDir moves from bits 1-3 to 7-9,
                // apparentSpeed from 4-6 to 10-12, apparentGust stays at 13-15, and avgSpeed,
                // avgDir, variation and windowMinutes each shift down 3 bits into 16-27.
                // 0x30000036 presets title, textColor and expanded, which are constants; dirty1 >>
                // 3 & 0x70 moves trend to drawWindPanel's second slot, and defaults 1024 marks
                // gustOnly omitted.
                drawWindPanel("VENTO", color, apparentDir, apparentSpeed, apparentGust, avgSpeed, avgDir, variation,
                        windowMinutes, true, false, trend, panelModifier, composer,
                        shiftedLeft & 0x380 | 0x30000036 | shiftedLeft & 0x1c00 | dirty & 0xe000 | shiftedRight & 0x70000
                        | shiftedRight & 0x380000 | shiftedRight & 0x1c00000 | shiftedRight & 0xe000000,
                        dirty1 >> 3 & 0x70, 1024);
                composer.q(false);
            } else {
                composer.W(112185150);
                UiModifier rowModifier = resolvedModifier.then(Size.FillWholeMaxWidth);
                RowPolicy rowMeasure = RowLayouts.measurePolicy(new SpacedArrangement(8.0F, true, Alignments.Start), Alignments.Top, composer, 6);
                int compositeKeyHash = composer.P;
                LocalValueMap localMap = composer.currentLocals();
                UiModifier materialized = CommonUtils.materialize(composer, rowModifier);
                ls.b.getClass();
                ct constructor = ks.b;
                composer.a0();
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.j0();
                }
                xp0.J(composer, ks.e, rowMeasure);
                xp0.J(composer, ks.d, localMap);
                q9 function2 = ks.f;
                if (composer.O || !im0.F(composer.M(), compositeKeyHash)) {
                    xa.x(compositeKeyHash, composer, compositeKeyHash, function2);
                }
                xp0.J(composer, ks.c, materialized);
                long relativeColor = ThemeColors.apparentWind;
                UiModifier relativeWeight = LayoutWeights.weight();
                int shiftedLeft = dirty << 6;
                int shiftedRight = dirty >> 3;
                // gustOnly moves from bits 4-6 of dirty1 to bits 1-3 for both panels; the relative
                // panel's defaults 2560 mark expanded and trend as omitted, so the null passed for
                // trend is replaced by an empty string.
                int gustOnlyFlags = dirty1 >> 3 & 0xe;
                drawWindPanel("VENTO REL", relativeColor, apparentDir, apparentSpeed, apparentGust, avgSpeed, avgDir,
                        variation, windowMinutes, false, gustOnly, null, relativeWeight, composer,
                        shiftedLeft & 0x1c00 | (shiftedLeft & 0x380 | 0x36) | dirty & 0xe000 | shiftedRight & 0x70000
                        | shiftedRight & 0x380000 | shiftedRight & 0x1c00000 | shiftedRight & 0xe000000,
                        gustOnlyFlags, 2560);
                // The true panel has no averages: NaN for average speed, direction and variation,
                // and defaults 2816 also omit windowMinutes, so its stats block appears only when
                // trueGust is a number. 0xdb0036 presets the constant slots; trueDir and trueSpeed
                // already sit at bits 7-12, and trueGust shifts from 16-18 to 13-15.
                drawWindPanel("VENTO VERO", ThemeColors.trueWind, trueDir, trueSpeed, trueGust, Float.NaN, Float.NaN, Float.NaN, 0,
                        false, gustOnly, null, LayoutWeights.weight(), composer,
                        0xdb0036 | dirty & 0x380 | dirty & 0x1c00 | shiftedRight & 0xe000, gustOnlyFlags, 2816);
                composer.q(true);
                composer.q(false);
            }
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new WindSectionRestarter(apparentDir, apparentSpeed, trueDir, trueSpeed, apparentGust, trueGust, avgSpeed, avgDir,
                    variation, windowMinutes, combined, gustOnly, trend, resolvedModifier, changed, changed1, defaults);
        }
    }

    public static final vz0 findNodeWithMask(f20 node, int mask) {
        // Starts at the node in d's i link and follows i links. It returns null at once when
        // head.g shares no bit with mask; otherwise it returns the first node whose f shares a bit
        // with mask, but stops with null at a node whose f has the 2 bit set, checked before the
        // mask. Example: mask 4 over f values 1 then 4 returns the second node; over 2 then 4
        // returns null.
        vz0 head = ((vz0) node).d.i;
        if (head != null && (head.g & mask) != 0) {
            for (vz0 current = head; current != null; current = current.i) {
                int f = current.f;
                if ((f & 2) != 0) break;
                if ((f & mask) != 0) return current;
            }
            return null;
        }
        return null;
    }

    public static final String joinArrayElements(Object[] array, int age, int limit, i0 origin) {
        // The capacity 2 + 3·limit is only an initial size; the builder grows as needed. Elements
        // array[age] to array[age + limit - 1] are joined with commas, so array must hold them.
        StringBuilder sb = new StringBuilder(2 + (limit * 3));
        sb.append("[");
        for (int i = 0; i < limit; i++) {
            if (i > 0) sb.append(", ");
            Object e = array[age + i];
            // An element identical to origin, compared with ==, prints as (this Collection)
            // instead of its own string form. Example: elements a and origin with age 0 and limit
            // 2 give [a, (this Collection)].
            if (e == origin) {
                sb.append("(this Collection)");
            } else sb.append(e);
        }
        sb.append("]");
        return sb.toString();
    }

    public static final void updateChartBuffers(jc2 vessel, cf1 boat) {
        ic2 route = vessel.b;
        ic2 cursor = vessel.a;
        boolean ok = tx0.p(boat);
        long actual = boat.b;
        // When tx0.p(boat) is true both ic2 buffers are reset before anything is added: re.s0 is
        // applied to each b with null, each count c goes to 0, and vessel.c goes to 0.
        if (ok) {
            re.s0(cursor.b, null);
            cursor.c = 0;
            re.s0(route.b, null);
            route.c = 0;
            vessel.c = 0L;
        }
        // When tx0.r(boat) is false, each si0 in boat.k (g90.d when k is null) adds z61.d of its c
        // to cursor and z61.e of its c to route at its time a; boat.l is then added at boat.b, so
        // the current sample comes last.
        boolean p = !tx0.r(boat);
        if (p) {
            List observed = boat.k;
            if (observed == null) observed = g90.d;
            int count = observed.size();
            for (int i = 0; i < count; i++) {
                si0 next = (si0) observed.get(i);
                long uptime = next.a;
                long position = next.c;
                cursor.a(z61.d(position), uptime);
                route.a(z61.e(position), uptime);
            }
            long anterior = boat.l;
            cursor.a(z61.d(anterior), actual);
            route.a(z61.e(anterior), actual);
        }
        boolean restart = tx0.r(boat);
        // When tx0.r(boat) is true and boat.b is more than 40 past the stored vessel.c, both
        // buffers are reset again. Example: stored 100 and boat.b 150 give 50, which resets;
        // boat.b 130 gives 30, which keeps them.
        if (restart && actual - vessel.c > 40) {
            re.s0(cursor.b, null);
            cursor.c = 0;
            re.s0(route.b, null);
            route.c = 0;
            vessel.c = 0L;
        }
        // vessel.c is set to boat.b on every call, so the next gap is measured from this call,
        // including right after a reset.
        vessel.c = actual;
    }

    public static final void appendPlaceholders(StringBuilder builder, int count) {
        // Writes count question marks separated by commas with no trailing comma, e.g. 3 gives
        // ?,?,?; 0 or a negative count appends nothing.
        for (int idx = 0; idx < count; idx++) {
            builder.append("?");
            if (idx < count - 1) builder.append(",");
        }
    }

    public static final LinkedHashMap buildZipTree(ArrayList archive) {
        String separator = Path.DIRECTORY_SEPARATOR;
        ValuePair[] seeds = new ValuePair[1];
        // The map is seeded with an ni2 for the root "/" so walking up from an absolute path stops
        // at this entry instead of creating a new root.
        Path root = Path.get("/", false);
        ni2 rootEntry = new ni2(root);
        seeds[0] = new ValuePair(root, rootEntry);
        LinkedHashMap s = new LinkedHashMap<>(tx0.K(1));
        tx0.P(s, seeds);
        // Entries are visited in the order bp.E0 returns with j5(12). Only an entry whose path was
        // not yet in the map is linked to its parent; one that replaces an existing key is stored
        // without relinking, so a parent's h list gets each child path once.
        for (ni2 host : (List<ni2>) bp.E0(archive, new j5(12))) {
            if (((ni2) s.put(host.a, host)) == null) {
                ni2 child = host;
                // Climbs toward the root: an existing parent gets the child path in its h list and
                // the climb stops; a missing parent is created, linked the same way, and becomes
                // the next child. parent() returning null, as for the root, also stops it.
                // Example: a lone /a/b.txt creates /a with h [/a/b.txt] and adds /a to the root's
                // h.
                while (true) {
                    Path chair = child.a;
                    Path n = chair.parent();
                    if (n == null) break;
                    ni2 existing = (ni2) s.get(n);
                    if (existing != null) {
                        existing.h.add(chair);
                        break;
                    }
                    ni2 parente = new ni2(n);
                    s.put(n, parente);
                    parente.h.add(chair);
                    child = parente;
                }
            }
        }
        return s;
    }

    public static double coerceInDouble(double value, double from, double step) {
        // Throws IllegalArgumentException when from > step. Comparisons with NaN are false, so NaN
        // bounds never throw and a NaN value is returned unchanged. Example: (5, 0, 3) gives 3 and
        // (-1, 0, 3) gives 0.
        if (from > step) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + (step + " is less than minimum " + from + "."));
        }
        if (value < from) {
            return from;
        }
        if (value > step) {
            return step;
        }
        return value;
    }

    public static float coerceInFloat(float value, float from, float step) {
        // Float form of coerceInDouble with the same checks; NaN bounds or values pass through the
        // same way.
        if (from > step) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + (step + " is less than minimum " + from + "."));
        }
        if (value < from) {
            return from;
        }
        if (value > step) {
            return step;
        }
        return value;
    }

    public static int coerceInInt(int value, int from, int step) {
        // from equal to step is allowed and yields that single value for any input, e.g. (9, 4, 4)
        // gives 4.
        if (from > step) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + (step + " is less than minimum " + from + "."));
        }
        if (value < from) {
            return from;
        }
        if (value > step) {
            return step;
        }
        return value;
    }

    public static long coerceInLong(long value, long from, long step) {
        // Same order of checks as the int form; the message shows both bounds as decimal numbers.
        if (from > step) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + (step + " is less than minimum " + from + "."));
        }
        if (value < from) {
            return from;
        }
        if (value > step) {
            return step;
        }
        return value;
    }

    public static Comparable coerceInComparable(b50 value, b50 from, b50 step) {
        // Uses compareTo in the same order as the primitive forms, and from equal to step is
        // allowed. An empty range calls c21.m with the message parts and 46, returning null if
        // that call comes back.
        if (from.compareTo(step) <= 0) {
            if (value.compareTo(from) < 0) {
                return from;
            }
            if (value.compareTo(step) > 0) {
                return step;
            }
            return value;
        }
        c21.m("Cannot coerce value to an empty range: maximum ", step, " is less than minimum ", from, 46);
        return null;
    }

    public static void addNamedRequest(NavGraphBuilder builder, String key, List arguments, ir obj, int value) {
        // Bit 2 of value marks arguments as omitted; they are then replaced with g90.d.
        if ((value & 2) != 0) arguments = g90.d;
        NavigatorProvider nav = builder.provider;
        nav.getClass();
        // The ComposeNavigator is looked up from the provider by its Kotlin class and passed to
        // the destination builder together with key and obj.
        ComposeNavigator host = (ComposeNavigator) nav.getNavigator(Reflection.getOrCreateKotlinClass(ComposeNavigator.class));
        ComposeNavigatorDestinationBuilder scope = new ComposeNavigatorDestinationBuilder(host, key, obj);
        // Each named argument is stored in the builder's argument map under its name before build,
        // and the built destination is then appended to builder.destinations.
        for (NamedNavArgument extra : (List<NamedNavArgument>) arguments) {
            String name = extra.name;
            NavArgument argument = extra.argument;
            scope.arguments.put(name, argument);
        }
        builder.destinations.add(scope.build());
    }

    public static int countVisibleItems(xj1 state, ay helper, View first, View last, oj1 layout, boolean isReverse) {
        // Returns 0 when layout.p() or state.a() is 0 or either view is null.
        if (layout.p() == 0) return 0;
        if (state.a() == 0) return 0;
        if (first == null || last == null) return 0;
        // Without isReverse the count is the inclusive span of the two oj1.x positions, e.g. 3 and
        // 7 give 5; with it, the result is helper.c(last) - helper.d(first) capped at helper.h().
        if (!isReverse) {
            return Math.abs(
                oj1.x(first) - oj1.x(last)
            ) + 1;
        }
        int i = helper.c(last) - helper.d(first);
        return Math.min(helper.h(), i);
    }

    public static int computeItemPosition(xj1 state, ay helper, View first, View last, oj1 layout, boolean isReverse, boolean offsetInSpaceOriented) {
        if (layout.p() == 0) return 0;
        if (state.a() == 0) return 0;
        if (first == null || last == null) return 0;
        int min = Math.min(
            oj1.x(first),
            oj1.x(last)
        );
        int max = Math.max(
            oj1.x(first),
            oj1.x(last)
        );
        // j is the number of positions before the lower view, or with offsetInSpaceOriented the
        // number after the higher one, floored at 0. Example: state.a() of 20 with positions 5 and
        // 9 gives 5, or 20 - 9 - 1 = 10.
        int j = offsetInSpaceOriented ? Math.max(0, state.a() - max - 1) : Math.max(0, min);
        if (!isReverse) {
            return j;
        }
        // With isReverse, j is scaled by the average extent per position between the two views and
        // offset by helperStart. Example: an extent of 200 over 5 positions gives 40, so j of 5
        // and helperStart of 10 round to 210.
        int helperStart = helper.f() - helper.d(first);
        int slotsBetween = Math.abs(
            oj1.x(first) - oj1.x(last)
        ) + 1;
        float avgSizePerRow = ((float) Math.abs(helper.c(last) - helper.d(first))) / slotsBetween;
        return Math.round(j * avgSizePerRow + helperStart);
    }

    public static int computeItemSize(xj1 state, ay helper, View top, View bottom, oj1 layout, boolean includeMargin) {
        if (layout.p() == 0) return 0;
        if (state.a() == 0) return 0;
        if (top == null || bottom == null) return 0;
        // Without includeMargin the result is state.a() itself; with it, the extent per position
        // between the two views times state.a(), truncated to int. Example: 200 over 5 positions
        // with state.a() of 20 gives 800.
        if (!includeMargin) {
            return state.a();
        }
        return (int) ((float) (helper.c(bottom) - helper.d(top)) / (Math.abs(
            oj1.x(top) - oj1.x(bottom)
        ) + 1) * state.a());
    }

    public void postOnMainThread(final int block) {
        // A Handler on the main Looper queues the yb task, so it runs later on the main thread
        // even when this is called from the main thread.
        new Handler(Looper.getMainLooper()).post(new yb(this, block, 1));
    }

    public abstract void onIndexChanged(int i);

    public abstract void onTypefaceChanged(Typeface typeface);

    /**
     * Type erasure makes the cast to T unchecked at run time, so the original throwable is thrown
     * unchanged while callers need not declare checked exceptions; no RuntimeException is ever
     * returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
