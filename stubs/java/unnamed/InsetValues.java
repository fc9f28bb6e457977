// Stand-in for androidx.core's Insets; the base Impl only hands out NONE (all zero).
package unnamed;

public final class InsetValues {
    public static final InsetValues NONE = new InsetValues();
}
