// Stand-in for androidx.core's WindowInsetsCompat.
package unnamed;

public final class WindowInsetsState {
    public final WindowInsetsCompat impl = new WindowInsetsCompat(this);
}
