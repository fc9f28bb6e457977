/*
 * Default inset answers for a wrapped insets state. Consume and root calls return that state
 * unchanged, and several getters report InsetValues.NONE. Stable, tappable and mandatory gesture
 * insets all come from getSystemWindowInsets, so overriding that one method changes all of them.
 * CONSUMED is built once at class load from a builder picked by SDK level, then has its stable and
 * system-window insets consumed and is reduced to its root state.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.Objects;

public class WindowInsetsCompat {
    public static final WindowInsetsState CONSUMED;
    public final WindowInsetsState insets;

    static {
        // Picks the builder for API 30 and up, for 29, or for older levels. Each later step goes
        // through the returned state's impl, so the handling class depends on that builder's
        // result.
        int sdk = Build.VERSION.SDK_INT;
        CONSUMED = (sdk >= Build.VERSION_CODES.R ? new InsetsBuilderApi30() : sdk >= Build.VERSION_CODES.Q ? new InsetsBuilderApi29() : new InsetsBuilderBase())
                .build().impl.consumeStableInsets().impl.consumeSystemWindowInsets().impl.getRootInsets();
    }

    public WindowInsetsCompat(WindowInsetsState insets) {
        this.insets = insets;
    }

    public WindowInsetsState consumeStableInsets() {
        return this.insets;
    }

    public WindowInsetsState consumeSystemWindowInsets() {
        return this.insets;
    }

    public void applyToView(View view) {
    }

    public WindowInsetsState getRootInsets() {
        return this.insets;
    }

    public CutoutInfo getDisplayCutout() {
        return null;
    }

    public InsetValues getStableInsets() {
        return getSystemWindowInsets();
    }

    public InsetValues getSystemGestureInsets() {
        return InsetValues.NONE;
    }

    public boolean isConsumed() {
        return false;
    }

    public InsetValues getTappableElementInsets() {
        return getSystemWindowInsets();
    }

    public boolean isRound() {
        return false;
    }

    public InsetValues getMandatorySystemGestureInsets() {
        return getSystemWindowInsets();
    }

    /**
     * Ignores the requested amounts and always returns the shared CONSUMED state.
     */
    public WindowInsetsState inset(int left, int top, int right, int bottom) {
        return CONSUMED;
    }

    public boolean isVisible(int typeMask) {
        return true;
    }

    public void setInsets(InsetValues[] insetsArray) {
    }

    public void setRootWindowInsets(WindowInsetsState rootInsets) {
    }

    public void setStableInsets(InsetValues stableInsets) {
    }

    public InsetValues getSystemWindowInsets() {
        return InsetValues.NONE;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality compares the consumed flag, roundness, system window insets, system gesture
        // insets and display cutout. hashCode combines the same five values, so equal objects hash
        // alike.
        return (obj instanceof WindowInsetsCompat) && isConsumed() == ((WindowInsetsCompat) obj).isConsumed() && isRound() == ((WindowInsetsCompat) obj).isRound() && Objects.equals(getSystemWindowInsets(), ((WindowInsetsCompat) obj).getSystemWindowInsets()) && Objects.equals(getSystemGestureInsets(), ((WindowInsetsCompat) obj).getSystemGestureInsets()) && Objects.equals(getDisplayCutout(), ((WindowInsetsCompat) obj).getDisplayCutout());
    }

    public InsetValues getInsetsIgnoringVisibility(int typeMask) {
        return InsetValues.NONE;
    }

    public InsetValues getMaxInsets(int typeMask) {
        // A mask without the bit worth 8 yields InsetValues.NONE; with that bit set, the call
        // fails through ErrorHelpers.fail with an IME message.
        if ((typeMask & 8) == 0) {
            return InsetValues.NONE;
        }
        ErrorHelpers.fail("Unable to query the maximum insets for IME");
        return null;
    }

    @Override
    public int hashCode() {
        return Objects.hash(Boolean.valueOf(isConsumed()), Boolean.valueOf(isRound()), getSystemWindowInsets(), getSystemGestureInsets(), getDisplayCutout());
    }
}
