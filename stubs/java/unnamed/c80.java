// Stand-in for Material's ElevationOverlayProvider: whether the theme's elevation overlay is on.
package unnamed;

public final class c80 {
    public final boolean a;

    public c80(boolean a) {
        this.a = a;
    }
}
