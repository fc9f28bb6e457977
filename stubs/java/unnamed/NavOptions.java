// Stand-in for androidx.navigation.NavOptions, route form.
package unnamed;

public final class NavOptions {
    /** Route pattern of the entry to pop up to; null pops nothing. */
    public String popUpTo;
    public boolean inclusive;
    /** A top entry of the same destination is kept, or replaced if its route differs. */
    public boolean singleTop;
}
