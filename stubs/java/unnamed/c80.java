// Stand-in for Material's ElevationOverlayProvider.
package unnamed;

public final class c80 {
    public final boolean a;

    public c80(boolean a) {
        this.a = a;
    }
}
